/*
 * Abstract base for broadcast receivers; it adds nothing to BroadcastReceiver.
 */
package unnamed;

import android.content.BroadcastReceiver;

public abstract class BaseReceiver extends BroadcastReceiver {
}
