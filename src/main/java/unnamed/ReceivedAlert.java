package unnamed;

import java.util.Objects;

import uniffi.minotia_client_sdk.CallAlertUi;

/** A call alert someone sent us, with when it arrived and whether we acknowledged it. */
public final class ReceivedAlert {
    public final CallAlertUi alert;
    public final long receivedAtMs;
    public final boolean acked;

    public ReceivedAlert(CallAlertUi alert, long receivedAtMs, boolean acked) {
        this.alert = alert;
        this.receivedAtMs = receivedAtMs;
        this.acked = acked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceivedAlert)) {
            return false;
        }
        ReceivedAlert that = (ReceivedAlert) other;
        return Objects.equals(this.alert, that.alert) && this.receivedAtMs == that.receivedAtMs && this.acked == that.acked;
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(this.alert) * 31 + Long.hashCode(this.receivedAtMs)) * 31 + Boolean.hashCode(this.acked);
    }

    @Override
    public String toString() {
        return "ReceivedAlert(alert=" + this.alert + ", receivedAtMs=" + this.receivedAtMs + ", acked=" + this.acked + ")";
    }
}
