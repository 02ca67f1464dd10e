package unnamed;

/**
 * The clear side of an SOS: idle (SosIdle), the key held to clear (Holding) or cleared and waiting
 * for the confirmation until its deadline (SosCleared). PromptScheduler.stateHolder holds it.
 */
public interface SosStateThree {
}
