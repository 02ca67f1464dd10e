/*
 * Site selection identified by a numeric id, with equality on that id so setSite ignores a repeat
 * of the same site.
 */
package unnamed;

public final class SiteId implements SiteSelection {
    public final long siteId;

    public SiteId(long siteId) {
        this.siteId = siteId;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof SiteId && this.siteId == ((SiteId)o).siteId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.siteId);
    }

    @Override
    public final String toString() {
        // Prints the id as unsigned base 10, so a negative long appears as a large positive
        // number.
        return MiscUtils.concatThree("Site(siteId=", MathUtils.toUnsignedString(this.siteId, 10), ")");
    }
}
