/*
 * Binds a native library through JNA direct mapping and checks, during class initialization, that
 * the library matches these declarations. The static initializer registers every native method of
 * the class against the library, then passes the single INSTANCE to a contract-version check and
 * to an API-checksum check, in that order. Callers start the whole sequence by touching INSTANCE,
 * for example through ensureInitialized$app. The JVM runs a class's initialization once, with
 * competing threads waiting for it, so the load and both checks happen a single time per class
 * loader.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Native;

public final class IntegrityCheckingUniffiLib {
    /**
     * A compile-time constant, so other classes copy its value when they are compiled; reading it
     * never starts this class's static initializer and therefore never loads the native library.
     */
    public static final int $stable = 0;

    /**
     * The only instance, since the constructor is private. Static initializers run in textual
     * order, so this field is assigned before the static block at the end of the class runs, and
     * the checks there get a non-null object. The first read of INSTANCE from another class starts
     * that initialization, so the read itself can load the library and can fail: the first failure
     * surfaces as ExceptionInInitializerError, and later uses of the class as
     * NoClassDefFoundError.
     */
    public static final IntegrityCheckingUniffiLib INSTANCE = new IntegrityCheckingUniffiLib();

    /**
     * Builds no state and calls nothing native, which is why INSTANCE can be created before the
     * static block registers the native methods.
     */
    private IntegrityCheckingUniffiLib() {}

    // Empty on purpose: calling it is enough to run the static initializer below.
    public final void ensureInitialized$app() {
    }

    /**
     * Takes no arguments and returns a C int as a Java int; with direct mapping the call goes
     * straight to the native symbol of the same name once Native.register has bound it. Calling
     * any native method here before registration throws UnsatisfiedLinkError, but registration
     * runs inside class initialization, which finishes before other code can obtain INSTANCE to
     * call it.
     */
    public final native int ffi_minotia_client_sdk_uniffi_contract_version();
    /**
     * One checksum per exported item. The names are built as uniffi_minotia_client_sdk_checksum_,
     * then constructor_, func_ or method_ with the owning type, then the item name. Any change to
     * an item's signature on the native side changes the value its function returns. The
     * declarations are sorted by symbol, and the order has no effect on binding.
     */
    public final native int uniffi_minotia_client_sdk_checksum_constructor_radiocore_new();
    /**
     * Ten checksums for free functions, the func_ group, whose names carry no owning type. With
     * the single constructor checksum above and the 207 method checksums below, the class declares
     * 218 checksum functions plus the contract-version function, 219 native methods in all.
     */
    public final native int uniffi_minotia_client_sdk_checksum_func_app_attest_client_data_hash();
    public final native int uniffi_minotia_client_sdk_checksum_func_call_cause_name();
    public final native int uniffi_minotia_client_sdk_checksum_func_channel_label();
    public final native int uniffi_minotia_client_sdk_checksum_func_is_system_unit();
    public final native int uniffi_minotia_client_sdk_checksum_func_lte_channel();
    public final native int uniffi_minotia_client_sdk_checksum_func_nr_arfcn_mhz();
    public final native int uniffi_minotia_client_sdk_checksum_func_nr_channel();
    public final native int uniffi_minotia_client_sdk_checksum_func_self_signed_certificate();
    public final native int uniffi_minotia_client_sdk_checksum_func_settings_result_detail();
    public final native int uniffi_minotia_client_sdk_checksum_func_software_device_key();
    /**
     * The method checksums before the radiocore block cover 13 owning types in 42 entries: eleven
     * types ending in listener hold 37 of them, and certificatesigner and devicekey hold the other
     * five. Because the list is kept in symbol order, a new type lands in this block by its
     * alphabetical position, not beside related types.
     */
    public final native int uniffi_minotia_client_sdk_checksum_method_agencyunitslistener_on_agency_units();
    public final native int uniffi_minotia_client_sdk_checksum_method_calllistener_on_call_alert();
    public final native int uniffi_minotia_client_sdk_checksum_method_calllistener_on_call_alert_state();
    public final native int uniffi_minotia_client_sdk_checksum_method_calllistener_on_contacts();
    public final native int uniffi_minotia_client_sdk_checksum_method_calllistener_on_directory_result();
    public final native int uniffi_minotia_client_sdk_checksum_method_calllistener_on_presence();
    public final native int uniffi_minotia_client_sdk_checksum_method_calllistener_on_private_call();
    public final native int uniffi_minotia_client_sdk_checksum_method_captionlistener_on_caption();
    public final native int uniffi_minotia_client_sdk_checksum_method_captionlistener_on_download();
    public final native int uniffi_minotia_client_sdk_checksum_method_captionlistener_on_transcript();
    /**
     * The only certificatesigner entry; its sign symbol differs from devicekey's sign symbol just
     * in the owning-type part, so the two are bound and checked as separate functions.
     */
    public final native int uniffi_minotia_client_sdk_checksum_method_certificatesigner_sign();
    /**
     * Four checksums for devicekey, which, like certificatesigner and the listener types, has no
     * constructor checksum in this list; radiocore is the only type that does.
     */
    public final native int uniffi_minotia_client_sdk_checksum_method_devicekey_app_attest();
    public final native int uniffi_minotia_client_sdk_checksum_method_devicekey_attestation_chain();
    public final native int uniffi_minotia_client_sdk_checksum_method_devicekey_certificate_der();
    public final native int uniffi_minotia_client_sdk_checksum_method_devicekey_sign();
    public final native int uniffi_minotia_client_sdk_checksum_method_dutylistener_on_duty();
    public final native int uniffi_minotia_client_sdk_checksum_method_dutylistener_on_off_duty_policy();
    public final native int uniffi_minotia_client_sdk_checksum_method_emergencylistener_on_emergency_alert();
    public final native int uniffi_minotia_client_sdk_checksum_method_emergencylistener_on_emergency_position();
    public final native int uniffi_minotia_client_sdk_checksum_method_emergencylistener_on_emergency_saved();
    public final native int uniffi_minotia_client_sdk_checksum_method_emergencylistener_on_emergency_state();
    public final native int uniffi_minotia_client_sdk_checksum_method_historylistener_on_history_changed();
    public final native int uniffi_minotia_client_sdk_checksum_method_historylistener_on_history_playback();
    /**
     * Eight messaginglistener checksums, the largest listener group; a signature change to one
     * callback on the native side alters only that callback's value.
     */
    public final native int uniffi_minotia_client_sdk_checksum_method_messaginglistener_on_attachment_data();
    public final native int uniffi_minotia_client_sdk_checksum_method_messaginglistener_on_attachment_read();
    public final native int uniffi_minotia_client_sdk_checksum_method_messaginglistener_on_attachment_transfer();
    public final native int uniffi_minotia_client_sdk_checksum_method_messaginglistener_on_conversation();
    public final native int uniffi_minotia_client_sdk_checksum_method_messaginglistener_on_conversation_removed();
    public final native int uniffi_minotia_client_sdk_checksum_method_messaginglistener_on_message();
    public final native int uniffi_minotia_client_sdk_checksum_method_messaginglistener_on_messaging_available();
    public final native int uniffi_minotia_client_sdk_checksum_method_messaginglistener_on_messaging_saved();
    public final native int uniffi_minotia_client_sdk_checksum_method_monitorlistener_on_monitor_keyframe();
    public final native int uniffi_minotia_client_sdk_checksum_method_monitorlistener_on_monitor_restart();
    public final native int uniffi_minotia_client_sdk_checksum_method_monitorlistener_on_monitor_start();
    public final native int uniffi_minotia_client_sdk_checksum_method_monitorlistener_on_monitor_stop();
    public final native int uniffi_minotia_client_sdk_checksum_method_monitorlistener_on_monitor_transmit();
    public final native int uniffi_minotia_client_sdk_checksum_method_monitorlistener_on_monitor_video();
    public final native int uniffi_minotia_client_sdk_checksum_method_owndeviceslistener_on_own_devices();
    public final native int uniffi_minotia_client_sdk_checksum_method_picturelistener_on_my_picture_set();
    public final native int uniffi_minotia_client_sdk_checksum_method_picturelistener_on_picture();
    public final native int uniffi_minotia_client_sdk_checksum_method_profilelistener_on_profiles();
    public final native int uniffi_minotia_client_sdk_checksum_method_profilelistener_on_sign_in_step();
    /**
     * The 149 checksums from here through wipe_messages all belong to radiocore, by far the
     * largest group. A declaration added here whose symbol the library does not export makes
     * Native.register fail with UnsatisfiedLinkError, so this list and the library's exports have
     * to change together.
     */
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_ack_call_alert();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_answer_enrollment();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_answer_private_call();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_battery_estimate();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_channel_list();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_choose_profile();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_clear_emergency();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_clear_ptt_push_token();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_clips();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_command_result();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_confirm_monitor();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_contacts();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_declare_emergency();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_discard_message();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_dismiss_missed();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_download();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_duty();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_emergency_alert_seen();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_emergency_alerts();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_emergency_blocks_sign_out();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_emergency_profile();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_emergency_state();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_emergency_watch_pending();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_end_private_call();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_fetch_attachment();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_forget_profile();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_guest_talker();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_history_playing();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_history_position();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_history_usage();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_homes();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_is_capturing();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_is_inhibited();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_keepalive_interval_ms();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_keepalive_now();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_last_burst();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_last_not_reached();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_link_hint();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_list_history();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_lookup_channel();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_lookup_directory();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_media_stats();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_messages_shown();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_messaging_attachment_bytes();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_messaging_available();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_messaging_conversations();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_messaging_messages();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_messaging_signed_out();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_missed();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_monitor_media_error();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_network_changed();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_off_duty_policy();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_open_history();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_open_pictures();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_pause_history();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_picture();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_play_history();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_play_missed();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_private_call();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_profiles();
    /**
     * ptt_down and ptt_up are separate symbols with separate checksums, so a signature change to
     * only one of them changes only that one's value.
     */
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_ptt_down();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_ptt_up();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_pull_playout();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_pull_presence();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_push_capture();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_push_location();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_push_monitor_audio();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_push_monitor_video();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_refuse_monitor();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_report_settings();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_request_account_deletion();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_resend_clip();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_restore_channel_list();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_restore_clip();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_restore_contacts();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_restore_emergency();
    /**
     * Three restore_inhibited variants, plain, _at and _by, each a distinct symbol and checksum;
     * symbol order puts them together only because their names share a prefix.
     */
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_restore_inhibited();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_restore_inhibited_at();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_restore_inhibited_by();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_restore_messaging();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_restore_sat_mode();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_resume();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_resume_history();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_retry_message();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_rtt_ms();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_sat_mode();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_search_contacts();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_seek_history();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_send_attachment();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_send_call_alert();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_send_message();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_session_restarts();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_accessories();
    /**
     * Among the radiocore setters in this part of the list, twelve line up with types that have
     * method checksums in this class: eleven set_..._listener entries for the listener types plus
     * set_socket_binder. radiolistener is the one listener type with no matching set_ entry.
     */
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_agency_units_listener();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_alert_push_token();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_bearer();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_call_listener();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_caption_listener();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_clip_max_seconds();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_duty_listener();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_emergency();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_emergency_listener();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_emergency_map();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_favourites();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_history_listener();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_line_input();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_messaging_listener();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_messaging_replay_days();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_messaging_wipe_on_logout();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_monitor_listener();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_monitor_supported();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_my_picture();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_off_duty();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_own_devices_listener();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_phone_name();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_picture_listener();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_playout_boost();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_playout_leveling();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_profile_listener();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_ptt_push_token();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_radio_context();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_sat_mode();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_scan();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_scan_hold();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_scan_overlap();
    /**
     * Pairs with the socketbinder bind_socket checksum that ends the list.
     */
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_socket_binder();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_storage();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_store_update_told();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_talkgroup();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_set_tones_enabled();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_shutdown();
    /**
     * sign_in_step appears both here on radiocore and as profilelistener's on_sign_in_step; the
     * owning-type part of each symbol keeps the two apart, so both are bound and checked.
     */
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_sign_in_step();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_start_private_call();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_stop_history();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_stop_missed();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_stop_monitor();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_store_update();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_suspend();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_switch_profile();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_take_home_log();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_talk_target();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_talkback_talkgroup();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_transcript();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_wake_parked();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_watch_agency_units();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_watch_emergency_positions();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_watch_own_devices();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_wipe_history();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiocore_wipe_messages();
    /**
     * Fifteen checksums for radiolistener, the last listener-named type in symbol order; unlike
     * the other listener types it has no set_..._listener counterpart among the radiocore
     * checksums above.
     */
    public final native int uniffi_minotia_client_sdk_checksum_method_radiolistener_on_announce();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiolistener_on_burst_result();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiolistener_on_channel_list();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiolistener_on_clip_deleted();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiolistener_on_clip_status();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiolistener_on_clip_stored();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiolistener_on_device_command();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiolistener_on_floor();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiolistener_on_link();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiolistener_on_location_wanted();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiolistener_on_missed();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiolistener_on_sat_mode();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiolistener_on_store_update();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiolistener_on_tone();
    public final native int uniffi_minotia_client_sdk_checksum_method_radiolistener_on_wipe();
    /**
     * The final declaration and the only socketbinder entry; it closes the 218 checksum
     * declarations, each of which Native.register must find in the library.
     */
    public final native int uniffi_minotia_client_sdk_checksum_method_socketbinder_bind_socket();

    static {
        // JNA scans this class for native methods and binds each of the 219 to the exported symbol
        // of the same name in the library whose name findLibraryName returns. This must come first
        // in the block, because the two checks after it receive INSTANCE, and any native method
        // they call on it would otherwise throw UnsatisfiedLinkError. If the library cannot be
        // found or loaded, the error escapes the static initializer and the class stays unusable
        // for that class loader.
        Native.register(IntegrityCheckingUniffiLib.class, Minotia_client_sdkKt.findLibraryName("minotia_client_sdk"));
        // Placed before the checksum check, so any exception it raises stops initialization before
        // the checksum check runs. It receives the same INSTANCE whose methods were just
        // registered.
        Minotia_client_sdkKt.uniffiCheckContractApiVersion(INSTANCE);
        // The last step of initialization: the class becomes usable only if this call returns
        // normally. An exception here, like one from the two lines above, fails class
        // initialization as a whole, so callers never get a working INSTANCE from a library whose
        // checks threw.
        Minotia_client_sdkKt.uniffiCheckApiChecksums(INSTANCE);
    }
}
