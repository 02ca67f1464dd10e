package unnamed;

/**
 * An enrollment code read from a setup QR code: the servers with their certificate pins, the
 * tenant (talkgroupId) and the enrollment token.
 */
public final class EnrollCode {
    public final String server;
    /** Lower-case hex SHA-256 pin of the server's certificate, or null when the code has none. */
    public final String pin;
    public final String serverB;
    public final String pinB;
    /** The t parameter, an unsigned 64-bit value held in a long. */
    public final long talkgroupId;
    /** The 32-byte token as base64url without padding. */
    public final String token;

    public EnrollCode(String server, String pin, String serverB, String pinB, long talkgroupId, String key) {
        this.server = server;
        this.pin = pin;
        this.serverB = serverB;
        this.pinB = pinB;
        this.talkgroupId = talkgroupId;
        this.token = key;
    }

    @Override
    public String toString() {
        // The token is a credential and stays out of logs.
        return "EnrollCode(server=" + server + ", serverB=" + serverB + ", tenant=" + Long.toUnsignedString(talkgroupId) + ")";
    }
}
