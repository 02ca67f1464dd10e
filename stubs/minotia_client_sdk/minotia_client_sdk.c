/*
 * A stand-in for minotia_client_sdk, the client core that talks to the radio servers, for the
 * tests and the start. The real core (Rust, bound through uniffi.minotia_client_sdk.UniffiLib and
 * JNA) can't be had; this plain C library exports the same ABI and plays the server's part
 * plainly:
 *   - every function of the ABI exists (abi_table.h, generated from the binding's Java files)
 *     with the contract version and checksums the binding checks;
 *   - the buffer functions, object handles and callback vtables do real work (here);
 *   - every other call logs itself, frees its buffers and returns its plain default (abi.c);
 *   - once a RadioCore is built with a RadioListener it reports the link Online and the channel
 *     list read from a data file; ptt_down answers the floor Talking, ptt_up Idle;
 *   - stand_in_event(name, args), outside the binding's ABI, reports what the server would start
 *     by itself (see EVENTS below).
 * Settings (environment):
 *   MINOTIA_STAND_IN_CHANNELS  the channel file (default stubs/minotia_client_sdk/channels.txt,
 *                              relative to the working directory)
 *   MINOTIA_STAND_IN_LOG       a file to which every call received is appended, one a line:
 *                              the function's name, then each argument in hex (no log if unset)
 * Listener calls come from one thread of the stand-in's own, as the real core's do: never inside
 * the app's call (new RadioCore(...) has not returned when the link would be reported, and the
 * app is inside pttDown when the floor changes), and always in the order they were made.
 * Every value on the wire is big-endian, written byte by byte: nothing depends on the machine.
 */
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#include "stand_in.h"

/* A misspelled or mis-typed override of abi_table.h would be a new symbol: refuse it. */
#pragma GCC diagnostic error "-Wmissing-prototypes"

#define FN_PREFIX "uniffi_minotia_client_sdk_fn_"

/* ---- The call log -------------------------------------------------------------------------- */

static pthread_mutex_t log_lock = PTHREAD_MUTEX_INITIALIZER;
static FILE *log_file;
static int log_opened;

static FILE *call_log(void) {
    if (!log_opened) {
        const char *path = getenv("MINOTIA_STAND_IN_LOG");
        log_opened = 1;
        log_file = path != NULL && *path != 0 ? fopen(path, "a") : NULL;
    }
    return log_file;
}

static void log_hex(FILE *f, const uint8_t *bytes, uint64_t len) {
    fputc(' ', f);
    if (len == 0) {
        fputc('-', f);
    }
    for (uint64_t i = 0; i < len; i++) {
        fprintf(f, "%02x", bytes[i]);
    }
}

void called(int release, const char *name, const char *kinds, ...) {
    va_list ap;
    pthread_mutex_lock(&log_lock);
    FILE *f = call_log();
    if (f != NULL) {
        fputs(name, f);
    }
    va_start(ap, kinds);
    for (const char *k = kinds; *k != 0; k++) {
        switch (*k) {
        case 'j': {
            uint64_t v = va_arg(ap, uint64_t);
            if (f != NULL) fprintf(f, " %016llx", (unsigned long long) v);
            break;
        }
        case 'i': {
            uint32_t v = (uint32_t) va_arg(ap, int);
            if (f != NULL) fprintf(f, " %08lx", (unsigned long) v);
            break;
        }
        case 's': {
            uint16_t v = (uint16_t) va_arg(ap, int);
            if (f != NULL) fprintf(f, " %04x", (unsigned) v);
            break;
        }
        case 'b': {
            uint8_t v = (uint8_t) va_arg(ap, int);
            if (f != NULL) fprintf(f, " %02x", (unsigned) v);
            break;
        }
        case 'f': {
            float v = (float) va_arg(ap, double);
            uint32_t bits;
            memcpy(&bits, &v, sizeof bits);
            if (f != NULL) fprintf(f, " %08lx", (unsigned long) bits);
            break;
        }
        case 'R': {
            RustBuffer v = va_arg(ap, RustBuffer);
            if (f != NULL) log_hex(f, v.data, v.data != NULL ? v.len : 0);
            if (release) free(v.data);
            break;
        }
        case 'F': {
            ForeignBytes v = va_arg(ap, ForeignBytes);
            if (f != NULL) log_hex(f, v.data, v.data != NULL && v.len > 0 ? (uint64_t) v.len : 0);
            break;
        }
        default: /* 'P': a vtable or a continuation, not passed on */
            if (f != NULL) fputs(" ptr", f);
            break;
        }
    }
    va_end(ap);
    if (f != NULL) {
        fputc('\n', f);
        fflush(f);
    }
    pthread_mutex_unlock(&log_lock);
}

/* ---- Buffers ------------------------------------------------------------------------------- */

/* data is never NULL: the binding rejects a buffer without one, even an empty one. */
static RustBuffer buffer_new(uint64_t len) {
    RustBuffer b = { len, len, calloc(len > 0 ? len : 1, 1) };
    if (b.data == NULL) abort();
    return b;
}

RustBuffer buffer_of(const uint8_t *bytes, size_t len) {
    RustBuffer b = buffer_new(len);
    if (len > 0) memcpy(b.data, bytes, len);
    return b;
}

RustBuffer ffi_minotia_client_sdk_rustbuffer_alloc(uint64_t size, RustCallStatus *status) {
    called(0, "ffi_minotia_client_sdk_rustbuffer_alloc", "j", size);
    /* len is the size: the binding writes a lowered string through a view of len bytes */
    return buffer_new(size);
}

RustBuffer ffi_minotia_client_sdk_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *status) {
    called(0, "ffi_minotia_client_sdk_rustbuffer_from_bytes", "F", bytes);
    return buffer_of(bytes.data, bytes.len > 0 ? (size_t) bytes.len : 0);
}

void ffi_minotia_client_sdk_rustbuffer_free(RustBuffer buffer, RustCallStatus *status) {
    called(1, "ffi_minotia_client_sdk_rustbuffer_free", "R", buffer);
}

RustBuffer ffi_minotia_client_sdk_rustbuffer_reserve(RustBuffer buffer, uint64_t additional, RustCallStatus *status) {
    called(0, "ffi_minotia_client_sdk_rustbuffer_reserve", "Rj", buffer, additional);
    if (buffer.len + additional > buffer.capacity) {
        uint64_t capacity = buffer.len + additional;
        uint8_t *data = realloc(buffer.data, capacity > 0 ? capacity : 1);
        if (data == NULL) abort();
        memset(data + buffer.capacity, 0, capacity - buffer.capacity);
        buffer.data = data;
        buffer.capacity = capacity;
    }
    return buffer;
}

/* A growing byte string, written in the binding's wire format. */
typedef struct {
    uint8_t *data;
    size_t len, cap;
} Bytes;

static void put(Bytes *b, const void *p, size_t n) {
    if (b->len + n > b->cap) {
        b->cap = (b->len + n) * 2 + 16;
        b->data = realloc(b->data, b->cap);
        if (b->data == NULL) abort();
    }
    memcpy(b->data + b->len, p, n);
    b->len += n;
}

static void put_u8(Bytes *b, uint8_t v) {
    put(b, &v, 1);
}

static void put_u32(Bytes *b, uint32_t v) {
    uint8_t be[4] = { (uint8_t) (v >> 24), (uint8_t) (v >> 16), (uint8_t) (v >> 8), (uint8_t) v };
    put(b, be, 4);
}

static void put_u64(Bytes *b, uint64_t v) {
    put_u32(b, (uint32_t) (v >> 32));
    put_u32(b, (uint32_t) v);
}

static void put_str(Bytes *b, const char *s) {
    put_u32(b, (uint32_t) strlen(s));
    put(b, s, strlen(s));
}

/* Optional<String>: 0, or 1 and the string */
static void put_opt_str(Bytes *b, const char *s) {
    put_u8(b, s != NULL);
    if (s != NULL) put_str(b, s);
}

static RustBuffer to_buffer(Bytes *b) {
    RustBuffer r = buffer_of(b->data, b->len);
    free(b->data);
    *b = (Bytes) { 0 };
    return r;
}

static uint64_t read_u64(const uint8_t *p) {
    uint64_t v = 0;
    for (int i = 0; i < 8; i++) v = v << 8 | p[i];
    return v;
}

/* Optional<handle> as the binding lowers an optional listener: 0, or 1 and a u64. */
static uint64_t optional_handle(RustBuffer b) {
    return b.len >= 9 && b.data[0] == 1 ? read_u64(b.data + 1) : 0;
}

/* ---- Callback vtables, one per listener interface ----------------------------------------- */

static struct {
    char iface[48];
    const VtableSlot *slots;
} vtables[32];
static int vtable_count;
static pthread_mutex_t core_lock = PTHREAD_MUTEX_INITIALIZER;

void keep_vtable(const char *function, const VtableSlot *vtable) {
    static const char prefix[] = FN_PREFIX "init_callback_vtable_";
    const char *iface = function + sizeof prefix - 1;
    pthread_mutex_lock(&core_lock);
    int i = 0;
    while (i < vtable_count && strcmp(vtables[i].iface, iface) != 0) i++;
    if (i < (int) (sizeof vtables / sizeof vtables[0])) {
        snprintf(vtables[i].iface, sizeof vtables[i].iface, "%s", iface);
        vtables[i].slots = vtable;
        if (i == vtable_count) vtable_count++;
    }
    pthread_mutex_unlock(&core_lock);
}

static const VtableSlot *vtable_of(const char *iface) {
    const VtableSlot *slots = NULL;
    pthread_mutex_lock(&core_lock);
    for (int i = 0; i < vtable_count; i++) {
        if (strcmp(vtables[i].iface, iface) == 0) slots = vtables[i].slots;
    }
    pthread_mutex_unlock(&core_lock);
    return slots;
}

/* ---- Listener calls, made in order from the stand-in's own thread -------------------------- */

typedef void (*FreeSlot)(uint64_t handle);
typedef void (*Method0)(uint64_t handle, void *out, RustCallStatus *status);
typedef void (*Method1)(uint64_t handle, RustBuffer a, void *out, RustCallStatus *status);
typedef void (*Method2)(uint64_t handle, RustBuffer a, RustBuffer b, void *out, RustCallStatus *status);

/* One listener call: its interface and slot (0 frees the handle, methods start at 2) with up to
 * two buffer arguments, which the binding frees once it has lifted them. A later event whose
 * method takes other arguments adds its shape here and in deliver(). */
typedef struct Call {
    struct Call *next;
    const char *iface;
    const char *method;
    int slot;
    uint64_t handle;
    int nbuf;
    RustBuffer buf[2];
    struct timespec due; /* not before this time (CLOCK_MONOTONIC); zero: at once */
} Call;

/* While set, calls posted from this thread are held until then: the sign-in's answers come after
 * the server's round trip, as they do from the real core, not within the constructor's call. */
static __thread struct timespec posting_due;

static pthread_mutex_t queue_lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t queue_ready = PTHREAD_COND_INITIALIZER;
static Call *queue_head, *queue_tail;

static void deliver(Call *c) {
    const VtableSlot *slots = vtable_of(c->iface);
    RustCallStatus status = { 0 };
    uint64_t out = 0;
    pthread_mutex_lock(&log_lock);
    FILE *f = call_log();
    if (f != NULL) {
        fprintf(f, "-> %s_%s %016llx", c->iface, c->method, (unsigned long long) c->handle);
        for (int i = 0; i < c->nbuf; i++) log_hex(f, c->buf[i].data, c->buf[i].len);
        fputc('\n', f);
        fflush(f);
    }
    pthread_mutex_unlock(&log_lock);
    if (slots == NULL) {
        for (int i = 0; i < c->nbuf; i++) free(c->buf[i].data);
        return;
    }
    if (c->slot == 0) {
        ((FreeSlot) slots[0])(c->handle);
    } else if (c->nbuf == 0) {
        ((Method0) slots[c->slot])(c->handle, &out, &status);
    } else if (c->nbuf == 1) {
        ((Method1) slots[c->slot])(c->handle, c->buf[0], &out, &status);
    } else {
        ((Method2) slots[c->slot])(c->handle, c->buf[0], c->buf[1], &out, &status);
    }
    if (status.code != 0) {
        /* The listener threw: the binding hands back its stack trace as a bare string. */
        pthread_mutex_lock(&log_lock);
        if (f != NULL && status.error_buf.data != NULL) {
            fprintf(f, "-> %s_%s failed: %.*s\n", c->iface, c->method, (int) status.error_buf.len,
                    (const char *) status.error_buf.data);
            fflush(f);
        }
        pthread_mutex_unlock(&log_lock);
        free(status.error_buf.data);
    }
}

static void *listener_thread(void *unused) {
    for (;;) {
        pthread_mutex_lock(&queue_lock);
        while (queue_head == NULL) pthread_cond_wait(&queue_ready, &queue_lock);
        Call *c = queue_head;
        queue_head = c->next;
        if (queue_head == NULL) queue_tail = NULL;
        pthread_mutex_unlock(&queue_lock);
        if (c->due.tv_sec != 0) {
            while (clock_nanosleep(CLOCK_MONOTONIC, TIMER_ABSTIME, &c->due, NULL) != 0) {
            }
        }
        deliver(c);
        free(c);
    }
    return NULL;
}

static pthread_once_t thread_once = PTHREAD_ONCE_INIT;

static void start_listener_thread(void) {
    pthread_t thread;
    pthread_attr_t attr;
    pthread_attr_init(&attr);
    pthread_attr_setdetachstate(&attr, PTHREAD_CREATE_DETACHED);
    if (pthread_create(&thread, &attr, listener_thread, NULL) != 0) abort();
    pthread_attr_destroy(&attr);
}

static void post(const char *iface, const char *method, int slot, uint64_t handle, int nbuf, RustBuffer a, RustBuffer b) {
    Call *c = calloc(1, sizeof *c);
    if (c == NULL) abort();
    *c = (Call) { NULL, iface, method, slot, handle, nbuf, { a, b }, posting_due };
    pthread_once(&thread_once, start_listener_thread);
    pthread_mutex_lock(&queue_lock);
    if (queue_tail != NULL) queue_tail->next = c; else queue_head = c;
    queue_tail = c;
    pthread_cond_signal(&queue_ready);
    pthread_mutex_unlock(&queue_lock);
}

/* ---- RadioCore objects --------------------------------------------------------------------- */

/* The foreign objects a core holds, by interface: its listeners and device key. */
typedef struct {
    const char *iface;
    uint64_t handle;
} Held;

typedef struct Core {
    struct Core *next;
    uint64_t handle;
    Held held[16];
    RustBuffer channels; /* the last ChannelListUi reported */
} Core;

static Core *cores; /* newest first */
static uint64_t last_handle;

/* Rust-side objects get even, non-zero handles; the binding's own are odd. */
static uint64_t new_handle(void) {
    pthread_mutex_lock(&core_lock);
    uint64_t h = last_handle += 2;
    pthread_mutex_unlock(&core_lock);
    return h;
}

/* Callers hold core_lock. */
static Core *find_core(uint64_t handle) {
    Core *c = cores;
    while (c != NULL && c->handle != handle) c = c->next;
    return c;
}

static Held *held_slot(Core *core, const char *iface) {
    for (int i = 0; i < 16; i++) {
        if (core->held[i].iface != NULL && strcmp(core->held[i].iface, iface) == 0) return &core->held[i];
    }
    for (int i = 0; i < 16; i++) {
        if (core->held[i].iface == NULL) {
            core->held[i].iface = iface;
            return &core->held[i];
        }
    }
    return NULL;
}

/* Keeps handle (0: none) as the core's object of iface, and lets go of the one it replaces. */
static void hold(Core *core, const char *iface, uint64_t handle) {
    Held *h = held_slot(core, iface);
    if (h == NULL) return;
    if (h->handle != 0 && h->handle != handle && (h->handle & 1)) {
        post(iface, "free", 0, h->handle, 0, (RustBuffer) { 0 }, (RustBuffer) { 0 });
    }
    h->handle = handle;
}

/* The handle of a core's listener, or 0. */
static uint64_t listener_of(uint64_t core_handle, const char *iface) {
    uint64_t h = 0;
    pthread_mutex_lock(&core_lock);
    Core *core = find_core(core_handle);
    Held *held = core != NULL ? held_slot(core, iface) : NULL;
    if (held != NULL) h = held->handle;
    pthread_mutex_unlock(&core_lock);
    return h;
}

/* ---- What the server reports --------------------------------------------------------------- */

/* RadioListener methods: vtable slot = 2 + the method's place in the interface */
#define ON_LINK 2
#define ON_FLOOR 3
#define ON_CHANNEL_LIST 14

static const char *channels_path(void) {
    const char *path = getenv("MINOTIA_STAND_IN_CHANNELS");
    return path != NULL && *path != 0 ? path : "stubs/minotia_client_sdk/channels.txt";
}

static char *trim(char *s) {
    while (*s == ' ' || *s == '\t') s++;
    char *end = s + strlen(s);
    while (end > s && (end[-1] == ' ' || end[-1] == '\t' || end[-1] == '\r' || end[-1] == '\n')) *--end = 0;
    return s;
}

/* The channel file as a ChannelListUi: one channel a line, "talkgroup id | name | label" and
 * optionally "| talkgroup number"; talk is on, the other optional fields unset; no emergency
 * channels, no agency number, no picture. A missing file gives an empty list. */
static RustBuffer read_channel_list(const char *path) {
    Bytes b = { 0 };
    uint32_t count = 0;
    char line[512];
    put_u32(&b, 0); /* the count, set below */
    FILE *f = fopen(path, "r");
    while (f != NULL && fgets(line, sizeof line, f) != NULL) {
        char *field[4] = { NULL, NULL, NULL, NULL };
        char *p = trim(line);
        if (*p == 0 || *p == '#') continue;
        for (int i = 0; i < 4 && p != NULL; i++) {
            field[i] = p;
            p = strchr(p, '|');
            if (p != NULL) *p++ = 0;
        }
        if (field[1] == NULL || field[2] == NULL) continue;
        char *tg = field[3] != NULL ? trim(field[3]) : NULL;
        put_u64(&b, strtoull(trim(field[0]), NULL, 10)); /* talkgroupId */
        put_str(&b, trim(field[1]));                     /* name */
        put_u8(&b, 0);                                    /* shortCode */
        put_u8(&b, 1);                                    /* talk */
        put_u8(&b, 0);                                    /* untilUs */
        put_u8(&b, tg != NULL && *tg != 0);               /* tgNumber */
        if (tg != NULL && *tg != 0) put_u32(&b, (uint32_t) strtoul(tg, NULL, 10));
        put_u8(&b, 0);                                    /* agencyNumber */
        put_str(&b, trim(field[2]));                     /* label */
        put_u8(&b, 0);                                    /* listening */
        put_u8(&b, 0);                                    /* picture */
        count++;
    }
    if (f != NULL) fclose(f);
    put_u32(&b, 0); /* emergency */
    put_u8(&b, 0);  /* agencyNumber */
    put_u8(&b, 0);  /* myPicture */
    b.data[0] = (uint8_t) (count >> 24);
    b.data[1] = (uint8_t) (count >> 16);
    b.data[2] = (uint8_t) (count >> 8);
    b.data[3] = (uint8_t) count;
    return to_buffer(&b);
}

/* Reports the channel list to the core's RadioListener and keeps it for channel_list(). */
static void report_channel_list(uint64_t core_handle, RustBuffer list) {
    uint64_t listener = 0;
    pthread_mutex_lock(&core_lock);
    Core *core = find_core(core_handle);
    if (core != NULL) {
        free(core->channels.data);
        core->channels = buffer_of(list.data, list.len);
        Held *held = held_slot(core, "radiolistener");
        if (held != NULL) listener = held->handle;
    }
    pthread_mutex_unlock(&core_lock);
    if (listener == 0) {
        free(list.data);
        return;
    }
    /* The blob the app keeps for the next start (a byte array): the list's own bytes, which
     * restore_channel_list reads back. */
    RustBuffer blob = buffer_new(4 + list.len);
    blob.data[0] = (uint8_t) (list.len >> 24);
    blob.data[1] = (uint8_t) (list.len >> 16);
    blob.data[2] = (uint8_t) (list.len >> 8);
    blob.data[3] = (uint8_t) list.len;
    memcpy(blob.data + 4, list.data, list.len);
    post("radiolistener", "on_channel_list", ON_CHANNEL_LIST, listener, 2, list, blob);
}

static void report(uint64_t core_handle, const char *method, int slot, Bytes *value) {
    uint64_t listener = listener_of(core_handle, "radiolistener");
    RustBuffer b = to_buffer(value);
    if (listener == 0) {
        free(b.data);
        return;
    }
    post("radiolistener", method, slot, listener, 1, b, (RustBuffer) { 0 });
}

/* The next space-separated value of args, or NULL; *rest then points after it. */
static char *next_value(char **rest) {
    char *p = *rest;
    while (*p == ' ') p++;
    if (*p == 0) return NULL;
    char *end = strchr(p, ' ');
    if (end != NULL) *end++ = 0; else end = p + strlen(p);
    *rest = end;
    return p;
}

/* The remaining text of args, or NULL if none. */
static char *rest_text(char **rest) {
    char *p = trim(*rest);
    return *p != 0 ? p : NULL;
}

/* LinkState: online [site id, user id [, user label]] | connecting | suspect
 * | refused cause [lockout ms] | offline [reason] | off_duty */
static int event_link(uint64_t core, char *args) {
    Bytes b = { 0 };
    char *state = next_value(&args);
    if (state == NULL || strcmp(state, "online") == 0) {
        char *site = next_value(&args), *user = next_value(&args);
        put_u32(&b, 2);
        put_u64(&b, site != NULL ? strtoull(site, NULL, 10) : 0);
        put_u64(&b, user != NULL ? strtoull(user, NULL, 10) : 0);
        put_opt_str(&b, rest_text(&args));
    } else if (strcmp(state, "connecting") == 0) {
        put_u32(&b, 1);
    } else if (strcmp(state, "suspect") == 0) {
        put_u32(&b, 3);
    } else if (strcmp(state, "refused") == 0) {
        char *cause = next_value(&args), *lockout = next_value(&args);
        if (cause == NULL) return 2;
        put_u32(&b, 4);
        put_u64(&b, strtoull(cause, NULL, 10));
        put_u8(&b, lockout != NULL);
        if (lockout != NULL) put_u64(&b, strtoull(lockout, NULL, 10));
    } else if (strcmp(state, "offline") == 0) {
        char *reason = rest_text(&args);
        put_u32(&b, 5);
        put_str(&b, reason != NULL ? reason : "");
    } else if (strcmp(state, "off_duty") == 0) {
        put_u32(&b, 6);
    } else {
        return 2;
    }
    report(core, "on_link", ON_LINK, &b);
    return 0;
}

/* ChannelListUi, from the channel file again, or from the file given */
static int event_channels(uint64_t core, char *args) {
    char *path = rest_text(&args);
    report_channel_list(core, read_channel_list(path != NULL ? path : channels_path()));
    return 0;
}

/* FloorUi: idle | requesting | talking [weak] */
static int event_floor(uint64_t core, char *args) {
    Bytes b = { 0 };
    char *state = next_value(&args);
    if (state == NULL) return 2;
    if (strcmp(state, "idle") == 0) {
        put_u32(&b, 1);
    } else if (strcmp(state, "requesting") == 0) {
        put_u32(&b, 2);
    } else if (strcmp(state, "talking") == 0) {
        char *weak = next_value(&args);
        put_u32(&b, 3);
        put_u8(&b, weak != NULL && strcmp(weak, "weak") == 0); /* weakSignal */
        put_u8(&b, 0);                                         /* ownAlias */
        put_u8(&b, 0);                                         /* receiving */
    } else {
        return 2;
    }
    report(core, "on_floor", ON_FLOOR, &b);
    return 0;
}

/* The events stand_in_event reports, one case each, to the newest RadioCore's listeners. */
static const struct {
    const char *name;
    int (*report)(uint64_t core, char *args);
} EVENTS[] = {
    { "link", event_link },
    { "channels", event_channels },
    { "floor", event_floor },
};

/* Returns 0 once the event is on its way to the listener (asynchronously, as the real core's),
 * 1 for an unknown event, 2 for values it can't read, 3 while no RadioCore exists. */
int32_t stand_in_event(const char *name, const char *args) {
    char copy[1024];
    pthread_mutex_lock(&log_lock);
    FILE *f = call_log();
    if (f != NULL) {
        fprintf(f, "stand_in_event %s %s\n", name != NULL ? name : "", args != NULL ? args : "");
        fflush(f);
    }
    pthread_mutex_unlock(&log_lock);
    pthread_mutex_lock(&core_lock);
    uint64_t core = cores != NULL ? cores->handle : 0;
    pthread_mutex_unlock(&core_lock);
    snprintf(copy, sizeof copy, "%s", args != NULL ? args : "");
    for (size_t i = 0; name != NULL && i < sizeof EVENTS / sizeof EVENTS[0]; i++) {
        if (strcmp(EVENTS[i].name, name) == 0) return core != 0 ? EVENTS[i].report(core, copy) : 3;
    }
    return 1;
}

/* ---- The RadioCore calls the stand-in plays ------------------------------------------------ */

uint64_t uniffi_minotia_client_sdk_fn_constructor_radiocore_new(RustBuffer settings, uint64_t listener,
                                                                  RustBuffer device_key, RustCallStatus *status) {
    called(0, FN_PREFIX "constructor_radiocore_new", "RjR", settings, listener, device_key);
    Core *core = calloc(1, sizeof *core);
    if (core == NULL) abort();
    uint64_t handle = core->handle = new_handle();
    pthread_mutex_lock(&core_lock);
    hold(core, "radiolistener", listener);
    hold(core, "devicekey", optional_handle(device_key));
    core->next = cores;
    cores = core;
    pthread_mutex_unlock(&core_lock);
    free(settings.data);
    free(device_key.data);
    /* Signed in: after the round trip (MINOTIA_STAND_IN_SIGNIN_MS, 300 by default) the link comes
     * up and the server sends the channel list. */
    const char *delay = getenv("MINOTIA_STAND_IN_SIGNIN_MS");
    long ms = delay != NULL && *delay != '\0' ? strtol(delay, NULL, 10) : 300;
    clock_gettime(CLOCK_MONOTONIC, &posting_due);
    posting_due.tv_sec += ms / 1000 + (posting_due.tv_nsec + (ms % 1000) * 1000000L) / 1000000000L;
    posting_due.tv_nsec = (posting_due.tv_nsec + (ms % 1000) * 1000000L) % 1000000000L;
    char online[] = "online";
    event_link(handle, online);
    report_channel_list(handle, read_channel_list(channels_path()));
    posting_due = (struct timespec) { 0 };
    return handle;
}

void uniffi_minotia_client_sdk_fn_free_radiocore(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "free_radiocore", "j", handle);
    pthread_mutex_lock(&core_lock);
    Core **p = &cores;
    while (*p != NULL && (*p)->handle != handle) p = &(*p)->next;
    Core *core = *p;
    if (core != NULL) {
        *p = core->next;
        /* The core owned its listeners: let go of them after the calls already on their way. */
        for (int i = 0; i < 16; i++) {
            if (core->held[i].iface != NULL) hold(core, core->held[i].iface, 0);
        }
        free(core->channels.data);
        free(core);
    }
    pthread_mutex_unlock(&core_lock);
}

RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_channel_list(uint64_t handle, RustCallStatus *status) {
    const char *name = FN_PREFIX "method_radiocore_channel_list";
    called(0, name, "j", handle);
    RustBuffer list = { 0 };
    pthread_mutex_lock(&core_lock);
    Core *core = find_core(handle);
    if (core != NULL && core->channels.data != NULL) list = buffer_of(core->channels.data, core->channels.len);
    pthread_mutex_unlock(&core_lock);
    return list.data != NULL ? list : plain_result(name);
}

/* The blob of an earlier on_channel_list (a byte array) holds the list itself. */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_restore_channel_list(uint64_t handle, RustBuffer value,
                                                                          RustCallStatus *status) {
    const char *name = FN_PREFIX "method_radiocore_restore_channel_list";
    called(0, name, "jR", handle, value);
    RustBuffer list = { 0 };
    if (value.len > 4) list = buffer_of(value.data + 4, value.len - 4);
    free(value.data);
    return list.data != NULL ? list : plain_result(name);
}

void uniffi_minotia_client_sdk_fn_method_radiocore_ptt_down(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_ptt_down", "j", handle);
    char talking[] = "talking";
    event_floor(handle, talking);
}

void uniffi_minotia_client_sdk_fn_method_radiocore_ptt_up(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_ptt_up", "j", handle);
    char idle[] = "idle";
    event_floor(handle, idle);
}

/* set_<x>_listener(Optional<listener>): the core keeps it for the events that go to it. */
#define SET_LISTENER(method, iface)                                                              \
    void uniffi_minotia_client_sdk_fn_method_radiocore_##method(uint64_t handle, RustBuffer value, \
                                                                RustCallStatus *status) {        \
        called(0, FN_PREFIX "method_radiocore_" #method, "jR", handle, value);                   \
        pthread_mutex_lock(&core_lock);                                                          \
        Core *core = find_core(handle);                                                          \
        if (core != NULL) hold(core, iface, optional_handle(value));                             \
        pthread_mutex_unlock(&core_lock);                                                        \
        free(value.data);                                                                        \
    }

SET_LISTENER(set_agency_units_listener, "agencyunitslistener")
SET_LISTENER(set_call_listener, "calllistener")
SET_LISTENER(set_caption_listener, "captionlistener")
SET_LISTENER(set_duty_listener, "dutylistener")
SET_LISTENER(set_emergency_listener, "emergencylistener")
SET_LISTENER(set_history_listener, "historylistener")
SET_LISTENER(set_messaging_listener, "messaginglistener")
SET_LISTENER(set_monitor_listener, "monitorlistener")
SET_LISTENER(set_own_devices_listener, "owndeviceslistener")
SET_LISTENER(set_picture_listener, "picturelistener")
SET_LISTENER(set_profile_listener, "profilelistener")
SET_LISTENER(set_socket_binder, "socketbinder")

uint64_t uniffi_minotia_client_sdk_fn_func_software_device_key(RustCallStatus *status) {
    called(0, FN_PREFIX "func_software_device_key", "");
    return new_handle();
}
