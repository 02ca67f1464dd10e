/* Types and helpers shared by the stand-in's two files: minotia_client_sdk.c (what it plays) and
 * abi.c (the plain answer of every other function). */
#ifndef STAND_IN_H
#define STAND_IN_H

#include <stddef.h>
#include <stdint.h>

/* The binding's structures (RustBuffer.kt, UniffiRustCallStatus, ForeignBytes), same layout. */
typedef struct {
    uint64_t capacity;
    uint64_t len;
    uint8_t *data;
} RustBuffer;

typedef struct {
    int8_t code;
    RustBuffer error_buf;
} RustCallStatus;

typedef struct {
    int32_t len;
    const uint8_t *data;
} ForeignBytes;

/* A callback vtable is an array of function pointers: free, clone, then the methods. */
typedef void (*VtableSlot)(void);
typedef void (*Continuation)(uint64_t data, int8_t poll);

/* Every function the binding binds, declared from the generated table, so that a definition with
 * a wrong name or signature does not compile. */
#define FN(group, ret, name, params, kinds, ...) ret name params;
#define CHECKSUM(name, value) int32_t name(void);
#define CONTRACT(name, value) int32_t name(void);
#include "abi_table.h"
#undef FN
#undef CHECKSUM
#undef CONTRACT

/* Outside the binding's ABI: the start and the tests report a server event through it. */
int32_t stand_in_event(const char *name, const char *args);
/* The listener calls posted and not yet made, so that a test can wait for its event's. */
int32_t stand_in_pending(void);

/* Shared by the two files, not exported. */
#define INTERNAL __attribute__((visibility("hidden")))

/* Logs a received call (name, then each argument in hex, kinds as in abi_table.h); frees its
 * RustBuffer arguments when release is set. */
INTERNAL void called(int release, const char *name, const char *kinds, ...);
INTERNAL void keep_vtable(const char *function, const VtableSlot *vtable);
INTERNAL RustBuffer buffer_of(const uint8_t *bytes, size_t len);
INTERNAL RustBuffer plain_result(const char *function);

#endif
