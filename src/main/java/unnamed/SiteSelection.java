package unnamed;

/** The site the radio is on: none, a named site (SiteId) or trunking between sites. */
public interface SiteSelection {
}
