/*
 * Exposes a Java HistoryListener to native code as a callback table with free, clone and two
 * notification entries. Each notification resolves its handle through
 * FfiConverterTypeHistoryListener's handle map, lifts the incoming buffer and calls the listener,
 * writing nothing back on success. An exception from the lift or the listener becomes status code
 * 2, with the stack trace as text. The clone and free entries manage map handles so the listener
 * stays reachable while native code holds any of them. register$app must pass the table to the
 * library before native code can raise these notifications.
 */
package uniffi.minotia_client_sdk;

import unnamed.Throwables;
import com.sun.jna.Pointer;

import unnamed.UnitValue;

public final class uniffiCallbackInterfaceHistoryListener {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceHistoryListener INSTANCE = new uniffiCallbackInterfaceHistoryListener();

    private uniffiCallbackInterfaceHistoryListener() {
    }

    /**
     * Slot order is free, clone, changed, playback. This order, not the order in which the classes
     * are declared, decides which handler native code reaches.
     */
    private static uniffi.minotia_client_sdk.UniffiVTableCallbackInterfaceHistoryListener.UniffiByValue vtable = new uniffi.minotia_client_sdk.UniffiVTableCallbackInterfaceHistoryListener.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, onHistoryChanged.INSTANCE, onHistoryPlayback.INSTANCE);

    public final uniffi.minotia_client_sdk.UniffiVTableCallbackInterfaceHistoryListener.UniffiByValue getVtable$app() {
        return vtable;
    }

    public final void setVtable$app(uniffi.minotia_client_sdk.UniffiVTableCallbackInterfaceHistoryListener.UniffiByValue uniffiByValue) {
        // Has no effect on native dispatch until register$app is called with the new value in
        // place.
        vtable = uniffiByValue;
    }

    public final void register$app(uniffi.minotia_client_sdk.UniffiLib lib) {
        lib.uniffi_minotia_client_sdk_fn_init_callback_vtable_historylistener(vtable);
    }

    public static final class uniffiClone implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceClone
        public long callback(long handle) throws InternalException {
            // Each clone adds a handle that needs its own free.
            return FfiConverterTypeHistoryListener.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class uniffiFree implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceFree
        public void callback(long handle) {
            // Afterwards the handle no longer resolves to the listener.
            FfiConverterTypeHistoryListener.INSTANCE.getHandleMap$app().remove(handle);
        }
    }

    public static final class onHistoryChanged implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceHistoryListenerMethod0 {
        public static final int $stable = 0;
        public static final onHistoryChanged INSTANCE = new onHistoryChanged();

        private onHistoryChanged() {
        }

        private static final UnitValue fetch(HistoryListener uniffiObj, RustBuffer.ByValue usage) {
            // The usage value is lifted inside fetch, so a decoding error is caught by the
            // callback and reported as code 2.
            uniffiObj.onHistoryChanged((HistoryUsageUi) ((FfiConverterRustBuffer) FfiConverterTypeHistoryUsageUi.INSTANCE).lift(usage));
            return UnitValue.INSTANCE;
        }

        private static final UnitValue write(UnitValue it) {
            return UnitValue.INSTANCE;
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceHistoryListenerMethod0
        public void callback(long uniffiHandle, RustBuffer.ByValue value, Pointer pointer, UniffiRustCallStatus status) {
            HistoryListener uniffiObj = (HistoryListener) FfiConverterTypeHistoryListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                write(fetch(uniffiObj, value));
            } catch (Exception e) {
                // An empty message replaces the stack trace if rendering it throws. The code is
                // still 2 in that case.
                String strDescribe;
                try {
                    strDescribe = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    strDescribe = "";
                }
                status.code = 2;
                status.error_buf = FfiConverterString.INSTANCE.lower(strDescribe);
            }
        }
    }

    public static final class onHistoryPlayback implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceHistoryListenerMethod1 {
        public static final int $stable = 0;
        public static final onHistoryPlayback INSTANCE = new onHistoryPlayback();

        private onHistoryPlayback() {
        }

        private static final UnitValue fetch(HistoryListener uniffiObj, RustBuffer.ByValue path) {
            // Lifted with the optional-string converter, so the listener receives the path in its
            // optional form and must handle it being absent.
            uniffiObj.onHistoryPlayback((String) ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lift(path));
            return UnitValue.INSTANCE;
        }

        private static final UnitValue write(UnitValue it) {
            return UnitValue.INSTANCE;
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceHistoryListenerMethod1
        public void callback(long uniffiHandle, RustBuffer.ByValue value, Pointer pointer, UniffiRustCallStatus status) {
            HistoryListener uniffiObj = (HistoryListener) FfiConverterTypeHistoryListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                write(fetch(uniffiObj, value));
            } catch (Exception e) {
                // Same error path as onHistoryChanged: code 2, with the stack-trace text or an
                // empty message if rendering fails.
                String strDescribe;
                try {
                    strDescribe = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    strDescribe = "";
                }
                status.code = 2;
                status.error_buf = FfiConverterString.INSTANCE.lower(strDescribe);
            }
        }
    }
}
