/*
 * Bridges calls from the Rust side of the SDK into a Java MessagingListener through UniFFI
 * callback slots. A table of ten function objects is built once and handed to native code by
 * register$app: one free slot, one clone slot and one slot per listener method. Native code then
 * invokes a slot with a handle, and the slot resolves that handle through the handle map owned by
 * FfiConverterTypeMessagingListener. Each method slot lifts its raw arguments (RustBuffers, bytes,
 * longs, ints) into Java values with the matching FfiConverter and calls the listener. If the call
 * throws an Exception, the slot writes code 2 and the stack trace into the call status instead of
 * throwing across the native boundary. The free and clone slots keep the handle map in step with
 * the references native code holds.
 */
package uniffi.minotia_client_sdk;

import unnamed.Throwables;
import com.sun.jna.Pointer;

import unnamed.MiscUtils;
import unnamed.UnitValue;

/**
 * Singleton holder for the vtable; the private constructor leaves INSTANCE as the only instance,
 * and the three $app methods act on the shared static table.
 */
public final class uniffiCallbackInterfaceMessagingListener {
    public static final int $stable = 0;
    public final static uniffiCallbackInterfaceMessagingListener INSTANCE = new uniffiCallbackInterfaceMessagingListener();
    /**
     * The constructor is positional, so the argument order decides which slot each callback fills:
     * free, clone, then the eight listener methods in order. Holding the table in a static field
     * keeps the JNA callback objects reachable for as long as native code may call them.
     */
    private static UniffiVTableCallbackInterfaceMessagingListener.UniffiByValue vtable = new UniffiVTableCallbackInterfaceMessagingListener.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, onMessagingAvailable.INSTANCE, onConversation.INSTANCE, onConversationRemoved.INSTANCE, onMessage.INSTANCE, onAttachmentRead.INSTANCE, onAttachmentData.INSTANCE, onAttachmentTransfer.INSTANCE, onMessagingSaved.INSTANCE);

    private uniffiCallbackInterfaceMessagingListener() {
    }
    
    public final UniffiVTableCallbackInterfaceMessagingListener.UniffiByValue getVtable$app() {
        return vtable;
    }
    
    /**
     * Passes whichever vtable is current at the time of the call. A replacement set through
     * setVtable$app only reaches native code if it is set before this call.
     */
    public final void register$app(UniffiLib uniffiLib) {
        uniffiLib.uniffi_minotia_client_sdk_fn_init_callback_vtable_messaginglistener(vtable);
    }
    
    /**
     * Changes only the static field; a table already passed to native code by value is not altered
     * by this assignment.
     */
    public final void setVtable$app(UniffiVTableCallbackInterfaceMessagingListener.UniffiByValue vtableByValue) {
        uniffiCallbackInterfaceMessagingListener.vtable = vtableByValue;
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMessagingListener.uniffiFree INSTANCE = new uniffiCallbackInterfaceMessagingListener.uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long handle) {
            // Native code calls this when it releases a handle; removing the entry drops the
            // handle map's reference to the listener.
            FfiConverterTypeMessagingListener.INSTANCE.getHandleMap$app().remove(handle);
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMessagingListener.uniffiClone INSTANCE = new uniffiCallbackInterfaceMessagingListener.uniffiClone();

        private uniffiClone() {
        }

        @Override
        public long callback(long handle) throws InternalException {
            // Returns the handle that the map's clone yields to native code; an InternalException
            // from the map propagates to the caller unchanged.
            return FfiConverterTypeMessagingListener.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class onMessagingAvailable implements UniffiCallbackInterfaceMessagingListenerMethod0 {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMessagingListener.onMessagingAvailable INSTANCE = new uniffiCallbackInterfaceMessagingListener.onMessagingAvailable();

        private onMessagingAvailable() {}

        @Override
        public void callback(long uniffiHandle, byte available, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // The lookup and the cast sit outside the try block, so anything they throw leaves
            // callback directly instead of being written into the call status.
            MessagingListener messagingListener = (MessagingListener) FfiConverterTypeMessagingListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                // The listener result is discarded, and nothing is written through
                // uniffiOutReturn.
                UnitValue lowerReturn = onMessagingAvailable.callback$lambda$0(messagingListener, available);
                // Dereferences the returned value, so a null would throw here inside the try; with
                // UnitValue.INSTANCE it has no other effect.
                lowerReturn.getClass();
            } catch (Exception e) {
                String errorMessage = "";

                try {
                    // If building the stack-trace text itself fails, errorMessage stays empty and
                    // the status is still set below.
                    errorMessage = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    // fall back to an empty message
                }
                // Under UniFFI's call-status convention, code 2 marks an unexpected error, which
                // the Rust side reads together with the message lowered into error_buf.
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
            }
        }

        private static final UnitValue callback$lambda$0(MessagingListener messagingListener, byte available) {
            // The raw byte goes through FfiConverterBoolean, so the listener receives a boolean
            // rather than the wire value.
            messagingListener.onMessagingAvailable(FfiConverterBoolean.INSTANCE.lift(available));
            return UnitValue.INSTANCE;
        }
    }

    public static final class onConversation implements UniffiCallbackInterfaceMessagingListenerMethod1 {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMessagingListener.onConversation INSTANCE = new uniffiCallbackInterfaceMessagingListener.onConversation();

        private onConversation() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue conversation, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // Checks the conversation buffer, the out pointer and the status with
            // MiscUtils.requireNonNullArgs before the lookup and outside the try, so whatever this
            // check throws is not reported through the call status.
            MiscUtils.requireNonNullArgs(conversation, uniffiOutReturn, uniffiCallStatus);
            MessagingListener messagingListener = (MessagingListener) FfiConverterTypeMessagingListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                UnitValue lowerReturn = onConversation.callback$lambda$0(messagingListener, conversation);
                lowerReturn.getClass();
            } catch (Exception e) {
                String errorMessage = "";

                try {
                    errorMessage = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    // fall back to an empty message
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
            }
        }

        private static final UnitValue callback$lambda$0(MessagingListener messagingListener, RustBuffer.ByValue conversation) {
            // Decodes the buffer into a ConversationUi. An Exception thrown while decoding is
            // caught by the caller just like one thrown by the listener.
            messagingListener.onConversation((ConversationUi) FfiConverterTypeConversationUi.INSTANCE.lift(conversation));
            return UnitValue.INSTANCE;
        }
    }

    public static final class onConversationRemoved implements UniffiCallbackInterfaceMessagingListenerMethod2 {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMessagingListener.onConversationRemoved INSTANCE = new uniffiCallbackInterfaceMessagingListener.onConversationRemoved();

        private onConversationRemoved() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue callId, RustBuffer.ByValue phoneNumber, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // Like onMessagingAvailable, this slot goes straight to the lookup without an argument
            // check.
            MessagingListener messagingListener = (MessagingListener) FfiConverterTypeMessagingListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                UnitValue lowerReturn = onConversationRemoved.callback$lambda$0(messagingListener, callId, phoneNumber);
                lowerReturn.getClass();
            } catch (Exception e) {
                String errorMessage = "";

                try {
                    errorMessage = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    // fall back to an empty message
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
            }
        }

        private static final UnitValue callback$lambda$0(MessagingListener messagingListener, RustBuffer.ByValue callId, RustBuffer.ByValue phoneNumber) {
            // callId is lifted as a required string. phoneNumber goes through the optional-string
            // converter, so the listener may receive null for it.
            messagingListener.onConversationRemoved(FfiConverterString.INSTANCE.lift(callId), (String) FfiConverterOptionalString.INSTANCE.lift(phoneNumber));
            return UnitValue.INSTANCE;
        }
    }

    public static final class onMessage implements UniffiCallbackInterfaceMessagingListenerMethod3 {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMessagingListener.onMessage INSTANCE = new uniffiCallbackInterfaceMessagingListener.onMessage();

        private onMessage() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue message, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            MiscUtils.requireNonNullArgs(message, uniffiOutReturn, uniffiCallStatus);
            MessagingListener messagingListener = (MessagingListener) FfiConverterTypeMessagingListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                UnitValue lowerReturn = onMessage.callback$lambda$0(messagingListener, message);
                lowerReturn.getClass();
            } catch (Exception e) {
                String errorMessage = "";

                try {
                    errorMessage = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    // fall back to an empty message
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
            }
        }

        private static final UnitValue callback$lambda$0(MessagingListener messagingListener, RustBuffer.ByValue message) {
            // Decodes the buffer into a MessageUi before the listener sees it; a decoding
            // Exception is reported as status code 2.
            messagingListener.onMessage((MessageUi) FfiConverterTypeMessageUi.INSTANCE.lift(message));
            return UnitValue.INSTANCE;
        }
    }

    public static final class onAttachmentRead implements UniffiCallbackInterfaceMessagingListenerMethod4 {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMessagingListener.onAttachmentRead INSTANCE = new uniffiCallbackInterfaceMessagingListener.onAttachmentRead();

        private onAttachmentRead() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue messageId, long bytesRead, int progress, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // Only messageId, the out pointer and the status are checked here; bytesRead and
            // progress are primitives and cannot be null.
            MiscUtils.requireNonNullArgs(messageId, uniffiOutReturn, uniffiCallStatus);
            MessagingListener messagingListener = (MessagingListener) FfiConverterTypeMessagingListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                UnitValue lowerReturn = onAttachmentRead.callback$lambda$0(messagingListener, messageId, bytesRead, progress);
                lowerReturn.getClass();
            } catch (Exception e) {
                String errorMessage = "";

                try {
                    errorMessage = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    // fall back to an empty message
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
            }
        }

        private static final UnitValue callback$lambda$0(MessagingListener messagingListener, RustBuffer.ByValue messageId, long bytesRead, int progress) {
            // messageId is lifted as a string, while bytesRead (a Java long) and progress (a Java
            // int) pass through the ULong and UInt converters before the listener call.
            messagingListener.onAttachmentRead_7pzH9BY(FfiConverterString.INSTANCE.lift(messageId), FfiConverterULong.INSTANCE.lift_I7RO_PI(bytesRead), FfiConverterUInt.INSTANCE.lift_OGnWXxg(progress));
            return UnitValue.INSTANCE;
        }
    }

    public static final class onAttachmentData implements UniffiCallbackInterfaceMessagingListenerMethod5 {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMessagingListener.onAttachmentData INSTANCE = new uniffiCallbackInterfaceMessagingListener.onAttachmentData();

        private onAttachmentData() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue messageId, long bytesRead, RustBuffer.ByValue data, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // This slot goes straight to the lookup, and both buffers are passed unchecked to the
            // lambda.
            MessagingListener messagingListener = (MessagingListener) FfiConverterTypeMessagingListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                UnitValue lowerReturn = onAttachmentData.callback$lambda$0(messagingListener, messageId, bytesRead, data);
                lowerReturn.getClass();
            } catch (Exception e) {
                String errorMessage = "";

                try {
                    errorMessage = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    // fall back to an empty message
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
            }
        }

        private static final UnitValue callback$lambda$0(MessagingListener messagingListener, RustBuffer.ByValue messageId, long bytesRead, RustBuffer.ByValue data) {
            // Uses the same conversions as onAttachmentRead for messageId and bytesRead, and lifts
            // the data buffer to a byte array.
            messagingListener.onAttachmentData_z13BHRw(FfiConverterString.INSTANCE.lift(messageId), FfiConverterULong.INSTANCE.lift_I7RO_PI(bytesRead), (byte[]) FfiConverterByteArray.INSTANCE.lift(data));
            return UnitValue.INSTANCE;
        }
    }

    public static final class onAttachmentTransfer implements UniffiCallbackInterfaceMessagingListenerMethod6 {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMessagingListener.onAttachmentTransfer INSTANCE = new uniffiCallbackInterfaceMessagingListener.onAttachmentTransfer();

        private onAttachmentTransfer() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue transfer, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            MiscUtils.requireNonNullArgs(transfer, uniffiOutReturn, uniffiCallStatus);
            MessagingListener messagingListener = (MessagingListener) FfiConverterTypeMessagingListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                UnitValue lowerReturn = onAttachmentTransfer.callback$lambda$0(messagingListener, transfer);
                lowerReturn.getClass();
            } catch (Exception e) {
                String errorMessage = "";

                try {
                    errorMessage = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    // fall back to an empty message
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
            }
        }

        private static final UnitValue callback$lambda$0(MessagingListener messagingListener, RustBuffer.ByValue transfer) {
            // Decodes the buffer into an AttachmentTransferUi through its converter before the
            // call.
            messagingListener.onAttachmentTransfer((AttachmentTransferUi) FfiConverterTypeAttachmentTransferUi.INSTANCE.lift(transfer));
            return UnitValue.INSTANCE;
        }
    }

    public static final class onMessagingSaved implements UniffiCallbackInterfaceMessagingListenerMethod7 {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMessagingListener.onMessagingSaved INSTANCE = new uniffiCallbackInterfaceMessagingListener.onMessagingSaved();

        private onMessagingSaved() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue buffer, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            MiscUtils.requireNonNullArgs(buffer, uniffiOutReturn, uniffiCallStatus);
            MessagingListener messagingListener = (MessagingListener) FfiConverterTypeMessagingListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                UnitValue lowerReturn = onMessagingSaved.callback$lambda$0(messagingListener, buffer);
                lowerReturn.getClass();
            } catch (Exception e) {
                String errorMessage = "";

                try {
                    errorMessage = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    // fall back to an empty message
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
            }
        }

        private static final UnitValue callback$lambda$0(MessagingListener messagingListener, RustBuffer.ByValue buffer) {
            // The whole buffer is lifted as a byte array and handed to the listener without
            // further decoding.
            messagingListener.onMessagingSaved((byte[]) FfiConverterByteArray.INSTANCE.lift(buffer));
            return UnitValue.INSTANCE;
        }
    }
}
