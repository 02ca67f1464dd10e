/*
 * Connects native code to a Java SocketBinder through a table of three callbacks: free, clone and
 * bindSocket. register hands the current table to the native library, and every callback receives
 * a long handle that it resolves through FfiConverterTypeSocketBinder's handle map. bindSocket
 * lifts the raw arguments, calls the resolved binder and lowers the unsigned result into the
 * caller's out reference, reporting failures through the call status instead of throwing them.
 * free drops a handle from the map, and clone asks the map for a second handle.
 */
package uniffi.minotia_client_sdk;

import unnamed.Throwables;
import com.sun.jna.ptr.LongByReference;

import unnamed.UnitValue;
import unnamed.UnsignedLong;

public final class uniffiCallbackInterfaceSocketBinder {
  public static final int $stable = 0;

  private static UniffiVTableCallbackInterfaceSocketBinder.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSocketBinder.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, bindSocket.INSTANCE);

  public static final uniffiCallbackInterfaceSocketBinder INSTANCE = new uniffiCallbackInterfaceSocketBinder();

  private uniffiCallbackInterfaceSocketBinder() {
  }

  public final UniffiVTableCallbackInterfaceSocketBinder.UniffiByValue getVtable$app() {
    return vtable;
  }

  public final void register$app(UniffiLib lib) {
    lib.uniffi_minotia_client_sdk_fn_init_callback_vtable_socketbinder(vtable);
  }

  /**
   * Replaces only the field, and register reads the field when it is called, so a replacement must
   * happen before register for the native library to receive it.
   */
  public final void setVtable$app(UniffiVTableCallbackInterfaceSocketBinder.UniffiByValue vtable) {
    uniffiCallbackInterfaceSocketBinder.vtable = vtable;
  }

  public static final class bindSocket implements UniffiCallbackInterfaceSocketBinderMethod0 {
    public static final int $stable = 0;

    public static final bindSocket INSTANCE = new bindSocket();

    private bindSocket() {
    }

    /**
     * The interface id goes through the unsigned-byte converter and the media path through the int
     * converter before the binder sees them.
     */
    private static final UnsignedLong bindToValue(SocketBinder uniffiHandleToObject, byte interfaceId, int mediaPath) throws SocketBindException.Failed {
      return new UnsignedLong(uniffiHandleToObject.bindSocket_l0L9mO4(FfiConverterUByte.INSTANCE.lift_Wa3L5BU(interfaceId), FfiConverterInt.INSTANCE.lift(mediaPath)));
    }

    private static final UnitValue storeReference(LongByReference outRef, UnsignedLong value) {
      outRef.setValue(FfiConverterULong.INSTANCE.lower_VKZWuLQ(value.value));
      return UnitValue.INSTANCE;
    }

    @Override
    public void callback(long uniffiHandle, byte interfaceId, int mediaPath, LongByReference outReturn, UniffiRustCallStatus uniffiCallStatus) {
      // The lookup sits outside the try block, so only errors raised by the binder call or by the
      // store are turned into status codes.
      SocketBinder obj = (SocketBinder)FfiConverterTypeSocketBinder.INSTANCE.getHandleMap$app().get(uniffiHandle);
      try {
        storeReference(outReturn, bindToValue(obj, interfaceId, mediaPath));
      } catch (Exception unexpectedException) {
        if (unexpectedException instanceof SocketBindException) {
          // Code 1 marks the declared SocketBindException, which is lowered into error_buf through
          // the error converter.
          uniffiCallStatus.code = 1;
          SocketBindException errorObj = (SocketBindException)unexpectedException;
          uniffiCallStatus.error_buf = ((FfiConverterRustBuffer) FfiConverterTypeSocketBindError.INSTANCE).lower((Object) errorObj);
          return;
        }
        // Starts empty so that, if rendering the stack trace throws, an empty message is still
        // lowered and code 2 is still set.
        String errorMessage = "";
        try {
          errorMessage = Throwables.stackTraceToString(unexpectedException);
        } catch (Throwable th) {
        }
        uniffiCallStatus.code = 2;
        uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
      }
    }
  }

  public static final class uniffiFree implements UniffiCallbackInterfaceFree {
    public static final int $stable = 0;

    public static final uniffiFree INSTANCE = new uniffiFree();

    private uniffiFree() {
    }

    @Override
    public void callback(long uniffiHandle) {
      FfiConverterTypeSocketBinder.INSTANCE.getHandleMap$app().remove(uniffiHandle);
    }
  }

  public static final class uniffiClone implements UniffiCallbackInterfaceClone {
    public static final int $stable = 0;

    public static final uniffiClone INSTANCE = new uniffiClone();

    private uniffiClone() {
    }

    @Override
    public long callback(long uniffiHandle) throws InternalException {
      return FfiConverterTypeSocketBinder.INSTANCE.getHandleMap$app().clone(uniffiHandle);
    }
  }
}
