package unnamed;

import android.os.Build;
import android.util.Log;

/**
 * The SCO router's tasks, on its main-thread handler, chosen by kind: 0 ends the SCO hold, 1
 * routes the call audio to the headset, 2 retries that until SCO is up, 3 ends the hold because
 * playout started, 4 starts the retries, 5 routes again after the audio devices changed.
 */
public final class ScoRouterTask implements Runnable {
    public final BluetoothScoRouter router;
    public final byte kind;

    public ScoRouterTask(BluetoothScoRouter router, byte kind) {
        this.router = router;
        this.kind = kind;
    }

    @Override
    public final void run() {
        BluetoothScoRouter router = this.router;
        switch (this.kind) {
            case 0:
                router.releaseHold("hold expired");
                return;
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    router.selectScoDevice();
                } else if (router.isActive() && !router.isScoActive()) {
                    // Before API 31 the link is asked for again; the state receiver sees the answer.
                    router.scoStartCount++;
                    router.audioManager.startBluetoothSco();
                }
                return;
            case 2: {
                if (!router.isActive() || router.isScoActive()) {
                    router.scoRetries = 0;
                    return;
                }
                router.selectScoDevice();
                if (router.isScoActive()) {
                    router.scoRetries = 0;
                    return;
                }
                // Five quick tries 2 s apart, then one every 30 s while the headset stays.
                if (router.scoRetries < 5) {
                    router.scoRetries++;
                    router.handler.postDelayed(router.scoRetryTask, 2000L);
                } else {
                    if (router.scoRetries == 5) {
                        router.scoRetries++;
                        Log.w("ScoRoute", "SCO not up after 5 retries; audio stays local, retrying every 30 s");
                        LogUploader.log('W', "ScoRoute", "SCO not up after 5 retries; audio stays local, retrying every 30 s");
                    }
                    router.handler.postDelayed(router.scoRetryTask, 30000L);
                }
                return;
            }
            case 3:
                router.releaseHold("playout started");
                return;
            case 4:
                router.handler.removeCallbacks(router.scoRetryTask);
                router.handler.post(router.scoRetryTask);
                return;
            default:
                // Devices settle shortly after the change is reported.
                router.handler.removeCallbacks(router.routeTask);
                router.handler.postDelayed(router.routeTask, 300L);
                return;
        }
    }
}
