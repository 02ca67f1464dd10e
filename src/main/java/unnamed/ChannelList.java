package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import uniffi.minotia_client_sdk.ChannelListUi;
import uniffi.minotia_client_sdk.ChannelUi;
import uniffi.minotia_client_sdk.EmergencyChannelUi;

/**
 * Snapshot of the talkgroup list the core last sent: the channels in server order and the
 * emergency channels. Ids compare by unsigned value, whatever box they come in.
 */
public final class ChannelList {
    public static final ChannelList EMPTY = new ChannelList(Collections.emptyList(), Collections.emptyList());
    /** The channels as Talkgroup records. */
    public final List channels;
    /** The emergency channels as Talkgroup records. */
    public final List emergency;

    public ChannelList(List channels, List emergency) {
        this.channels = channels;
        this.emergency = emergency;
    }

    /**
     * The core's channel list as a snapshot: each channel becomes a Talkgroup shown under its
     * label; so does each emergency channel.
     */
    public static ChannelList fromUi(ChannelListUi ui) {
        ArrayList channels = new ArrayList(ui.getChannels().size());
        for (Object item : ui.getChannels()) {
            ChannelUi channel = (ChannelUi) item;
            channels.add(new Talkgroup(channel.getTalkgroupId_s_VKNKU(), channel.getName(), channel.getTalk(),
                    channel.getLabel(), channel.getListening_0hXNFcg(), channel.getPicture()));
        }
        ArrayList emergency = new ArrayList(ui.getEmergency().size());
        for (Object item : ui.getEmergency()) {
            EmergencyChannelUi channel = (EmergencyChannelUi) item;
            emergency.add(new Talkgroup(channel.getTalkgroupId_s_VKNKU(), channel.getName(), channel.getLabel(), 0));
        }
        return new ChannelList(Collections.unmodifiableList(channels), Collections.unmodifiableList(emergency));
    }

    /** The channel with this id, or null; a null id finds nothing. */
    public final Talkgroup findChannel(Object id) {
        if (id == null) {
            return null;
        }
        for (Object item : this.channels) {
            Talkgroup channel = (Talkgroup) item;
            if (UnsignedLong.valueEquals(channel.id, id)) {
                return channel;
            }
        }
        return null;
    }

    /** Every channel id, in list order. */
    public final Set channelIds() {
        LinkedHashSet ids = new LinkedHashSet();
        for (Object item : this.channels) {
            ids.add(new UnsignedLong(((Talkgroup) item).id));
        }
        return ids;
    }

    /** The stored scan members, or every channel when none were ever stored. */
    public final Set allChannelIds(Set members) {
        return members == null ? channelIds() : new LinkedHashSet(members);
    }

    /** The scan members (every channel when none were stored) that are still in the list. */
    public final Set validMembers(Set members) {
        Set ids = channelIds();
        if (members != null) {
            ids.retainAll(members);
        }
        return ids;
    }

    /** Ids of the channels among members, in list order. */
    public final List filterChannels(Set members) {
        ArrayList ids = new ArrayList();
        for (Object item : this.channels) {
            UnsignedLong id = new UnsignedLong(((Talkgroup) item).id);
            if (members.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** The stored id if the list still has it, else the first channel, else null. */
    public final UnsignedLong resolveChannel(UnsignedLong stored) {
        if (stored != null && findChannel(stored) != null) {
            return stored;
        }
        if (this.channels.isEmpty()) {
            return null;
        }
        return new UnsignedLong(((Talkgroup) this.channels.get(0)).id);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelList)) {
            return false;
        }
        ChannelList list = (ChannelList) other;
        return this.emergency.equals(list.emergency) && this.channels.equals(list.channels);
    }

    @Override
    public int hashCode() {
        return this.channels.hashCode() * 31 + this.emergency.hashCode();
    }

    @Override
    public String toString() {
        return "ChannelList(channels=" + this.channels + ", emergency=" + this.emergency + ")";
    }
}
