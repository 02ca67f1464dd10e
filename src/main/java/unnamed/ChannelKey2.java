package unnamed;

/**
 * What a number key is bound to: a talkgroup (TalkgroupChannel), a contact (Contact) or nothing
 * (ChannelKeyNone).
 */
public interface ChannelKey2 {
}
