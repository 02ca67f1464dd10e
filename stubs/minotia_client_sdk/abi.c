/* Every function of the binding's ABI (abi_table.h), each with its plain answer: it logs the call,
 * frees the buffers it is handed and returns the default the Java side lifts without error. The
 * definitions are weak: minotia_client_sdk.c overrides the ones the stand-in plays. */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#include "stand_in.h"

#define WEAK __attribute__((weak))

#define RETURN_void(name)
#define RETURN_int8_t(name) return 0;
#define RETURN_int16_t(name) return 0;
#define RETURN_int32_t(name) return 0;
#define RETURN_uint64_t(name) return 0;
#define RETURN_float(name) return 0;
#define RETURN_double(name) return 0;
#define RETURN_RustBuffer(name) return plain_result(#name);

/* One definition per group of abi_table.h. */
#define PLAIN(ret, name, params, kinds, ...) \
    WEAK ret name params { called(1, #name, kinds, ##__VA_ARGS__); RETURN_##ret(name) }
#define FREE PLAIN
/* Handles stay valid until freed, so a clone is the same handle. */
#define CLONE(ret, name, params, kinds, ...) \
    WEAK ret name params { called(1, #name, kinds, ##__VA_ARGS__); return handle; }
#define VTABLE(ret, name, params, kinds, ...) \
    WEAK ret name params { called(1, #name, kinds, ##__VA_ARGS__); keep_vtable(#name, vtable); }
/* No future ever waits: poll answers ready at once. */
#define POLL(ret, name, params, kinds, ...) \
    WEAK ret name params { called(1, #name, kinds, ##__VA_ARGS__); callback(callbackData, 0); }
/* The buffer functions do real work in minotia_client_sdk.c. */
#define BUFFER(ret, name, params, kinds, ...)

#define FN(group, ret, name, params, kinds, ...) group(ret, name, params, kinds, ##__VA_ARGS__)
#define CHECKSUM(name, value) \
    int32_t name(void) { called(0, #name, ""); return value; }
#define CONTRACT(name, value) \
    int32_t name(void) { called(0, #name, ""); return value; }
#include "abi_table.h"

/* The plain value of each call that returns a buffer, as the binding's converter reads it:
 * big-endian, strings, sequences and byte arrays with an i32 length (a result that is a bare
 * String has none), optionals with a 1-byte flag, enums and sealed classes with an i32 tag from 1.
 * The bytes are hex, followed by zeros up to len. */
static const struct {
    const char *function; /* after uniffi_minotia_client_sdk_fn_ */
    size_t len;
    const char *hex;
} PLAIN_RESULTS[] = {
    /* String: empty */
    { "func_call_cause_name", 0, "" },
    { "func_channel_label", 0, "" },
    { "func_settings_result_detail", 0, "" },
    { "method_radiocore_declare_emergency", 0, "" },
    { "method_radiocore_request_account_deletion", 0, "" },
    { "method_radiocore_send_call_alert", 0, "" },
    { "method_radiocore_send_message", 0, "" },
    { "method_radiocore_start_private_call", 0, "" },
    /* Optional: none */
    { "func_lte_channel", 1, "" },
    { "func_nr_arfcn_mhz", 1, "" },
    { "func_nr_channel", 1, "" },
    { "method_devicekey_app_attest", 1, "" },
    { "method_radiocore_duty", 1, "" },
    { "method_radiocore_emergency_profile", 1, "" },
    { "method_radiocore_emergency_state", 1, "" },
    { "method_radiocore_guest_talker", 1, "" },
    { "method_radiocore_history_playing", 1, "" },
    { "method_radiocore_history_position", 1, "" },
    { "method_radiocore_last_burst", 1, "" },
    { "method_radiocore_off_duty_policy", 1, "" },
    { "method_radiocore_picture", 1, "" },
    { "method_radiocore_private_call", 1, "" },
    { "method_radiocore_pull_presence", 1, "" },
    { "method_radiocore_restore_emergency", 1, "" },
    { "method_radiocore_rtt_ms", 1, "" },
    { "method_radiocore_sign_in_step", 1, "" },
    { "method_radiocore_store_update", 1, "" },
    { "method_radiocore_talk_target", 1, "" },
    { "method_radiocore_talkback_talkgroup", 1, "" },
    /* Sequence or byte array: empty */
    { "func_app_attest_client_data_hash", 4, "" },
    { "func_self_signed_certificate", 4, "" },
    { "method_certificatesigner_sign", 4, "" },
    { "method_devicekey_attestation_chain", 4, "" },
    { "method_devicekey_certificate_der", 4, "" },
    { "method_devicekey_sign", 4, "" },
    { "method_radiocore_clips", 4, "" },
    { "method_radiocore_emergency_alerts", 4, "" },
    { "method_radiocore_last_not_reached", 4, "" },
    { "method_radiocore_messaging_conversations", 4, "" },
    { "method_radiocore_messaging_messages", 4, "" },
    { "method_radiocore_missed", 4, "" },
    { "method_radiocore_pull_playout", 4, "" },
    { "method_radiocore_search_contacts", 4, "" },
    { "method_radiocore_take_home_log", 4, "" },
    /* Records and sealed classes, field by field */
    /* ChannelListUi: channels[], emergency[], agencyNumber?, myPicture? */
    { "method_radiocore_channel_list", 10, "" },
    { "method_radiocore_restore_channel_list", 10, "" },
    /* ContactsUi: favourites[], pinned[], agency[] */
    { "method_radiocore_contacts", 12, "" },
    { "method_radiocore_restore_contacts", 12, "" },
    /* HistoryUsageUi: enabled, days u32, entries u64, bytes u64, oldestMs?, writing, ringBytes? */
    { "method_radiocore_history_usage", 24, "" },
    /* HomesUi: dual, activeSiteId u64, 4 booleans, lastSwitchReason?, activeSiteName?, siteNames[] */
    { "method_radiocore_homes", 19, "" },
    /* HistoryPageUi: entries[], next? */
    { "method_radiocore_list_history", 5, "" },
    /* ChannelLookupUi: NotOnYourChannels */
    { "method_radiocore_lookup_channel", 4, "00000002" },
    /* MediaStats: 11 u64 counters, rxLevelDbfs? */
    { "method_radiocore_media_stats", 89, "" },
    /* ProfilesUi: profiles[], activeMembership? */
    { "method_radiocore_profiles", 5, "" },
    /* ClipUi: transmissionId "", talkgroupId, capturedAtMs, durationMs u64, status Pending,
     * uploadFirst, emergency */
    { "method_radiocore_restore_clip", 34,
      "00000000" "0000000000000000" "0000000000000000" "0000000000000000" "00000001" "00" "00" },
    /* SatModeUi: active, policy (first), allowToggle, userChoice?, autoOn, fromAdmin, rxOnly */
    { "method_radiocore_sat_mode", 10, "00" "00000001" "00" "00" "00" "00" "00" },
    /* AttachmentSentUi: messageId "", attachmentId "" */
    { "method_radiocore_send_attachment", 8, "" },
};

static int hex_digit(char c) {
    return c <= '9' ? c - '0' : (c | 0x20) - 'a' + 10;
}

RustBuffer plain_result(const char *function) {
    static const char prefix[] = "uniffi_minotia_client_sdk_fn_";
    uint8_t bytes[128] = { 0 };
    const char *key = strncmp(function, prefix, sizeof prefix - 1) == 0 ? function + sizeof prefix - 1 : function;
    for (size_t i = 0; i < sizeof PLAIN_RESULTS / sizeof PLAIN_RESULTS[0]; i++) {
        if (strcmp(PLAIN_RESULTS[i].function, key) == 0) {
            const char *hex = PLAIN_RESULTS[i].hex;
            for (size_t k = 0; hex[2 * k] != 0; k++) {
                bytes[k] = (uint8_t) (hex_digit(hex[2 * k]) << 4 | hex_digit(hex[2 * k + 1]));
            }
            return buffer_of(bytes, PLAIN_RESULTS[i].len);
        }
    }
    /* Only rust_future_complete_rust_buffer, which nothing calls, should get here. */
    return buffer_of(bytes, 0);
}
