package unnamed;

import com.minotia.RadioService;
import com.minotia.SettingsActivity;

/**
 * Bound no-argument method references, one class for all of them; idx picks the method. 0 to 3
 * return the keystore key of the clip, contact, emergency and history stores; 4 to 7 ask the
 * radio service (idle floor, location permission, notification refresh, no session); 9 and 10
 * close the settings screen; 11 returns the storage paths pinned against eviction.
 */
public final class AudioSettings extends NativeCall implements Supplier {
    public final byte idx;

    public AudioSettings(Object receiver, Class owner, String name, String signature, int flags, byte idx) {
        super(receiver, owner, name, signature, flags);
        this.idx = idx;
    }

    @Override
    public final Object get() {
        switch (this.idx) {
            case 0:
                return MessagingStore.getOrCreateKey("minotia-clips");
            case 1:
                return MessagingStore.getOrCreateKey("minotia-contacts");
            case 2:
                return MessagingStore.getOrCreateKey("minotia-emergency");
            case 3:
                return MessagingStore.getOrCreateKey("minotia-history");
            case 4:
                return Boolean.valueOf(((RadioService) this.receiver).isIdleFloor());
            case 5:
                return Boolean.valueOf(((RadioService) this.receiver).hasLocationPermission());
            case 6:
                ((RadioService) this.receiver).refreshNotification();
                return UnitValue.INSTANCE;
            case 7:
                return Boolean.valueOf(((RadioService) this.receiver).hasNoSession());
            case 9:
            case 10:
                ((SettingsActivity) this.receiver).finish();
                return UnitValue.INSTANCE;
            default:
                return StorageQuota.pinned();
        }
    }
}
