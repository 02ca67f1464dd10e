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
 *     list read from a data file; ptt_down answers the floor Talking and the talk-permit tone,
 *     ptt_up Idle and the burst's result; pull_playout gives 20 ms frames (silence, or a talker's);
 *     lookup_channel finds a talkgroup number in that channel list; keepalive_interval_ms is a
 *     minute; picture fetches a channel's picture (a file: URL) and hands it to onPicture;
 *     battery_estimate answers from the battery levels the app handed in so far; homes answers
 *     the site of the last link online;
 *   - once the call listener is set the server sends the contacts of a data file; private
 *     calls, call alerts, presence and favourites are answered as the server would (see
 *     "Private calls");
 *   - stand_in_event(name, args), outside the binding's ABI, reports what the server would start
 *     by itself (see EVENTS below); stand_in_pending() counts the listener calls not yet made.
 * Settings (environment):
 *   MINOTIA_STAND_IN_CHANNELS  the channel file (default stubs/minotia_client_sdk/channels.txt,
 *                              relative to the working directory)
 *   MINOTIA_STAND_IN_CONTACTS  the contacts file (default stubs/minotia_client_sdk/contacts.txt)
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
typedef void (*MethodWord)(uint64_t handle, uint64_t a, void *out, RustCallStatus *status);

/* One listener call: its interface and slot (0 frees the handle, methods start at 2) with up to
 * two buffer arguments, which the binding frees once it has lifted them, or one u64. A later
 * event whose method takes other arguments adds its shape here and in deliver(). */
typedef struct Call {
    struct Call *next;
    const char *iface;
    const char *method;
    int slot;
    uint64_t handle;
    int nbuf;
    RustBuffer buf[2];
    struct timespec due; /* not before this time (CLOCK_MONOTONIC); zero: at once */
    uint64_t word;       /* with nbuf -1: the one argument, a u64 (onLocationWanted) */
    uint64_t session;    /* with due: the core whose session must be up first (posting_session) */
} Call;

static int session_up(uint64_t core);

/* While set, calls posted from this thread are held until then: the sign-in's answers come after
 * the server's round trip, as they do from the real core, not within the constructor's call. */
static __thread struct timespec posting_due;
/* While set, calls posted from this thread also wait until this core's session is up: until the
 * app asks it for the keepalive interval, which it does once it has applied its sign-in (so an
 * answer can't overtake the app's own set-up on a busy machine), or 3 s more at most. */
static __thread uint64_t posting_session;

static pthread_mutex_t queue_lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t queue_ready = PTHREAD_COND_INITIALIZER;
static Call *queue_head, *queue_tail;
/* Calls enqueued and not yet delivered (under queue_lock); stand_in_pending reads it. */
static int32_t queue_pending;

static void deliver(Call *c) {
    const VtableSlot *slots = vtable_of(c->iface);
    RustCallStatus status = { 0 };
    uint64_t out = 0;
    pthread_mutex_lock(&log_lock);
    FILE *f = call_log();
    if (f != NULL) {
        fprintf(f, "-> %s_%s %016llx", c->iface, c->method, (unsigned long long) c->handle);
        for (int i = 0; i < c->nbuf; i++) log_hex(f, c->buf[i].data, c->buf[i].len);
        if (c->nbuf < 0) fprintf(f, " %016llx", (unsigned long long) c->word);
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
    } else if (c->nbuf < 0) {
        ((MethodWord) slots[c->slot])(c->handle, c->word, &out, &status);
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
            struct timespec now, pause = { 0, 5000000L };
            clock_gettime(CLOCK_MONOTONIC, &now);
            time_t give_up = now.tv_sec + 3;
            while (c->session != 0 && !session_up(c->session) && now.tv_sec < give_up) {
                nanosleep(&pause, NULL);
                clock_gettime(CLOCK_MONOTONIC, &now);
            }
        }
        deliver(c);
        free(c);
        pthread_mutex_lock(&queue_lock);
        queue_pending--;
        pthread_mutex_unlock(&queue_lock);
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

static void enqueue(Call *c) {
    pthread_once(&thread_once, start_listener_thread);
    pthread_mutex_lock(&queue_lock);
    if (queue_tail != NULL) queue_tail->next = c; else queue_head = c;
    queue_tail = c;
    queue_pending++;
    pthread_cond_signal(&queue_ready);
    pthread_mutex_unlock(&queue_lock);
}

static void post(const char *iface, const char *method, int slot, uint64_t handle, int nbuf, RustBuffer a, RustBuffer b) {
    Call *c = calloc(1, sizeof *c);
    if (c == NULL) abort();
    *c = (Call) { NULL, iface, method, slot, handle, nbuf, { a, b }, posting_due, 0, posting_session };
    enqueue(c);
}

/* A listener call whose one argument is a u64. */
static void post_word(const char *iface, const char *method, int slot, uint64_t handle, uint64_t word) {
    Call *c = calloc(1, sizeof *c);
    if (c == NULL) abort();
    *c = (Call) { NULL, iface, method, slot, handle, -1, { { 0 }, { 0 } }, posting_due, word, posting_session };
    enqueue(c);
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
    struct Kept *kept;   /* its history, missed transmissions, clips and slow mode (below) */
    struct Emergencies *emergencies; /* its own emergency and emergency profile (below) */
    struct Calls *calls; /* its contacts, private call and call alerts (below) */
    int session_up;      /* the app asked for the keepalive interval: its sign-in is applied */
    /* What homes answers: the site of the last link online, the homes event's trunking and name */
    uint64_t site;
    uint8_t trunking;
    char site_name[64];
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
#define ON_TONE 4
#define ON_DEVICE_COMMAND 5
#define ON_BURST_RESULT 12
#define ON_WIPE 13
#define ON_CHANNEL_LIST 14
#define ON_ANNOUNCE 15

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
 * optionally "| talkgroup number" and "| picture" (a file: URL, see picture below); talk is on,
 * the other optional fields unset; no emergency channels, no agency number, no own picture. A
 * missing file gives an empty list. */
static RustBuffer read_channel_list(const char *path) {
    Bytes b = { 0 };
    uint32_t count = 0;
    char line[512];
    put_u32(&b, 0); /* the count, set below */
    FILE *f = fopen(path, "r");
    while (f != NULL && fgets(line, sizeof line, f) != NULL) {
        char *field[5] = { NULL, NULL, NULL, NULL, NULL };
        char *p = trim(line);
        if (*p == 0 || *p == '#') continue;
        for (int i = 0; i < 5 && p != NULL; i++) {
            field[i] = p;
            p = strchr(p, '|');
            if (p != NULL) *p++ = 0;
        }
        if (field[1] == NULL || field[2] == NULL) continue;
        char *tg = field[3] != NULL ? trim(field[3]) : NULL;
        char *picture = field[4] != NULL && *trim(field[4]) != 0 ? trim(field[4]) : NULL;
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
        put_opt_str(&b, picture);                         /* picture */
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

static void note_state(uint64_t core_handle, const char *method, const Bytes *value);

static void report(uint64_t core_handle, const char *method, int slot, Bytes *value) {
    note_state(core_handle, method, value);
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
        uint64_t site_id = site != NULL ? strtoull(site, NULL, 10) : 0;
        pthread_mutex_lock(&core_lock);
        Core *c = find_core(core);
        if (c != NULL) c->site = site_id;
        pthread_mutex_unlock(&core_lock);
        put_u32(&b, 2);
        put_u64(&b, site_id);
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

/* announce TEXT: the server has the text spoken (a bare string) */
static int event_announce(uint64_t core, char *args) {
    Bytes b = { 0 };
    char *text = rest_text(&args);
    if (text == NULL) return 2;
    put(&b, text, strlen(text));
    report(core, "on_announce", ON_ANNOUNCE, &b);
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

/* ---- What the core keeps: local history, missed transmissions, clips, slow mode ----------- */

/* RadioListener slots for these, and the HistoryListener's two methods */
#define ON_SAT_MODE 7
#define ON_CLIP_STORED 8
#define ON_CLIP_STATUS 9
#define ON_MISSED 11
#define ON_HISTORY_CHANGED 2
#define ON_HISTORY_PLAYBACK 3

#define KEPT_MAX 32

/* One transmission: a history entry, a missed transmission or a stored clip. */
typedef struct {
    char id[16];
    uint64_t talkgroup, user, started_ms, duration_ms;
    char alias[64];
    uint32_t state; /* missed: MissedPlayUi tag (1 idle, 2 waiting, 3 playing); clip: ClipStatusUi tag */
    uint8_t upload_first, emergency;
} Item;

typedef struct Kept {
    int history_open; /* open_history was called: heard transmissions are kept */
    Item history[KEPT_MAX], missed[KEPT_MAX], clips[KEPT_MAX];
    int nhistory, nmissed, nclips;
    unsigned last_id;  /* of the items, restored clips included */
    uint8_t link_down, floor_busy; /* as last reported: a missed transmission waits for both */
    int playing;       /* the history entry playing, or -1 */
    uint64_t position; /* where, in ms */
    /* SatModeUi, from the plain answer until the policy, a restore or the user changes it */
    uint8_t sat_active, sat_allow, sat_auto_on, sat_from_admin;
    uint32_t sat_policy; /* 1 AUTO, 2 FORCED */
    int sat_choice;      /* -1 none, 0 off, 1 on */
    /* The battery readings the app hands in (battery_estimate): the first of the current
     * discharge and the last; batt_known is 0 until the first. */
    uint8_t batt_known, batt_first, batt_last;
    uint64_t batt_first_ms;
} Kept;

/* The core's kept state, made on first use. Callers hold core_lock. */
static Kept *kept_of(uint64_t handle) {
    Core *core = find_core(handle);
    if (core == NULL) return NULL;
    if (core->kept == NULL) {
        core->kept = calloc(1, sizeof *core->kept);
        if (core->kept == NULL) abort();
        core->kept->playing = -1;
        core->kept->sat_policy = 1;
        core->kept->sat_choice = -1;
    }
    return core->kept;
}

static uint64_t wall_ms(void) {
    struct timespec now;
    clock_gettime(CLOCK_REALTIME, &now);
    return (uint64_t) now.tv_sec * 1000 + (uint64_t) now.tv_nsec / 1000000;
}

/* A new item of a list, with a fresh id ("h1", "m2", "c3" …), or NULL when the list is full. */
static Item *add_item(Kept *k, Item *list, int *n, char kind) {
    if (*n >= KEPT_MAX) return NULL;
    Item *it = &list[(*n)++];
    memset(it, 0, sizeof *it);
    snprintf(it->id, sizeof it->id, "%c%u", kind, ++k->last_id);
    it->started_ms = wall_ms();
    return it;
}

/* The item of the list whose id is the string argument (raw UTF-8), or NULL. */
static Item *find_item(Item *list, int n, RustBuffer id) {
    for (int i = 0; i < n; i++) {
        if (strlen(list[i].id) == id.len && memcmp(list[i].id, id.data, id.len) == 0) return &list[i];
    }
    return NULL;
}

static void put_history_entry(Bytes *b, const Item *it) {
    put_str(b, it->id);
    put_u32(b, 1);                                    /* kind TALKGROUP */
    put_u64(b, it->talkgroup);
    put_u8(b, 0);                                     /* callId */
    put_u8(b, 0);                                     /* peerId */
    put_u64(b, it->user);                             /* talkerUserId */
    put_opt_str(b, it->alias[0] != 0 ? it->alias : NULL);
    put_u8(b, 0);                                     /* unitNumber */
    put_u8(b, 0);                                     /* unitAgency */
    put_u64(b, it->started_ms);
    put_u32(b, (uint32_t) it->duration_ms);
    put_u8(b, 0);                                     /* sent: heard, not own */
    put_u8(b, 0);                                     /* late */
    put_u8(b, 0);                                     /* missed */
    put_u8(b, it->emergency);
    put_u8(b, 0);                                     /* expiresAtMs */
    put_str(b, "");                                   /* talkerId */
}

static void put_missed(Bytes *b, const Item *it) {
    put_str(b, it->id);
    put_u64(b, it->talkgroup);
    put_u64(b, it->user);
    put_str(b, it->alias);
    put_u64(b, it->started_ms);
    put_u64(b, it->duration_ms);
    put_u8(b, it->emergency);
    put_u8(b, 1);                                     /* clip: the audio is there */
    put_u8(b, 0);                                     /* toMe */
    put_u32(b, it->state);                            /* play */
    put_u8(b, 0);                                     /* talkerId */
    put_u8(b, 0);                                     /* dispatch */
}

/* ClipUi; a clip not sent gives RetryWindowExpired as its reason */
static void put_clip(Bytes *b, const Item *it) {
    put_str(b, it->id);
    put_u64(b, it->talkgroup);
    put_u64(b, it->started_ms);                       /* capturedAtMs */
    put_u64(b, it->duration_ms);
    put_u32(b, it->state);
    if (it->state == 4) put_u32(b, 1);
    put_u8(b, it->upload_first);
    put_u8(b, it->emergency);
}

static void put_sat_mode(Bytes *b, const Kept *k) {
    put_u8(b, k->sat_active);
    put_u32(b, k->sat_policy);
    put_u8(b, k->sat_allow);
    put_u8(b, k->sat_choice >= 0);
    if (k->sat_choice >= 0) put_u8(b, (uint8_t) k->sat_choice);
    put_u8(b, k->sat_auto_on);
    put_u8(b, k->sat_from_admin);
    put_u8(b, 0);                                     /* rxOnly */
}

/* Posts a listener call of one buffer to the core's listener of iface, if it has one. Callers
 * hold core_lock. */
static void tell(uint64_t handle, const char *iface, const char *method, int slot, Bytes *value) {
    Core *core = find_core(handle);
    Held *held = core != NULL ? held_slot(core, iface) : NULL;
    RustBuffer b = to_buffer(value);
    if (held == NULL || held->handle == 0) {
        free(b.data);
        return;
    }
    post(iface, method, slot, held->handle, 1, b, (RustBuffer) { 0 });
}

/* HistoryUsageUi: enabled, days, entries, bytes, oldestMs?, writing, ringBytes? */
static void tell_history_changed(uint64_t handle, const Kept *k) {
    Bytes b = { 0 };
    put_u8(&b, 1);
    put_u32(&b, 0);
    put_u64(&b, (uint64_t) k->nhistory);
    put_u64(&b, 0);
    put_u8(&b, k->nhistory > 0);
    if (k->nhistory > 0) put_u64(&b, k->history[0].started_ms);
    put_u8(&b, 0);
    put_u8(&b, 0);
    tell(handle, "historylistener", "on_history_changed", ON_HISTORY_CHANGED, &b);
}

/* onHistoryPlayback(entry id?) */
static void tell_history_playback(uint64_t handle, const Kept *k) {
    Bytes b = { 0 };
    put_opt_str(&b, k->playing >= 0 ? k->history[k->playing].id : NULL);
    tell(handle, "historylistener", "on_history_playback", ON_HISTORY_PLAYBACK, &b);
}

static void tell_missed(uint64_t handle, const Kept *k) {
    Bytes b = { 0 };
    put_u32(&b, (uint32_t) k->nmissed);
    for (int i = 0; i < k->nmissed; i++) put_missed(&b, &k->missed[i]);
    tell(handle, "radiolistener", "on_missed", ON_MISSED, &b);
}

/* onSatMode(mode, reason: 1 STARTUP, 2 USER, 3 POLICY) */
static void tell_sat_mode(uint64_t handle, const Kept *k, uint32_t reason) {
    Core *core = find_core(handle);
    Held *held = core != NULL ? held_slot(core, "radiolistener") : NULL;
    Bytes mode = { 0 }, why = { 0 };
    put_sat_mode(&mode, k);
    put_u32(&why, reason);
    RustBuffer a = to_buffer(&mode), b = to_buffer(&why);
    if (held == NULL || held->handle == 0) {
        free(a.data);
        free(b.data);
        return;
    }
    post("radiolistener", "on_sat_mode", ON_SAT_MODE, held->handle, 2, a, b);
}

/* A clip's audio as the core hands it over for keeping: a WAV (8 kHz, 16-bit mono, silent) with
 * one more chunk, "mncl", that holds what restore_clip needs to take the clip back: the id
 * (length byte, then the bytes), talkgroup, capture time and duration (u64 each), upload-first,
 * emergency and the status tag (u8 each). Readers of the WAV skip that chunk. */
static void put_le32(Bytes *b, uint32_t v) {
    uint8_t le[4] = { (uint8_t) v, (uint8_t) (v >> 8), (uint8_t) (v >> 16), (uint8_t) (v >> 24) };
    put(b, le, 4);
}

static void put_le16(Bytes *b, uint16_t v) {
    uint8_t le[2] = { (uint8_t) v, (uint8_t) (v >> 8) };
    put(b, le, 2);
}

static RustBuffer clip_audio(const Item *it) {
    Bytes meta = { 0 }, b = { 0 };
    put_u8(&meta, (uint8_t) strlen(it->id));
    put(&meta, it->id, strlen(it->id));
    put_u64(&meta, it->talkgroup);
    put_u64(&meta, it->started_ms);
    put_u64(&meta, it->duration_ms);
    put_u8(&meta, it->upload_first);
    put_u8(&meta, it->emergency);
    put_u8(&meta, (uint8_t) it->state);
    if (meta.len & 1) put_u8(&meta, 0);
    uint32_t samples = (uint32_t) (it->duration_ms * 8); /* 8 samples a ms */
    put_u32(&b, 0);                                      /* the byte array's length, set below */
    put(&b, "RIFF", 4);
    put_le32(&b, (uint32_t) (4 + 8 + 16 + 8 + meta.len + 8 + samples * 2));
    put(&b, "WAVEfmt ", 8);
    put_le32(&b, 16);
    put_le16(&b, 1);                                     /* PCM */
    put_le16(&b, 1);                                     /* mono */
    put_le32(&b, 8000);
    put_le32(&b, 16000);
    put_le16(&b, 2);
    put_le16(&b, 16);
    put(&b, "mncl", 4);
    put_le32(&b, (uint32_t) meta.len);
    put(&b, meta.data, meta.len);
    put(&b, "data", 4);
    put_le32(&b, samples * 2);
    for (uint32_t i = 0; i < samples; i++) put_le16(&b, 0);
    free(meta.data);
    uint32_t len = (uint32_t) (b.len - 4);
    b.data[0] = (uint8_t) (len >> 24);
    b.data[1] = (uint8_t) (len >> 16);
    b.data[2] = (uint8_t) (len >> 8);
    b.data[3] = (uint8_t) len;
    return to_buffer(&b);
}

/* The clip that clip_audio wrote into wav (len bytes), or 0 if it holds none. */
static int clip_of_audio(const uint8_t *wav, size_t len, Item *it) {
    if (len < 12 || memcmp(wav, "RIFF", 4) != 0 || memcmp(wav + 8, "WAVE", 4) != 0) return 0;
    for (size_t at = 12; at + 8 <= len;) {
        size_t size = (size_t) wav[at + 4] | (size_t) wav[at + 5] << 8 | (size_t) wav[at + 6] << 16
                | (size_t) wav[at + 7] << 24;
        const uint8_t *p = wav + at + 8;
        if (size > len - at - 8) return 0;
        if (memcmp(wav + at, "mncl", 4) == 0 && size >= 1 && size >= 1u + p[0] + 27u && p[0] < sizeof it->id) {
            memset(it, 0, sizeof *it);
            memcpy(it->id, p + 1, p[0]);
            p += 1 + p[0];
            it->talkgroup = read_u64(p);
            it->started_ms = read_u64(p + 8);
            it->duration_ms = read_u64(p + 16);
            it->upload_first = p[24];
            it->emergency = p[25];
            it->state = p[26];
            return 1;
        }
        at += 8 + size + (size & 1);
    }
    return 0;
}

/* The link and the floor as the core reports them (report): a missed transmission asked to play
 * waits while the link is down or the floor busy, and plays once both are clear. */
static void note_state(uint64_t handle, const char *method, const Bytes *value) {
    int link = strcmp(method, "on_link") == 0, floor = strcmp(method, "on_floor") == 0;
    if ((!link && !floor) || value->len < 4) return;
    uint32_t tag = (uint32_t) value->data[0] << 24 | (uint32_t) value->data[1] << 16
            | (uint32_t) value->data[2] << 8 | value->data[3];
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    if (k != NULL) {
        int waiting = 0;
        if (link) k->link_down = tag != 2; /* Online */
        if (floor) k->floor_busy = tag != 1; /* Idle */
        for (int i = 0; !k->link_down && !k->floor_busy && i < k->nmissed; i++) {
            if (k->missed[i].state == 2) {
                k->missed[i].state = 3;
                waiting = 1;
            }
        }
        if (waiting) tell_missed(handle, k);
    }
    pthread_mutex_unlock(&core_lock);
}

/* heard talkgroup user duration_ms [alias]: a transmission the server carried on a talkgroup,
 * which the core keeps in the local history once the app has opened it. */
static int event_heard(uint64_t core, char *args) {
    char *tg = next_value(&args), *user = next_value(&args), *ms = next_value(&args);
    char *alias = rest_text(&args);
    if (tg == NULL || user == NULL || ms == NULL) return 2;
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(core);
    Item *it = k != NULL && k->history_open ? add_item(k, k->history, &k->nhistory, 'h') : NULL;
    if (it != NULL) {
        it->talkgroup = strtoull(tg, NULL, 10);
        it->user = strtoull(user, NULL, 10);
        it->duration_ms = strtoull(ms, NULL, 10);
        snprintf(it->alias, sizeof it->alias, "%s", alias != NULL ? alias : "");
        tell_history_changed(core, k);
    }
    pthread_mutex_unlock(&core_lock);
    return 0;
}

/* missed talkgroup user duration_ms [alias]: the server reports a transmission the radio missed;
 * the core lists it with the others (onMissed). */
static int event_missed(uint64_t core, char *args) {
    char *tg = next_value(&args), *user = next_value(&args), *ms = next_value(&args);
    char *alias = rest_text(&args);
    if (tg == NULL || user == NULL || ms == NULL) return 2;
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(core);
    Item *it = k != NULL ? add_item(k, k->missed, &k->nmissed, 'm') : NULL;
    if (it != NULL) {
        it->talkgroup = strtoull(tg, NULL, 10);
        it->user = strtoull(user, NULL, 10);
        it->duration_ms = strtoull(ms, NULL, 10);
        it->state = 1;
        snprintf(it->alias, sizeof it->alias, "%s", alias != NULL ? alias : "");
        tell_missed(core, k);
    }
    pthread_mutex_unlock(&core_lock);
    return 0;
}

/* clip talkgroup duration_ms [unsent] [upload_first] [emergency]: the core stored a clip of an
 * own transmission (pending, or not sent: its retry window ran out) and hands its audio to the
 * app to keep (onClipStored). */
static int event_clip(uint64_t core, char *args) {
    char *tg = next_value(&args), *ms = next_value(&args), *flag;
    if (tg == NULL || ms == NULL) return 2;
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(core);
    Core *c = find_core(core);
    Held *held = c != NULL ? held_slot(c, "radiolistener") : NULL;
    Item *it = k != NULL ? add_item(k, k->clips, &k->nclips, 'c') : NULL;
    if (it != NULL) {
        it->talkgroup = strtoull(tg, NULL, 10);
        it->duration_ms = strtoull(ms, NULL, 10);
        it->state = 1;
        while ((flag = next_value(&args)) != NULL) {
            if (strcmp(flag, "unsent") == 0) it->state = 4;
            if (strcmp(flag, "upload_first") == 0) it->upload_first = 1;
            if (strcmp(flag, "emergency") == 0) it->emergency = 1;
        }
        Bytes clip = { 0 };
        put_clip(&clip, it);
        if (held != NULL && held->handle != 0) {
            post("radiolistener", "on_clip_stored", ON_CLIP_STORED, held->handle, 2, to_buffer(&clip), clip_audio(it));
        } else {
            free(clip.data);
        }
    }
    pthread_mutex_unlock(&core_lock);
    return 0;
}

/* sat auto|forced allow|locked [on|off [reason]]: the server's slow-mode policy, or the core
 * switching by it (onSatMode; reason a SatReason in lower case, policy by default) */
static int event_sat(uint64_t core, char *args) {
    static const char *const reasons[] = { "startup", "user", "policy", "link_lost", "slow_link",
                                           "weak_signal", "no_signal", "recovered" };
    char *policy = next_value(&args), *toggle = next_value(&args), *on = next_value(&args);
    char *why = next_value(&args);
    uint32_t reason = why == NULL ? 3 : 0;
    for (uint32_t i = 0; why != NULL && i < sizeof reasons / sizeof reasons[0]; i++) {
        if (strcmp(why, reasons[i]) == 0) reason = i + 1;
    }
    if (policy == NULL || toggle == NULL || reason == 0) return 2;
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(core);
    if (k != NULL) {
        k->sat_policy = strcmp(policy, "forced") == 0 ? 2 : 1;
        k->sat_allow = strcmp(toggle, "allow") == 0;
        k->sat_active = k->sat_policy == 2 || (on != NULL && strcmp(on, "on") == 0);
        k->sat_from_admin = 1;
        tell_sat_mode(core, k, reason);
    }
    pthread_mutex_unlock(&core_lock);
    return 0;
}

/* ---- Emergencies: the own emergency, the emergency profile, alerts from other units -------- */

/* EmergencyListener slots */
#define ON_EMERGENCY_STATE 2
#define ON_EMERGENCY_ALERT 3
#define ON_EMERGENCY_SAVED 5

typedef struct Emergencies {
    int declared; /* an own emergency was declared: emergency_state reports it from then on */
    uint8_t active, silent, acked;
    char id[16];
    uint64_t since_ms;
    unsigned count;     /* own emergencies declared, for their ids */
    RustBuffer profile; /* the EmergencyProfileUi the server sent, or none (data NULL) */
} Emergencies;

/* The core's emergencies, made on first use. Callers hold core_lock. */
static Emergencies *emergencies_of(uint64_t handle) {
    Core *core = find_core(handle);
    if (core == NULL) return NULL;
    if (core->emergencies == NULL) {
        core->emergencies = calloc(1, sizeof *core->emergencies);
        if (core->emergencies == NULL) abort();
    }
    return core->emergencies;
}

/* EmergencyStateUi of the own emergency: the server has it (echoed), declared on this device,
 * no report, no open mic */
static void put_own_emergency(Bytes *b, const Emergencies *e) {
    put_u8(b, e->active);
    put_u8(b, e->silent);
    put_u8(b, 1);            /* echoed */
    put_u8(b, 1);            /* ownDevice */
    put_u8(b, e->acked);     /* ackedByDispatch */
    put_str(b, e->id);
    put_u8(b, 0);            /* reportId */
    put_u8(b, 0);            /* openMicTalkgroupId */
    put_u64(b, e->since_ms);
}

/* Tells the core's EmergencyListener the own emergency's state, then hands over what the app is
 * to keep of it for a restart (onEmergencySaved, a byte array): the state's bytes while it is
 * active, nothing once it has ended. Callers hold core_lock. */
static void tell_own_emergency(uint64_t handle, const Emergencies *e) {
    Bytes state = { 0 }, saved = { 0 };
    put_own_emergency(&state, e);
    tell(handle, "emergencylistener", "on_emergency_state", ON_EMERGENCY_STATE, &state);
    put_u32(&saved, 0); /* the length, set below */
    if (e->active) put_own_emergency(&saved, e);
    uint32_t len = (uint32_t) (saved.len - 4);
    saved.data[0] = (uint8_t) (len >> 24);
    saved.data[1] = (uint8_t) (len >> 16);
    saved.data[2] = (uint8_t) (len >> 8);
    saved.data[3] = (uint8_t) len;
    tell(handle, "emergencylistener", "on_emergency_saved", ON_EMERGENCY_SAVED, &saved);
}

/* emergency_profile ID HOLD_MS PRE_ALARM_S [covert]: the server provisions an emergency profile
 * (SOS key on, no on-screen SOS, no open mic or tracking). It comes with the provisioning push,
 * so the channel list is reported again, after which the app reads the profile. */
static int event_emergency_profile(uint64_t core, char *args) {
    char *id = next_value(&args), *hold = next_value(&args), *pre = next_value(&args);
    char *covert = next_value(&args);
    if (id == NULL || hold == NULL || pre == NULL) return 2;
    Bytes b = { 0 };
    put_str(&b, id);
    put_u64(&b, 1);                                       /* profileVersion */
    put_u8(&b, 1);                                        /* sosKey */
    put_u8(&b, (uint8_t) (strtoul(hold, NULL, 10) >> 8)); /* sosHoldMs */
    put_u8(&b, (uint8_t) strtoul(hold, NULL, 10));
    put_u8(&b, (uint8_t) strtoul(pre, NULL, 10));         /* preAlarmS */
    put_u8(&b, 0);                                        /* screenSos */
    put_u8(&b, covert != NULL && strcmp(covert, "covert") == 0);
    put_u8(&b, 0);                                        /* openMicS */
    put_u8(&b, 0);                                        /* locationPeriodS */
    put_u32(&b, 0);                                       /* trackingS */
    put_u8(&b, 0);                                        /* fallback */
    RustBuffer list = { 0 };
    pthread_mutex_lock(&core_lock);
    Emergencies *e = emergencies_of(core);
    Core *c = find_core(core);
    if (e != NULL) {
        free(e->profile.data);
        e->profile = to_buffer(&b);
    }
    if (c != NULL && c->channels.data != NULL) list = buffer_of(c->channels.data, c->channels.len);
    pthread_mutex_unlock(&core_lock);
    free(b.data);
    if (list.data != NULL) report_channel_list(core, list);
    return 0;
}

/* emergency acked: dispatch acknowledges the own emergency (onEmergencyState) */
static int event_emergency(uint64_t core, char *args) {
    char *what = next_value(&args);
    if (what == NULL || strcmp(what, "acked") != 0) return 2;
    pthread_mutex_lock(&core_lock);
    Emergencies *e = emergencies_of(core);
    if (e != NULL && e->active) {
        e->acked = 1;
        tell_own_emergency(core, e);
    }
    pthread_mutex_unlock(&core_lock);
    return 0;
}

/* emergency_alert ID active|silent|ended [UNIT LABEL] [| PERSON]: another unit's emergency
 * (onEmergencyAlert), raised by the SOS button, audible unless silent; user and device ids are
 * made from ID. */
static int event_emergency_alert(uint64_t core, char *args) {
    char *id = next_value(&args), *state = next_value(&args), *unit = rest_text(&args), *person = NULL;
    if (id == NULL || state == NULL) return 2;
    if (strcmp(state, "active") != 0 && strcmp(state, "silent") != 0 && strcmp(state, "ended") != 0) return 2;
    if (unit != NULL && strchr(unit, '|') != NULL) {
        person = strchr(unit, '|');
        *person++ = 0;
        person = trim(person);
        unit = trim(unit);
    }
    char user[40], device[40];
    snprintf(user, sizeof user, "user-%s", id);
    snprintf(device, sizeof device, "device-%s", id);
    Bytes b = { 0 };
    put_str(&b, id);
    put_u8(&b, strcmp(state, "ended") != 0);   /* active */
    put_str(&b, user);
    put_str(&b, device);
    put_u8(&b, 0);                             /* alias */
    put_u8(&b, 0);                             /* unitNumber */
    put_u8(&b, 0);                             /* unitAgency */
    put_opt_str(&b, unit != NULL && *unit != 0 ? unit : NULL);
    put_opt_str(&b, person != NULL && *person != 0 ? person : NULL);
    put_u8(&b, 0);                             /* personSource */
    put_u64(&b, wall_ms());                    /* startedAtMs */
    put_u32(&b, 1);                            /* trigger BUTTON */
    put_u8(&b, strcmp(state, "silent") == 0); /* silent */
    put_u8(&b, 0);                             /* openMicTalkgroupId */
    put_u8(&b, 0);                             /* acked */
    put_u8(&b, 0);                             /* map */
    put_u32(&b, 1);                            /* kind EMERGENCY */
    put_u8(&b, 0);                             /* clearedBy */
    pthread_mutex_lock(&core_lock);
    tell(core, "emergencylistener", "on_emergency_alert", ON_EMERGENCY_ALERT, &b);
    pthread_mutex_unlock(&core_lock);
    return 0;
}

/* ---- Bursts: the talk-permit tone, a talker's audio, members not reached ------------------ */

/* RadioTone by its wire tag (declaration order + 1) */
#define TONE_TALK_PERMIT 1
#define TONE_RX_START 4
#define TONE_RX_END 5

static void report_tone(uint64_t core, uint32_t tone) {
    Bytes b = { 0 };
    put_u32(&b, tone);
    report(core, "on_tone", ON_TONE, &b);
}

/* The audio and the members of a burst: the talker's frames pull_playout still has to hand out
 * (and to which core), the frames pushed since ptt_down, and the members the server reports as
 * not reached by the next transmission (NotReachedUi items without their count). */
static pthread_mutex_t burst_lock = PTHREAD_MUTEX_INITIALIZER;
static uint64_t talker_core;
static long talker_frames;
static uint32_t talker_phase;
static uint32_t pushed_frames;
static Bytes unreached;
static uint32_t unreached_count;
static RustBuffer last_unreached; /* Vec<NotReachedUi> of the last transmission */

/* talker TALKGROUP USER MS [ALIAS]: someone talks on a talkgroup for MS ms. The floor turns
 * Listening with the talker and the RX start tone sounds; pull_playout hands out their audio in
 * 20 ms frames, and once the last one is pulled the floor goes Idle with the RX end tone. */
static int event_talker(uint64_t core, char *args) {
    char *talkgroup = next_value(&args), *user = next_value(&args), *ms = next_value(&args);
    char *alias = rest_text(&args);
    long frames = ms != NULL ? strtol(ms, NULL, 10) / 20 : 0;
    if (frames <= 0) return 2;
    Bytes b = { 0 };
    put_u32(&b, 6);
    put_u64(&b, strtoull(user, NULL, 10));      /* talkerUserId */
    put_u8(&b, 0);                              /* otherOwnDevice */
    put_u64(&b, strtoull(talkgroup, NULL, 10)); /* talkgroupId */
    put_u64(&b, 0);                             /* delayMs */
    put_u8(&b, 0);                              /* late */
    put_opt_str(&b, alias);                     /* talkerAlias */
    put_u8(&b, 0);                              /* receiving */
    put_u8(&b, 0);                              /* talkerUnitNumber */
    put_u8(&b, 0);                              /* talkerAgencyNumber */
    put_u8(&b, 0);                              /* talkerId */
    pthread_mutex_lock(&burst_lock);
    talker_core = core;
    talker_frames = frames;
    pthread_mutex_unlock(&burst_lock);
    report(core, "on_floor", ON_FLOOR, &b);
    report_tone(core, TONE_RX_START);
    return 0;
}

/* not_reached UE_ID not_reported|offline|busy [ALIAS]: a member the next transmission does not
 * reach; the burst result after ptt_up goes with it, and last_not_reached names it. */
static int event_not_reached(uint64_t core, char *args) {
    char *ue = next_value(&args), *state = next_value(&args);
    char *alias = rest_text(&args);
    static const char *const states[] = { "not_reported", "offline", "busy" };
    uint32_t tag = 0;
    for (uint32_t i = 0; state != NULL && i < 3; i++) {
        if (strcmp(state, states[i]) == 0) tag = i + 1;
    }
    if (tag == 0) return 2;
    pthread_mutex_lock(&burst_lock);
    put_str(&unreached, ue);
    put_str(&unreached, alias != NULL ? alias : "");
    put_u32(&unreached, tag);
    unreached_count++;
    pthread_mutex_unlock(&burst_lock);
    return 0;
}

/* wipe: an administrator wiped the device (onWipe, no arguments) */
static int event_wipe(uint64_t core, char *args) {
    uint64_t listener = listener_of(core, "radiolistener");
    if (listener != 0) post("radiolistener", "on_wipe", ON_WIPE, listener, 0, (RustBuffer) { 0 }, (RustBuffer) { 0 });
    return 0;
}

/* DeviceSettingsUi's optional booleans by name, in their wire order: the first eleven lead the
 * record, show_stats and call_mode come after scan_hold_s. */
static const char *const SETTING_FLAGS[] = { "permit_tone", "rx_start_beep", "rx_end_beep",
    "out_of_range_tone", "trunking_tone", "any_headset", "other_app_keys", "accessory_buttons",
    "action_button", "link_split", "scan_enabled", "show_stats", "call_mode" };
#define SETTING_FLAG_COUNT 13

/* A DeviceSettingsUi from NAME=VALUE pairs: a flag of SETTING_FLAGS (0 or 1), voice_boost=N, or
 * terminal.KEY=VALUE (an entry of the terminal map); every field not named is unset. Returns 0
 * for a pair it can't read. */
static int put_settings(Bytes *b, char *args) {
    int flags[SETTING_FLAG_COUNT];
    long boost = -1;
    char *terminal[16][2];
    uint32_t nterminal = 0;
    for (int i = 0; i < SETTING_FLAG_COUNT; i++) flags[i] = -1;
    for (char *pair = next_value(&args); pair != NULL; pair = next_value(&args)) {
        char *value = strchr(pair, '=');
        int known = 0;
        if (value == NULL) return 0;
        *value++ = 0;
        for (int i = 0; i < SETTING_FLAG_COUNT; i++) {
            if (strcmp(pair, SETTING_FLAGS[i]) == 0) {
                flags[i] = strcmp(value, "0") != 0;
                known = 1;
            }
        }
        if (strcmp(pair, "voice_boost") == 0) {
            boost = strtol(value, NULL, 10) & 0xff;
            known = 1;
        } else if (strncmp(pair, "terminal.", 9) == 0 && nterminal < 16) {
            terminal[nterminal][0] = pair + 9;
            terminal[nterminal++][1] = value;
            known = 1;
        }
        if (!known) return 0;
    }
    for (int i = 0; i < 11; i++) {
        put_u8(b, flags[i] >= 0);
        if (flags[i] >= 0) put_u8(b, (uint8_t) flags[i]);
    }
    for (int i = 0; i < 7; i++) put_u8(b, 0); /* scanTalkback … scanHoldS */
    for (int i = 11; i < SETTING_FLAG_COUNT; i++) {
        put_u8(b, flags[i] >= 0);
        if (flags[i] >= 0) put_u8(b, (uint8_t) flags[i]);
    }
    put_u8(b, boost >= 0);                    /* voiceBoost */
    if (boost >= 0) put_u8(b, (uint8_t) boost);
    put_u8(b, 0);                             /* playoutLeveling */
    put_u8(b, nterminal > 0);                 /* terminal */
    if (nterminal > 0) {
        put_u32(b, nterminal);
        for (uint32_t i = 0; i < nterminal; i++) {
            put_str(b, terminal[i][0]);
            put_str(b, terminal[i][1]);
        }
    }
    return 1;
}

/* device_command [id=N] KIND [VALUES]: a DeviceCommandUi (onDeviceCommand) with command id N, or
 * the next one; the payload fields the kind doesn't use are empty. Kinds and their values:
 *   log_upload URL [TOKEN [full]]   (no TOKEN: an empty upload token)
 *   app_update URL SHA256 [VERSION]
 *   endpoints shown|hidden
 *   settings [NAME=VALUE…]          (see put_settings; none: a command without settings)
 *   inhibit | uninhibit */
static int event_device_command(uint64_t core, char *args) {
    static uint64_t last_id;
    char *kind = next_value(&args);
    uint64_t id = 0;
    if (kind != NULL && strncmp(kind, "id=", 3) == 0) {
        id = strtoull(kind + 3, NULL, 10);
        kind = next_value(&args);
    }
    static const char *const kinds[] = { "log_upload", "app_update", "endpoints", "settings", "inhibit", "uninhibit" };
    uint32_t tag = 0;
    for (uint32_t i = 0; kind != NULL && i < 6; i++) {
        if (strcmp(kind, kinds[i]) == 0) tag = i + 1;
    }
    char *url = NULL, *sha = NULL, *version = NULL, *token = NULL, *full = NULL, *shown = NULL;
    if (tag == 1) {
        url = next_value(&args);
        token = next_value(&args);
        full = next_value(&args);
    } else if (tag == 2) {
        url = next_value(&args);
        sha = next_value(&args);
        version = next_value(&args);
    } else if (tag == 3) {
        shown = next_value(&args);
    }
    if (tag == 0 || ((tag == 1 || tag == 2) && url == NULL) || (tag == 2 && sha == NULL) || (tag == 3 && shown == NULL)) {
        return 2;
    }
    Bytes settings = { 0 };
    char *pairs = rest_text(&args);
    if (tag == 4 && pairs != NULL && !put_settings(&settings, pairs)) {
        free(settings.data);
        return 2;
    }
    Bytes b = { 0 };
    pthread_mutex_lock(&core_lock);
    put_u64(&b, id != 0 ? id : ++last_id);                 /* commandId */
    pthread_mutex_unlock(&core_lock);
    put_u32(&b, tag);                                      /* kind */
    put_str(&b, url != NULL ? url : "");                   /* url */
    put_str(&b, sha != NULL ? sha : "");                   /* sha256Hex */
    put_u8(&b, version != NULL);                           /* versionCode */
    if (version != NULL) put_u64(&b, strtoull(version, NULL, 10));
    put_str(&b, token != NULL ? token : "");               /* uploadToken */
    put_u8(&b, full != NULL && strcmp(full, "full") == 0); /* logFull */
    put_u8(&b, tag == 3 && strcmp(shown, "shown") == 0);   /* endpointsVisible */
    put_u8(&b, settings.len > 0);                          /* settings */
    if (settings.len > 0) put(&b, settings.data, settings.len);
    free(settings.data);
    put_u8(&b, 0);                                         /* inhibitVersion */
    report(core, "on_device_command", ON_DEVICE_COMMAND, &b);
    return 0;
}

/* MonitorListener slots */
#define ON_MONITOR_START 2
#define ON_MONITOR_RESTART 3
#define ON_MONITOR_STOP 4

/* monitor start|restart [audio] [rear|front] [covert] [vga|qvga|stills WIDTH HEIGHT FPS]
 * | monitor stop [REASON]: dispatch monitors this radio (a MonitorStartUi: the microphone, a
 * camera, without the user's notice, video of that step and size at 250 kbit/s with a key frame
 * every 2 s), or ends it. */
static int event_monitor(uint64_t core, char *args) {
    char *what = next_value(&args);
    Bytes b = { 0 };
    if (what != NULL && strcmp(what, "stop") == 0) {
        put_opt_str(&b, rest_text(&args)); /* the reason, lifted as Option<String> */
        pthread_mutex_lock(&core_lock);
        tell(core, "monitorlistener", "on_monitor_stop", ON_MONITOR_STOP, &b);
        pthread_mutex_unlock(&core_lock);
        return 0;
    }
    if (what == NULL || (strcmp(what, "start") != 0 && strcmp(what, "restart") != 0)) return 2;
    static const char *const cameras[] = { "rear", "front" }, *const steps[] = { "vga", "qvga", "stills" };
    int audio = 0, covert = 0;
    uint32_t camera = 1, step = 0; /* NONE, no video */
    long size[3] = { 0, 0, 0 };
    for (char *v = next_value(&args); v != NULL; v = next_value(&args)) {
        int known = strcmp(v, "audio") == 0 || strcmp(v, "covert") == 0;
        audio |= strcmp(v, "audio") == 0;
        covert |= strcmp(v, "covert") == 0;
        for (uint32_t i = 0; i < 2; i++) {
            if (strcmp(v, cameras[i]) == 0) camera = i + 2, known = 1;
        }
        for (uint32_t i = 0; i < 3; i++) {
            if (strcmp(v, steps[i]) != 0) continue;
            step = i + 1;
            known = 1;
            for (int k = 0; k < 3; k++) {
                char *n = next_value(&args);
                if (n == NULL) return 2;
                size[k] = strtol(n, NULL, 10);
            }
        }
        if (!known) return 2;
    }
    put_u8(&b, (uint8_t) audio);
    put_u32(&b, camera);
    put_u8(&b, (uint8_t) covert);
    put_u8(&b, step != 0);                    /* video */
    if (step != 0) {
        put_u32(&b, step);
        put_u8(&b, (uint8_t) (size[0] >> 8)); /* width */
        put_u8(&b, (uint8_t) size[0]);
        put_u8(&b, (uint8_t) (size[1] >> 8)); /* height */
        put_u8(&b, (uint8_t) size[1]);
        put_u8(&b, (uint8_t) size[2]);        /* fps */
        put_u32(&b, 250000);                  /* bitrateBps */
        put_u32(&b, 2000);                    /* keyframeIntervalMs */
    }
    pthread_mutex_lock(&core_lock);
    if (strcmp(what, "start") == 0) {
        tell(core, "monitorlistener", "on_monitor_start", ON_MONITOR_START, &b);
    } else {
        tell(core, "monitorlistener", "on_monitor_restart", ON_MONITOR_RESTART, &b);
    }
    pthread_mutex_unlock(&core_lock);
    return 0;
}

/* ---- Private calls, call alerts, contacts and presence ------------------------------------- */

/* CallListener slots */
#define ON_PRIVATE_CALL 2
#define ON_CALL_ALERT 3
#define ON_CALL_ALERT_STATE 4
#define ON_CONTACTS 5
#define ON_PRESENCE 7

/* Tags of CallPhaseUi, CallRoleUi, CallCauseUi and PartyKindUi (1-based, as on the wire) */
#define PHASE_CALLING 2
#define PHASE_RINGING 3
#define PHASE_CONNECTED 4
#define PHASE_ENDED 5
#define ROLE_CALLER 1
#define ROLE_CALLEE 2
#define CAUSE_CALLER_ENDED 2
#define CAUSE_CALLEE_ENDED 3
#define CAUSE_DECLINED 4
#define KIND_CALLSIGN 1
#define KIND_LEGACY_UNIT 3

#define CONTACTS_MAX 32

/* A contact of the data file, or a call's peer (name empty: none; unit 0: none). */
typedef struct {
    char id[40];
    char name[64];
    uint32_t kind, unit;
    uint8_t favourite, pinned, agency, online;
} Contact;

typedef struct Calls {
    int loaded;
    Contact contacts[CONTACTS_MAX];
    int ncontacts;
    int favourites[CONTACTS_MAX]; /* places in contacts, in the favourites' order */
    int nfavourites;
    /* The private call, none while phase is 0 */
    char call_id[16];
    uint32_t phase, role, cause;
    uint8_t confirmed;
    Contact peer;
    unsigned next_call, next_alert, next_query;
} Calls;

static const char *contacts_path(void) {
    const char *path = getenv("MINOTIA_STAND_IN_CONTACTS");
    return path != NULL && *path != 0 ? path : "stubs/minotia_client_sdk/contacts.txt";
}

/* The contacts file (see contacts.txt); a missing file gives none. */
static void load_contacts(Calls *c) {
    char line[512];
    FILE *f = fopen(contacts_path(), "r");
    while (f != NULL && fgets(line, sizeof line, f) != NULL && c->ncontacts < CONTACTS_MAX) {
        char *field[5] = { NULL, NULL, NULL, NULL, NULL };
        char *p = trim(line);
        if (*p == 0 || *p == '#') continue;
        for (int i = 0; i < 5 && p != NULL; i++) {
            field[i] = p;
            p = strchr(p, '|');
            if (p != NULL) *p++ = 0;
        }
        if (field[1] == NULL) continue;
        Contact *k = &c->contacts[c->ncontacts];
        memset(k, 0, sizeof *k);
        snprintf(k->id, sizeof k->id, "%s", trim(field[0]));
        snprintf(k->name, sizeof k->name, "%s", trim(field[1]));
        k->kind = KIND_CALLSIGN;
        k->pinned = field[2] != NULL && strchr(field[2], 'p') != NULL;
        k->agency = field[2] != NULL && strchr(field[2], 'a') != NULL;
        k->online = field[3] != NULL && strcmp(trim(field[3]), "online") == 0;
        k->unit = field[4] != NULL ? (uint32_t) strtoul(trim(field[4]), NULL, 10) : 0;
        if (field[2] != NULL && strchr(field[2], 'f') != NULL) {
            k->favourite = 1;
            c->favourites[c->nfavourites++] = c->ncontacts;
        }
        c->ncontacts++;
    }
    if (f != NULL) fclose(f);
}

/* The core's calls and contacts, made on first use. Callers hold core_lock. */
static Calls *calls_of(uint64_t handle) {
    Core *core = find_core(handle);
    if (core == NULL) return NULL;
    if (core->calls == NULL) {
        core->calls = calloc(1, sizeof *core->calls);
        if (core->calls == NULL) abort();
    }
    if (!core->calls->loaded) {
        core->calls->loaded = 1;
        load_contacts(core->calls);
    }
    return core->calls;
}

static Contact *find_contact(Calls *c, const char *id, size_t len) {
    for (int i = 0; i < c->ncontacts; i++) {
        if (strlen(c->contacts[i].id) == len && memcmp(c->contacts[i].id, id, len) == 0) return &c->contacts[i];
    }
    return NULL;
}

/* CallPartyUi: id, kind, name?, unitNumber?, unitAgency? */
static void put_call_party(Bytes *b, const Contact *k) {
    put_str(b, k->id);
    put_u32(b, k->kind);
    put_opt_str(b, k->name[0] != 0 ? k->name : NULL);
    put_u8(b, k->unit != 0);
    if (k->unit != 0) put_u32(b, k->unit);
    put_u8(b, 0);
}

/* ContactUi; online stays unknown (presence answers it) */
static void put_contact(Bytes *b, const Contact *k) {
    put_str(b, k->id);
    put_str(b, k->name);
    put_u32(b, k->kind);
    put_u8(b, k->unit != 0);
    if (k->unit != 0) put_u32(b, k->unit);
    put_u8(b, 0);                                     /* unitAgency */
    put_u8(b, k->pinned);
    put_u8(b, k->favourite);
    put_u8(b, 0);                                     /* alwaysRings */
    put_u8(b, 0);                                     /* online */
}

/* ContactsUi: favourites[], pinned[], agency[] */
static void put_contacts(Bytes *b, const Calls *c) {
    uint32_t n = 0;
    put_u32(b, (uint32_t) c->nfavourites);
    for (int i = 0; i < c->nfavourites; i++) put_contact(b, &c->contacts[c->favourites[i]]);
    for (int i = 0; i < c->ncontacts; i++) n += c->contacts[i].pinned;
    put_u32(b, n);
    for (int i = 0; i < c->ncontacts; i++) if (c->contacts[i].pinned) put_contact(b, &c->contacts[i]);
    n = 0;
    for (int i = 0; i < c->ncontacts; i++) n += c->contacts[i].agency;
    put_u32(b, n);
    for (int i = 0; i < c->ncontacts; i++) if (c->contacts[i].agency) put_contact(b, &c->contacts[i]);
}

/* onContacts(contacts, blob); the blob the app keeps (a byte array) holds the list's own bytes,
 * which restore_contacts reads back. Callers hold core_lock. */
static void tell_contacts(uint64_t handle, const Calls *c) {
    Core *core = find_core(handle);
    Held *held = core != NULL ? held_slot(core, "calllistener") : NULL;
    Bytes list = { 0 }, blob = { 0 };
    put_contacts(&list, c);
    put_u32(&blob, (uint32_t) list.len);
    put(&blob, list.data, list.len);
    RustBuffer a = to_buffer(&list), b = to_buffer(&blob);
    if (held == NULL || held->handle == 0) {
        free(a.data);
        free(b.data);
        return;
    }
    post("calllistener", "on_contacts", ON_CONTACTS, held->handle, 2, a, b);
}

/* onPrivateCall(PrivateCallUi) with the call as it is now. Callers hold core_lock. */
static void tell_private_call(uint64_t handle, const Calls *c) {
    Bytes b = { 0 };
    put_str(&b, c->call_id);
    put_u32(&b, c->phase);
    put_u32(&b, c->role);
    put_u8(&b, c->confirmed);
    put_u8(&b, 1);                                    /* peer */
    put_call_party(&b, &c->peer);
    put_u32(&b, 1);                                   /* floor Idle */
    put_u8(&b, c->phase != PHASE_ENDED);              /* pttToCall: the PTT talks to the call */
    put_u8(&b, 0);                                    /* answeredElsewhere */
    put_u8(&b, 0);                                    /* emergency */
    put_u8(&b, 0);                                    /* monitorNotice */
    put_u8(&b, 0);                                    /* voiceMessageOk */
    put_u8(&b, c->cause != 0);
    if (c->cause != 0) put_u32(&b, c->cause);
    put_u8(&b, 0);                                    /* causeCode */
    put_u8(&b, 0);                                    /* busyOn */
    put_u8(&b, 0);                                    /* peerDevice */
    tell(handle, "calllistener", "on_private_call", ON_PRIVATE_CALL, &b);
}

/* The peer of id: the contact, or a party known only by its id (and the name given). */
static void party_of(Calls *c, const char *id, size_t len, uint32_t kind, const char *name, Contact *peer) {
    Contact *k = find_contact(c, id, len);
    if (k != NULL) {
        *peer = *k;
        return;
    }
    memset(peer, 0, sizeof *peer);
    snprintf(peer->id, sizeof peer->id, "%.*s", (int) (len < sizeof peer->id ? len : sizeof peer->id - 1), id);
    snprintf(peer->name, sizeof peer->name, "%s", name != NULL ? name : "");
    peer->kind = kind;
}

/* call from ID [name]: a party calls this radio (it rings here) */
static int event_call(uint64_t core, char *args) {
    char *what = next_value(&args);
    if (what == NULL) return 2;
    int result = 0;
    pthread_mutex_lock(&core_lock);
    Calls *c = calls_of(core);
    if (c == NULL) {
        result = 3;
    } else if (strcmp(what, "from") == 0) {
        char *id = next_value(&args);
        if (id == NULL) {
            result = 2;
        } else {
            party_of(c, id, strlen(id), KIND_CALLSIGN, rest_text(&args), &c->peer);
            snprintf(c->call_id, sizeof c->call_id, "pc%u", ++c->next_call);
            c->phase = PHASE_RINGING;
            c->role = ROLE_CALLEE;
            c->cause = 0;
            c->confirmed = 0;
            tell_private_call(core, c);
        }
    } else {
        result = 2;
    }
    pthread_mutex_unlock(&core_lock);
    return result;
}

/* call_alert ALERT FROM [text]: the party FROM sends this radio the call alert ALERT (an id the
 * server keeps when it sends the alert again) */
static int event_call_alert(uint64_t core, char *args) {
    char *alert_id = next_value(&args), *id = next_value(&args), *text = rest_text(&args);
    if (alert_id == NULL || id == NULL) return 2;
    pthread_mutex_lock(&core_lock);
    Calls *c = calls_of(core);
    if (c != NULL) {
        Contact from;
        Bytes b = { 0 };
        party_of(c, id, strlen(id), KIND_CALLSIGN, NULL, &from);
        put_str(&b, alert_id);
        put_call_party(&b, &from);
        put_u64(&b, wall_ms());
        put_opt_str(&b, text);
        tell(core, "calllistener", "on_call_alert", ON_CALL_ALERT, &b);
    }
    pthread_mutex_unlock(&core_lock);
    return c != NULL ? 0 : 3;
}

/* location_wanted MAX_AGE_MS: the server asks where the device is now (onLocationWanted), with a
 * fix no older than MAX_AGE_MS. */
#define ON_LOCATION_WANTED 6
static int event_location_wanted(uint64_t core, char *args) {
    char *max_age = next_value(&args);
    if (max_age == NULL) return 2;
    uint64_t listener = listener_of(core, "radiolistener");
    if (listener != 0) post_word("radiolistener", "on_location_wanted", ON_LOCATION_WANTED, listener, strtoull(max_age, NULL, 10));
    return 0;
}

/* homes trunking|single [SITE NAME]: the server's two-home status, whether the subscriber trunks
 * between sites and the active site's name, which the core answers homes() with (with the site of
 * the last link online). No listener hears of it: the app reads homes at the next link state. */
static int event_homes(uint64_t core, char *args) {
    char *mode = next_value(&args), *name = rest_text(&args);
    if (mode == NULL || (strcmp(mode, "trunking") != 0 && strcmp(mode, "single") != 0)) return 2;
    pthread_mutex_lock(&core_lock);
    Core *c = find_core(core);
    if (c != NULL) {
        c->trunking = strcmp(mode, "trunking") == 0;
        snprintf(c->site_name, sizeof c->site_name, "%s", name != NULL ? name : "");
    }
    pthread_mutex_unlock(&core_lock);
    return 0;
}

/* The events stand_in_event reports, one case each, to the newest RadioCore's listeners. */
static const struct {
    const char *name;
    int (*report)(uint64_t core, char *args);
} EVENTS[] = {
    { "link", event_link },
    { "channels", event_channels },
    { "announce", event_announce },
    { "floor", event_floor },
    { "talker", event_talker },
    { "not_reached", event_not_reached },
    { "heard", event_heard },
    { "missed", event_missed },
    { "clip", event_clip },
    { "sat", event_sat },
    { "emergency_profile", event_emergency_profile },
    { "emergency", event_emergency },
    { "emergency_alert", event_emergency_alert },
    { "wipe", event_wipe },
    { "device_command", event_device_command },
    { "monitor", event_monitor },
    { "call", event_call },
    { "call_alert", event_call_alert },
    { "location_wanted", event_location_wanted },
    { "homes", event_homes },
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

int32_t stand_in_pending(void) {
    pthread_mutex_lock(&queue_lock);
    int32_t n = queue_pending;
    pthread_mutex_unlock(&queue_lock);
    return n;
}

/* ---- The RadioCore calls the stand-in plays ------------------------------------------------ */

/* The server's round trip in ms. */
static long round_trip_ms(void) {
    return 300;
}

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
    /* Signed in: after the round trip the link comes up and the server sends the channel list. */
    long ms = round_trip_ms();
    clock_gettime(CLOCK_MONOTONIC, &posting_due);
    posting_due.tv_sec += ms / 1000 + (posting_due.tv_nsec + (ms % 1000) * 1000000L) / 1000000000L;
    posting_due.tv_nsec = (posting_due.tv_nsec + (ms % 1000) * 1000000L) % 1000000000L;
    posting_session = handle;
    char online[] = "online";
    event_link(handle, online);
    report_channel_list(handle, read_channel_list(channels_path()));
    posting_due = (struct timespec) { 0 };
    posting_session = 0;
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
        free(core->kept);
        if (core->emergencies != NULL) free(core->emergencies->profile.data);
        free(core->emergencies);
        free(core->calls);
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

/* Steps over n bytes of a ChannelUi in the wire format; every step passes NULL (past the end)
 * on. */
static const uint8_t *skip(const uint8_t *p, const uint8_t *end, size_t n) {
    return p != NULL && (size_t) (end - p) >= n ? p + n : NULL;
}

static const uint8_t *skip_string(const uint8_t *p, const uint8_t *end) {
    if (skip(p, end, 4) == NULL) return NULL;
    return skip(p + 4, end, (size_t) p[0] << 24 | (size_t) p[1] << 16 | (size_t) p[2] << 8 | p[3]);
}

/* An optional of n bytes (n 0: a string) */
static const uint8_t *skip_optional(const uint8_t *p, const uint8_t *end, size_t n) {
    if (skip(p, end, 1) == NULL) return NULL;
    if (*p == 0) return p + 1;
    return n == 0 ? skip_string(p + 1, end) : skip(p + 1, end, n);
}

/* Steps over one ChannelUi of a ChannelListUi; *number is its talkgroup number, or -1. */
static const uint8_t *skip_channel(const uint8_t *p, const uint8_t *end, int64_t *number) {
    *number = -1;
    p = skip_optional(skip(skip_optional(skip_string(skip(p, end, 8), end), end, 0), end, 1), end, 8);
    if (skip(p, end, 5) != NULL && *p == 1) {
        *number = (int64_t) ((uint32_t) p[1] << 24 | (uint32_t) p[2] << 16 | (uint32_t) p[3] << 8 | p[4]);
    }
    p = skip_optional(p, end, 4);  /* tgNumber */
    p = skip_optional(p, end, 4);  /* agencyNumber */
    p = skip_string(p, end);       /* label */
    p = skip_optional(p, end, 4);  /* listening */
    return skip_optional(p, end, 0); /* picture */
}

/* ChannelLookupUi: Found with the channel of that talkgroup number in the list the server sent,
 * NotOnYourChannels for another number, NotANumber for anything but digits. */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_lookup_channel(uint64_t handle, RustBuffer value,
                                                                      RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_lookup_channel", "jR", handle, value);
    /* a talkgroup number is a u32: more digits than that name no channel */
    int digits = value.len > 0;
    int64_t wanted = 0, number;
    for (uint64_t i = 0; digits && i < value.len; i++) {
        digits = value.data[i] >= '0' && value.data[i] <= '9';
        if (wanted <= UINT32_MAX) wanted = wanted * 10 + (value.data[i] - '0');
    }
    free(value.data);
    Bytes b = { 0 };
    if (!digits) {
        put_u32(&b, 3);
        return to_buffer(&b);
    }
    pthread_mutex_lock(&core_lock);
    Core *core = find_core(handle);
    const uint8_t *p = core != NULL ? core->channels.data : NULL;
    const uint8_t *end = p != NULL ? p + core->channels.len : NULL;
    uint32_t count = skip(p, end, 4) != NULL ? (uint32_t) p[0] << 24 | (uint32_t) p[1] << 16 | (uint32_t) p[2] << 8 | p[3] : 0;
    p = skip(p, end, 4);
    for (uint32_t i = 0; i < count && p != NULL; i++) {
        const uint8_t *next = skip_channel(p, end, &number);
        if (next != NULL && number == wanted) {
            put_u32(&b, 1);
            put(&b, p, (size_t) (next - p));
            break;
        }
        p = next;
    }
    pthread_mutex_unlock(&core_lock);
    if (b.len == 0) put_u32(&b, 2);
    return to_buffer(&b);
}

void uniffi_minotia_client_sdk_fn_method_radiocore_ptt_down(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_ptt_down", "j", handle);
    pthread_mutex_lock(&burst_lock);
    pushed_frames = 0;
    pthread_mutex_unlock(&burst_lock);
    char talking[] = "talking";
    event_floor(handle, talking);
    report_tone(handle, TONE_TALK_PERMIT);
}

void uniffi_minotia_client_sdk_fn_method_radiocore_ptt_up(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_ptt_up", "j", handle);
    char idle[] = "idle";
    event_floor(handle, idle);
    /* The burst's result: every frame pushed was sent (the stand-in loses none); the talkgroup
     * is not followed (0). The members reported as not reached go with it. */
    Bytes list = { 0 };
    pthread_mutex_lock(&burst_lock);
    put_u32(&list, unreached_count);
    if (unreached.len > 0) put(&list, unreached.data, unreached.len);
    free(unreached.data);
    unreached = (Bytes) { 0 };
    unreached_count = 0;
    free(last_unreached.data);
    last_unreached = to_buffer(&list);
    uint32_t frames = pushed_frames;
    pthread_mutex_unlock(&burst_lock);
    Bytes b = { 0 };
    put_u8(&b, 1);      /* Some */
    put_u32(&b, 1);     /* Tx */
    put_u64(&b, 0);     /* talkgroupId */
    put_u32(&b, frames); /* expected */
    put_u32(&b, frames); /* unionHeld */
    put_u8(&b, 0);      /* grade */
    report(handle, "on_burst_result", ON_BURST_RESULT, &b);
}

void uniffi_minotia_client_sdk_fn_method_radiocore_push_capture(uint64_t handle, RustBuffer value, RustCallStatus *status) {
    called(1, FN_PREFIX "method_radiocore_push_capture", "jR", handle, value);
    pthread_mutex_lock(&burst_lock);
    pushed_frames++;
    pthread_mutex_unlock(&burst_lock);
}

/* 20 ms of audio to play (16 kHz mono 16-bit PCM, little-endian) as a byte array: while a
 * talker's frames remain, theirs (a 400 Hz triangle wave); silence otherwise. */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_pull_playout(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_pull_playout", "j", handle);
    Bytes b = { 0 };
    put_u32(&b, 640);
    pthread_mutex_lock(&burst_lock);
    int talking = talker_frames > 0 && talker_core == handle;
    int ended = talking && --talker_frames == 0;
    for (int i = 0; i < 320; i++) {
        int v = 0;
        if (talking) {
            int p = (int) (talker_phase++ % 40);
            v = p < 20 ? -8000 + 800 * p : 8000 - 800 * (p - 20);
        }
        uint16_t u = (uint16_t) v;
        put_u8(&b, (uint8_t) u);
        put_u8(&b, (uint8_t) (u >> 8));
    }
    pthread_mutex_unlock(&burst_lock);
    if (ended) {
        char idle[] = "idle";
        event_floor(handle, idle);
        report_tone(handle, TONE_RX_END);
    }
    return to_buffer(&b);
}

RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_last_not_reached(uint64_t handle, RustCallStatus *status) {
    const char *name = FN_PREFIX "method_radiocore_last_not_reached";
    called(0, name, "j", handle);
    RustBuffer list = { 0 };
    pthread_mutex_lock(&burst_lock);
    if (last_unreached.data != NULL) list = buffer_of(last_unreached.data, last_unreached.len);
    pthread_mutex_unlock(&burst_lock);
    return list.data != NULL ? list : plain_result(name);
}

/* PictureListener slot */
#define ON_PICTURE 3

/* picture(url): the core has no picture at hand, so it fetches it from the server and hands it
 * over with onPicture(url, bytes). The stand-in's server holds a picture at a file: URL (the file
 * at that path); a picture at any other URL never arrives. */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_picture(uint64_t handle, RustBuffer value, RustCallStatus *status) {
    const char *name = FN_PREFIX "method_radiocore_picture";
    called(0, name, "jR", handle, value);
    char path[512] = "";
    if (value.len > 7 && value.len - 7 < sizeof path && memcmp(value.data, "file://", 7) == 0) {
        memcpy(path, value.data + 7, value.len - 7);
        path[value.len - 7] = 0;
    }
    FILE *f = path[0] != 0 ? fopen(path, "rb") : NULL;
    uint64_t listener = f != NULL ? listener_of(handle, "picturelistener") : 0;
    if (listener != 0) {
        /* the bytes as an optional byte array: present, their length, then themselves */
        Bytes bytes = { 0 };
        uint8_t chunk[4096];
        size_t n;
        put_u8(&bytes, 1);
        put_u32(&bytes, 0);
        while ((n = fread(chunk, 1, sizeof chunk, f)) > 0) put(&bytes, chunk, n);
        uint32_t len = (uint32_t) (bytes.len - 5);
        bytes.data[1] = (uint8_t) (len >> 24);
        bytes.data[2] = (uint8_t) (len >> 16);
        bytes.data[3] = (uint8_t) (len >> 8);
        bytes.data[4] = (uint8_t) len;
        post("picturelistener", "on_picture", ON_PICTURE, listener, 2, buffer_of(value.data, value.len), to_buffer(&bytes));
    }
    if (f != NULL) fclose(f);
    free(value.data);
    return plain_result(name);
}

/* The server's keepalive interval: one minute, so the app arms its keepalive alarm. */
uint64_t uniffi_minotia_client_sdk_fn_method_radiocore_keepalive_interval_ms(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_keepalive_interval_ms", "j", handle);
    pthread_mutex_lock(&core_lock);
    Core *core = find_core(handle);
    if (core != NULL) core->session_up = 1;
    pthread_mutex_unlock(&core_lock);
    return 60000;
}

/* HomesUi: one home, up and active, at the site of the last link online; trunking and the site's
 * name (unknown when empty) as the homes event set them; no switch, no other site names. */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_homes(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_homes", "j", handle);
    Bytes b = { 0 };
    pthread_mutex_lock(&core_lock);
    Core *core = find_core(handle);
    put_u8(&b, 0);
    put_u64(&b, core != NULL ? core->site : 0);
    put_u8(&b, 1);
    put_u8(&b, 1);
    put_u8(&b, 0);
    put_u8(&b, core != NULL && core->trunking);
    put_u8(&b, 0);
    put_opt_str(&b, core != NULL && core->site_name[0] != 0 ? core->site_name : NULL);
    put_u32(&b, 0);
    pthread_mutex_unlock(&core_lock);
    return to_buffer(&b);
}

static int session_up(uint64_t handle) {
    pthread_mutex_lock(&core_lock);
    Core *core = find_core(handle);
    int up = core == NULL || core->session_up;
    pthread_mutex_unlock(&core_lock);
    return up;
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

/* ---- The core's history, missed transmissions, clips and slow mode (see "What the core keeps") */

/* open_history(path, key, device): heard transmissions are kept from now on */
void uniffi_minotia_client_sdk_fn_method_radiocore_open_history(uint64_t handle, RustBuffer first, RustBuffer second,
                                                                 RustBuffer third, RustCallStatus *status) {
    called(1, FN_PREFIX "method_radiocore_open_history", "jRRR", handle, first, second, third);
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    if (k != NULL) k->history_open = 1;
    pthread_mutex_unlock(&core_lock);
}

/* HistoryPageUi: the kept entries, newest first, up to limit; no next page */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_list_history(uint64_t handle, RustBuffer first, RustBuffer second,
                                                                      int32_t limit, RustCallStatus *status) {
    called(1, FN_PREFIX "method_radiocore_list_history", "jRRi", handle, first, second, limit);
    Bytes b = { 0 };
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    int n = k != NULL ? k->nhistory : 0;
    if (limit >= 0 && n > limit) n = limit;
    put_u32(&b, (uint32_t) n);
    for (int i = 0; i < n; i++) put_history_entry(&b, &k->history[k->nhistory - 1 - i]);
    pthread_mutex_unlock(&core_lock);
    put_u8(&b, 0);
    return to_buffer(&b);
}

/* play_history(id): the entry plays from its start */
int8_t uniffi_minotia_client_sdk_fn_method_radiocore_play_history(uint64_t handle, RustBuffer value, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_play_history", "jR", handle, value);
    int8_t playing = 0;
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    Item *it = k != NULL ? find_item(k->history, k->nhistory, value) : NULL;
    if (it != NULL) {
        k->playing = (int) (it - k->history);
        k->position = 0;
        tell_history_playback(handle, k);
        playing = 1;
    }
    pthread_mutex_unlock(&core_lock);
    free(value.data);
    return playing;
}

/* Optional<HistoryPosition>: the entry playing, where, of how long */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_history_position(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_history_position", "j", handle);
    Bytes b = { 0 };
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    put_u8(&b, k != NULL && k->playing >= 0);
    if (k != NULL && k->playing >= 0) {
        put_str(&b, k->history[k->playing].id);
        put_u64(&b, k->position);
        put_u64(&b, k->history[k->playing].duration_ms);
        put_u8(&b, 0);
    }
    pthread_mutex_unlock(&core_lock);
    return to_buffer(&b);
}

/* seek_history(ms): the entry playing goes on from there, at most its end */
int8_t uniffi_minotia_client_sdk_fn_method_radiocore_seek_history(uint64_t handle, uint64_t position, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_seek_history", "jj", handle, position);
    int8_t done = 0;
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    if (k != NULL && k->playing >= 0) {
        uint64_t total = k->history[k->playing].duration_ms;
        k->position = position < total ? position : total;
        done = 1;
    }
    pthread_mutex_unlock(&core_lock);
    return done;
}

void uniffi_minotia_client_sdk_fn_method_radiocore_stop_history(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_stop_history", "j", handle);
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    if (k != NULL && k->playing >= 0) {
        k->playing = -1;
        tell_history_playback(handle, k);
    }
    pthread_mutex_unlock(&core_lock);
}

RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_missed(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_missed", "j", handle);
    Bytes b = { 0 };
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    put_u32(&b, k != NULL ? (uint32_t) k->nmissed : 0);
    for (int i = 0; k != NULL && i < k->nmissed; i++) put_missed(&b, &k->missed[i]);
    pthread_mutex_unlock(&core_lock);
    return to_buffer(&b);
}

/* play_missed(id) plays it (PLAYING; WAITING while the link is down or the floor busy),
 * stop_missed(id) stops it (IDLE), dismiss_missed(id) drops it; each change is reported with the
 * whole list (onMissed). */
static int8_t change_missed(uint64_t handle, RustBuffer id, int play) {
    int8_t found = 0;
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    Item *it = k != NULL ? find_item(k->missed, k->nmissed, id) : NULL;
    if (it != NULL) {
        if (play != 0) {
            it->state = (uint32_t) play;
        } else {
            memmove(it, it + 1, (size_t) (k->missed + --k->nmissed - it) * sizeof *it);
        }
        tell_missed(handle, k);
        found = 1;
    }
    pthread_mutex_unlock(&core_lock);
    free(id.data);
    return found;
}

int8_t uniffi_minotia_client_sdk_fn_method_radiocore_play_missed(uint64_t handle, RustBuffer value, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_play_missed", "jR", handle, value);
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    int wait = k != NULL && (k->link_down || k->floor_busy);
    pthread_mutex_unlock(&core_lock);
    return change_missed(handle, value, wait ? 2 : 3);
}

void uniffi_minotia_client_sdk_fn_method_radiocore_stop_missed(uint64_t handle, RustBuffer value, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_stop_missed", "jR", handle, value);
    change_missed(handle, value, 1);
}

void uniffi_minotia_client_sdk_fn_method_radiocore_dismiss_missed(uint64_t handle, RustBuffer value, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_dismiss_missed", "jR", handle, value);
    change_missed(handle, value, 0);
}

RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_clips(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_clips", "j", handle);
    Bytes b = { 0 };
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    put_u32(&b, k != NULL ? (uint32_t) k->nclips : 0);
    for (int i = 0; k != NULL && i < k->nclips; i++) put_clip(&b, &k->clips[i]);
    pthread_mutex_unlock(&core_lock);
    return to_buffer(&b);
}

/* resend_clip(id): the clip is queued to go again (Pending, onClipStatus) */
int8_t uniffi_minotia_client_sdk_fn_method_radiocore_resend_clip(uint64_t handle, RustBuffer value, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_resend_clip", "jR", handle, value);
    int8_t queued = 0;
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    Item *it = k != NULL ? find_item(k->clips, k->nclips, value) : NULL;
    if (it != NULL) {
        Bytes b = { 0 };
        it->state = 1;
        put_clip(&b, it);
        tell(handle, "radiolistener", "on_clip_status", ON_CLIP_STATUS, &b);
        queued = 1;
    }
    pthread_mutex_unlock(&core_lock);
    free(value.data);
    return queued;
}

/* restore_clip(audio kept from onClipStored): the core takes the clip back into its list; audio
 * of no clip of its is refused (RadioError.InvalidClip). */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_restore_clip(uint64_t handle, RustBuffer value, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_restore_clip", "jR", handle, value);
    Item clip;
    Bytes b = { 0 };
    int ok = value.len >= 4 && clip_of_audio(value.data + 4, (size_t) value.len - 4, &clip);
    free(value.data);
    if (!ok) {
        put_u32(&b, 5);
        put_str(&b, "not a clip");
        status->code = 1;
        status->error_buf = to_buffer(&b);
        return (RustBuffer) { 0 };
    }
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    if (k != NULL && find_item(k->clips, k->nclips, (RustBuffer) { 0, strlen(clip.id), (uint8_t *) clip.id }) == NULL
            && k->nclips < KEPT_MAX) {
        unsigned number = (unsigned) strtoul(clip.id + 1, NULL, 10);
        k->clips[k->nclips++] = clip;
        if (number > k->last_id) k->last_id = number; /* later items get ids of their own */
    }
    pthread_mutex_unlock(&core_lock);
    put_clip(&b, &clip);
    return to_buffer(&b);
}

RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_sat_mode(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_sat_mode", "j", handle);
    Bytes b = { 0 };
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    if (k != NULL) put_sat_mode(&b, k);
    pthread_mutex_unlock(&core_lock);
    return b.len > 0 ? to_buffer(&b) : plain_result(FN_PREFIX "method_radiocore_sat_mode");
}

/* set_sat_mode(on): the user's choice, where the policy lets the user switch (onSatMode, USER) */
void uniffi_minotia_client_sdk_fn_method_radiocore_set_sat_mode(uint64_t handle, int8_t flag, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_set_sat_mode", "jb", handle, flag);
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    if (k != NULL && k->sat_allow) {
        k->sat_active = flag != 0;
        k->sat_choice = flag != 0;
        tell_sat_mode(handle, k, 2);
    }
    pthread_mutex_unlock(&core_lock);
}

/* battery_estimate(level?): BatteryEstimateUi from the levels handed in so far. A rise means the
 * phone charges; a fall since the first level of the discharge gives the rate, and the time the
 * battery runs empty at that rate; a first level, or no fall yet, is not enough data. */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_battery_estimate(uint64_t handle, RustBuffer value, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_battery_estimate", "jR", handle, value);
    int known = value.data != NULL && value.len >= 2 && value.data[0] == 1;
    uint8_t level = known ? value.data[1] : 0;
    free(value.data);
    uint32_t state = 5; /* UNAVAILABLE */
    uint64_t now = wall_ms(), empty_at = 0;
    float rate = 0;
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    if (k != NULL && known) {
        if (k->batt_known && level > k->batt_last) {
            state = 2; /* CHARGING */
        } else if (k->batt_known && level < k->batt_first && now > k->batt_first_ms) {
            state = 1; /* OK */
            double per_ms = (double) (k->batt_first - level) / (double) (now - k->batt_first_ms);
            rate = (float) (per_ms * 3600000.0);
            empty_at = now + (uint64_t) (level / per_ms);
        } else {
            state = 3; /* NOT_ENOUGH_DATA */
        }
        if (!k->batt_known || level > k->batt_last) {
            k->batt_known = 1;
            k->batt_first = level;
            k->batt_first_ms = now;
        }
        k->batt_last = level;
    }
    pthread_mutex_unlock(&core_lock);
    Bytes b = { 0 };
    put_u32(&b, state);
    put_u8(&b, state == 1);
    if (state == 1) put_u64(&b, empty_at);
    put_u8(&b, state == 1);
    if (state == 1) {
        uint32_t bits;
        memcpy(&bits, &rate, sizeof bits);
        put_u32(&b, bits);
    }
    put_u8(&b, state == 1);
    if (state == 1) put_u32(&b, 2); /* RECENT */
    return to_buffer(&b);
}

/* restore_sat_mode(mode kept from an earlier sign-in): the core goes on in it (onSatMode, STARTUP) */
void uniffi_minotia_client_sdk_fn_method_radiocore_restore_sat_mode(uint64_t handle, RustBuffer value, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_restore_sat_mode", "jR", handle, value);
    const uint8_t *p = value.data;
    pthread_mutex_lock(&core_lock);
    Kept *k = kept_of(handle);
    if (k != NULL && value.len >= 10) {
        int choice = p[6] != 0;
        k->sat_active = p[0];
        k->sat_policy = (uint32_t) p[1] << 24 | (uint32_t) p[2] << 16 | (uint32_t) p[3] << 8 | p[4];
        k->sat_allow = p[5];
        k->sat_choice = choice ? p[7] : -1;
        if (value.len > (uint64_t) (7 + choice)) k->sat_auto_on = p[7 + choice];
        if (value.len > (uint64_t) (8 + choice)) k->sat_from_admin = p[8 + choice];
        tell_sat_mode(handle, k, 1);
    }
    pthread_mutex_unlock(&core_lock);
    free(value.data);
}

/* ---- The own emergency and the emergency profile (see "Emergencies") ----------------------- */

/* declare_emergency(kind, trigger, description?): the server takes the emergency at once (an
 * id "sos1", "sos2" …); one declared under duress is silent. */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_declare_emergency(uint64_t handle, RustBuffer first, RustBuffer second,
                                                                          RustBuffer third, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_declare_emergency", "jRRR", handle, first, second, third);
    uint32_t trigger = second.len >= 4 ? (uint32_t) second.data[0] << 24 | (uint32_t) second.data[1] << 16
            | (uint32_t) second.data[2] << 8 | second.data[3] : 0;
    free(first.data);
    free(second.data);
    free(third.data);
    char id[16] = "";
    pthread_mutex_lock(&core_lock);
    Emergencies *e = emergencies_of(handle);
    if (e != NULL) {
        snprintf(e->id, sizeof e->id, "sos%u", ++e->count);
        e->declared = 1;
        e->active = 1;
        e->silent = trigger == 2; /* DURESS */
        e->acked = 0;
        e->since_ms = wall_ms();
        memcpy(id, e->id, sizeof id);
        tell_own_emergency(handle, e);
    }
    pthread_mutex_unlock(&core_lock);
    return buffer_of((const uint8_t *) id, strlen(id)); /* a bare String */
}

/* clear_emergency(flag): the own emergency ends */
void uniffi_minotia_client_sdk_fn_method_radiocore_clear_emergency(uint64_t handle, int8_t flag, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_clear_emergency", "jb", handle, flag);
    pthread_mutex_lock(&core_lock);
    Emergencies *e = emergencies_of(handle);
    if (e != NULL && e->active) {
        e->active = 0;
        e->acked = 0;
        tell_own_emergency(handle, e);
    }
    pthread_mutex_unlock(&core_lock);
}

/* Optional<EmergencyStateUi>: the own emergency, once one was declared */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_emergency_state(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_emergency_state", "j", handle);
    Bytes b = { 0 };
    pthread_mutex_lock(&core_lock);
    Emergencies *e = emergencies_of(handle);
    put_u8(&b, e != NULL && e->declared);
    if (e != NULL && e->declared) put_own_emergency(&b, e);
    pthread_mutex_unlock(&core_lock);
    return to_buffer(&b);
}

/* While the own emergency is active, the core won't sign out. */
int8_t uniffi_minotia_client_sdk_fn_method_radiocore_emergency_blocks_sign_out(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_emergency_blocks_sign_out", "j", handle);
    pthread_mutex_lock(&core_lock);
    Emergencies *e = emergencies_of(handle);
    int8_t blocks = e != NULL && e->active;
    pthread_mutex_unlock(&core_lock);
    return blocks;
}

/* Optional<EmergencyProfileUi>: the profile the server sent, if any */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_emergency_profile(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_emergency_profile", "j", handle);
    Bytes b = { 0 };
    pthread_mutex_lock(&core_lock);
    Emergencies *e = emergencies_of(handle);
    put_u8(&b, e != NULL && e->profile.data != NULL);
    if (e != NULL && e->profile.data != NULL) put(&b, e->profile.data, e->profile.len);
    pthread_mutex_unlock(&core_lock);
    return to_buffer(&b);
}

/* Optional<u64>: the round trip of the link, known once it is online (the sign-in's). */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_rtt_ms(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_rtt_ms", "j", handle);
    Bytes b = { 0 };
    put_u8(&b, 1);
    put_u64(&b, (uint64_t) round_trip_ms());
    return to_buffer(&b);
}

/* ---- Private calls, call alerts, contacts and presence (see "Private calls") -------------- */

/* Holds later posts of this thread for the server's round trip (see posting_due). */
static void after_round_trip(void) {
    long ms = round_trip_ms();
    clock_gettime(CLOCK_MONOTONIC, &posting_due);
    posting_due.tv_sec += ms / 1000 + (posting_due.tv_nsec + (ms % 1000) * 1000000L) / 1000000000L;
    posting_due.tv_nsec = (posting_due.tv_nsec + (ms % 1000) * 1000000L) % 1000000000L;
}

static uint32_t read_u32(const uint8_t *p) {
    return (uint32_t) p[0] << 24 | (uint32_t) p[1] << 16 | (uint32_t) p[2] << 8 | p[3];
}

/* Fails the call with a RadioError (tag, reason), as the core refuses a command. */
static void refuse(RustCallStatus *status, uint32_t tag, const char *reason) {
    Bytes b = { 0 };
    put_u32(&b, tag);
    put_str(&b, reason);
    status->code = 1;
    status->error_buf = to_buffer(&b);
}

/* The party a CallTargetUi names (Contact id kind | User id | Unit dialled); 0 if it names none:
 * a dialled unit must be a number. */
static int target_party(Calls *c, RustBuffer target, Contact *peer) {
    const uint8_t *p = target.data, *end = target.data + target.len;
    if (target.len < 8) return 0;
    uint32_t tag = read_u32(p), len = read_u32(p + 4);
    if (tag == 2) {
        char id[24];
        if (target.len < 12) return 0;
        snprintf(id, sizeof id, "%llu", (unsigned long long) read_u64(p + 4));
        party_of(c, id, strlen(id), KIND_CALLSIGN, NULL, peer);
        return 1;
    }
    if (len > (size_t) (end - p - 8)) return 0;
    if (tag == 1) {
        if ((size_t) (end - p - 8) < len + 4) return 0;
        party_of(c, (const char *) p + 8, len, read_u32(p + 8 + len), NULL, peer);
        return 1;
    }
    if (tag != 3 || len == 0 || len > 9) return 0;
    char dialled[10];
    memcpy(dialled, p + 8, len);
    dialled[len] = 0;
    if (strspn(dialled, "0123456789") != len) return 0;
    uint32_t unit = (uint32_t) strtoul(dialled, NULL, 10);
    for (int i = 0; i < c->ncontacts; i++) {
        if (c->contacts[i].unit == unit) {
            *peer = c->contacts[i];
            return 1;
        }
    }
    party_of(c, dialled, len, KIND_LEGACY_UNIT, NULL, peer);
    peer->unit = unit;
    return 1;
}

/* The core keeps the call listener and, once signed in, the server sends it the contacts. */
void uniffi_minotia_client_sdk_fn_method_radiocore_set_call_listener(uint64_t handle, RustBuffer value,
                                                                     RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_set_call_listener", "jR", handle, value);
    pthread_mutex_lock(&core_lock);
    Core *core = find_core(handle);
    if (core != NULL) {
        hold(core, "calllistener", optional_handle(value));
        after_round_trip();
        tell_contacts(handle, calls_of(handle));
        posting_due = (struct timespec) { 0 };
    }
    pthread_mutex_unlock(&core_lock);
    free(value.data);
}

/* The blob of an earlier on_contacts (a byte array) holds the list itself. */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_restore_contacts(uint64_t handle, RustBuffer value,
                                                                          RustCallStatus *status) {
    const char *name = FN_PREFIX "method_radiocore_restore_contacts";
    called(0, name, "jR", handle, value);
    RustBuffer list = { 0 };
    if (value.len > 4) list = buffer_of(value.data + 4, value.len - 4);
    free(value.data);
    return list.data != NULL ? list : plain_result(name);
}

/* set_favourites(ids): the favourites are those contacts, in that order (onContacts) */
void uniffi_minotia_client_sdk_fn_method_radiocore_set_favourites(uint64_t handle, RustBuffer value,
                                                                  RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_set_favourites", "jR", handle, value);
    pthread_mutex_lock(&core_lock);
    Calls *c = calls_of(handle);
    if (c != NULL && value.len >= 4) {
        const uint8_t *p = value.data + 4, *end = value.data + value.len;
        c->nfavourites = 0;
        for (int i = 0; i < c->ncontacts; i++) c->contacts[i].favourite = 0;
        for (uint32_t n = read_u32(value.data); n > 0 && end - p >= 4; n--) {
            uint32_t len = read_u32(p);
            if (len > (size_t) (end - p - 4)) break;
            Contact *k = find_contact(c, (const char *) p + 4, len);
            if (k != NULL && !k->favourite) {
                k->favourite = 1;
                c->favourites[c->nfavourites++] = (int) (k - c->contacts);
            }
            p += 4 + len;
        }
        tell_contacts(handle, c);
    }
    pthread_mutex_unlock(&core_lock);
    free(value.data);
}

/* Optional<u64>: the query's id; the server answers it with the contacts online (onPresence). */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_pull_presence(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_pull_presence", "j", handle);
    Bytes answer = { 0 }, b = { 0 };
    pthread_mutex_lock(&core_lock);
    Calls *c = calls_of(handle);
    if (c != NULL) {
        uint32_t n = 0;
        put_u64(&answer, ++c->next_query);
        for (int i = 0; i < c->ncontacts; i++) n += c->contacts[i].online;
        put_u32(&answer, n);
        for (int i = 0; i < c->ncontacts; i++) if (c->contacts[i].online) put_str(&answer, c->contacts[i].id);
        put_u64(&answer, wall_ms());
        put_u8(&b, 1);
        put_u64(&b, c->next_query);
        tell(handle, "calllistener", "on_presence", ON_PRESENCE, &answer);
    }
    pthread_mutex_unlock(&core_lock);
    return b.len > 0 ? to_buffer(&b) : plain_result(FN_PREFIX "method_radiocore_pull_presence");
}

/* start_private_call(target, e2ee): the call's id; the call is Calling, then, after the server's
 * round trip, Ringing at the peer. A target that names nobody is refused (InvalidTarget). */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_start_private_call(uint64_t handle, RustBuffer target, int8_t flag,
                                                                            RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_start_private_call", "jRb", handle, target, flag);
    char id[16] = "";
    pthread_mutex_lock(&core_lock);
    Calls *c = calls_of(handle);
    Contact peer;
    if (c != NULL && target_party(c, target, &peer)) {
        c->peer = peer;
        snprintf(c->call_id, sizeof c->call_id, "pc%u", ++c->next_call);
        c->role = ROLE_CALLER;
        c->phase = PHASE_CALLING;
        c->cause = 0;
        c->confirmed = 0;
        tell_private_call(handle, c);
        after_round_trip();
        c->phase = PHASE_RINGING;
        tell_private_call(handle, c);
        posting_due = (struct timespec) { 0 };
        memcpy(id, c->call_id, sizeof id);
    }
    pthread_mutex_unlock(&core_lock);
    free(target.data);
    if (id[0] == 0) {
        refuse(status, 7, "no such party");
        return (RustBuffer) { 0 };
    }
    return buffer_of((const uint8_t *) id, strlen(id)); /* a bare String */
}

/* answer_private_call(accept): the call ringing here connects, or ends declined */
void uniffi_minotia_client_sdk_fn_method_radiocore_answer_private_call(uint64_t handle, int8_t flag, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_answer_private_call", "jb", handle, flag);
    pthread_mutex_lock(&core_lock);
    Calls *c = calls_of(handle);
    if (c != NULL && c->role == ROLE_CALLEE
            && (c->phase == PHASE_RINGING || (c->phase == PHASE_CONNECTED && !c->confirmed))) {
        c->phase = flag != 0 ? PHASE_CONNECTED : PHASE_ENDED;
        c->cause = flag != 0 ? 0 : CAUSE_DECLINED;
        c->confirmed = flag != 0;
        tell_private_call(handle, c);
    }
    pthread_mutex_unlock(&core_lock);
}

/* end_private_call: the call up ends, by its caller or its callee; a call still ringing here is
 * declined */
void uniffi_minotia_client_sdk_fn_method_radiocore_end_private_call(uint64_t handle, RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_end_private_call", "j", handle);
    pthread_mutex_lock(&core_lock);
    Calls *c = calls_of(handle);
    if (c != NULL && c->phase != 0 && c->phase != PHASE_ENDED) {
        c->cause = c->role == ROLE_CALLER ? CAUSE_CALLER_ENDED
                : c->phase == PHASE_RINGING ? CAUSE_DECLINED : CAUSE_CALLEE_ENDED;
        c->phase = PHASE_ENDED;
        tell_private_call(handle, c);
    }
    pthread_mutex_unlock(&core_lock);
}

/* send_call_alert(target, text?): the alert's id; after the server's round trip it is Delivered
 * (onCallAlertState). A target that names nobody is refused (InvalidTarget). */
RustBuffer uniffi_minotia_client_sdk_fn_method_radiocore_send_call_alert(uint64_t handle, RustBuffer target, RustBuffer text,
                                                                         RustCallStatus *status) {
    called(0, FN_PREFIX "method_radiocore_send_call_alert", "jRR", handle, target, text);
    char id[16] = "";
    pthread_mutex_lock(&core_lock);
    Calls *c = calls_of(handle);
    Contact to;
    Core *core = find_core(handle);
    Held *held = core != NULL ? held_slot(core, "calllistener") : NULL;
    if (c != NULL && target_party(c, target, &to)) {
        Bytes state = { 0 };
        snprintf(id, sizeof id, "sa%u", ++c->next_alert);
        put_u32(&state, 2);                           /* Delivered */
        if (held != NULL && held->handle != 0) {
            after_round_trip();
            post("calllistener", "on_call_alert_state", ON_CALL_ALERT_STATE, held->handle, 2,
                 buffer_of((const uint8_t *) id, strlen(id)), to_buffer(&state));
            posting_due = (struct timespec) { 0 };
        } else {
            free(state.data);
        }
    }
    pthread_mutex_unlock(&core_lock);
    free(target.data);
    free(text.data);
    if (id[0] == 0) {
        refuse(status, 7, "no such party");
        return (RustBuffer) { 0 };
    }
    return buffer_of((const uint8_t *) id, strlen(id)); /* a bare String */
}
