/*
 * Implements StateListener so that onEnd reaches one of two activities held in target: kind 0
 * casts it to HybridChannelsActivity and calls reload.
 */
package unnamed;

import com.minotia.HybridChannelsActivity;
import com.minotia.MainActivity;

/**
 * Forwards the callback to the activity selected by {@code kind}.
 */
public final class ActivityCallback implements StateListener {

    public final byte kind;
    public final BaseRadioActivity target;

    public ActivityCallback(BaseRadioActivity target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onEnd() {
        switch (kind) {
            case 0 -> {
                final HybridChannelsActivity host = (HybridChannelsActivity) target;
                host.reload();
            }

            // Every other kind casts target to MainActivity and calls refresh, so a target of the
            // wrong class throws ClassCastException here.
            default -> {
                MainActivity host = (MainActivity) target;
                host.refresh();
            }
        }
    }
}
