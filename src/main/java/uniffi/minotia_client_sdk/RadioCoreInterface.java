/*
 * Declares the full Java-facing surface of the radio core. It combines queries that return UI
 * snapshot types such as channel lists, contacts, emergency state and history pages, commands that
 * push audio, video, location, tokens and settings in, and setters that register listener objects
 * to receive callbacks. Unsigned native integers appear as UnsignedByte, UnsignedLong and
 * OptionalUInt, and byte arrays carry payloads such as audio chunks, pictures, tokens and the data
 * handed to the restore methods. Callers depend only on these signatures.
 */
package uniffi.minotia_client_sdk;

import java.util.List;

import unnamed.UnsignedByte;
import unnamed.OptionalUInt;
import unnamed.UnsignedLong;

public interface RadioCoreInterface {
    /**
     * Shared handle to the single Companion instance, which declares no members.
     */
    Companion COMPANION = Companion.$$INSTANCE;

    void ackCallAlert(String alertId);

    void answerEnrollment(EnrollChoiceUi choice);

    void answerPrivateCall(boolean accept);

    /**
     * The percentage arrives as an UnsignedByte, so values above 127 are not read as negative.
     */
    BatteryEstimateUi batteryEstimate_3swpYEE(UnsignedByte pct);

    ChannelListUi channelList();

    void chooseProfile(String name);

    void clearEmergency(boolean confirm);

    void clearPttPushToken();

    List<ClipUi> clips();

    void commandResult_twO9MuI(long actionId, long tag, String msg);

    void confirmMonitor();

    ContactsUi contacts();

    String declareEmergency(EmergencyKindUi kind, EmergencyTriggerUi cause, String clientId);

    void discardMessage(String clientId);

    void dismissMissed(String terminationId);

    long download_ZIaKswc(String attachmentId, DownloadKindUi kind);

    DutyUi duty();

    void emergencyAlertSeen(String alertId);

    List<EmergencyAlertUi> emergencyAlerts();

    boolean emergencyBlocksSignOut();

    EmergencyProfileUi emergencyProfile();

    EmergencyStateUi emergencyState();

    boolean emergencyWatchPending(String subscriptionId);

    void endPrivateCall();

    void fetchAttachment(String attachmentId, AttachmentPartUi part, AttachmentUseUi use);

    void forgetProfile(String name);

    /**
     * Both limits are OptionalUInt values, so either one may be left unset.
     */
    GuestTalkerUi guestTalker_1A3ddvw(OptionalUInt priority, OptionalUInt days);

    String historyPlaying();

    HistoryPosition historyPosition();

    HistoryUsageUi historyUsage();

    HomesUi homes();

    boolean isCapturing();

    boolean isInhibited();

    long keepaliveIntervalMs_s_VKNKU();

    void keepaliveNow();

    BurstResultUi lastBurst();

    List<NotReachedUi> lastNotReached();

    void linkHint();

    /**
     * Takes a filter, a cursor string and a limit, and returns one HistoryPageUi.
     */
    HistoryPageUi listHistory_jXDDuk8(HistoryFilterUi filter, String cursor, int limit);

    ChannelLookupUi lookupChannel(String name);

    long lookupDirectory_I7RO_PI(String serviceName);

    MediaStats mediaStats();

    void messagesShown(List<String> ids);

    void messagingAttachmentBytes_z13BHRw(String messageId, long sequenceNumber, byte[] bytes);

    boolean messagingAvailable();

    List<ConversationUi> messagingConversations();

    /**
     * Takes a conversation id, an UnsignedLong tag and a limit, and returns a list of MessageUi.
     */
    List<MessageUi> messagingMessages_NMFnDXs(String conversationId, UnsignedLong tag, int limit);

    boolean messagingSignedOut();

    List<MissedUi> missed();

    void monitorMediaError(MonitorDeviceUi device, String code);

    void networkChanged();

    OffDutyPolicyUi offDutyPolicy();

    void openHistory(String profileId, byte[] key, HistoryDeviceUi device);

    void openPictures(String market);

    boolean pauseHistory();

    byte[] picture(String clientId);

    boolean playHistory(String sessionKey);

    boolean playMissed(String terminationId);

    PrivateCallUi privateCall();

    ProfilesUi profiles();

    void pttDown();

    void pttUp();

    byte[] pullPlayout();

    UnsignedLong pullPresence_6VbMDqA();

    void pushCapture(byte[] audio);

    void pushLocation(LocationFixUi fix);

    void pushMonitorAudio(byte[] audio);

    void pushMonitorVideo_YX5UCqc(long dur, boolean newGop, short width, short height, byte[] chunk);

    void refuseMonitor(MonitorCauseUi cause);

    void reportSettings(DeviceSettingsUi settings);

    String requestAccountDeletion();

    boolean resendClip(String clipId);

    /**
     * restoreChannelList, restoreClip, restoreContacts and restoreEmergency are the only methods
     * here that declare the checked RadioException. restoreMessaging and the restoreInhibited
     * variants declare none.
     */
    ChannelListUi restoreChannelList(byte[] data) throws RadioException;

    ClipUi restoreClip(byte[] data) throws RadioException;

    ContactsUi restoreContacts(byte[] data) throws RadioException;

    EmergencyStateUi restoreEmergency(byte[] data) throws RadioException;

    void restoreInhibited(boolean clear);

    void restoreInhibitedAt_GkyHQM8(boolean clear, long at, UnsignedLong clearedBy);

    void restoreInhibitedBy_2TYgG_w(boolean clear, long clearedBy);

    void restoreMessaging(byte[] data);

    void restoreSatMode(SatModeUi mode);

    void resume();

    boolean resumeHistory();

    void retryMessage(String clientId);

    UnsignedLong rttMs_6VbMDqA();

    SatModeUi satMode();

    List<ContactUi> searchContacts(String query);

    boolean seekHistory_VKZWuLQ(long offsetMs);

    AttachmentSentUi sendAttachment(AttachmentDraftUi parts);

    String sendCallAlert(CallTargetUi target, String context);

    String sendMessage(MessageDraftUi parts);

    long sessionRestarts_s_VKNKU();

    void setAccessories(List<AccessoryStatus> accessories);

    /**
     * Each set*Listener method takes a callback interface. PictureListener and ProfileListener are
     * implemented by PictureListenerImpl and ProfileListenerImpl, which forward to native handles.
     */
    void setAgencyUnitsListener(AgencyUnitsListener listener);

    void setAlertPushToken(byte[] token, boolean alternateTopic);

    void setBearer(String token, String uri);

    void setCallListener(CallListener listener);

    void setCaptionListener(CaptionListener listener);

    void setClipMaxSeconds_WZ4Q5Ns(int seconds);

    void setDutyListener(DutyListener listener);

    void setEmergency(boolean on);

    void setEmergencyListener(EmergencyListener listener);

    void setEmergencyMap(boolean show);

    void setFavourites(List<String> groups);

    void setHistoryListener(HistoryListener listener);

    void setLineInput(boolean on);

    void setMessagingListener(MessagingListener listener);

    void setMessagingReplayDays_WZ4Q5Ns(int days);

    void setMessagingWipeOnLogout(boolean on);

    void setMonitorListener(MonitorListener listener);

    void setMonitorSupported(boolean supported);

    void setMyPicture(byte[] bytes);

    void setOffDuty_trFcsSw(boolean off, UnsignedLong channel, boolean server);

    void setOwnDevicesListener(OwnDevicesListener listener);

    void setPhoneName(String name);

    void setPictureListener(PictureListener listener);

    void setPlayoutBoost(float gain);

    /**
     * Takes one of the three PlayoutLevelingUi constants.
     */
    void setPlayoutLeveling(PlayoutLevelingUi level);

    void setProfileListener(ProfileListener listener);

    /**
     * The token is raw bytes, and the environment is one of the two PushEnvironment constants.
     */
    void setPttPushToken(byte[] token, PushEnvironment environment);

    void setRadioContext(RadioContextUi ctx);

    void setSatMode(boolean on);

    /**
     * Takes an on flag, a list of UnsignedLong group ids, a hold time and a ScanTalkback display
     * value.
     */
    void setScan_HFZJxNs(boolean on, List<UnsignedLong> groups, long holdTime, ScanTalkback display);

    void setScanHold_WZ4Q5Ns(int seconds);

    void setScanOverlap(ScanOverlap level);

    void setSocketBinder(SocketBinder binder);

    void setStorage_twO9MuI(long free, long used, boolean paged);

    void setStoreUpdateTold_VKZWuLQ(long minTtlSec);

    void setTalkgroup_VKZWuLQ(long id);

    void setTonesEnabled(boolean on);

    void shutdown();

    SignInStepUi signInStep();

    String startPrivateCall(CallTargetUi target, boolean wantVideo);

    void stopHistory();

    void stopMissed(String terminationId);

    void stopMonitor();

    StoreUpdateUi storeUpdate();

    void suspend();

    void switchProfile(String name);

    List<String> takeHomeLog();

    TalkTargetUi talkTarget();

    UnsignedLong talkbackTalkgroup_6VbMDqA();

    long transcript_I7RO_PI(String archiveId);

    boolean wakeParked();

    void watchAgencyUnits(boolean on);

    void watchEmergencyPositions(String profile, boolean on);

    void watchOwnDevices(boolean on);

    void wipeHistory();

    void wipeMessages();

    /**
     * Holds only the singleton exposed through COMPANION; its private constructor prevents other
     * instances.
     */
    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
