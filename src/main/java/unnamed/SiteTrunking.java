package unnamed;

/** The radio trunks between sites; the main screen shows the trunking mark. */
public final class SiteTrunking implements SiteSelection {
    public static final SiteTrunking INSTANCE = new SiteTrunking();

    private SiteTrunking() {
    }

    @Override
    public String toString() {
        return "SiteTrunking";
    }
}
