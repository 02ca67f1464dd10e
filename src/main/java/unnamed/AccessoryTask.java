package unnamed;

import android.bluetooth.le.ScanResult;

import java.util.Iterator;

import uniffi.minotia_client_sdk.ContactsUi;
import uniffi.minotia_client_sdk.EmergencyProfileUi;
import uniffi.minotia_client_sdk.EmergencyStateUi;

/**
 * Small tasks posted to the main thread; kind picks the task and the types first, second and third
 * must have. 0 takes an MSI hunt's advertisement hit (AccessoryManager, the hunted address, the
 * ScanResult); 2 takes the contacts the core sent (CallListenerAdapter, the saved blob, ContactsUi);
 * 3 takes the own emergency state the core reported (EmergencyStateUi, whether it refuses a
 * sign-out, the emergency profile). 2 and 3 run through a poster that first checks their sign-in is
 * still current.
 */
public final class AccessoryTask implements Supplier {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    /** Kind 0: the advertisement of the headset an MSI hunt looks for (AdvertScanCallback). */
    public AccessoryTask(AccessoryManager manager, String target, ScanResult result) {
        this.first = manager;
        this.second = target;
        this.third = result;
        this.kind = 0;
    }

    public AccessoryTask(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Links the advertiser's LE side if the hunt still looks for target.
                ((AccessoryManager) this.first).onAdvertFound((String) this.second, ((ScanResult) this.third).getDevice());
                return UnitValue.INSTANCE;
            }
            case 2: {
                CallListenerAdapter adapter = (CallListenerAdapter) this.first;
                byte[] blob = (byte[]) this.second;
                CallSession.contacts = (ContactsUi) this.third;
                // The core's own serialisation goes to contacts.bin, sealed, off the main thread;
                // an empty blob deletes the file.
                RadioPrefs.executor.execute(new FileSaveTask(blob, adapter.appContext, (byte) 1));
                CallSession.notifyChanged();
                return UnitValue.INSTANCE;
            }
            case 3: {
                EmergencyStateUi state = (EmergencyStateUi) this.first;
                Boolean blocksSignOut = (Boolean) this.second;
                EmergencyProfileUi profile = (EmergencyProfileUi) this.third;
                // A query that failed arrives as null and keeps the value known before.
                if (profile != null) {
                    EmergencyController.profile = profile;
                }
                if (blocksSignOut != null) {
                    EmergencyController.blocksSignOut = blocksSignOut.booleanValue();
                }
                EmergencyController.applyState(state);
                Iterator iterator = ListUtils.toList(EmergencyController.listeners).iterator();
                while (iterator.hasNext()) {
                    ((StateListener) iterator.next()).onChanged();
                }
                return UnitValue.INSTANCE;
            }
            default:
                return UnitValue.INSTANCE;
        }
    }
}
