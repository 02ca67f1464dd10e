package unnamed;

import java.util.Objects;

/**
 * The link as the screens show it: a title, an optional hint line and a level for the colour.
 * showDetail asks for the hint even at level OK.
 */
public final class LinkStatus {
    public final String title;
    public final String hint;
    public final StatusLevel level;
    public final boolean showDetail;

    public LinkStatus(String title, String hint, StatusLevel level, boolean showDetail) {
        this.title = title;
        this.hint = hint;
        this.level = level;
        this.showDetail = showDetail;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkStatus)) {
            return false;
        }
        LinkStatus that = (LinkStatus) other;
        return Objects.equals(this.title, that.title) && Objects.equals(this.hint, that.hint)
                && this.level == that.level && this.showDetail == that.showDetail;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.title, this.hint, this.level, this.showDetail);
    }

    @Override
    public String toString() {
        return "LinkStatus(title=" + this.title + ", hint=" + this.hint + ", level=" + this.level
                + ", showDetail=" + this.showDetail + ")";
    }
}
