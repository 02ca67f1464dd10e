/*
 * Immutable value row holding an id, primary and optional secondary text, mark, badge, picture and
 * a tile flag. Equality, hashing and string form cover all seven fields.
 */
package unnamed;

public final class HybridRow {
  public final String id;
  public final String primary;
  public final String secondary;
  public final String mark;
  public final String badge;
  public final boolean tile;
  public final String picture;

  // Bits in defaults mark the arguments that take their default value
  public HybridRow(String id, String primary, String secondary, String mark, String badge, String picture, int defaults) {
      // Only bits 4, 8, 16, 32 and 64 are read, so id and primary are always taken as given. Bits
      // 4, 8, 16 and 64 null out secondary, mark, badge and picture.
      secondary = (defaults & 4) != 0 ? null : secondary;
      mark = (defaults & 8) != 0 ? null : mark;
      badge = (defaults & 16) != 0 ? null : badge;
      // tile has no argument: it is true unless bit 32 is set. Defaults 36 gives a null secondary
      // and tile false.
      boolean tile = (defaults & 32) == 0;
      picture = (defaults & 64) != 0 ? null : picture;

      this.id = id;
      this.primary = primary;
      this.secondary = secondary;
      this.mark = mark;
      this.badge = badge;
      this.tile = tile;
      this.picture = picture;
  }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HybridRow)) return false;
        HybridRow that = (HybridRow) other;

        if (!Intrinsics.areEqual(id, that.id)) return false;
        // primary is dereferenced, so it must be non-null. id goes through areEqual here but is
        // dereferenced in hashCode.
        if (!primary.equals(that.primary)) return false;
        if (!Intrinsics.areEqual(secondary, that.secondary)) return false;
        if (!Intrinsics.areEqual(mark, that.mark)) return false;
        if (!Intrinsics.areEqual(badge, that.badge)) return false;
        if (tile != that.tile) return false;
        return Intrinsics.areEqual(picture, that.picture);
    }

    @Override
    public int hashCode() {
        int result = MiscUtils.hashStringCombine(id.hashCode() * 31, 31, primary);
        result = (result + (secondary != null ? secondary.hashCode() : 0)) * 31;
        result = (result + (mark != null ? mark.hashCode() : 0)) * 31;
        result = MiscUtils.hashBoolCombine((result + (badge != null ? badge.hashCode() : 0)) * 31, 31, tile);
        return result + (picture != null ? picture.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HybridRow(id=").append(id);
        builder.append(", primary=").append(primary);
        builder.append(", secondary=").append(secondary);
        builder.append(", mark=").append(mark);
        builder.append(", badge=").append(badge);
        builder.append(", tile=").append(tile);
        builder.append(", picture=").append(picture);
        builder.append(")");
        return builder.toString();
    }

}
