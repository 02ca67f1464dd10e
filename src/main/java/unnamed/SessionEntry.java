package unnamed;

/**
 * The profile data of one dex file, as AssetFileLoader keeps them (sessions) once read from the
 * profile asset; nothing reads into them yet.
 */
public final class SessionEntry {
}
