/*
 * Immutable key that names a channel by a 64-bit talkgroup id. Equality compares only that id and
 * the hash is Long.hashCode of it, so instances behave consistently as map or set keys. toString
 * renders the id in base 10.
 */
package unnamed;

public final class TalkgroupChannel implements ChannelKey2 {
  public final long talkgroupId;

  public TalkgroupChannel(long talkgroupId) {
    this.talkgroupId = talkgroupId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TalkgroupChannel)) {
      return false;
    }
    TalkgroupChannel talkgroupChannel = (TalkgroupChannel) obj;
    return this.talkgroupId == talkgroupChannel.talkgroupId;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(this.talkgroupId);
  }

  @Override
  public final String toString() {
    return MiscUtils.concatThree("Channel(talkgroupId=", MathUtils.toUnsignedString(this.talkgroupId, 10), ")");
  }
}
