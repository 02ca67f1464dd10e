/*
 * Names three wake outcomes: ACT, WOKE and SWALLOW.
 */
package unnamed;

public enum WakeAction {
  ACT,
  WOKE,
  SWALLOW
}
