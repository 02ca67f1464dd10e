package unnamed;

/** Sends a call alert to target. Identity is the target alone. */
public final class AlertSendAction implements AlertKey {
    public final Party target;

    /** target must not be null; equals and hashCode dereference it. */
    public AlertSendAction(Party target) {
        this.target = target;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof AlertSendAction && this.target.equals(((AlertSendAction) obj).target);
    }

    @Override
    public int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public String toString() {
        return "SendAlert(target=" + this.target + ")";
    }
}
