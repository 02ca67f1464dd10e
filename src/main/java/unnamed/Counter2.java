package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * A capture-free callback of the key receivers, one class for several; kind picks which.
 * OemKeyReceiver keeps kind 1 as its keyFilter: MathUtils.dispatchOemKey filters every OEM key
 * against OemKeyReceiver.pttActions and records here the OEM actions held down, which a release
 * of all keys clears.
 */
public final class Counter2 {
    public final byte kind;
    public final Set<String> pttActions = new HashSet<>();

    public Counter2(byte kind) {
        this.kind = kind;
    }
}
