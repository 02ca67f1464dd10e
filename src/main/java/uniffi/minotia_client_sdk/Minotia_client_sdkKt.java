/*
 * Exposes the ten free functions of the minotia_client_sdk native library as static Java methods
 * and holds the helpers they rely on. Every wrapper builds its own UniffiRustCallStatus, so no
 * status object is shared between calls. All of them route that status through
 * uniffiCheckCallStatus, which turns an error into the exception its handler lifts, and a panic or
 * unknown code into an InternalException, rethrown with no checked-exception declarations.
 * uniffiCheckContractApiVersion and uniffiCheckApiChecksums compare values reported by an
 * IntegrityCheckingUniffiLib with fixed expected numbers, create picks a cleaner by probing the
 * runtime, and uniffiTraitInterfaceCall runs Java code and records an Exception into a status it
 * is given instead of letting it propagate.
 */
package uniffi.minotia_client_sdk;

import java.util.List;

import unnamed.Assertions;
import unnamed.Supplier;
import unnamed.Throwables;
import unnamed.Transform;
import unnamed.OptionalUInt;

/**
 * Entry points and helpers for the minotia_client_sdk native library. Every wrapper below follows
 * the same four steps: lower the Java arguments, call the native function with a fresh
 * UniffiRustCallStatus, check that status, and only then lift the result. Keep that order when
 * adding a wrapper. If the result were lifted before the check, an error or panic would have its
 * buffer read as a return value.
 */
public final class Minotia_client_sdkKt {
   public static final int IDX_CALLBACK_FREE = 0;
   /**
    * The int callback codes and the byte call codes below use the same three values: 0 for
    * success, 1 for error and 2 for unexpected error. uniffiTraitInterfaceCall writes the literal
    * 2 into a status code rather than naming a constant, so that literal matches both
    * UNEXPECTED_ERROR constants only while they keep the value 2.
    */
   public static final int UNIFFI_CALLBACK_ERROR = 1;
   public static final int UNIFFI_CALLBACK_SUCCESS = 0;
   public static final int UNIFFI_CALLBACK_UNEXPECTED_ERROR = 2;
   public static final byte UNIFFI_CALL_ERROR = (byte)1;
   public static final byte UNIFFI_CALL_SUCCESS = (byte)0;
   public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = (byte)2;
   private static final long UNIFFI_HANDLEMAP_DELTA = 2L;
   private static final long UNIFFI_HANDLEMAP_INITIAL = 1L;

   /**
    * Both arrays go through the same byte-array converter and are passed in the native function's
    * parameter order. Swapping first and second still compiles, but it hands each buffer to the
    * other parameter, and nothing on the Java side would notice. The hash comes back as a buffer
    * that the same converter lifts into a new byte array once the status has been accepted.
    */
   public static final byte[] appAttestClientDataHash(byte[] first, byte[] second) {
      var converter = FfiConverterByteArray.INSTANCE;
      // This is one of the three wrappers that pass DeviceKeyException.ErrorHandler. With it, an
      // error status becomes whatever exception that handler lifts from error_buf, thrown
      // unchecked out of uniffiCheckCallStatus, so a caller can catch it even though no throws
      // clause says so.
      var handler = DeviceKeyException.ErrorHandler;
      // A fresh status for each call means the code inspected by uniffiCheckCallStatus can only
      // have been written by this one native call, never left over from an earlier one.
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      RustBuffer.ByValue result = UniffiLib.INSTANCE
         .uniffi_minotia_client_sdk_fn_func_app_attest_client_data_hash(
            converter.lower(first), converter.lower(second), status
         );
      uniffiCheckCallStatus(handler, status);
      return (byte[])converter.lift(result);
   }

   /**
    * Java has no unsigned 64-bit type, so the cause arrives as a plain long and is lowered by the
    * ULong converter's lower_VKZWuLQ before the native call. The String result is lifted from the
    * returned buffer by FfiConverterString, the same converter uniffiCheckCallStatus uses to read
    * a panic message.
    */
   public static final String callCauseName_VKZWuLQ(long cause) {
      var converter = FfiConverterString.INSTANCE;
      // UniffiNullRustCallStatusErrorHandler is passed here, as in most wrappers in this class. A
      // panic or an unknown code is handled inside uniffiCheckCallStatus itself and never reaches
      // this handler; only an error status is given to its lift method.
      var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      RustBuffer.ByValue result = UniffiLib.INSTANCE
         .uniffi_minotia_client_sdk_fn_func_call_cause_name(
            FfiConverterULong.INSTANCE.lower_VKZWuLQ(cause), status
         );
      uniffiCheckCallStatus(handler, status);
      return converter.lift(result);
   }

   /**
    * name is lowered as a string, and both OptionalUInt values go through the one optional
    * converter, so primary and secondary are told apart only by their position in the native call.
    * The converter is reached through the FfiConverterRustBuffer interface with Object arguments,
    * which means the compiler no longer checks the argument type at those two lower calls; a wrong
    * value would surface only at run time inside the converter.
    */
   public static final String channelLabel_PeD_U9Q(String name, OptionalUInt primary, OptionalUInt secondary) {
      var converter = FfiConverterString.INSTANCE;
      var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      var optionalConverter = FfiConverterOptionalUInt.INSTANCE;
      RustBuffer.ByValue result = UniffiLib.INSTANCE
         .uniffi_minotia_client_sdk_fn_func_channel_label(
            converter.lower(name),
            ((FfiConverterRustBuffer)optionalConverter).lower((Object)primary),
            ((FfiConverterRustBuffer)optionalConverter).lower((Object)secondary),
            status
         );
      uniffiCheckCallStatus(handler, status);
      return converter.lift(result);
   }

   /**
    * Class.forName probes for java.lang.ref.Cleaner, which the Java class library has had since
    * Java 9. When the lookup fails with ClassNotFoundException, as on a Java 8 runtime,
    * UniffiJnaCleaner is returned instead. Only that exception is caught, so a LinkageError or an
    * initialization error from the probe still propagates. The probe runs on every call, and each
    * call constructs a new cleaner object.
    */
   static final UniffiCleaner create(UniffiCleaner.Companion companion) {
      try {
         Class.forName("java.lang.ref.Cleaner");
         // Reached only after the probe has loaded java.lang.ref.Cleaner, so JavaLangRefCleaner is
         // constructed only on runtimes where that class is present.
         return new JavaLangRefCleaner();
      } catch (ClassNotFoundException e) {
         // This is the only fallback, so both branches return a newly built cleaner and the method
         // never returns null.
         return new UniffiJnaCleaner();
      }
   }

   /**
    * The system property "uniffi.component.<componentName>.libraryOverride" takes precedence over
    * the built-in name. For example, componentName "minotia_client_sdk" reads
    * "uniffi.component.minotia_client_sdk.libraryOverride". When that property is unset,
    * "minotia_client_sdk" is returned whatever componentName was passed.
    */
   static final synchronized String findLibraryName(String componentName) {
      String override = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
      // Only null falls through to the built-in name. Any value the property holds, including one
      // of zero length, is returned as it is, with no trimming or checking.
      if (override != null) {
         return override;
      } else {
         return "minotia_client_sdk";
      }
   }

   /**
    * Unlike the buffer-returning wrappers, the native function hands back a single byte, and
    * FfiConverterBoolean lifts it into a boolean after the status check. The unit string is
    * lowered inline as the only argument, and the null handler receives any error status.
    */
   public static final boolean isSystemUnit(String unit) {
      var converter = FfiConverterBoolean.INSTANCE;
      var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      byte result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_func_is_system_unit(FfiConverterString.INSTANCE.lower(unit), status);
      uniffiCheckCallStatus(handler, status);
      return converter.lift(result);
   }

   /**
    * The int channel is lowered by the UInt converter's lower_WZ4Q5Ns, and the returned buffer is
    * lifted by the optional LteChannelUi converter through the raw FfiConverterRustBuffer
    * interface, whose lift yields Object. The cast to LteChannelUi is therefore checked only at
    * run time: a lifted object of another type throws ClassCastException, while a null passes the
    * cast unchanged, as any null does in Java.
    */
   public static final LteChannelUi lteChannel_WZ4Q5Ns(int channel) {
      var converter = FfiConverterOptionalTypeLteChannelUi.INSTANCE;
      var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      RustBuffer.ByValue result = UniffiLib.INSTANCE
         .uniffi_minotia_client_sdk_fn_func_lte_channel(
            FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(channel), status
         );
      uniffiCheckCallStatus(handler, status);
      return (LteChannelUi)((FfiConverterRustBuffer)converter).lift(result);
   }

   /**
    * Returns a boxed Double lifted by the optional double converter through the same raw interface
    * and cast as lteChannel_WZ4Q5Ns uses. A caller that assigns the result to a primitive double
    * gets a NullPointerException from unboxing whenever the lifted value is null, so the value
    * should be checked before it is unboxed.
    */
   public static final Double nrArfcnMhz_WZ4Q5Ns(int arfcn) {
      var converter = FfiConverterOptionalDouble.INSTANCE;
      var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      RustBuffer.ByValue result = UniffiLib.INSTANCE
         .uniffi_minotia_client_sdk_fn_func_nr_arfcn_mhz(FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(arfcn), status);
      uniffiCheckCallStatus(handler, status);
      return (Double)((FfiConverterRustBuffer)converter).lift(result);
   }

   /**
    * Same shape as lteChannel_WZ4Q5Ns, but with the NrChannelUi converter: the native nr_channel
    * function receives the int lowered by lower_WZ4Q5Ns, and its buffer is lifted and cast to
    * NrChannelUi only after the null handler's status check has passed.
    */
   public static final NrChannelUi nrChannel_WZ4Q5Ns(int channel) {
      var converter = FfiConverterOptionalTypeNrChannelUi.INSTANCE;
      var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      RustBuffer.ByValue result = UniffiLib.INSTANCE
         .uniffi_minotia_client_sdk_fn_func_nr_channel(FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(channel), status);
      uniffiCheckCallStatus(handler, status);
      return (NrChannelUi)((FfiConverterRustBuffer)converter).lift(result);
   }

   /**
    * bytes and signer are lowered by separate converters and passed together with the status, so
    * the CertificateSigner converter decides how the Java object is handed to the native side.
    * Like appAttestClientDataHash and softwareDeviceKey, it checks the status with
    * DeviceKeyException.ErrorHandler, and the certificate bytes are lifted into a byte array only
    * on success.
    */
   public static final byte[] selfSignedCertificate(byte[] bytes, CertificateSigner signer) {
      var converter = FfiConverterByteArray.INSTANCE;
      var handler = DeviceKeyException.ErrorHandler;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      RustBuffer.ByValue result = UniffiLib.INSTANCE
         .uniffi_minotia_client_sdk_fn_func_self_signed_certificate(
            converter.lower(bytes), FfiConverterTypeCertificateSigner.INSTANCE.lower(signer), status
         );
      uniffiCheckCallStatus(handler, status);
      return (byte[])converter.lift(result);
   }

   /**
    * The settings record is lowered by its own record converter and the list by
    * FfiConverterSequenceString, and both are passed in parameter order before the status. The
    * String result is lifted from the returned buffer only after the null handler has accepted the
    * status.
    */
   public static final String settingsResultDetail(DeviceSettingsUi settings, List<String> values) {
      var converter = FfiConverterString.INSTANCE;
      var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      RustBuffer.ByValue result = UniffiLib.INSTANCE
         .uniffi_minotia_client_sdk_fn_func_settings_result_detail(
            FfiConverterTypeDeviceSettingsUi.INSTANCE.lower(settings),
            FfiConverterSequenceString.INSTANCE.lower(values),
            status
         );
      uniffiCheckCallStatus(handler, status);
      return converter.lift(result);
   }

   /**
    * Takes no arguments. The native function returns a long rather than a buffer, and
    * FfiConverterTypeDeviceKey lifts that long into a DeviceKey object, so this is the one wrapper
    * here whose result is neither a buffer nor a byte.
    */
   public static final DeviceKey softwareDeviceKey() {
      var converter = FfiConverterTypeDeviceKey.INSTANCE;
      var handler = DeviceKeyException.ErrorHandler;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      long result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_func_software_device_key(status);
      // If this check throws through DeviceKeyException.ErrorHandler, the long in result is
      // dropped without being lifted, so no DeviceKey object is ever built around it.
      uniffiCheckCallStatus(handler, status);
      return converter.lift(result);
   }

   /**
    * Each checksum the library reports is masked to its low 16 bits and compared with a fixed
    * expected value. The else-if chain stops at the first mismatch, so at most one Assertions.fail
    * call is made per run and later checksums are not read. The mask makes the comparison
    * independent of sign: if a checksum method returned the short -8555, then (-8555 & 0xffff)
    * gives 56981 and the first check passes.
    */
   static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib lib) {
      // The first ten checks cover exactly the ten public wrappers in this class, though in a
      // different order from the methods above.
      if ((lib.uniffi_minotia_client_sdk_checksum_func_channel_label() & 0xffff) != 56981) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_func_lte_channel() & 0xffff) != 60593) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_func_nr_arfcn_mhz() & 0xffff) != 1495) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_func_nr_channel() & 0xffff) != 51312) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_func_settings_result_detail() & 0xffff) != 10001) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_func_call_cause_name() & 0xffff) != 19307) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_func_is_system_unit() & 0xffff) != 54357) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_func_app_attest_client_data_hash() & 0xffff) != 3005) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_func_self_signed_certificate() & 0xffff) != 14671) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_func_software_device_key() & 0xffff) != 42122) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_agencyunitslistener_on_agency_units() & 0xffff) != 65348) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_request_account_deletion() & 0xffff) != 55010) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_agency_units_listener() & 0xffff) != 40043) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_watch_agency_units() & 0xffff) != 23233) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_channel_list() & 0xffff) != 21005) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_clear_ptt_push_token() & 0xffff) != 16101) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_clips() & 0xffff) != 33626) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_command_result() & 0xffff) != 56787) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_dismiss_missed() & 0xffff) != 40981) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_homes() & 0xffff) != 62379) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_is_capturing() & 0xffff) != 26113) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_is_inhibited() & 0xffff) != 47293) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_keepalive_interval_ms() & 0xffff) != 30834) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_keepalive_now() & 0xffff) != 4204) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_last_burst() & 0xffff) != 48769) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_last_not_reached() & 0xffff) != 35168) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_link_hint() & 0xffff) != 7245) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_lookup_channel() & 0xffff) != 31038) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_media_stats() & 0xffff) != 20034) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_missed() & 0xffff) != 1079) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_network_changed() & 0xffff) != 32891) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_play_missed() & 0xffff) != 49165) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_ptt_down() & 0xffff) != 49) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_ptt_up() & 0xffff) != 42458) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_pull_playout() & 0xffff) != 18387) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_push_capture() & 0xffff) != 61709) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_push_location() & 0xffff) != 30748) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_report_settings() & 0xffff) != 63648) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_resend_clip() & 0xffff) != 13786) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_restore_channel_list() & 0xffff) != 31902) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_restore_clip() & 0xffff) != 12595) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_restore_inhibited() & 0xffff) != 39956) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_restore_inhibited_at() & 0xffff) != 33972) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_restore_inhibited_by() & 0xffff) != 20824) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_restore_sat_mode() & 0xffff) != 43974) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_resume() & 0xffff) != 45261) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_rtt_ms() & 0xffff) != 28102) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_sat_mode() & 0xffff) != 12238) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_session_restarts() & 0xffff) != 23899) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_accessories() & 0xffff) != 38389) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_bearer() & 0xffff) != 4467) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_clip_max_seconds() & 0xffff) != 19827) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_emergency() & 0xffff) != 35352) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_line_input() & 0xffff) != 25262) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_playout_boost() & 0xffff) != 226) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_playout_leveling() & 0xffff) != 16826) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_ptt_push_token() & 0xffff) != 53889) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_radio_context() & 0xffff) != 35254) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_sat_mode() & 0xffff) != 61922) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_scan() & 0xffff) != 42698) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_scan_hold() & 0xffff) != 47061) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_scan_overlap() & 0xffff) != 328) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_socket_binder() & 0xffff) != 11322) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_storage() & 0xffff) != 36857) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_talkgroup() & 0xffff) != 45368) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_tones_enabled() & 0xffff) != 53480) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_shutdown() & 0xffff) != 5487) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_stop_missed() & 0xffff) != 1026) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_suspend() & 0xffff) != 31783) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_take_home_log() & 0xffff) != 14837) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_talk_target() & 0xffff) != 43419) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_talkback_talkgroup() & 0xffff) != 53988) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_battery_estimate() & 0xffff) != 6123) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_ack_call_alert() & 0xffff) != 20579) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_answer_private_call() & 0xffff) != 17127) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_contacts() & 0xffff) != 45240) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_end_private_call() & 0xffff) != 64249) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_lookup_directory() & 0xffff) != 656) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_private_call() & 0xffff) != 29279) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_pull_presence() & 0xffff) != 58563) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_restore_contacts() & 0xffff) != 52916) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_search_contacts() & 0xffff) != 24698) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_send_call_alert() & 0xffff) != 20600) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_call_listener() & 0xffff) != 61931) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_favourites() & 0xffff) != 61520) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_start_private_call() & 0xffff) != 17225) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_duty() & 0xffff) != 23697) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_off_duty_policy() & 0xffff) != 52040) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_duty_listener() & 0xffff) != 21528) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_off_duty() & 0xffff) != 56232) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_wake_parked() & 0xffff) != 1860) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_clear_emergency() & 0xffff) != 63084) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_declare_emergency() & 0xffff) != 18185) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_emergency_alert_seen() & 0xffff) != 45032) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_emergency_alerts() & 0xffff) != 61574) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_emergency_blocks_sign_out() & 0xffff) != 13929) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_emergency_profile() & 0xffff) != 11081) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_emergency_state() & 0xffff) != 36710) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_emergency_watch_pending() & 0xffff) != 64328) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_restore_emergency() & 0xffff) != 58444) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_emergency_listener() & 0xffff) != 27692) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_emergency_map() & 0xffff) != 9638) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_watch_emergency_positions() & 0xffff) != 29746) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_forget_profile() & 0xffff) != 37088) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_history_playing() & 0xffff) != 53758) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_history_position() & 0xffff) != 45823) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_history_usage() & 0xffff) != 27319) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_list_history() & 0xffff) != 35916) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_open_history() & 0xffff) != 5875) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_pause_history() & 0xffff) != 37214) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_play_history() & 0xffff) != 7179) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_resume_history() & 0xffff) != 24770) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_seek_history() & 0xffff) != 16968) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_history_listener() & 0xffff) != 48235) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_stop_history() & 0xffff) != 6187) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_wipe_history() & 0xffff) != 37103) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_discard_message() & 0xffff) != 45121) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_fetch_attachment() & 0xffff) != 42954) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_messages_shown() & 0xffff) != 23230) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_messaging_attachment_bytes() & 0xffff) != 911) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_messaging_available() & 0xffff) != 14123) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_messaging_conversations() & 0xffff) != 20496) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_messaging_messages() & 0xffff) != 19795) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_messaging_signed_out() & 0xffff) != 26941) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_restore_messaging() & 0xffff) != 122) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_retry_message() & 0xffff) != 6273) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_send_attachment() & 0xffff) != 5674) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_send_message() & 0xffff) != 39905) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_messaging_listener() & 0xffff) != 48231) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_messaging_replay_days() & 0xffff) != 58665) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_messaging_wipe_on_logout() & 0xffff) != 45354) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_wipe_messages() & 0xffff) != 456) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_confirm_monitor() & 0xffff) != 64359) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_monitor_media_error() & 0xffff) != 12528) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_push_monitor_audio() & 0xffff) != 49272) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_push_monitor_video() & 0xffff) != 4073) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_refuse_monitor() & 0xffff) != 52175) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_monitor_listener() & 0xffff) != 23807) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_monitor_supported() & 0xffff) != 27563) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_stop_monitor() & 0xffff) != 46890) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_own_devices_listener() & 0xffff) != 39010) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_watch_own_devices() & 0xffff) != 52135) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_open_pictures() & 0xffff) != 1013) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_picture() & 0xffff) != 61587) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_my_picture() & 0xffff) != 23751) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_picture_listener() & 0xffff) != 6078) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_answer_enrollment() & 0xffff) != 22695) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_choose_profile() & 0xffff) != 5586) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_guest_talker() & 0xffff) != 34258) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_profiles() & 0xffff) != 20008) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_phone_name() & 0xffff) != 60558) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_profile_listener() & 0xffff) != 52755) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_sign_in_step() & 0xffff) != 19198) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_switch_profile() & 0xffff) != 15294) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_alert_push_token() & 0xffff) != 11139) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_store_update_told() & 0xffff) != 61452) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_store_update() & 0xffff) != 9016) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_download() & 0xffff) != 35374) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_set_caption_listener() & 0xffff) != 7664) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiocore_transcript() & 0xffff) != 54498) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiolistener_on_link() & 0xffff) != 9834) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiolistener_on_floor() & 0xffff) != 9112) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiolistener_on_tone() & 0xffff) != 1733) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiolistener_on_device_command() & 0xffff) != 58807) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiolistener_on_location_wanted() & 0xffff) != 40803) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiolistener_on_sat_mode() & 0xffff) != 30899) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiolistener_on_clip_stored() & 0xffff) != 47676) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiolistener_on_clip_status() & 0xffff) != 56043) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiolistener_on_clip_deleted() & 0xffff) != 54399) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiolistener_on_missed() & 0xffff) != 4986) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiolistener_on_burst_result() & 0xffff) != 33262) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiolistener_on_wipe() & 0xffff) != 5614) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiolistener_on_channel_list() & 0xffff) != 48351) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiolistener_on_announce() & 0xffff) != 60181) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_radiolistener_on_store_update() & 0xffff) != 20519) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_calllistener_on_private_call() & 0xffff) != 42166) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_calllistener_on_call_alert() & 0xffff) != 43145) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_calllistener_on_call_alert_state() & 0xffff) != 48768) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_calllistener_on_contacts() & 0xffff) != 47021) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_calllistener_on_directory_result() & 0xffff) != 63508) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_calllistener_on_presence() & 0xffff) != 46572) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_certificatesigner_sign() & 0xffff) != 47856) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_devicekey_certificate_der() & 0xffff) != 15904) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_devicekey_attestation_chain() & 0xffff) != 20557) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_devicekey_app_attest() & 0xffff) != 40387) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_devicekey_sign() & 0xffff) != 44567) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_dutylistener_on_duty() & 0xffff) != 9616) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_dutylistener_on_off_duty_policy() & 0xffff) != 31948) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_emergencylistener_on_emergency_state() & 0xffff) != 60349) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_emergencylistener_on_emergency_alert() & 0xffff) != 43776) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_emergencylistener_on_emergency_position() & 0xffff) != 49928) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_emergencylistener_on_emergency_saved() & 0xffff) != 42696) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_historylistener_on_history_changed() & 0xffff) != 14525) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_historylistener_on_history_playback() & 0xffff) != 16818) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_messaginglistener_on_messaging_available() & 0xffff) != 46689) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_messaginglistener_on_conversation() & 0xffff) != 64860) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_messaginglistener_on_conversation_removed() & 0xffff) != 16364) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_messaginglistener_on_message() & 0xffff) != 40082) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_messaginglistener_on_attachment_read() & 0xffff) != 34139) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_messaginglistener_on_attachment_data() & 0xffff) != 30335) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_messaginglistener_on_attachment_transfer() & 0xffff) != 52130) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_messaginglistener_on_messaging_saved() & 0xffff) != 60501) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_monitorlistener_on_monitor_start() & 0xffff) != 135) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_monitorlistener_on_monitor_restart() & 0xffff) != 18136) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_monitorlistener_on_monitor_stop() & 0xffff) != 10925) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_monitorlistener_on_monitor_transmit() & 0xffff) != 23000) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_monitorlistener_on_monitor_video() & 0xffff) != 288) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_monitorlistener_on_monitor_keyframe() & 0xffff) != 40173) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_socketbinder_bind_socket() & 0xffff) != 38962) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_owndeviceslistener_on_own_devices() & 0xffff) != 18775) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_picturelistener_on_my_picture_set() & 0xffff) != 25581) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_picturelistener_on_picture() & 0xffff) != 56406) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_profilelistener_on_sign_in_step() & 0xffff) != 24375) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_profilelistener_on_profiles() & 0xffff) != 37794) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_captionlistener_on_caption() & 0xffff) != 33072) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_captionlistener_on_transcript() & 0xffff) != 27353) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_method_captionlistener_on_download() & 0xffff) != 48268) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_minotia_client_sdk_checksum_constructor_radiocore_new() & 0xffff) != 39002) {
         Assertions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      }
   }

   /**
    * Picks one of four outcomes by asking the status, in order, whether it is a success, an error
    * or a panic; anything else is reported with its raw code. The type parameter E lets each
    * wrapper pass its own handler while this method declares no checked exceptions: every throw
    * inside the try lands in the catch and leaves through rethrowUnchecked.
    */
   static final <E extends java.lang.Exception> void uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> handler, UniffiRustCallStatus status) {
      try {
         // On success nothing in error_buf is read or converted, and the method returns normally,
         // which is the only path on which a wrapper goes on to lift its result.
         if (status.isSuccess()) {
            return;
         }
         if (status.isError()) {
            // The handler turns the serialized error into an exception of type E. If lift itself
            // throws, that exception is the one the catch below rethrows instead.
            throw handler.lift(status.error_buf);
         } else if (status.isPanic()) {
            // A panic may come with or without a message. A buffer with a positive len is lifted
            // as a string and becomes the message; a len of 0 skips the conversion and gives the
            // fixed text Rust panic.
            if (status.error_buf.len > 0L) {
               throw new InternalException(FfiConverterString.INSTANCE.lift(status.error_buf));
            } else {
               throw new InternalException("Rust panic");
            }
         } else {
            // Any code outside the three recognized outcomes ends up here with its number in the
            // text; a code of 7, for example, produces the message Unknown rust call status: 7.
            throw new InternalException("Unknown rust call status: " + status.code);
         }
      } catch (Throwable thrown) {
         // Catching Throwable also catches the InternalException thrown just above and anything
         // thrown by the converters. rethrowUnchecked throws that same object again, so callers
         // see the original type rather than a wrapper around it.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Expects the library to report contract version 30; any other value, higher or lower, goes to
    * Assertions.fail with the rebuild message. Unlike the checksums, the full return value is
    * compared, with no masking.
    */
   static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib lib) {
      if (30 != lib.ffi_minotia_client_sdk_uniffi_contract_version()) {
         Assertions.fail("UniFFI contract version mismatch: try cleaning and rebuilding your project");
      }
   }

   /**
    * Readies IntegrityCheckingUniffiLib before UniffiLib. The version and checksum helpers take an
    * IntegrityCheckingUniffiLib, while every wrapper in this class calls through
    * UniffiLib.INSTANCE.
    */
   public static final void uniffiEnsureInitialized() {
      IntegrityCheckingUniffiLib.INSTANCE.ensureInitialized$app();
      UniffiLib.INSTANCE.ensureInitialized$app();
   }

   /**
    * Generic form of the wrapper pattern for calls that use the null handler. call receives the
    * fresh status, performs the native call and returns its raw result, which is handed back
    * unconverted, so lifting stays with the caller. The cast to U is unchecked and erased, so a
    * mismatch is not caught here but at the caller's first use of the value as U.
    */
   private static final <U> U uniffiRustCall(Transform call) {
      var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      // The check below looks only at the status passed to call, so it detects a failure only if
      // call hands that same status to the native function.
      Object result = call.apply(status);
      uniffiCheckCallStatus(handler, status);
      return (U)result;
   }

   /**
    * Same as uniffiRustCall, except that the caller supplies the handler. An error status is
    * therefore lifted into the caller's exception type E and thrown unchecked through
    * uniffiCheckCallStatus, while a panic still becomes an InternalException.
    */
   private static final <U, E extends java.lang.Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> handler, Transform call) {
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      Object result = call.apply(status);
      uniffiCheckCallStatus(handler, status);
      return (U)result;
   }

   /**
    * Runs Java code for a caller that owns the status: makeCall produces the value and writeReturn
    * stores it. Only Exception is caught, so an Error such as OutOfMemoryError still propagates.
    * On success the status is not touched, so its code stays whatever the caller set before the
    * call.
    */
   public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus status, Supplier makeCall, Transform writeReturn) {
      try {
         writeReturn.apply(makeCall.get());
      } catch (Exception e) {
         String message;
         try {
            // The full stack trace becomes the error text. If building that text throws, an empty
            // message is used instead, so the status is still filled in rather than left half set.
            message = Throwables.stackTraceToString(e);
         } catch (Throwable ignored) {
            message = "";
         }
         // 2 equals UNIFFI_CALLBACK_UNEXPECTED_ERROR and UNIFFI_CALL_UNEXPECTED_ERROR. Any
         // Exception, checked or unchecked, is reported with this code rather than with the error
         // code 1.
         status.code = 2;
         // The message is lowered into a new buffer stored on the status, so whoever reads the
         // status after the code check gets the text through error_buf.
         status.error_buf = FfiConverterString.INSTANCE.lower(message);
      }
   }

   /**
    * On the success path it behaves like uniffiTraitInterfaceCall: the value from makeCall goes to
    * writeReturn, and the status is left as it was.
    */
   public static final <T, E extends java.lang.Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus status, Supplier makeCall, Transform writeReturn, Transform lowerError) {
      try {
         writeReturn.apply(makeCall.get());
      } catch (Exception e) {
         throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
      }
   }

   /**
    * Runs block with the disposable and destroys it afterwards, whether block returns or throws. A
    * null disposable is still passed to block, but destroy is skipped. Any throwable from destroy
    * is swallowed, so the caller sees block's own result or exception; if block returns 5 and
    * destroy throws, use still returns 5.
    */
   public static final <T extends Disposable, R> R use(T disposable, Transform block) {
      try {
         return (R)block.apply(disposable);
      } finally {
         if (disposable != null) {
            try {
               disposable.destroy();
            } catch (Throwable ignored) {
            }
         }
      }
   }

   // Throws any throwable without declaring it as a checked exception.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased and never checked at run time, so the original throwable is thrown
      // unchanged whatever T is inferred to be. The declared RuntimeException return type lets
      // callers write throw rethrowUnchecked(thrown), which the compiler treats as ending the
      // calling method.
      throw (T)thrown;
   }
}
