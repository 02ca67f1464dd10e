/*
 * Four key security levels, with UNKNOWN as a catch-all.
 */
package unnamed;

public enum KeySecurityLevel {
    STRONGBOX,
    TEE,
    SOFTWARE,
    UNKNOWN
}
