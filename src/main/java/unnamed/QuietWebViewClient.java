package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import uniffi.minotia_client_sdk.RadioCore;

/**
 * WebView client of the debug pages: it keeps navigation inside the view and, in debug builds,
 * reaches the current core through {@link #core}.
 */
public final class QuietWebViewClient extends WebViewClient {
    /** The signed-in core, set by RadioStateApplier only when Flags.debug is on. */
    public static volatile RadioCore core;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
