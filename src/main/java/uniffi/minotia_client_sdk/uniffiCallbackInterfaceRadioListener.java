/*
 * Connects native calls to Java RadioListener objects. The native library holds only integer
 * handles, and each entry of the shared static vtable turns a call on a handle back into a Java
 * method call. Each listener callback looks up its object in FfiConverterTypeRadioListener's
 * handle map, lifts the native arguments into Java values and invokes the matching RadioListener
 * method. If that throws an Exception, the callback writes status code 2 and a lowered stack-trace
 * string into the call status. The free and clone entries remove and copy handles in the same map.
 * The vtable reaches the native side only through register$app, so any setVtable$app replacement
 * must come before that call.
 */
package uniffi.minotia_client_sdk;

import unnamed.Throwables;
import com.sun.jna.Pointer;

import java.util.List;

import unnamed.UnitValue;

/**
 * Holder for the single shared vtable. Its accessors are instance methods, but they read and write
 * a static field, so every caller sees the same table.
 */
public final class uniffiCallbackInterfaceRadioListener {
   public static final int $stable = 0;
   public static final uniffiCallbackInterfaceRadioListener INSTANCE = new uniffiCallbackInterfaceRadioListener();
   // Table of callbacks handed to the native library for RadioListener objects
   private static UniffiVTableCallbackInterfaceRadioListener.UniffiByValue vtable = new UniffiVTableCallbackInterfaceRadioListener.UniffiByValue(uniffiFree.INSTANCE,
         uniffiClone.INSTANCE, onLink.INSTANCE, onFloor.INSTANCE, onTone.INSTANCE, onDeviceCommand.INSTANCE,
         onLocationWanted.INSTANCE, onSatMode.INSTANCE, onClipStored.INSTANCE, onClipStatus.INSTANCE,
         onClipDeleted.INSTANCE, onMissed.INSTANCE, onBurstResult.INSTANCE, onWipe.INSTANCE, onChannelList.INSTANCE,
         onAnnounce.INSTANCE, onStoreUpdate.INSTANCE);

   /**
    * Private so that INSTANCE stays the only object of this class; callers reach the vtable
    * through that instance.
    */
   private uniffiCallbackInterfaceRadioListener() {
   }

   /**
    * Returns the same object that register$app passes to the library, so a later registration
    * sends whatever this object then holds.
    */
   public final UniffiVTableCallbackInterfaceRadioListener.UniffiByValue getVtable$app() {
      return vtable;
   }

   /**
    * Replaces the table for every user of this class. This method makes no native call, so the new
    * table is sent only by a following register$app.
    */
   public final void setVtable$app(UniffiVTableCallbackInterfaceRadioListener.UniffiByValue vtable) {
      uniffiCallbackInterfaceRadioListener.vtable = vtable;
   }

   public final void register$app(UniffiLib lib) {
      // Passes the vtable as it stands at the moment of the call; a setVtable$app made afterwards
      // does not reach the native side until this runs again.
      lib.uniffi_minotia_client_sdk_fn_init_callback_vtable_radiolistener(vtable);
   }

   /**
    * Slot the native side calls when it drops a handle; uniffiClone is the slot that hands out new
    * ones.
    */
   public static final class uniffiFree implements UniffiCallbackInterfaceFree {
      public static final uniffiFree INSTANCE;
      public static final int $stable = 0;

      private uniffiFree() {
      }

      @Override
      public void callback(long handle) {
         // Removing the map entry breaks the link between this handle and its listener, so a later
         // callback with the same handle would look it up in a map that no longer holds it.
         FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().remove(handle);
      }

      static {
         // Eager singleton built when the nested class loads. The outer class's vtable initializer
         // reads INSTANCE, which forces this block to run first, so the table is built from fully
         // created objects.
         uniffiFree instance = new uniffiFree();
         INSTANCE = instance;
      }
   }

   /**
    * Slot the native side calls when it needs a second handle to the same listener.
    */
   public static final class uniffiClone implements UniffiCallbackInterfaceClone {
      public static final uniffiClone INSTANCE;
      public static final int $stable = 0;

      private uniffiClone() {
      }

      @Override
      public long callback(long handle) throws InternalException {
         // The map's clone produces a new handle for the object stored under the given one. There
         // is no try block here, so an InternalException passes straight back to the caller.
         return FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().clone(handle);
      }

      static {
         uniffiClone instance = new uniffiClone();
         INSTANCE = instance;
      }
   }

   /**
    * The first listener-method slot takes one buffer argument, which carries a LinkState. The flow
    * set out here is repeated by every slot below.
    */
   public static final class onLink implements UniffiCallbackInterfaceRadioListenerMethod0 {
      public static final onLink INSTANCE;
      public static final int $stable = 0;

      private onLink() {
      }

      /**
       * Decoding happens here, inside the try in callback, so a buffer the LinkState converter
       * cannot read is reported the same way as an exception thrown by the listener.
       */
      private static final UnitValue callback$lambda$0(RadioListener $uniffiObj, RustBuffer.ByValue arg) {
         LinkState state = (LinkState)((FfiConverterRustBuffer<LinkState>)FfiConverterTypeLinkState.INSTANCE).lift(arg);
         $uniffiObj.onLink(state);
         return UnitValue.INSTANCE;
      }

      /**
       * Identity step on the unit result. These listener methods return nothing, so
       * uniffiOutReturn is never written.
       */
      private static final UnitValue callback$lambda$1(UnitValue it) {
         return UnitValue.INSTANCE;
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue arg0, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         // The lookup sits before the try, so a failure to find or cast the listener leaves this
         // method as an exception instead of being written into the call status.
         RadioListener $uniffiObj = (RadioListener)FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

         try {
            // Example: with handle 7 and a buffer holding a LinkState, the map yields the listener
            // stored under 7, the state is lifted and onLink runs. On success uniffiCallStatus is
            // left exactly as the native side passed it in.
            callback$lambda$1(callback$lambda$0($uniffiObj, arg0));
         } catch (Exception exception) {
            // Only Exception is caught; an Error thrown while lifting or in the listener is not
            // turned into a status and leaves the method.
            String stackTrace;
            try {
               stackTrace = Throwables.stackTraceToString(exception);
            } catch (Throwable ignored) {
               // Fallback for when formatting the trace itself fails, so the status still gets
               // code 2 and a buffer, just with empty text.
               stackTrace = "";
            }

            // unexpected error: hand the stack trace back to the native side
            uniffiCallStatus.code = 2;
            // Lowering turns the trace into a RustBuffer, the reverse of the string lift used for
            // arguments such as the uid in onClipDeleted.
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
         }
      }

      static {
         onLink instance = new onLink();
         INSTANCE = instance;
      }
   }

   public static final class onFloor implements UniffiCallbackInterfaceRadioListenerMethod1 {
      public static final onFloor INSTANCE;
      public static final int $stable = 0;

      private onFloor() {
      }

      private static final UnitValue callback$lambda$0(RadioListener $uniffiObj, RustBuffer.ByValue arg) {
         // FloorUi is decoded by its own converter. A decode failure never reaches onFloor and
         // ends as code 2, like a listener exception.
         FloorUi floor = (FloorUi)((FfiConverterRustBuffer<FloorUi>)FfiConverterTypeFloorUi.INSTANCE).lift(arg);
         $uniffiObj.onFloor(floor);
         return UnitValue.INSTANCE;
      }

      private static final UnitValue callback$lambda$1(UnitValue it) {
         return UnitValue.INSTANCE;
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue arg0, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         RadioListener $uniffiObj = (RadioListener)FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

         try {
            callback$lambda$1(callback$lambda$0($uniffiObj, arg0));
         } catch (Exception exception) {
            String stackTrace;
            try {
               stackTrace = Throwables.stackTraceToString(exception);
            } catch (Throwable ignored) {
               stackTrace = "";
            }

            // unexpected error: hand the stack trace back to the native side
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
         }
      }

      static {
         onFloor instance = new onFloor();
         INSTANCE = instance;
      }
   }

   public static final class onTone implements UniffiCallbackInterfaceRadioListenerMethod2 {
      public static final onTone INSTANCE;
      public static final int $stable = 0;

      private onTone() {
      }

      private static final UnitValue callback$lambda$0(RadioListener $uniffiObj, RustBuffer.ByValue arg) {
         // The lifted RadioTone is passed to the listener as it is; exceptions from onTone go to
         // the same handler as decode failures.
         RadioTone tone = (RadioTone)((FfiConverterRustBuffer<RadioTone>)FfiConverterTypeRadioTone.INSTANCE).lift(arg);
         $uniffiObj.onTone(tone);
         return UnitValue.INSTANCE;
      }

      private static final UnitValue callback$lambda$1(UnitValue it) {
         return UnitValue.INSTANCE;
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue arg0, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         RadioListener $uniffiObj = (RadioListener)FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

         try {
            callback$lambda$1(callback$lambda$0($uniffiObj, arg0));
         } catch (Exception exception) {
            String stackTrace;
            try {
               stackTrace = Throwables.stackTraceToString(exception);
            } catch (Throwable ignored) {
               stackTrace = "";
            }

            // unexpected error: hand the stack trace back to the native side
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
         }
      }

      static {
         onTone instance = new onTone();
         INSTANCE = instance;
      }
   }

   public static final class onDeviceCommand implements UniffiCallbackInterfaceRadioListenerMethod3 {
      public static final onDeviceCommand INSTANCE;
      public static final int $stable = 0;

      private onDeviceCommand() {
      }

      private static final UnitValue callback$lambda$0(RadioListener $uniffiObj, RustBuffer.ByValue arg) {
         // The command arrives as a buffer and is lifted to DeviceCommandUi before the listener
         // sees it. The listener has no way to answer through this path, since nothing is written
         // to uniffiOutReturn.
         DeviceCommandUi command = (DeviceCommandUi)((FfiConverterRustBuffer<DeviceCommandUi>)FfiConverterTypeDeviceCommandUi.INSTANCE).lift(arg);
         $uniffiObj.onDeviceCommand(command);
         return UnitValue.INSTANCE;
      }

      private static final UnitValue callback$lambda$1(UnitValue it) {
         return UnitValue.INSTANCE;
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue arg0, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         RadioListener $uniffiObj = (RadioListener)FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

         try {
            callback$lambda$1(callback$lambda$0($uniffiObj, arg0));
         } catch (Exception exception) {
            String stackTrace;
            try {
               stackTrace = Throwables.stackTraceToString(exception);
            } catch (Throwable ignored) {
               stackTrace = "";
            }

            // unexpected error: hand the stack trace back to the native side
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
         }
      }

      static {
         onDeviceCommand instance = new onDeviceCommand();
         INSTANCE = instance;
      }
   }

   /**
    * The only listener slot with a primitive argument: the value crosses as a plain long rather
    * than a RustBuffer.
    */
   public static final class onLocationWanted implements UniffiCallbackInterfaceRadioListenerMethod4 {
      public static final onLocationWanted INSTANCE;
      public static final int $stable = 0;

      private onLocationWanted() {
      }

      private static final UnitValue callback$lambda$0(RadioListener $uniffiObj, long arg) {
         // The raw long goes through FfiConverterULong's lift_I7RO_PI before being handed to
         // onLocationWanted_VKZWuLQ; no buffer is read in this slot.
         long v = FfiConverterULong.INSTANCE.lift_I7RO_PI(arg);
         $uniffiObj.onLocationWanted_VKZWuLQ(v);
         return UnitValue.INSTANCE;
      }

      private static final UnitValue callback$lambda$1(UnitValue it) {
         return UnitValue.INSTANCE;
      }

      @Override
      public void callback(long uniffiHandle, long arg0, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         // Differs from the buffer slots only in the type of arg0; lookup and error handling are
         // unchanged.
         RadioListener $uniffiObj = (RadioListener)FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

         try {
            callback$lambda$1(callback$lambda$0($uniffiObj, arg0));
         } catch (Exception exception) {
            String stackTrace;
            try {
               stackTrace = Throwables.stackTraceToString(exception);
            } catch (Throwable ignored) {
               stackTrace = "";
            }

            // unexpected error: hand the stack trace back to the native side
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
         }
      }

      static {
         onLocationWanted instance = new onLocationWanted();
         INSTANCE = instance;
      }
   }

   public static final class onSatMode implements UniffiCallbackInterfaceRadioListenerMethod5 {
      public static final onSatMode INSTANCE;
      public static final int $stable = 0;

      private onSatMode() {
      }

      private static final UnitValue callback$lambda$0(RadioListener $uniffiObj, RustBuffer.ByValue mode, RustBuffer.ByValue reason) {
         // Mode is lifted before reason. If the mode buffer fails to decode, the reason buffer is
         // never read and onSatMode is not called.
         SatModeUi satMode = (SatModeUi)((FfiConverterRustBuffer<SatModeUi>)FfiConverterTypeSatModeUi.INSTANCE).lift(mode);
         SatReason satReason = (SatReason)((FfiConverterRustBuffer<SatReason>)FfiConverterTypeSatReason.INSTANCE).lift(reason);
         $uniffiObj.onSatMode(satMode, satReason);
         return UnitValue.INSTANCE;
      }

      private static final UnitValue callback$lambda$1(UnitValue it) {
         return UnitValue.INSTANCE;
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue mode, RustBuffer.ByValue reason, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         RadioListener $uniffiObj = (RadioListener)FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

         try {
            callback$lambda$1(callback$lambda$0($uniffiObj, mode, reason));
         } catch (Exception exception) {
            String stackTrace;
            try {
               stackTrace = Throwables.stackTraceToString(exception);
            } catch (Throwable ignored) {
               stackTrace = "";
            }

            // unexpected error: hand the stack trace back to the native side
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
         }
      }

      static {
         onSatMode instance = new onSatMode();
         INSTANCE = instance;
      }
   }

   public static final class onClipStored implements UniffiCallbackInterfaceRadioListenerMethod6 {
      public static final onClipStored INSTANCE;
      public static final int $stable = 0;

      private onClipStored() {
      }

      private static final UnitValue callback$lambda$0(RadioListener $uniffiObj, RustBuffer.ByValue clip, RustBuffer.ByValue audio) {
         ClipUi clipUi = (ClipUi)((FfiConverterRustBuffer<ClipUi>)FfiConverterTypeClipUi.INSTANCE).lift(clip);
         // The audio buffer is lifted as a plain byte array, apart from the ClipUi record lifted
         // just before it. Both must decode before onClipStored runs.
         byte[] audioBytes = (byte[])((FfiConverterRustBuffer)FfiConverterByteArray.INSTANCE).lift(audio);
         $uniffiObj.onClipStored(clipUi, audioBytes);
         return UnitValue.INSTANCE;
      }

      private static final UnitValue callback$lambda$1(UnitValue it) {
         return UnitValue.INSTANCE;
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue clip, RustBuffer.ByValue audio, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         RadioListener $uniffiObj = (RadioListener)FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

         try {
            callback$lambda$1(callback$lambda$0($uniffiObj, clip, audio));
         } catch (Exception exception) {
            String stackTrace;
            try {
               stackTrace = Throwables.stackTraceToString(exception);
            } catch (Throwable ignored) {
               stackTrace = "";
            }

            // unexpected error: hand the stack trace back to the native side
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
         }
      }

      static {
         onClipStored instance = new onClipStored();
         INSTANCE = instance;
      }
   }

   public static final class onClipStatus implements UniffiCallbackInterfaceRadioListenerMethod7 {
      public static final onClipStatus INSTANCE;
      public static final int $stable = 0;

      private onClipStatus() {
      }

      private static final UnitValue callback$lambda$0(RadioListener $uniffiObj, RustBuffer.ByValue clip) {
         // Reuses the ClipUi converter from onClipStored but carries only the clip record, with no
         // audio bytes.
         ClipUi clipUi = (ClipUi)((FfiConverterRustBuffer<ClipUi>)FfiConverterTypeClipUi.INSTANCE).lift(clip);
         $uniffiObj.onClipStatus(clipUi);
         return UnitValue.INSTANCE;
      }

      private static final UnitValue callback$lambda$1(UnitValue it) {
         return UnitValue.INSTANCE;
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue clip, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         RadioListener $uniffiObj = (RadioListener)FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

         try {
            callback$lambda$1(callback$lambda$0($uniffiObj, clip));
         } catch (Exception exception) {
            String stackTrace;
            try {
               stackTrace = Throwables.stackTraceToString(exception);
            } catch (Throwable ignored) {
               stackTrace = "";
            }

            // unexpected error: hand the stack trace back to the native side
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
         }
      }

      static {
         onClipStatus instance = new onClipStatus();
         INSTANCE = instance;
      }
   }

   public static final class onClipDeleted implements UniffiCallbackInterfaceRadioListenerMethod8 {
      public static final onClipDeleted INSTANCE;
      public static final int $stable = 0;

      private onClipDeleted() {
      }

      private static final UnitValue callback$lambda$0(RadioListener $uniffiObj, RustBuffer.ByValue clipUid) {
         // Only the clip's uid string crosses, not a ClipUi, so the listener has just this string
         // to identify the clip.
         String uid = FfiConverterString.INSTANCE.lift(clipUid);
         $uniffiObj.onClipDeleted(uid);
         return UnitValue.INSTANCE;
      }

      private static final UnitValue callback$lambda$1(UnitValue it) {
         return UnitValue.INSTANCE;
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue clipUid, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         RadioListener $uniffiObj = (RadioListener)FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

         try {
            callback$lambda$1(callback$lambda$0($uniffiObj, clipUid));
         } catch (Exception exception) {
            String stackTrace;
            try {
               stackTrace = Throwables.stackTraceToString(exception);
            } catch (Throwable ignored) {
               stackTrace = "";
            }

            // unexpected error: hand the stack trace back to the native side
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
         }
      }

      static {
         onClipDeleted instance = new onClipDeleted();
         INSTANCE = instance;
      }
   }

   public static final class onMissed implements UniffiCallbackInterfaceRadioListenerMethod9 {
      public static final onMissed INSTANCE;
      public static final int $stable = 0;

      private onMissed() {
      }

      private static final UnitValue callback$lambda$0(RadioListener $uniffiObj, RustBuffer.ByValue items) {
         // The sequence converter is used through a raw List, so element types are not checked at
         // this point; a wrong element type would surface only where the listener reads the
         // elements.
         List missed = (List)((FfiConverterRustBuffer<List>)FfiConverterSequenceTypeMissedUi.INSTANCE).lift(items);
         $uniffiObj.onMissed(missed);
         return UnitValue.INSTANCE;
      }

      private static final UnitValue callback$lambda$1(UnitValue it) {
         return UnitValue.INSTANCE;
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue items, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         RadioListener $uniffiObj = (RadioListener)FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

         try {
            callback$lambda$1(callback$lambda$0($uniffiObj, items));
         } catch (Exception exception) {
            String stackTrace;
            try {
               stackTrace = Throwables.stackTraceToString(exception);
            } catch (Throwable ignored) {
               stackTrace = "";
            }

            // unexpected error: hand the stack trace back to the native side
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
         }
      }

      static {
         onMissed instance = new onMissed();
         INSTANCE = instance;
      }
   }

   public static final class onBurstResult implements UniffiCallbackInterfaceRadioListenerMethod10 {
      public static final onBurstResult INSTANCE;
      public static final int $stable = 0;

      private onBurstResult() {
      }

      private static final UnitValue callback$lambda$0(RadioListener $uniffiObj, RustBuffer.ByValue result) {
         // Decoded by FfiConverterOptionalTypeBurstResultUi rather than a plain type converter,
         // unlike the other struct arguments in this file, and the result is cast to BurstResultUi
         // before the call.
         BurstResultUi burstResult = (BurstResultUi)((FfiConverterRustBuffer)FfiConverterOptionalTypeBurstResultUi.INSTANCE).lift(result);
         $uniffiObj.onBurstResult(burstResult);
         return UnitValue.INSTANCE;
      }

      private static final UnitValue callback$lambda$1(UnitValue it) {
         return UnitValue.INSTANCE;
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue result, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         RadioListener $uniffiObj = (RadioListener)FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

         try {
            callback$lambda$1(callback$lambda$0($uniffiObj, result));
         } catch (Exception exception) {
            String stackTrace;
            try {
               stackTrace = Throwables.stackTraceToString(exception);
            } catch (Throwable ignored) {
               stackTrace = "";
            }

            // unexpected error: hand the stack trace back to the native side
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
         }
      }

      static {
         onBurstResult instance = new onBurstResult();
         INSTANCE = instance;
      }
   }

   public static final class onWipe implements UniffiCallbackInterfaceRadioListenerMethod11 {
      public static final onWipe INSTANCE;
      public static final int $stable = 0;

      private onWipe() {
      }

      /**
       * No arguments, so nothing is lifted; inside the try only the listener itself can raise the
       * exception that ends as code 2.
       */
      private static final UnitValue callback$lambda$0(RadioListener $uniffiObj) {
         $uniffiObj.onWipe();
         return UnitValue.INSTANCE;
      }

      private static final UnitValue callback$lambda$1(UnitValue it) {
         return UnitValue.INSTANCE;
      }

      /**
       * This native signature has no argument between the handle and the out pointer.
       */
      @Override
      public void callback(long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         RadioListener $uniffiObj = (RadioListener)FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

         try {
            callback$lambda$1(callback$lambda$0($uniffiObj));
         } catch (Exception exception) {
            String stackTrace;
            try {
               stackTrace = Throwables.stackTraceToString(exception);
            } catch (Throwable ignored) {
               stackTrace = "";
            }

            // unexpected error: hand the stack trace back to the native side
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
         }
      }

      static {
         onWipe instance = new onWipe();
         INSTANCE = instance;
      }
   }

   public static final class onChannelList implements UniffiCallbackInterfaceRadioListenerMethod12 {
      public static final onChannelList INSTANCE;
      public static final int $stable = 0;

      private onChannelList() {
      }

      private static final UnitValue callback$lambda$0(RadioListener $uniffiObj, RustBuffer.ByValue channels, RustBuffer.ByValue grants) {
         // Channels are lifted first, then the grants buffer as raw bytes. As in onSatMode, a
         // failed first decode means the second buffer is not read.
         ChannelListUi channelList = (ChannelListUi)((FfiConverterRustBuffer<ChannelListUi>)FfiConverterTypeChannelListUi.INSTANCE).lift(channels);
         byte[] grantBytes = (byte[])((FfiConverterRustBuffer)FfiConverterByteArray.INSTANCE).lift(grants);
         $uniffiObj.onChannelList(channelList, grantBytes);
         return UnitValue.INSTANCE;
      }

      private static final UnitValue callback$lambda$1(UnitValue it) {
         return UnitValue.INSTANCE;
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue channels, RustBuffer.ByValue grants, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         RadioListener $uniffiObj = (RadioListener)FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

         try {
            callback$lambda$1(callback$lambda$0($uniffiObj, channels, grants));
         } catch (Exception exception) {
            String stackTrace;
            try {
               stackTrace = Throwables.stackTraceToString(exception);
            } catch (Throwable ignored) {
               stackTrace = "";
            }

            // unexpected error: hand the stack trace back to the native side
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
         }
      }

      static {
         onChannelList instance = new onChannelList();
         INSTANCE = instance;
      }
   }

   public static final class onAnnounce implements UniffiCallbackInterfaceRadioListenerMethod13 {
      public static final onAnnounce INSTANCE;
      public static final int $stable = 0;

      private onAnnounce() {
      }

      private static final UnitValue callback$lambda$0(RadioListener $uniffiObj, RustBuffer.ByValue text) {
         // The announcement is lifted with the same string converter that the handlers use to
         // lower error traces.
         String announcement = FfiConverterString.INSTANCE.lift(text);
         $uniffiObj.onAnnounce(announcement);
         return UnitValue.INSTANCE;
      }

      private static final UnitValue callback$lambda$1(UnitValue it) {
         return UnitValue.INSTANCE;
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue text, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         RadioListener $uniffiObj = (RadioListener)FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

         try {
            callback$lambda$1(callback$lambda$0($uniffiObj, text));
         } catch (Exception exception) {
            String stackTrace;
            try {
               stackTrace = Throwables.stackTraceToString(exception);
            } catch (Throwable ignored) {
               stackTrace = "";
            }

            // unexpected error: hand the stack trace back to the native side
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
         }
      }

      static {
         onAnnounce instance = new onAnnounce();
         INSTANCE = instance;
      }
   }

   public static final class onStoreUpdate implements UniffiCallbackInterfaceRadioListenerMethod14 {
      public static final onStoreUpdate INSTANCE;
      public static final int $stable = 0;

      private onStoreUpdate() {
      }

      private static final UnitValue callback$lambda$0(RadioListener $uniffiObj, RustBuffer.ByValue ui) {
         // Last slot in the order given to the vtable constructor; lifting and dispatch follow the
         // same pattern as onLink.
         StoreUpdateUi update = (StoreUpdateUi)((FfiConverterRustBuffer<StoreUpdateUi>)FfiConverterTypeStoreUpdateUi.INSTANCE).lift(ui);
         $uniffiObj.onStoreUpdate(update);
         return UnitValue.INSTANCE;
      }

      private static final UnitValue callback$lambda$1(UnitValue it) {
         return UnitValue.INSTANCE;
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue ui, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
         RadioListener $uniffiObj = (RadioListener)FfiConverterTypeRadioListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

         try {
            // As in every slot above, the call status changes only when this line throws an
            // Exception.
            callback$lambda$1(callback$lambda$0($uniffiObj, ui));
         } catch (Exception exception) {
            String stackTrace;
            try {
               stackTrace = Throwables.stackTraceToString(exception);
            } catch (Throwable ignored) {
               stackTrace = "";
            }

            // unexpected error: hand the stack trace back to the native side
            uniffiCallStatus.code = 2;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
         }
      }

      static {
         onStoreUpdate instance = new onStoreUpdate();
         INSTANCE = instance;
      }
   }
}
