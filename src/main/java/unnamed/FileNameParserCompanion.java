package unnamed;

/** Type of ClipStore.companion; the storage walk loads it before reading a name. */
public final class FileNameParserCompanion {
}
