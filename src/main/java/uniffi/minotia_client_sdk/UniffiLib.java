/*
 * Declares the Java side of the minotia_client_sdk native interface as JNA direct-mapped methods
 * on one object, INSTANCE. Loading the class does four things in order: it runs the integrity
 * check, creates the lazy cleaner delegate, binds the natives, and lets each callback-interface
 * object register against INSTANCE. Objects on the native side are reached through long handles: a
 * constructor or clone produces a handle, methods take it first, and the matching free releases
 * it. Structured values cross as RustBuffer structures, and outcomes come back through a
 * UniffiRustCallStatus argument. Asynchronous results are collected through the poll, complete and
 * free future functions.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Native;

import unnamed.IndexedFunction;
import unnamed.LazyValue;
import unnamed.Lazyable;

/**
 * Single binding to the minotia_client_sdk native library through JNA direct mapping. Each native
 * method is matched to an exported symbol by its exact name, so renaming one breaks its binding.
 * JNA cannot check Java parameter types against the native signature. Every declared type must
 * keep the width the native side expects, or arguments and results are misread without any error
 * being raised.
 */
public final class UniffiLib {
   /**
    * Declared final with no initializer, so the last static block in the class must assign it
    * exactly once. The Java compiler rejects the class if any path leaves it unassigned or assigns
    * it twice.
    */
   public static final int $stable;
   /**
    * Static initializers and static blocks run in textual order. This line therefore creates
    * INSTANCE before the static block below runs, and each register$app call there receives a
    * non-null reference. Natives are registered on the class, so any call through this one object
    * reaches the bound library.
    */
   public static final UniffiLib INSTANCE = new UniffiLib();
   /**
    * Declared as Lazyable but read back as LazyValue in getCLEANER$app. Assigning any other Lazyable
    * here would fail with ClassCastException at the first cleaner access, not at startup.
    */
   private static final Lazyable CLEANER$delegate;

   /**
    * Private, so INSTANCE stays the only object of this class. The constructor does no work: all
    * setup lives in the static blocks, which run once when the class is initialized.
    */
   private UniffiLib() {
   }

   static {
      // The contract and checksum checks run before this class binds anything.
      IntegrityCheckingUniffiLib.INSTANCE.ensureInitialized$app();
      // the cleaner is created lazily on first access
      CLEANER$delegate = new LazyValue(new IndexedFunction((byte) 26));
      // Binds every native method of this class to the exported symbol with the same name in the
      // library that findLibraryName resolves for "minotia_client_sdk". Until this has run, any call
      // to those methods fails with UnsatisfiedLinkError. If it throws here, class initialization
      // fails. Every later use of UniffiLib then reports NoClassDefFoundError instead of the first
      // cause, so the first stack trace is the one that explains the failure.
      Native.register(UniffiLib.class, Minotia_client_sdkKt.findLibraryName("minotia_client_sdk"));
      // These calls run only after Native.register, so anything they invoke on INSTANCE is already
      // bound. Moving them above that line would turn the first native call into an
      // UnsatisfiedLinkError during class initialization. The fifteen register$app calls here
      // match in number and interface name the fifteen init_callback_vtable methods declared
      // further down.
      uniffiCallbackInterfaceAgencyUnitsListener.INSTANCE.register$app(INSTANCE);
      uniffiCallbackInterfaceCallListener.INSTANCE.register$app(INSTANCE);
      uniffiCallbackInterfaceCaptionListener.INSTANCE.register$app(INSTANCE);
      uniffiCallbackInterfaceCertificateSigner.INSTANCE.register$app(INSTANCE);
      uniffiCallbackInterfaceDeviceKey.INSTANCE.register$app(INSTANCE);
      uniffiCallbackInterfaceDutyListener.INSTANCE.register$app(INSTANCE);
      uniffiCallbackInterfaceEmergencyListener.INSTANCE.register$app(INSTANCE);
      uniffiCallbackInterfaceHistoryListener.INSTANCE.register$app(INSTANCE);
      uniffiCallbackInterfaceMessagingListener.INSTANCE.register$app(INSTANCE);
      uniffiCallbackInterfaceMonitorListener.INSTANCE.register$app(INSTANCE);
      uniffiCallbackInterfaceOwnDevicesListener.INSTANCE.register$app(INSTANCE);
      uniffiCallbackInterfacePictureListener.INSTANCE.register$app(INSTANCE);
      uniffiCallbackInterfaceProfileListener.INSTANCE.register$app(INSTANCE);
      uniffiCallbackInterfaceRadioListener.INSTANCE.register$app(INSTANCE);
      uniffiCallbackInterfaceSocketBinder.INSTANCE.register$app(INSTANCE);
   }

   /**
    * The empty body is intentional. To call this method a caller must first read the static field
    * INSTANCE, and that read triggers class initialization. Returning from the call therefore
    * guarantees that the integrity check, the binding and the callback registration in the static
    * block have all completed. A second call does nothing further.
    */
   public final void ensureInitialized$app() {
   }

   /**
    * Reads through the delegate, so the first call makes the LazyValue evaluate the
    * IndexedFunction supplied in the static block. Reaching this method needs INSTANCE, which
    * guarantees the static block has already assigned the delegate. Callers share whatever the
    * delegate holds; createCleaner below is the route that does not go through it.
    */
   public final UniffiCleaner getCLEANER$app() {
      // The cast holds because the static block always assigns a LazyValue to the delegate.
      return (UniffiCleaner)((LazyValue)CLEANER$delegate).getValue();
   }

   /**
    * Builds a cleaner by passing UniffiCleaner.Companion to the package-level create function. It
    * stores nothing, so each call yields a separate result.
    */
   private static final UniffiCleaner CLEANER_delegate$lambda$0() {
      return Minotia_client_sdkKt.create(UniffiCleaner.Companion);
   }

   /**
    * Calls the builder directly and bypasses CLEANER$delegate. Each call here therefore produces
    * its own cleaner instead of the one shared through getCLEANER$app.
    */
   public static UniffiCleaner createCleaner() {
      return CLEANER_delegate$lambda$0();
   }

   /**
    * The fn_func functions take no object handle. Each RustBuffer.ByValue argument is a JNA
    * structure passed by value, so its fields are copied into the native call rather than passed
    * as a pointer. The final UniffiRustCallStatus is the error channel: failures on the native
    * side are written into it instead of being thrown. A returned buffer is meaningful only after
    * the caller has checked that status.
    */
   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_func_app_attest_client_data_hash(RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

   /**
    * cause is a Java long, a signed 64-bit value. If the native side reads it as unsigned, any
    * value at or above 2^63 must be passed as its negative bit pattern; for example, 2^63 goes in
    * as Long.MIN_VALUE.
    */
   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_func_call_cause_name(long cause, UniffiRustCallStatus status);

   /**
    * Three buffers of the same Java type sit in a row, so only their position tells them apart.
    * Passing them as first, second, third in a different order still binds and runs, and gives
    * each native parameter the wrong value.
    */
   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_func_channel_label(RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third, UniffiRustCallStatus status);

   /**
    * The result is a raw byte, not a Java boolean. Turning it into a truth value is left to the
    * caller, and the byte is valid only once status reports success.
    */
   public final native byte uniffi_minotia_client_sdk_fn_func_is_system_unit(RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * lte_channel, nr_arfcn_mhz and nr_channel each take one Java int, a signed 32-bit value, and
    * return their answer in a buffer. If the native side reads the argument as unsigned, values
    * above 2147483647 must be passed as their bit pattern; for example, 3000000000 goes in as
    * -1294967296, since 3000000000 − 4294967296 = -1294967296.
    */
   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_func_lte_channel(int number, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_func_nr_arfcn_mhz(int number, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_func_nr_channel(int number, UniffiRustCallStatus status);

   /**
    * Takes a buffer and a long and returns another buffer. The returned buffer is native memory
    * owned by the caller and must be passed to ffi_minotia_client_sdk_rustbuffer_free once its
    * bytes have been read.
    */
   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_func_self_signed_certificate(RustBuffer.ByValue value, long number, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_func_settings_result_detail(RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

   /**
    * The other fn_func functions return a buffer or a byte. This one returns a plain long and
    * takes nothing but the status.
    */
   public final native long uniffi_minotia_client_sdk_fn_func_software_device_key(UniffiRustCallStatus status);

   /**
    * Each fn_method_<interface>_<name> entry takes the object's handle as its first long. The
    * handle must come from this library and must not yet have been freed, because the native side
    * uses it to locate the object and nothing at the Java level can check it. Every …listener_on_*
    * method in this class returns void, so status is the only outcome the caller receives.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_agencyunitslistener_on_agency_units(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_calllistener_on_call_alert(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * In two-buffer methods such as this one, the buffers must be given in the native parameter
    * order. Both share one Java type, so swapping them compiles, binds and runs, and each native
    * parameter receives the other's value.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_calllistener_on_call_alert_state(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_calllistener_on_contacts(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_calllistener_on_directory_result(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_calllistener_on_presence(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_calllistener_on_private_call(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_captionlistener_on_caption(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_captionlistener_on_download(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_captionlistener_on_transcript(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * Returns a buffer for the caller to free after reading. Any native failure is reported through
    * status; this call does not throw for it.
    */
   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_certificatesigner_sign(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * app_attest, attestation_chain and certificate_der take only the handle; devicekey_sign also
    * takes a buffer. Each of the four returns a fresh buffer that the caller owns and must free
    * once.
    */
   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_devicekey_app_attest(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_devicekey_attestation_chain(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_devicekey_certificate_der(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_devicekey_sign(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_dutylistener_on_duty(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_dutylistener_on_off_duty_policy(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_emergencylistener_on_emergency_alert(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_emergencylistener_on_emergency_position(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_emergencylistener_on_emergency_saved(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_emergencylistener_on_emergency_state(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_historylistener_on_history_changed(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_historylistener_on_history_playback(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * offset is a 64-bit long placed between two buffers. JNA passes arguments in declaration
    * order, so this order must match the native parameter list exactly.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_messaginglistener_on_attachment_data(long handle, RustBuffer.ByValue first, long offset, RustBuffer.ByValue second, UniffiRustCallStatus status);

   /**
    * Mixes widths: offset is a long while length is an int. A single call can therefore request at
    * most 2147483647 bytes, and a larger transfer needs several calls with an advancing offset.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_messaginglistener_on_attachment_read(long handle, RustBuffer.ByValue value, long offset, int length, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_messaginglistener_on_attachment_transfer(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_messaginglistener_on_conversation(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_messaginglistener_on_conversation_removed(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_messaginglistener_on_message(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * Flag arguments cross as a byte, the same width the byte-returning methods use. Converting
    * from a Java boolean is the caller's job; under UniFFI's boolean lowering, true is passed as
    * (byte) 1 and false as (byte) 0.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_messaginglistener_on_messaging_available(long handle, byte flag, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_messaginglistener_on_messaging_saved(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * Carries nothing besides the handle and the status. The call itself is the whole message to
    * the native side.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_monitorlistener_on_monitor_keyframe(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_monitorlistener_on_monitor_restart(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_monitorlistener_on_monitor_start(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_monitorlistener_on_monitor_stop(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_monitorlistener_on_monitor_transmit(long handle, byte flag, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_monitorlistener_on_monitor_video(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_owndeviceslistener_on_own_devices(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_picturelistener_on_my_picture_set(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_picturelistener_on_picture(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_profilelistener_on_profiles(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_profilelistener_on_sign_in_step(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * The radiocore methods below act on the object returned by
    * uniffi_minotia_client_sdk_fn_constructor_radiocore_new. Every handle is a plain long in Java,
    * so nothing here stops a handle belonging to another interface from being passed.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_ack_call_alert(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_answer_enrollment(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_answer_private_call(long handle, byte flag, UniffiRustCallStatus status);

   /**
    * Radiocore queries that return RustBuffer.ByValue hand back native memory. The caller owns
    * each such buffer and must free it exactly once after reading, whether or not it decodes the
    * contents.
    */
   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_battery_estimate(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_channel_list(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_choose_profile(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_clear_emergency(long handle, byte flag, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_clear_ptt_push_token(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_clips(long handle, UniffiRustCallStatus status);

   /**
    * Two long arguments come before the buffer. Both share one Java type, so exchanging first and
    * second is caught by nothing at the Java level.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_command_result(long handle, long first, long second, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_confirm_monitor(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_contacts(long handle, UniffiRustCallStatus status);

   /**
    * As with channel_label, three same-typed buffers follow the handle. Only their position
    * carries meaning, so callers must keep first, second and third in the native order.
    */
   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_declare_emergency(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_discard_message(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_dismiss_missed(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * download, lookup_directory and transcript return a long rather than a buffer. As with every
    * result here, the value is meaningful only once status reports success.
    */
   public final native long uniffi_minotia_client_sdk_fn_method_radiocore_download(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_duty(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_emergency_alert_seen(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_emergency_alerts(long handle, UniffiRustCallStatus status);

   /**
    * Byte-returning radiocore queries such as this one give back the raw native byte. The caller
    * decides how to read it as yes or no.
    */
   public final native byte uniffi_minotia_client_sdk_fn_method_radiocore_emergency_blocks_sign_out(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_emergency_profile(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_emergency_state(long handle, UniffiRustCallStatus status);

   public final native byte uniffi_minotia_client_sdk_fn_method_radiocore_emergency_watch_pending(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_end_private_call(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_fetch_attachment(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_forget_profile(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_guest_talker(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_history_playing(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_history_position(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_history_usage(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_homes(long handle, UniffiRustCallStatus status);

   public final native byte uniffi_minotia_client_sdk_fn_method_radiocore_is_capturing(long handle, UniffiRustCallStatus status);

   public final native byte uniffi_minotia_client_sdk_fn_method_radiocore_is_inhibited(long handle, UniffiRustCallStatus status);

   /**
    * Returns a raw long; this class performs no unit conversion or range check on it.
    */
   public final native long uniffi_minotia_client_sdk_fn_method_radiocore_keepalive_interval_ms(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_keepalive_now(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_last_burst(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_last_not_reached(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_link_hint(long handle, UniffiRustCallStatus status);

   /**
    * limit is a 32-bit int placed after the two buffers, and messaging_messages uses the same
    * buffer, buffer, int order. Nothing in this class validates limit, so zero or a negative value
    * reaches the native side unchanged.
    */
   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_list_history(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, int limit, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_lookup_channel(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_method_radiocore_lookup_directory(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_media_stats(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_messages_shown(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * Same shape as messaginglistener_on_attachment_data: handle, buffer, long offset, buffer.
    * Because offset is a long, positions beyond 2147483647 bytes stay representable.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_messaging_attachment_bytes(long handle, RustBuffer.ByValue first, long offset, RustBuffer.ByValue second, UniffiRustCallStatus status);

   public final native byte uniffi_minotia_client_sdk_fn_method_radiocore_messaging_available(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_messaging_conversations(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_messaging_messages(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, int limit, UniffiRustCallStatus status);

   public final native byte uniffi_minotia_client_sdk_fn_method_radiocore_messaging_signed_out(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_missed(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_monitor_media_error(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_network_changed(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_off_duty_policy(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_open_history(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, RustBuffer.ByValue third, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_open_pictures(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * pause_history, play_history, play_missed, resend_clip, resume_history, seek_history and
    * wake_parked return a byte rather than void. The native side therefore reports a value in
    * addition to status.
    */
   public final native byte uniffi_minotia_client_sdk_fn_method_radiocore_pause_history(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_picture(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native byte uniffi_minotia_client_sdk_fn_method_radiocore_play_history(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native byte uniffi_minotia_client_sdk_fn_method_radiocore_play_missed(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_private_call(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_profiles(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_ptt_down(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_ptt_up(long handle, UniffiRustCallStatus status);

   /**
    * pull_playout and pull_presence take only the handle and return a new buffer on each call.
    * Calling them repeatedly without freeing each result leaks native memory, because no Java
    * object owns that memory.
    */
   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_pull_playout(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_pull_presence(long handle, UniffiRustCallStatus status);

   /**
    * Under UniFFI's convention, a buffer passed as an argument is taken over by the native side.
    * The caller must not free or reuse it after this call or after any other call that takes a
    * buffer.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_push_capture(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_push_location(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_push_monitor_audio(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * Mixes four widths: a long timestamp, a byte flag, two shorts and a buffer. Java short is
    * signed, so a dimension above 32767 must be cast; for example, 40000 goes in as (short)
    * -25536, which carries the same 16 bits. The native side reads those bits by its own declared
    * type.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_push_monitor_video(long handle, long timestamp, byte flag, short width, short height, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_refuse_monitor(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_report_settings(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_request_account_deletion(long handle, UniffiRustCallStatus status);

   public final native byte uniffi_minotia_client_sdk_fn_method_radiocore_resend_clip(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_restore_channel_list(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_restore_clip(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_restore_contacts(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_restore_emergency(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_restore_inhibited(long handle, byte flag, UniffiRustCallStatus status);

   /**
    * Takes a byte flag, a long timestamp and a buffer. restore_inhibited and restore_inhibited_by
    * are separate symbols with different parameter lists, so each must be called with its own
    * list.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_restore_inhibited_at(long handle, byte flag, long timestamp, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_restore_inhibited_by(long handle, byte flag, long number, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_restore_messaging(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_restore_sat_mode(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_resume(long handle, UniffiRustCallStatus status);

   public final native byte uniffi_minotia_client_sdk_fn_method_radiocore_resume_history(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_retry_message(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_rtt_ms(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_sat_mode(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_search_contacts(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * position is a 64-bit long and the result is a byte. Like the other history controls, it
    * reports a value as well as a status.
    */
   public final native byte uniffi_minotia_client_sdk_fn_method_radiocore_seek_history(long handle, long position, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_send_attachment(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_send_call_alert(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_send_message(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_method_radiocore_session_restarts(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_accessories(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * The set_…_listener methods take a RustBuffer, not the long handle that the free and clone
    * functions use. The buffer passes to the native side at the call, as any buffer argument does.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_agency_units_listener(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_alert_push_token(long handle, RustBuffer.ByValue value, byte flag, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_bearer(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_call_listener(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_caption_listener(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * seconds here, hold in set_scan_hold and days in set_messaging_replay_days are all Java ints.
    * None of them is range-checked in this class, so negative values reach the native side
    * unchanged.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_clip_max_seconds(long handle, int seconds, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_duty_listener(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_emergency(long handle, byte flag, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_emergency_listener(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_emergency_map(long handle, byte flag, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_favourites(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_history_listener(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_line_input(long handle, byte flag, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_messaging_listener(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_messaging_replay_days(long handle, int days, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_messaging_wipe_on_logout(long handle, byte flag, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_monitor_listener(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_monitor_supported(long handle, byte flag, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_my_picture(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * Two byte flags surround one buffer. Both flags share a Java type, so exchanging flag and
    * secondFlag compiles, binds and runs without any error.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_off_duty(long handle, byte flag, RustBuffer.ByValue value, byte secondFlag, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_own_devices_listener(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_phone_name(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_picture_listener(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * boost crosses as a 32-bit float. Passing a double needs an explicit narrowing cast: for
    * example, 1.1 becomes the nearest float, 1.10000002384185791015625.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_playout_boost(long handle, float boost, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_playout_leveling(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_profile_listener(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_ptt_push_token(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_radio_context(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_sat_mode(long handle, byte flag, UniffiRustCallStatus status);

   /**
    * The argument order is byte, buffer, long, buffer. The two buffers share a type, so only their
    * position tells them apart.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_scan(long handle, byte flag, RustBuffer.ByValue first, long number, RustBuffer.ByValue second, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_scan_hold(long handle, int hold, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_scan_overlap(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_socket_binder(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_storage(long handle, long first, long second, byte flag, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_store_update_told(long handle, long number, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_talkgroup(long handle, long talkgroup, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_set_tones_enabled(long handle, byte flag, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_shutdown(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_sign_in_step(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_start_private_call(long handle, RustBuffer.ByValue value, byte flag, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_stop_history(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_stop_missed(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_stop_monitor(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_store_update(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_suspend(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_switch_profile(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_take_home_log(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_talk_target(long handle, UniffiRustCallStatus status);

   public final native RustBuffer.ByValue uniffi_minotia_client_sdk_fn_method_radiocore_talkback_talkgroup(long handle, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_method_radiocore_transcript(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native byte uniffi_minotia_client_sdk_fn_method_radiocore_wake_parked(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_watch_agency_units(long handle, byte flag, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_watch_emergency_positions(long handle, RustBuffer.ByValue value, byte flag, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_watch_own_devices(long handle, byte flag, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_wipe_history(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiocore_wipe_messages(long handle, UniffiRustCallStatus status);

   /**
    * These let Java call a radiolistener object through its handle. The opposite direction, where
    * the native side calls Java, goes through the structure given to
    * init_callback_vtable_radiolistener instead.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_radiolistener_on_announce(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiolistener_on_burst_result(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiolistener_on_channel_list(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiolistener_on_clip_deleted(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiolistener_on_clip_status(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiolistener_on_clip_stored(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiolistener_on_device_command(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiolistener_on_floor(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiolistener_on_link(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   /**
    * Among the radiolistener methods, this is the only one whose payload is a number rather than
    * one or two buffers; on_wipe takes no payload at all.
    */
   public final native void uniffi_minotia_client_sdk_fn_method_radiolistener_on_location_wanted(long handle, long number, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiolistener_on_missed(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiolistener_on_sat_mode(long handle, RustBuffer.ByValue first, RustBuffer.ByValue second, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiolistener_on_store_update(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiolistener_on_tone(long handle, RustBuffer.ByValue value, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_method_radiolistener_on_wipe(long handle, UniffiRustCallStatus status);

   /**
    * port is a signed 32-bit int and flag is a byte. The long result should be read only after
    * status has been checked.
    */
   public final native long uniffi_minotia_client_sdk_fn_method_socketbinder_bind_socket(long handle, byte flag, int port, UniffiRustCallStatus status);

   /**
    * Returns the handle that every radiocore method takes first. Each handle it returns must be
    * released exactly once through uniffi_minotia_client_sdk_fn_free_radiocore. Calling a method
    * after that, or freeing the handle twice, passes the native side a handle it no longer holds.
    */
   public final native long uniffi_minotia_client_sdk_fn_constructor_radiocore_new(RustBuffer.ByValue first, long number, RustBuffer.ByValue second, UniffiRustCallStatus status);

   /**
    * Each free releases one handle of its interface. The handle must not be used afterwards, and
    * every handle, including each one returned by clone, needs its own free.
    */
   public final native void uniffi_minotia_client_sdk_fn_free_agencyunitslistener(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_free_calllistener(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_free_captionlistener(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_free_certificatesigner(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_free_devicekey(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_free_dutylistener(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_free_emergencylistener(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_free_historylistener(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_free_messaginglistener(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_free_monitorlistener(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_free_owndeviceslistener(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_free_picturelistener(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_free_profilelistener(long handle, UniffiRustCallStatus status);

   /**
    * Releases a handle obtained from the constructor or from clone_radiocore. After this call, no
    * radiocore method may be called with that handle.
    */
   public final native void uniffi_minotia_client_sdk_fn_free_radiocore(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_free_radiolistener(long handle, UniffiRustCallStatus status);

   public final native void uniffi_minotia_client_sdk_fn_free_socketbinder(long handle, UniffiRustCallStatus status);

   /**
    * Each clone returns a new long handle for the same native object. The object therefore stays
    * alive until the original handle and every clone have been freed.
    */
   public final native long uniffi_minotia_client_sdk_fn_clone_agencyunitslistener(long handle, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_clone_calllistener(long handle, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_clone_captionlistener(long handle, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_clone_certificatesigner(long handle, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_clone_devicekey(long handle, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_clone_dutylistener(long handle, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_clone_emergencylistener(long handle, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_clone_historylistener(long handle, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_clone_messaginglistener(long handle, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_clone_monitorlistener(long handle, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_clone_owndeviceslistener(long handle, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_clone_picturelistener(long handle, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_clone_profilelistener(long handle, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_clone_radiocore(long handle, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_clone_radiolistener(long handle, UniffiRustCallStatus status);

   public final native long uniffi_minotia_client_sdk_fn_clone_socketbinder(long handle, UniffiRustCallStatus status);

   /**
    * Each init_callback_vtable takes a JNA structure of callbacks and, unlike the other calls, has
    * no status argument, so nothing reports a failure. Under JNA's rules, the structure and its
    * callbacks must stay strongly reachable for as long as the native side may call through them.
    * Otherwise garbage collection can reclaim the memory behind them.
    */
   public final native void uniffi_minotia_client_sdk_fn_init_callback_vtable_agencyunitslistener(UniffiVTableCallbackInterfaceAgencyUnitsListener vtable);

   public final native void uniffi_minotia_client_sdk_fn_init_callback_vtable_calllistener(UniffiVTableCallbackInterfaceCallListener vtable);

   public final native void uniffi_minotia_client_sdk_fn_init_callback_vtable_captionlistener(UniffiVTableCallbackInterfaceCaptionListener vtable);

   public final native void uniffi_minotia_client_sdk_fn_init_callback_vtable_certificatesigner(UniffiVTableCallbackInterfaceCertificateSigner vtable);

   public final native void uniffi_minotia_client_sdk_fn_init_callback_vtable_devicekey(UniffiVTableCallbackInterfaceDeviceKey vtable);

   public final native void uniffi_minotia_client_sdk_fn_init_callback_vtable_dutylistener(UniffiVTableCallbackInterfaceDutyListener vtable);

   public final native void uniffi_minotia_client_sdk_fn_init_callback_vtable_emergencylistener(UniffiVTableCallbackInterfaceEmergencyListener vtable);

   public final native void uniffi_minotia_client_sdk_fn_init_callback_vtable_historylistener(UniffiVTableCallbackInterfaceHistoryListener vtable);

   public final native void uniffi_minotia_client_sdk_fn_init_callback_vtable_messaginglistener(UniffiVTableCallbackInterfaceMessagingListener vtable);

   public final native void uniffi_minotia_client_sdk_fn_init_callback_vtable_monitorlistener(UniffiVTableCallbackInterfaceMonitorListener vtable);

   public final native void uniffi_minotia_client_sdk_fn_init_callback_vtable_owndeviceslistener(UniffiVTableCallbackInterfaceOwnDevicesListener vtable);

   public final native void uniffi_minotia_client_sdk_fn_init_callback_vtable_picturelistener(UniffiVTableCallbackInterfacePictureListener vtable);

   public final native void uniffi_minotia_client_sdk_fn_init_callback_vtable_profilelistener(UniffiVTableCallbackInterfaceProfileListener vtable);

   public final native void uniffi_minotia_client_sdk_fn_init_callback_vtable_radiolistener(UniffiVTableCallbackInterfaceRadioListener vtable);

   public final native void uniffi_minotia_client_sdk_fn_init_callback_vtable_socketbinder(UniffiVTableCallbackInterfaceSocketBinder vtable);

   /**
    * The same future protocol repeats for each result type. poll registers callback together with
    * callbackData, and the native side invokes that callback when the future can make progress.
    * The caller keeps polling until the future reports ready; only then does complete return the
    * result and fill status.
    */
   public final native void ffi_minotia_client_sdk_rust_future_poll_u8(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   /**
    * Cancel asks the future to stop but does not release its handle, which still needs the
    * matching free.
    */
   public final native void ffi_minotia_client_sdk_rust_future_cancel_u8(long handle);

   /**
    * Free must come last, after complete or cancel, and only once; the handle is invalid once it
    * has returned.
    */
   public final native void ffi_minotia_client_sdk_rust_future_free_u8(long handle);

   /**
    * The complete variant must match the future's result type. Calling it on a handle whose future
    * yields another type reads the wrong kind of value, and nothing at the Java level prevents
    * that.
    */
   public final native int ffi_minotia_client_sdk_rust_future_complete_u8(long handle, UniffiRustCallStatus status);

   public final native void ffi_minotia_client_sdk_rust_future_poll_i8(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_minotia_client_sdk_rust_future_cancel_i8(long handle);

   public final native void ffi_minotia_client_sdk_rust_future_free_i8(long handle);

   public final native byte ffi_minotia_client_sdk_rust_future_complete_i8(long handle, UniffiRustCallStatus status);

   public final native void ffi_minotia_client_sdk_rust_future_poll_u16(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_minotia_client_sdk_rust_future_cancel_u16(long handle);

   public final native void ffi_minotia_client_sdk_rust_future_free_u16(long handle);

   public final native int ffi_minotia_client_sdk_rust_future_complete_u16(long handle, UniffiRustCallStatus status);

   public final native void ffi_minotia_client_sdk_rust_future_poll_i16(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_minotia_client_sdk_rust_future_cancel_i16(long handle);

   public final native void ffi_minotia_client_sdk_rust_future_free_i16(long handle);

   public final native short ffi_minotia_client_sdk_rust_future_complete_i16(long handle, UniffiRustCallStatus status);

   public final native void ffi_minotia_client_sdk_rust_future_poll_u32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_minotia_client_sdk_rust_future_cancel_u32(long handle);

   public final native void ffi_minotia_client_sdk_rust_future_free_u32(long handle);

   public final native int ffi_minotia_client_sdk_rust_future_complete_u32(long handle, UniffiRustCallStatus status);

   public final native void ffi_minotia_client_sdk_rust_future_poll_i32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_minotia_client_sdk_rust_future_cancel_i32(long handle);

   public final native void ffi_minotia_client_sdk_rust_future_free_i32(long handle);

   public final native int ffi_minotia_client_sdk_rust_future_complete_i32(long handle, UniffiRustCallStatus status);

   public final native void ffi_minotia_client_sdk_rust_future_poll_u64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_minotia_client_sdk_rust_future_cancel_u64(long handle);

   public final native void ffi_minotia_client_sdk_rust_future_free_u64(long handle);

   /**
    * complete_u64 and complete_i64 both return a signed Java long. If the native value is
    * unsigned, a result above Long.MAX_VALUE arrives negative; for example, 2^64 − 1 reads as -1,
    * and Long.toUnsignedString recovers its decimal form.
    */
   public final native long ffi_minotia_client_sdk_rust_future_complete_u64(long handle, UniffiRustCallStatus status);

   public final native void ffi_minotia_client_sdk_rust_future_poll_i64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_minotia_client_sdk_rust_future_cancel_i64(long handle);

   public final native void ffi_minotia_client_sdk_rust_future_free_i64(long handle);

   public final native long ffi_minotia_client_sdk_rust_future_complete_i64(long handle, UniffiRustCallStatus status);

   public final native void ffi_minotia_client_sdk_rust_future_poll_f32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_minotia_client_sdk_rust_future_cancel_f32(long handle);

   public final native void ffi_minotia_client_sdk_rust_future_free_f32(long handle);

   public final native float ffi_minotia_client_sdk_rust_future_complete_f32(long handle, UniffiRustCallStatus status);

   public final native void ffi_minotia_client_sdk_rust_future_poll_f64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_minotia_client_sdk_rust_future_cancel_f64(long handle);

   public final native void ffi_minotia_client_sdk_rust_future_free_f64(long handle);

   public final native double ffi_minotia_client_sdk_rust_future_complete_f64(long handle, UniffiRustCallStatus status);

   /**
    * A buffer returned by complete_rust_buffer is owned by the caller once status reports success.
    * It needs its own rustbuffer_free, separate from the future's free.
    */
   public final native void ffi_minotia_client_sdk_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_minotia_client_sdk_rust_future_cancel_rust_buffer(long handle);

   public final native void ffi_minotia_client_sdk_rust_future_free_rust_buffer(long handle);

   public final native RustBuffer.ByValue ffi_minotia_client_sdk_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus status);

   public final native void ffi_minotia_client_sdk_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

   public final native void ffi_minotia_client_sdk_rust_future_cancel_void(long handle);

   public final native void ffi_minotia_client_sdk_rust_future_free_void(long handle);

   /**
    * Returns nothing, so status is the only thing the caller learns from this call. It still has
    * to be called before free for any error to be observed.
    */
   public final native void ffi_minotia_client_sdk_rust_future_complete_void(long handle, UniffiRustCallStatus status);

   /**
    * Allocates a buffer of size bytes on the native side. Like every RustBuffer this library
    * returns, it is released only through ffi_minotia_client_sdk_rustbuffer_free; Java garbage
    * collection never reclaims its data.
    */
   public final native RustBuffer.ByValue ffi_minotia_client_sdk_rustbuffer_alloc(long size, UniffiRustCallStatus status);

   /**
    * Copies the bytes described by ForeignBytes into a new native buffer, so the Java-side memory
    * can be released once this returns. The new buffer follows the same single-free rule as any
    * other buffer.
    */
   public final native RustBuffer.ByValue ffi_minotia_client_sdk_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, UniffiRustCallStatus status);

   /**
    * Only buffers the caller still owns belong here, and each one only once. A buffer already
    * passed as an argument to another native call has been taken over by the native side and must
    * not be freed here.
    */
   public final native void ffi_minotia_client_sdk_rustbuffer_free(RustBuffer.ByValue buffer, UniffiRustCallStatus status);

   /**
    * The returned buffer replaces the one passed in, which the native side takes over. Callers
    * must continue with the result and must not use or free the old buffer, because its memory may
    * have been reallocated.
    */
   public final native RustBuffer.ByValue ffi_minotia_client_sdk_rustbuffer_reserve(RustBuffer.ByValue buffer, long additional, UniffiRustCallStatus status);

   static {
      // This is the single assignment the final field requires. Because an int field already
      // defaults to 0, any read made during the earlier static block sees the same value.
      $stable = 0;
   }
}
