package unnamed;

/** The storage walk's name for ClipStore, whose outbox file names it reads. */
public abstract class FileNameParser extends ClipStore {
    public static final FileNameParserCompanion companion = new FileNameParserCompanion();
}
