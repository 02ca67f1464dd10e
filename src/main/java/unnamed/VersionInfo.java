package unnamed;

/**
 * A QR code version, 1 to 40: the symbol is 17 + 4 x version modules wide. From version 7 on the
 * version is also written in the symbol, as 18 bits protected by a BCH code.
 */
public final class VersionInfo {
    /** The 18-bit version words of versions 7 to 40. */
    public static final int[] VERSION_DECODE_INFO = {
            0x07C94, 0x085BC, 0x09A99, 0x0A4D3, 0x0BBF6, 0x0C762,
            0x0D847, 0x0E60D, 0x0F928, 0x10B78, 0x1145D, 0x12A17,
            0x13532, 0x149A6, 0x15683, 0x168C9, 0x177EC, 0x18EC4,
            0x191E1, 0x1AFAB, 0x1B08E, 0x1CC1A, 0x1D33F, 0x1ED75,
            0x1F250, 0x209D5, 0x216F0, 0x228BA, 0x2379F, 0x24B0B,
            0x2542E, 0x26A64, 0x27541, 0x28C69
    };

    public static final VersionInfo[] VERSIONS;

    static {
        VersionInfo[] versions = new VersionInfo[40];
        for (int i = 0; i < 40; i++) {
            versions[i] = new VersionInfo(i + 1);
        }
        VERSIONS = versions;
    }

    public final int versionNumber;

    public VersionInfo(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public static VersionInfo forNumber(int versionNumber) {
        if (versionNumber < 1 || versionNumber > 40) {
            throw new IllegalArgumentException();
        }
        return VERSIONS[versionNumber - 1];
    }

    /** The version whose word is within 3 bits of versionBits, or null. */
    public static VersionInfo decode(int versionBits) {
        int bestDifference = Integer.MAX_VALUE;
        int bestVersion = 0;
        for (int i = 0; i < VERSION_DECODE_INFO.length; i++) {
            int targetVersion = VERSION_DECODE_INFO[i];
            if (targetVersion == versionBits) {
                return forNumber(i + 7);
            }
            int bitsDifference = Integer.bitCount(versionBits ^ targetVersion);
            if (bitsDifference < bestDifference) {
                bestVersion = i + 7;
                bestDifference = bitsDifference;
            }
        }
        if (bestDifference <= 3) {
            return forNumber(bestVersion);
        }
        return null;
    }

    @Override
    public String toString() {
        return String.valueOf(versionNumber);
    }
}
