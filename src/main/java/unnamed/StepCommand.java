package unnamed;

/**
 * One action RadioResetPolicy.evaluate asks the NetworkRecoveryMonitor to carry out: RunStep,
 * LogEvent or ResetDone. Any other implementation makes the monitor throw.
 */
public interface StepCommand {
}
