/*
 * Receives emergency callbacks from the radio core and moves their handling onto the main thread.
 * Each callback first checks its argument for null, then wraps it in a task and posts a
 * DispatchTask2 to a Handler bound to the main looper. Alerts and positions become TaskRunner
 * kinds 7 and 6, whose get branches update EmergencyController, while saved ids go straight into a
 * kind 5 DispatchTask2. State changes first read sign-out blocking and the emergency profile from
 * RadioCore on the calling thread, so the posted AccessoryTask carries values fetched at callback
 * time.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import uniffi.minotia_client_sdk.EmergencyAlertUi;
import uniffi.minotia_client_sdk.EmergencyListener;
import uniffi.minotia_client_sdk.EmergencyPositionUi;
import uniffi.minotia_client_sdk.EmergencyProfileUi;
import uniffi.minotia_client_sdk.EmergencyStateUi;
import uniffi.minotia_client_sdk.InternalException;
import uniffi.minotia_client_sdk.RadioCore;

public final class EmergencyNotifier implements EmergencyListener {

    public final CallRepository callbacks;

    public final Context context;

    public final Handler handler;

    public final int priority;
    public final RadioCore radioCore;

    public EmergencyNotifier(Context context, RadioCore radioCore, CallRepository callRepository) {
        // getClass throws NullPointerException for a null context before any field is assigned.
        context.getClass();
        this.radioCore = radioCore;
        this.callbacks = callRepository;
        this.context = context.getApplicationContext();
        // Main-looper Handler: posted tasks run on the main thread in the order the callbacks
        // posted them.
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        CipherProvider cipherProvider = EmergencyStore.keystoreKey;
        this.priority = 0;
    }

    @Override
    public final void onEmergencyAlert(EmergencyAlertUi emergency) {
        emergency.getClass();
        TaskRunner action = new TaskRunner(emergency, (byte) 7);
        DispatchTask2 post = new DispatchTask2(this, action, (byte) 6);
        this.handler.post(post);
    }

    @Override
    public final void onEmergencyPosition(EmergencyPositionUi position) {
        position.getClass();
        TaskRunner action = new TaskRunner(position, (byte) 6);
        DispatchTask2 post = new DispatchTask2(this, action, (byte) 6);
        this.handler.post(post);
    }

    @Override
    public final void onEmergencySaved(byte[] emergencyId) {
        emergencyId.getClass();
        DispatchTask2 post = new DispatchTask2(this, emergencyId, (byte) 5);
        this.handler.post(post);
    }

    @Override
    public final void onEmergencyState(EmergencyStateUi state) {
        RadioCore radioCore = this.radioCore;
        state.getClass();
        // Stays null when the query throws InternalException or IllegalStateException, and
        // AccessoryTask then receives null instead of the whole update being dropped.
        Boolean blocksSignOut = null;
        try {
            // keeps the checked catch below valid for the compiler
            if (false) {
                throw (InternalException) null;
            }
            blocksSignOut = radioCore.emergencyBlocksSignOut();
        } catch (InternalException | IllegalStateException unused) {
        }
        EmergencyProfileUi emergencyProfileUi = null;
        try {
            if (false) {
                throw (InternalException) null;
            }
            emergencyProfileUi = radioCore.emergencyProfile();
        } catch (InternalException | IllegalStateException unused2) {
        }
        AccessoryTask accessoryTask = new AccessoryTask(state, blocksSignOut, emergencyProfileUi, (byte) 3);
        DispatchTask2 post = new DispatchTask2(this, accessoryTask, (byte) 6);
        this.handler.post(post);
    }
}
