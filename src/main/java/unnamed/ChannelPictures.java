package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.ImageView;

import com.minotia.RadioService;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import uniffi.minotia_client_sdk.RadioCore;

/**
 * Channel and group pictures: a memory cache of decoded bitmaps, filled from the core's picture
 * store. A picture the core has at hand is decoded on decodePool (RadioEventTask kind 3); one it
 * must fetch arrives through PictureDispatcher (kind 4). Either way kind 2 caches it on the main
 * thread and tells the listeners, which draw again. Main thread only, except decoding.
 */
public abstract class ChannelPictures {
    /** Pictures are asked from this core; results of an older core are dropped. */
    public static RadioCore core;
    /** Screens showing pictures; told when a picture arrives. */
    public static final LinkedHashSet listeners = new LinkedHashSet();
    /** Pictures asked for and not answered yet, with the elapsedRealtime of the request. */
    public static final HashMap loadTimes = new HashMap();
    /** Pictures to ask for again: the core had none or the bytes did not decode. */
    public static final LinkedHashSet pendingUrls = new LinkedHashSet();
    /** Decoded pictures, 4 MB in all. */
    public static final BitmapCache bitmapCache = new BitmapCache((byte) 0, 4 * 1024 * 1024);
    /** Decoded pictures are handed back on the main thread. */
    public static final LazyValue fetchPool = new LazyValue(new Supplier() {
        @Override
        public Object get() {
            return new Handler(Looper.getMainLooper());
        }
    });
    public static final LazyValue decodePool = new LazyValue(new Supplier() {
        @Override
        public Object get() {
            return Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 1));
        }
    });
    /** An unanswered request is asked again after this long. */
    public static final long REQUEST_TIMEOUT_MS = 30000L;

    /**
     * Shows the picture at url in view, or nothing while it is not loaded; a view of no size
     * shows nothing. The view's tag holds the url shown, so a cached picture is set only once.
     */
    public static void load(ImageView view, String url, int widthPx) {
        if (url == null || StringUtils.isBlank(url) || widthPx <= 0) {
            clear(view);
            return;
        }
        Bitmap bitmap = (Bitmap) bitmapCache.get(url);
        if (bitmap != null) {
            if (!url.equals(view.getTag())) {
                view.setImageBitmap(bitmap);
                view.setTag(url);
            }
            return;
        }
        clear(view);
        request(url);
    }

    public static void clear(ImageView view) {
        if (view.getTag() != null || view.getDrawable() != null) {
            view.setImageDrawable(null);
            view.setTag(null);
        }
    }

    /** Asks the current core for the picture unless a request for it is under way. */
    public static void request(String url) {
        RadioCore radio = currentCore();
        if (radio == null) {
            return;
        }
        Long askedAt = (Long) loadTimes.get(url);
        long now = SystemClock.elapsedRealtime();
        if (askedAt != null && now - askedAt < REQUEST_TIMEOUT_MS) {
            return;
        }
        loadTimes.put(url, now);
        pendingUrls.remove(url);
        byte[] bytes;
        try {
            bytes = radio.picture(url);
        } catch (Exception e) {
            String message = "picture not read: " + e.getClass().getSimpleName();
            Log.w("Pictures", message);
            LogUploader.log('W', "Pictures", message);
            loadTimes.remove(url);
            pendingUrls.add(url);
            return;
        }
        // Without bytes at hand the core fetches the picture and answers through onPicture.
        if (bytes != null) {
            ((ExecutorService) decodePool.get()).execute(new RadioEventTask(radio, url, bytes, (byte) 3));
        }
    }

    /**
     * The core of the service's session. A new core starts with empty books, as its picture store
     * is opened anew; the decoded pictures stay, as urls name the same pictures.
     */
    public static RadioCore currentCore() {
        RadioService service = RadioService.instance;
        CoreSession session = service != null ? service.session : null;
        RadioCore radio = session != null ? session.core : null;
        if (radio != core) {
            core = radio;
            loadTimes.clear();
            pendingUrls.clear();
        }
        return radio;
    }
}
