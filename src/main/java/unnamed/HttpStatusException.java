/*
 * IOException for an HTTP status code, flagged permanent for 4xx codes other than 408 and 416. For
 * example, 404 is permanent, while 408 and 503 are not.
 */
package unnamed;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public final boolean permanent;

    public HttpStatusException(int code) {
        super(MiscUtils.appendInt(code, "http "));
        permanent = 400 <= code && code < 500 && code != 408 && code != 416;
    }
}
