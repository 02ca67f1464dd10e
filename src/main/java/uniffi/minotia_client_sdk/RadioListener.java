package uniffi.minotia_client_sdk;

import java.util.List;

/**
 * Radio events from the core: link, floor, tones, clips, channel lists and the rest.
 * Methods are in vtable order. Suffixed names are part of the contract: callers use them as
 * written.
 */
public interface RadioListener {
    void onLink(LinkState state);

    void onFloor(FloorUi floor);

    void onTone(RadioTone tone);

    void onDeviceCommand(DeviceCommandUi command);

    void onLocationWanted_VKZWuLQ(long seq);

    void onSatMode(SatModeUi mode, SatReason reason);

    void onClipStored(ClipUi clip, byte[] audio);

    void onClipStatus(ClipUi clip);

    void onClipDeleted(String clipId);

    void onMissed(List<MissedUi> items);

    /**
     * The argument may be null.
     */
    void onBurstResult(BurstResultUi result);

    void onWipe();

    void onChannelList(ChannelListUi list, byte[] blob);

    void onAnnounce(String text);

    void onStoreUpdate(StoreUpdateUi update);
}
