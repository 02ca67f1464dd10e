package unnamed;

/**
 * The no-data recovery steps, in the order a round tries them (NetworkRecoveryMonitor.handleAction
 * runs them by ordinal). The first two work on the cellular network, the last two on the core.
 */
public enum Step {
    /** Report the cellular network as having no connectivity, so the system revalidates it. */
    REPORT_NO_DATA,
    /** Request a cellular network with internet, so the system brings cellular data up. */
    REQUEST_CELLULAR,
    /** Tell the core the network changed, so it rebinds its sockets. */
    CORE_NETWORK_CHANGED,
    /** Have the core reconnect. */
    CORE_RECONNECT
}
