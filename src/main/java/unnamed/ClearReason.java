package unnamed;

/**
 * notifyClear forwards REFUSED even with a mark-only emergency profile.
 */
public enum ClearReason {
  REFUSED,
  CANCELLED,
  CLEAR_PROMPT,
  CLEARED
}
