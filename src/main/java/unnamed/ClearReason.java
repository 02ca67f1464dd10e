package unnamed;

/**
 * notifyClear forwards REFUSED even while an emergency profile is present.
 */
public enum ClearReason {
  REFUSED,
  CANCELLED,
  CLEAR_PROMPT,
  CLEARED
}
