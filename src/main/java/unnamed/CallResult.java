package unnamed;

/** Why starting a call or changing favourites failed; CallSession.pendingCall holds it, null on success. */
public interface CallResult {
}
