/*
 * Handler callback for a barcode view's message loop; kind selects one of two message sets. Kind 0
 * takes decode results: it stops the scanner controller's idle timer, posts the result to the
 * controller's handler, and collects possible result points into the viewfinder. The other kind
 * takes camera messages. When the preview size arrives, it derives the on-screen framing rect and
 * that rect scaled into preview-frame pixels, then it forwards camera errors and close events to
 * the relay. Returning true marks a message as consumed.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.minotia.radio.R;

import java.util.List;

public final class BarcodeMessageHandler implements Handler.Callback {
   /**
    * 0 selects decode messages. Any other value selects camera messages.
    */
   public final byte kind;
   public final BarcodeView view;
   
   public BarcodeMessageHandler(BarcodeView view, byte kind) {
      super();
      this.kind = kind;
      this.view = view;
   }
   
   @Override
   public final boolean handleMessage(Message message) {
      switch (this.kind) {
      case 0: {
         BarcodeView barcodeView = this.view;
         int what = message.what;
         if (what == R.id.zxing_decode_succeeded) {
            ListItem result = (ListItem) message.obj;
            if (result != null) {
               BitDecoder callbackHolder = barcodeView.C;
               // A result is delivered only while C is set and B is not 1.
               if (callbackHolder != null && barcodeView.B != 1) {
                  BarcodeResult2 decoded = (BarcodeResult2) callbackHolder.payload;
                  ((ScannerController) decoded.controller).barcodeView.a.c();
                  IdleTimer guard = ((ScannerController) decoded.controller).idleTimer;
                  // Locked on the timer, so the registered check and the unregister happen
                  // together.
                  synchronized (guard) {
                     if (guard.registered) {
                        guard.unregister();
                     }
                  }
                  ((ScannerController) decoded.controller).handler.post(new DispatchTask2(decoded, result, (byte) 3));
                  // When B is 2, the view also resets B to 1, drops C and calls j() after
                  // delivering this one result.
                  if (barcodeView.B == 2) {
                     barcodeView.B = 1;
                     barcodeView.C = null;
                     barcodeView.j();
                     return true;
                  }
               }
            }
         } else if (what != R.id.zxing_decode_failed) {
            if (what != R.id.zxing_possible_result_points) {
               return false;
            }

            List points = (List) message.obj;
            BitDecoder callbackHolder = barcodeView.C;
            if (callbackHolder != null && barcodeView.B != 1) {
               for (Point2D resultPoint : (List<Point2D>) points) {
                  ViewfinderView viewfinder = ((DecoratedBarcodeView) callbackHolder.host).b;
                  // The viewfinder keeps at most 20 points; later points are dropped rather than
                  // replacing older ones.
                  if (viewfinder.g.size() < 20) {
                     viewfinder.g.add(resultPoint);
                  }
               }
            }
         }

         return true;
      }
      default: {
         BarcodeView barcodeView = this.view;
         CameraCallbackRelay callback = barcodeView.z;
         int what = message.what;
         if (what == R.id.zxing_prewiew_size_ready) {
            FrameSize previewSize = (FrameSize) message.obj;
            // The preview size is stored even when the rects cannot be computed yet.
            barcodeView.n = previewSize;
            FrameSize containerSize = barcodeView.m;
            if (containerSize != null) {
               if (previewSize != null) {
                  DisplaySettings settings = barcodeView.k;
                  if (settings != null) {
                     int previewWidth = previewSize.width;
                     int previewHeight = previewSize.height;
                     int containerWidth = containerSize.width;
                     int containerHeight = containerSize.height;
                     Rect surfaceRect = settings.strategy.getScaledRect(previewSize, settings.viewfinderSize);
                     // An empty surface rect skips the framing step, but layout is still requested
                     // below.
                     if (surfaceRect.width() > 0 && surfaceRect.height() > 0) {
                        barcodeView.o = surfaceRect;
                        Rect container = new Rect(0, 0, containerWidth, containerHeight);
                        Rect framing = new Rect(container);
                        framing.intersect(barcodeView.o);
                        if (barcodeView.s != null) {
                           // Insets each side equally so the framing shrinks, centred, toward s's
                           // width and height. It never grows, because negative insets are clamped
                           // to 0.
                           framing.inset(Math.max(0, (framing.width() - barcodeView.s.width) / 2),
                                 Math.max(0, (framing.height() - barcodeView.s.height) / 2));
                        } else {
                           // The margin is fraction t of the shorter side. For example, 1000x800
                           // with t 0.1 gives a margin of 80 and leaves 840x640. A
                           // taller-than-wide result is then trimmed to a centred square: 600x1000
                           // becomes 600x600.
                           int margin = (int) Math.min(framing.width() * barcodeView.t, framing.height() * barcodeView.t);
                           framing.inset(margin, margin);
                           if (framing.height() > framing.width()) {
                              framing.inset(0, (framing.height() - framing.width()) / 2);
                           }
                        }
                        barcodeView.q = framing;
                        // Map the framing rect from view coordinates into preview-frame coordinates
                        Rect relative = new Rect(barcodeView.q);
                        Rect surface = barcodeView.o;
                        relative.offset(-surface.left, -surface.top);
                        // Each edge is scaled by preview size over surface size, with integer
                        // division truncating. For example, with surface 1000x2000, preview
                        // 500x1000 and relative (100,200,900,1000), the result is
                        // (50,100,450,500).
                        if ((barcodeView.r = new Rect(relative.left * previewWidth / barcodeView.o.width(),
                              relative.top * previewHeight / barcodeView.o.height(),
                              relative.right * previewWidth / barcodeView.o.width(),
                              relative.bottom * previewHeight / barcodeView.o.height())).width() > 0
                              && barcodeView.r.height() > 0) {
                           callback.onPreviewSized();
                        } else {
                           // A preview rect that rounds to zero width or height clears both rects
                           // instead of reporting a size.
                           barcodeView.r = null;
                           barcodeView.q = null;
                           Log.w("o3", "Preview frame is too small");
                        }
                     }
                     barcodeView.requestLayout();
                     barcodeView.g();
                     return true;
                  }
               }
               // Reached when the container size is known but the preview size or settings are
               // missing. All three rects are cleared before the failure is reported.
               barcodeView.r = null;
               barcodeView.q = null;
               barcodeView.o = null;
               Assertions.failState("containerSize or previewSize is not set yet");
               return false;
            }
            // Without a container size nothing is computed yet; the stored preview size is used
            // later.
            return true;
         }
         if (what == R.id.zxing_camera_error) {
            Exception error = (Exception) message.obj;
            // Errors are forwarded only while a is set, after c() runs.
            if (barcodeView.a != null) {
               barcodeView.c();
               callback.onCameraError(error);
            }
         } else if (what == R.id.zxing_camera_closed) {
            callback.onCameraClosed();
         }

         // Camera error, camera closed and any unknown message all report false here.
         return false;
      }
      }
   }
}
