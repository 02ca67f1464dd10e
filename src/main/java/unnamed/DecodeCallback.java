/*
 * Handles Handler messages in one of two modes chosen by kind. Mode 0 runs a ProbeRunner on
 * message 1, and every other mode runs one barcode decode step for a ScanWorker. For a decode
 * message, the handler rotates the frame's luminance bytes to match the frame rotation, copies out
 * the worker's bounds rectangle and runs the reader on it. It then reports success or failure,
 * followed by result points mapped back to frame coordinates, to the worker's main handler. Each
 * decode or preview-failure message ends by posting a new PreviewRequest to the display owner's
 * handler.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.minotia.radio.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class DecodeCallback implements Handler.Callback {
    /**
     * Mode selector: 0 makes handleMessage run the target as a ProbeRunner, and any other value
     * treats the target as a ScanWorker.
     */
    public final byte kind;
    /**
     * Cast to ProbeRunner or ScanWorker according to kind, so it must match the mode or the first
     * handled message throws ClassCastException.
     */
    public final Object target;

    public DecodeCallback(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // The default branch comes first but only receives kinds other than 0, and it returns true
        // for every message, including unrecognised what codes.
        switch (this.kind) {
            default:
                ScanWorker scanWorker = (ScanWorker) this.target;
                CipherProvider cipherProvider = scanWorker.workerCallback;
                DisplayOwner displayOwner = scanWorker.owner;
                int what = msg.what;
                if (what == R.id.zxing_decode) {
                    ImageFrame imageFrame = (ImageFrame) msg.obj;
                    Handler handler = scanWorker.mainHandler;
                    long currentTimeMillis = System.currentTimeMillis();
                    Rect rect = scanWorker.bounds;
                    // Stores the worker bounds on the frame so the crop copy and the result-point
                    // mapping below read the same rectangle.
                    imageFrame.crop = rect;
                    CaptureLogger captureLogger = imageFrame.pixels;
                    // Width of the frame before any rotation, used later as the mirror axis for
                    // result points.
                    int frameWidth = captureLogger.width;
                    CroppedLuminanceSource buildLuminanceSource;
                    // Without bounds no luminance source is built, so decoding is skipped and a
                    // failure is reported.
                    if (rect == null) {
                        buildLuminanceSource = null;
                    } else {
                        // Only 90, 180 and 270 rotate the data; any other value, 0 included, keeps
                        // the frame as it is.
                        int rotation = imageFrame.rotation;
                        byte[] source = (byte[]) captureLogger.bytes;
                        int frameHeight = captureLogger.height;
                        // Rotate the frame data to match the preview orientation
                        if (rotation == 90) {
                            // Clockwise quarter turn with width and height swapped: a 2x3 frame
                            // with rows ab, cd, ef becomes a 3x2 frame with rows eca and fdb,
                            // reading each source column bottom to top.
                            byte[] rotated = new byte[frameWidth * frameHeight];
                            int index = 0;
                            for (int x = 0; x < frameWidth; x++) {
                                for (int y = frameHeight - 1; y >= 0; y--) {
                                    rotated[index] = source[y * frameWidth + x];
                                    index++;
                                }
                            }
                            captureLogger = new CaptureLogger(rotated, frameHeight, frameWidth);
                        } else if (rotation == 180) {
                            // A half turn is the byte order reversed, and the dimensions stay the
                            // same.
                            int size = frameWidth * frameHeight;
                            byte[] rotated = new byte[size];
                            int index = size - 1;
                            for (int k = 0; k < size; k++) {
                                rotated[index] = source[k];
                                index--;
                            }
                            captureLogger = new CaptureLogger(rotated, frameWidth, frameHeight);
                        } else if (rotation == 270) {
                            // Same traversal as the 90 case but written from the end of the array,
                            // giving a quarter turn the other way: the 2x3 example becomes rows
                            // bdf and ace.
                            int size = frameWidth * frameHeight;
                            byte[] rotated = new byte[size];
                            int index = size - 1;
                            for (int x = 0; x < frameWidth; x++) {
                                for (int y = frameHeight - 1; y >= 0; y--) {
                                    rotated[index] = source[y * frameWidth + x];
                                    index--;
                                }
                            }
                            captureLogger = new CaptureLogger(rotated, frameHeight, frameWidth);
                        }
                        // Copy out the crop rectangle row by row
                        Rect crop = imageFrame.crop;
                        // Rows come from the possibly rotated frame, so the crop rectangle is in
                        // rotated coordinates and must lie inside it, or System.arraycopy throws.
                        byte[] data = (byte[]) captureLogger.bytes;
                        int width = crop.width();
                        int height = crop.height();
                        int top = crop.top;
                        byte[] cropped = new byte[width * height];
                        int rowStride = captureLogger.width;
                        // Start of the first cropped row: with top 20, left 10 and a row stride of
                        // 640 this is 12810, and each further row adds the stride.
                        int offset = top * rowStride + crop.left;
                        for (int row = 0; row < height; row++) {
                            System.arraycopy(data, offset, cropped, row * width, width);
                            offset += rowStride;
                        }
                        // The copied buffer is exactly the crop size, so the same width and height
                        // are passed as both the data size and the region size.
                        buildLuminanceSource = new CroppedLuminanceSource(cropped, width, height, width, height);
                    }
                    Envelope decode = null;
                    if (buildLuminanceSource != null) {
                        Broadcaster broadcaster = scanWorker.listener;
                        BinaryBitmap binaryBitmap = broadcaster.createWrapper(buildLuminanceSource);
                        MultiFormatReader multiFormatReader = broadcaster.owner;
                        // Empties the list that is read for result points after decoding, so
                        // points from an earlier frame are not reported with this one.
                        broadcaster.listeners.clear();
                        try {
                            // Readers are set up through setHints only when none exist yet.
                            if (multiFormatReader.readers == null) {
                                multiFormatReader.setHints(null);
                            }
                            // Any exception leaves decode null, which is then reported as a
                            // failure.
                            decode = multiFormatReader.decodeInternal(binaryBitmap);
                        } catch (Exception unused) {
                            // no barcode in this frame
                        } finally {
                            // The reader is reset after every attempt, whether or not a barcode
                            // was found.
                            multiFormatReader.reset();
                        }
                    }
                    if (decode != null) {
                        Log.d("i6", "Found barcode in " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
                        // With no main handler nothing is reported, but the preview request at the
                        // end is still posted.
                        if (handler != null) {
                            ListItem listItem = new ListItem();
                            listItem.contact = decode;
                            listItem.extra = imageFrame;
                            // The success message carries the decoded result and its frame
                            // together in one ListItem, with an empty Bundle attached.
                            Message obtain = Message.obtain(handler, R.id.zxing_decode_succeeded, listItem);
                            obtain.setData(new Bundle());
                            obtain.sendToTarget();
                        }
                    } else if (handler != null) {
                        Message.obtain(handler, R.id.zxing_decode_failed).sendToTarget();
                    }
                    if (handler != null) {
                        Broadcaster broadcaster2 = scanWorker.listener;
                        ArrayList resultPoints = broadcaster2.listeners;
                        ArrayList pointsCopy = new ArrayList(resultPoints);
                        ArrayList transformedPoints = new ArrayList(pointsCopy.size());
                        Iterator it = pointsCopy.iterator();
                        while (it.hasNext()) {
                            Point2D point2D = (Point2D) it.next();
                            float scaledX = point2D.xCoord * 1.0f;
                            Rect cropRect = imageFrame.crop;
                            // Maps crop-relative points back to frame coordinates: a point at (5,
                            // 7) with crop left 100 and top 50 becomes (105, 57).
                            float pointX = scaledX + cropRect.left;
                            float pointY = (point2D.yCoord * 1.0f) + cropRect.top;
                            // A cropped frame mirrors x about the unrotated frame width: with a
                            // width of 640, x 105 becomes 535.
                            if (imageFrame.cropped) {
                                pointX = frameWidth - pointX;
                            }
                            transformedPoints.add(new Point2D(pointX, pointY));
                        }
                        Message.obtain(handler, R.id.zxing_possible_result_points, transformedPoints).sendToTarget();
                    }
                    // Runs after every decode message, whether or not a barcode was found and with
                    // or without a handler.
                    displayOwner.handler.post(new PreviewRequest(displayOwner, cipherProvider, (byte) 0));
                } else if (what == R.id.zxing_preview_failed) {
                    // A preview failure posts the same request without any decode attempt.
                    displayOwner.handler.post(new PreviewRequest(displayOwner, cipherProvider, (byte) 0));
                }
                return true;
            case 0:
                // Kind 0 handles only what code 1, and other codes return false so the message
                // counts as unhandled.
                if (msg.what != 1) {
                    return false;
                }
                ((ProbeRunner) this.target).run();
                return true;
        }
    }
}
