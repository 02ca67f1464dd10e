/*
 * Receives picture callbacks and posts each one to the main looper as a task that carries this
 * dispatcher and the event data. The work therefore runs on the main thread rather than on the
 * calling thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import uniffi.minotia_client_sdk.PictureListener;
import uniffi.minotia_client_sdk.PictureSetUi;

public final class PictureDispatcher implements PictureListener {
    public final Handler handler;
    public final CallRepository owner;

    public PictureDispatcher(CallRepository callRepository) {
        this.owner = callRepository;
        // The handler is bound to the main looper, whichever thread constructs this dispatcher.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onMyPictureSet(PictureSetUi event) {
        this.handler.post(new DispatchTask2(this, event, (byte) 11));
    }

    @Override
    public final void onPicture(String imageId, byte[] bytes) {
        this.handler.post(new RadioEventTask(this, imageId, bytes, (byte) 4));
    }
}
