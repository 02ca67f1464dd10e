/*
 * Shows a monitoring notice as an Android notification and builds the text that describes who
 * spoke in a history entry. showMonitorNotice posts the notice and then records the site text in
 * AppState. describeTalker builds its text through formatString or StatusText.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.minotia.RadioService;
import com.minotia.radio.R;

import java.util.ArrayList;
import java.util.Arrays;

import uniffi.minotia_client_sdk.HistoryEntryUi;

public final class AlertNotifier {
  public final byte variant;
  public final Context context;

  public AlertNotifier(Context context, byte variant) {
    this.variant = variant;
    this.context = context;
  }

  public AlertNotifier(Context context) {
    this.variant = 0;
    this.context = context;
  }

  /**
   * Null or blank text does nothing. The channel is created on every call with importance 3, the
   * platform's default level. The fixed id 42 makes each notice replace the one shown before. The
   * site name is stored only after notify returns.
   */
  public void showMonitorNotice(String siteName) {
    String text = siteName;
    if (text != null) {
      CharSequence charSequence = text;
      if (StringUtils.isBlank(charSequence)) {
        text = null;
      }
      if (text != null) {
        Context context = this.context;
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel("monitor_notice", "Monitoring notice", 3));
        Notification notification = new Notification.Builder(context, "monitor_notice")
            .setSmallIcon(android.R.drawable.stat_sys_warning)
            .setContentTitle("Monitoring notice")
            .setContentText(text)
            .setStyle(new Notification.BigTextStyle().bigText(text))
            .setAutoCancel(true)
            .build();
        nm.notify(42, notification);
        AppState.setSiteName(text);
      }
    }
  }

  /**
   * Both branches fetch the resource with a copy of args, so the result is the same whatever
   * variant holds.
   */
  public String formatString(int resId, Object... args) {
    byte variant = this.variant;
    Context context = this.context;
    switch (variant) {
      case 0: {
        String string = context.getString(resId, Arrays.copyOf(args, args.length));
        return string;
      }
      default: {
        String string = context.getString(resId, Arrays.copyOf(args, args.length));
        return string;
      }
    }
  }

  /**
   * A sent entry gets the plain resource string. Any other entry combines the alias, or an unknown
   * fallback, with the guest text built from its unit number and agency.
   */
  public String describeTalker(HistoryEntryUi entry) {
    HistoryEntryUi e = entry;
    if (e.getSent()) {
      return formatString(R.string.hybrid_replay_you, new Object[0]);
    } else {
      String alias = e.getTalkerAlias();
      Context context = this.context;
      String alias_or_unknown = StatusText.talkerAliasOrUnknown(context, alias);
      ArrayList profileLabels = RadioService.sosActions;
      return StatusText.guestTalkerText(context, alias_or_unknown,
          RadioActions.guestTalker(e.getUnitNumber_0hXNFcg(), e.getUnitAgency_0hXNFcg()));
    }
  }
}
