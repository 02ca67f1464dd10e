/*
 * Shows the settings panel, whose two callbacks are both bound to finish, and closes the screen
 * whenever AppState.muted is set. The activity is an AppState listener only between onStart and
 * onStop. In debug builds it relabels the soft keys by broadcast, and maps key 82 to close and key
 * 294 to click.
 */
package com.minotia;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.minotia.radio.R;

import unnamed.AppState;
import unnamed.AudioSettings;
import unnamed.Checks;
import unnamed.Flags;
import unnamed.ScreenActivity;
import unnamed.SettingsScreen;
import unnamed.StateListener;

public final class SettingsActivity extends ScreenActivity implements StateListener {
   public SettingsScreen panel;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_settings);
      View root = this.findViewById(R.id.settings_root);
      Checks.setupRoot(root);
      this.panel = new SettingsScreen(this, root, new AudioSettings(this, SettingsActivity.class, "finish", "finish()V", 0, (byte) 9), new AudioSettings(this, SettingsActivity.class, "finish", "finish()V", 0, (byte) 10));
   }

   @Override
   public final void onResume() {
      super.onResume();
      String left = this.getString(R.string.soft_back);
      String center = this.getString(R.string.soft_select);
      // Soft-key labels are sent only in debug builds, with the right key left blank.
      if (Flags.debug) {
         this.sendBroadcast(new Intent("android.intent.action.CHANGE_NAV_BAR").putExtra("from_package", this.getPackageName()).putExtra("left", left).putExtra("center", center).putExtra("right", ""));
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
      // The listener is added before the muted check, so finishing here still leaves onStop to
      // remove it.
      AppState.listeners.add(this);
      if (AppState.muted) {
         this.finish();
         return;
      }

      this.panel.refreshSettings();
   }

   @Override
   public final void onStop() {
      AppState.listeners.remove(this);
      super.onStop();
   }

   @Override
   public final void onBackRequested() {
      // Same rule as onStart: a muted state closes the screen, otherwise the panel reloads its
      // values.
      if (AppState.muted) {
         this.finish();
         return;
      }

      this.panel.refreshSettings();
   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      // In debug builds both keys are consumed on press, so their release is handled in onKeyUp.
      return Flags.debug && (keyCode == 82 || keyCode == 294) || super.onKeyDown(keyCode, event);
   }

   @Override
   public final boolean onKeyUp(int keyCode, KeyEvent event) {
      if (!Flags.debug) {
         return super.onKeyUp(keyCode, event);
      }

      if (keyCode != 82) {
         if (keyCode != 294) {
            return super.onKeyUp(keyCode, event);
         }

         // Key 294 clicks whichever view has focus. With no focused view the key is still
         // consumed.
         View focused = this.getCurrentFocus();
         if (focused != null) {
            focused.performClick();
         }
      } else {
         this.finish();
      }

      return true;
   }
}
