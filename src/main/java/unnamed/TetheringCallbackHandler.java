/*
 * Invocation handler for a dynamic proxy that acts as a tethering callback. Identity-based equals
 * and hashCode keep the proxy usable in collections. onTetheringFailed logs a warning both locally
 * and through LogUploader. Every other method does nothing and returns null.
 */
package unnamed;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class TetheringCallbackHandler implements InvocationHandler {
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        Object result = null;
        String methodName = method.getName();
        if (methodName == null) return null;
        switch (methodName) {
            case "equals":
                // A no-argument call passes args as null, so the proxy is compared with null and
                // the result is false.
                return proxy == (args != null && args.length != 0 ? args[0] : result);
            case "toString":
                return "TerminalTetheringCallback";
            case "hashCode":
                return System.identityHashCode(proxy);
            case "onTetheringFailed":
                Log.w("Terminal", "hotspot start failed");
                LogUploader logUploader = LogUploader.INSTANCE;
                LogUploader.log('W', "Terminal", "hotspot start failed");
                return null;
            default:
                return null;
        }
    }
}
