package unnamed;

/** Type of FileNameParser.companion; the storage walk loads it before reading a name. */
public final class FileNameParserCompanion {
}
