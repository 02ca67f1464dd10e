/*
 * Converts OffDutyEmergenciesUi enum constants to and from a single 4-byte int for the Rust buffer
 * boundary. write stores the ordinal plus one, read subtracts one and indexes values(), and
 * allocationSize_I7RO_PI reports the fixed 4 bytes. The lift and lower overrides delegate to the
 * FfiConverterRustBuffer defaults.
 */
package uniffi.minotia_client_sdk;

import unnamed.Assertions;

public final class FfiConverterTypeOffDutyEmergenciesUi implements FfiConverterRustBuffer<uniffi.minotia_client_sdk.OffDutyEmergenciesUi> {
    public static final int $stable = 0;
    @org.jetbrains.annotations.NotNull()
    public static final uniffi.minotia_client_sdk.FfiConverterTypeOffDutyEmergenciesUi INSTANCE = new FfiConverterTypeOffDutyEmergenciesUi();
    
    private FfiConverterTypeOffDutyEmergenciesUi() {
        super();
    }
    
    @java.lang.Override()
    public RustBuffer.ByValue lowerIntoRustBuffer(uniffi.minotia_client_sdk.OffDutyEmergenciesUi value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
    
    @java.lang.Override()
    public uniffi.minotia_client_sdk.OffDutyEmergenciesUi lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }
    
    @java.lang.Override()
    public RustBuffer.ByValue lower(uniffi.minotia_client_sdk.OffDutyEmergenciesUi value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
    
    @java.lang.Override()
    public uniffi.minotia_client_sdk.OffDutyEmergenciesUi liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }
    
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    uniffi.minotia_client_sdk.OffDutyEmergenciesUi value) {
        // Every constant occupies the single int that write puts, so no per-value sizing is
        // needed.
        return 4L;
    }
    
    // Enum values are written as 1-based ordinals.
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    uniffi.minotia_client_sdk.OffDutyEmergenciesUi value, @org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        // Inserting or reordering constants shifts the numbers written for the later ones, so the
        // declaration order must stay matched with the other side of the buffer.
        buf.putInt(value.ordinal() + 1);
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public uniffi.minotia_client_sdk.OffDutyEmergenciesUi read(@org.jetbrains.annotations.NotNull()
    java.nio.ByteBuffer buf) {
        try {
            // A tag of 1 maps to values()[0]. A tag of 0 or past the last constant throws
            // ArrayIndexOutOfBoundsException, which is caught below.
            return OffDutyEmergenciesUi.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // The caught exception is given to Assertions.fail as the cause; null is returned only
            // if that call comes back.
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
