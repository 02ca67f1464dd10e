package uniffi.minotia_client_sdk;

/**
 * Remote monitoring sessions.
 * Methods are in vtable order.
 */
public interface MonitorListener {
    void onMonitorStart(MonitorStartUi start);

    void onMonitorRestart(MonitorStartUi start);

    void onMonitorStop(String reason);

    void onMonitorTransmit(boolean granted);

    /**
     * The argument may be null.
     */
    void onMonitorVideo(MonitorVideoUi video);

    void onMonitorKeyframe();
}
