/*
 * Routes native caption events to Java CaptionListener objects through a vtable that is built once
 * in the static initializer and handed to the native library by register$app. Each event entry
 * turns the long handle into a listener through the FfiConverterTypeCaptionListener handle map. It
 * then lifts its one RustBuffer argument into a caption, transcript or download value and calls
 * the listener. Exceptions raised while decoding or inside the listener become code 2, with a
 * stack-trace string in the call status. uniffiClone and uniffiFree duplicate and drop entries in
 * that same map.
 */
package uniffi.minotia_client_sdk;

import unnamed.Throwables;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

import unnamed.MiscUtils;
import unnamed.UnitValue;

/**
 * Native callback vtable for {@link CaptionListener} implementations.
 */
public final class uniffiCallbackInterfaceCaptionListener {
    public static final int $stable = 0;

    @NotNull
    public static final uniffiCallbackInterfaceCaptionListener INSTANCE;

    /**
     * Static, so every caller of INSTANCE shares one vtable; register$app sends whatever value is
     * stored at the moment it runs.
     */
    private static UniffiVTableCallbackInterfaceCaptionListener.UniffiByValue vtable;

    private uniffiCallbackInterfaceCaptionListener() {
    }

    static {
        uniffiCallbackInterfaceCaptionListener unifficallbackinterfacecaptionlistener = new uniffiCallbackInterfaceCaptionListener();
        INSTANCE = unifficallbackinterfacecaptionlistener;
        // Slot order is free, clone, then Method0 onCaption, Method1 onTranscript, Method2
        // onDownload. onDownload is listed last even though its class is declared before
        // onTranscript, because position in this list, not declaration order, decides the slot.
        vtable = new UniffiVTableCallbackInterfaceCaptionListener.UniffiByValue(
                uniffiFree.INSTANCE,
                uniffiClone.INSTANCE,
                onCaption.INSTANCE,
                onTranscript.INSTANCE,
                onDownload.INSTANCE
        );
    }

    @NotNull
    public final UniffiVTableCallbackInterfaceCaptionListener.UniffiByValue getVtable$app() {
        return vtable;
    }

    /**
     * Registers the callback vtable with the native library.
     */
    public final void register$app(@NotNull UniffiLib lib) {
        // Passes the current table from getVtable$app, so a replacement set through setVtable$app
        // before this call is the one the native library receives.
        lib.uniffi_minotia_client_sdk_fn_init_callback_vtable_captionlistener(this.getVtable$app());
    }

    public final void setVtable$app(@NotNull UniffiVTableCallbackInterfaceCaptionListener.UniffiByValue vtable) {
        // The native library gets the new table only through a later register$app call, since the
        // structure is passed by value.
        uniffiCallbackInterfaceCaptionListener.vtable = vtable;
    }

    public static final class onCaption implements UniffiCallbackInterfaceCaptionListenerMethod0 {
        public static final int $stable = 0;

        @NotNull
        public static final onCaption INSTANCE = new onCaption();

        private onCaption() {
        }

        /**
         * Decoding runs inside the caller's try, so a malformed buffer is reported through the
         * status rather than thrown back into native code.
         */
        private static final UnitValue invokeListener(CaptionListener listener, RustBuffer.ByValue $databuffer) {
            listener.onCaption(
                    FfiConverterTypeCaptionUi.INSTANCE.lift($databuffer)
            );
            return UnitValue.INSTANCE;
        }

        private static final UnitValue discardResult(UnitValue unitValue) {
            return unitValue;
        }

        @Override
        public void callback(
                long uniffiHandle,
                @NotNull RustBuffer.ByValue uniffiArgsData,
                @NotNull Pointer uniffiOutReturn,
                @NotNull UniffiRustCallStatus uniffiCallStatus
        ) {
            MiscUtils.requireNonNullArgs(uniffiArgsData, uniffiOutReturn, uniffiCallStatus);

            // Looked up before the try, so a failing lookup or cast propagates out of callback
            // rather than being written to uniffiCallStatus.
            CaptionListener caller = (CaptionListener) FfiConverterTypeCaptionListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

            try {
                UnitValue result = invokeListener(caller, uniffiArgsData);
                discardResult(result);
            } catch (Exception e) {
                String error_buf;

                // If building the trace text throws, an empty string is lowered instead, which
                // keeps code 2 paired with a valid string buffer.
                try {
                    error_buf = Throwables.stackTraceToString((Throwable) e);
                } catch (Throwable formatError) {
                    error_buf = "";
                }

                // Code 2 flags an unexpected error, while success leaves the status untouched.
                // Only Exception is caught, so an Error from the listener escapes this method.
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(error_buf);
            }

        }
    }

    /**
     * Method2 slot: lifts a DownloadUi value and forwards it to onDownload, with the same null
     * checks and error handling as onCaption.
     */
    public static final class onDownload implements UniffiCallbackInterfaceCaptionListenerMethod2 {
        public static final int $stable = 0;

        @NotNull
        public static final onDownload INSTANCE = new onDownload();

        private onDownload() {
        }

        private static final UnitValue invokeListener(CaptionListener listener, RustBuffer.ByValue $databuffer) {
            listener.onDownload(
                    FfiConverterTypeDownloadUi.INSTANCE.lift($databuffer)
            );
            return UnitValue.INSTANCE;
        }

        private static final UnitValue discardResult(UnitValue unitValue) {
            return unitValue;
        }

        @Override
        public void callback(
                long uniffiHandle,
                @NotNull RustBuffer.ByValue uniffiArgsData,
                @NotNull Pointer uniffiOutReturn,
                @NotNull UniffiRustCallStatus uniffiCallStatus
        ) {
            MiscUtils.requireNonNullArgs(uniffiArgsData, uniffiOutReturn, uniffiCallStatus);

            CaptionListener caller = (CaptionListener) FfiConverterTypeCaptionListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

            try {
                UnitValue result = invokeListener(caller, uniffiArgsData);
                discardResult(result);
            } catch (Exception e) {
                String error_buf;

                try {
                    error_buf = Throwables.stackTraceToString((Throwable) e);
                } catch (Throwable formatError) {
                    error_buf = "";
                }

                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(error_buf);
            }

        }
    }

    /**
     * Method1 slot: lifts a TranscriptUi value from its single buffer and forwards it to
     * onTranscript.
     */
    public static final class onTranscript implements UniffiCallbackInterfaceCaptionListenerMethod1 {
        public static final int $stable = 0;

        @NotNull
        public static final onTranscript INSTANCE = new onTranscript();

        private onTranscript() {
        }

        private static final UnitValue invokeListener(CaptionListener listener, RustBuffer.ByValue $databuffer) {
            listener.onTranscript(
                    FfiConverterTypeTranscriptUi.INSTANCE.lift($databuffer)
            );
            return UnitValue.INSTANCE;
        }

        private static final UnitValue discardResult(UnitValue unitValue) {
            return unitValue;
        }

        @Override
        public void callback(
                long uniffiHandle,
                @NotNull RustBuffer.ByValue uniffiArgsData,
                @NotNull Pointer uniffiOutReturn,
                @NotNull UniffiRustCallStatus uniffiCallStatus
        ) {
            MiscUtils.requireNonNullArgs(uniffiArgsData, uniffiOutReturn, uniffiCallStatus);

            CaptionListener caller = (CaptionListener) FfiConverterTypeCaptionListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

            try {
                UnitValue result = invokeListener(caller, uniffiArgsData);
                discardResult(result);
            } catch (Exception e) {
                String error_buf;

                try {
                    error_buf = Throwables.stackTraceToString((Throwable) e);
                } catch (Throwable formatError) {
                    error_buf = "";
                }

                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(error_buf);
            }

        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;

        @NotNull
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override
        public long callback(long handle) throws InternalException {
            // Delegates to the listener handle map and returns the new handle it allocates,
            // letting native code keep a second reference to the same CaptionListener.
            long result = FfiConverterTypeCaptionListener.INSTANCE.getHandleMap$app().clone(handle);
            return result;
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;

        @NotNull
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long handle) {
            // Drops the handle from the map, so later lookups for it by the event callbacks no
            // longer resolve to this listener.
            FfiConverterTypeCaptionListener.INSTANCE.getHandleMap$app().remove(handle);
        }
    }
}
