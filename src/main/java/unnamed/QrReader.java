/*
 * Reads the format and version information of a QR symbol from a square module matrix and removes
 * its data mask. The BitMatrix constructor rejects sizes a QR symbol cannot have. appendBit reads
 * one module, transposed when mirrored is set, and shifts it into an accumulator.
 * readFormatInformation and readVersion build bit words from two copies of each field, decode them
 * and cache the result. unmask needs cachedFormat, so it only acts after readFormatInformation has
 * succeeded.
 */
package unnamed;

public final class QrReader {

    /**
     * Smallest QR code size in modules (version 1).
     */
    private static final int MIN_MODULE_COUNT = 21;

    public final Object data;
    public Object cachedVersion;
    public Object cachedFormat;
    /**
     * When true, appendBit reads get(y, x) instead of get(x, y), so every read below is
     * transposed.
     */
    public boolean mirrored;

    public QrReader(String data, String version, StatusLevel format, boolean mirrored) {
        this.data = data;
        this.cachedVersion = version;
        this.cachedFormat = format;
        this.mirrored = mirrored;
    }

    /**
     * Checks that the size is one a QR code can have: at least 21 modules and
     * 1 modulo 4.
     */
    public QrReader(BitMatrix bitMatrix) {
        int dimension = bitMatrix.height;
        // Only the height is checked. For example 21 and 25 pass (21 & 3 == 1), while 23 fails (23
        // & 3 == 3) and 17 is too small.
        if (dimension < MIN_MODULE_COUNT || (dimension & 3) != 1) {
            throw sneakyThrow(PooledException.getInstance());
        }
        this.data = bitMatrix;
    }

    public int appendBit(int x, int y, int bits) {
        final boolean on = mirrored ? ((BitMatrix) data).get(y, x) : ((BitMatrix) data).get(x, y);
        // Each call shifts one bit in from the right, so the module read first ends up as the
        // highest bit; for example bits 0b101 and a set module give 0b1011.
        return (on ? (bits << 1) | 0x1 : bits << 1);
    }

    public FormatInfo readFormatInformation() {
        if (cachedFormat != null) {
            return (FormatInfo) cachedFormat;
        }
        // copy next to the top-left finder pattern
        int formatBitsA = 0;
        for (int i = 0; i < 6; i++) {
            formatBitsA = appendBit(i, 8, formatBitsA);
        }
        // Copy A has 15 bits: six along row 8, three around module (8,8), then six up column 8.
        formatBitsA = appendBit(8, 7, appendBit(8, 8, appendBit(7, 8, formatBitsA)));
        for (int j = 5; j >= 0; j--) {
            formatBitsA = appendBit(8, j, formatBitsA);
        }

        // copy split between the top-right and bottom-left finder patterns
        int dimension = ((BitMatrix) data).height;
        int formatBitsB = 0;
        // Copy B also has 15 bits: seven up column 8 from the bottom, then eight along row 8 on
        // the right.
        int jMin = dimension - 7;
        for (int j = dimension - 1; j >= jMin; j--) {
            formatBitsB = appendBit(8, j, formatBitsB);
        }
        for (int i = dimension - 8; i < dimension; i++) {
            formatBitsB = appendBit(i, 8, formatBitsB);
        }

        FormatInfo parsedFormat = FormatInfo.decode(formatBitsA, formatBitsB);
        if (parsedFormat == null) {
            // On a failed decode, both words are XORed with the same constant and decoded once
            // more.
            parsedFormat = FormatInfo.decode(formatBitsA ^ 0x5412, formatBitsB ^ 0x5412);
        }
        // A null result is stored too, which leaves the cache empty so that a later call reads the
        // matrix again.
        cachedFormat = parsedFormat;
        if (parsedFormat == null) {
            throw sneakyThrow(PooledException.getInstance());
        }
        return parsedFormat;
    }

    public VersionInfo readVersion() {
        VersionInfo parsedVersion;
        BitMatrix imageData = (BitMatrix) data;
        if (cachedVersion != null) {
            return (VersionInfo) cachedVersion;
        }
        int dimension = imageData.height;
        // For a size of 21 this gives 1, for 45 it gives 7; sizes up to version 6 carry no version
        // blocks and are returned without being cached.
        int provisionalVersion = (dimension - 17) / 4;
        if (provisionalVersion <= 6) {
            return VersionInfo.forNumber(provisionalVersion);
        }

        int versionBitsA = 0;
        int ijMin = dimension - 11;
        for (int j = 5; j >= 0; j--) {
            // Block A is 18 bits: rows 5 to 0, and in each row the columns dimension-9 down to
            // dimension-11.
            for (int i = dimension - 9; i >= ijMin; i--) {
                versionBitsA = appendBit(i, j, versionBitsA);
            }
        }
        parsedVersion = VersionInfo.decode(versionBitsA);
        // A decode counts only if its version matches the size, for example version 7 with 7*4+17
        // = 45.
        if (parsedVersion != null && parsedVersion.versionNumber * 4 + 17 == dimension) {
            cachedVersion = parsedVersion;
            return parsedVersion;
        }

        int versionBitsB = 0;
        for (int i = 5; i >= 0; i--) {
            // Block B is the transposed copy, read column by column, so it is used only when block
            // A fails.
            for (int j = dimension - 9; j >= ijMin; j--) {
                versionBitsB = appendBit(i, j, versionBitsB);
            }
        }
        parsedVersion = VersionInfo.decode(versionBitsB);
        if (parsedVersion == null || parsedVersion.versionNumber * 4 + 17 != dimension) {
            throw sneakyThrow(PooledException.getInstance());
        }
        cachedVersion = parsedVersion;
        return parsedVersion;
    }

    /**
     * Flips every module where the rule of the data mask from the read format
     * information holds. Does nothing before the format information was read.
     */
    public void unmask() {
        if (cachedFormat != null) {
            final int mask = MiscUtils.copyFirstN(8)[((FormatInfo) cachedFormat).mask];
            final BitMatrix imageData = (BitMatrix) data;
            final int dimension = imageData.height;
            for (int y = 0; y < dimension; y++) {
                for (int x = 0; x < dimension; x++) {
                    if (MiscUtils.matchesRule(mask, y, x)) {
                        imageData.flip(x, y);
                    }
                }
            }
        }
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable leaves unchanged; the RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
