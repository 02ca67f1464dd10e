package unnamed;

/**
 * A row of SatListActivity: an unsent clip (ClipTransmission) or a missed transmission
 * (MissedEntry). The id is the transmission id, which the list keeps as its selection.
 */
public abstract class ListEntry {
    public final String id;

    public ListEntry(String id) {
        this.id = id;
    }
}
