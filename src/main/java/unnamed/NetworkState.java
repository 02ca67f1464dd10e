package unnamed;

import android.net.Network;

import java.util.Objects;

/**
 * The networks LinkSplitBinder binds sockets to: Wi-Fi for home 0, cellular for home 1. Both are
 * set while a split is in place; (null, null) lets sockets follow the active network.
 */
public final class NetworkState {
    public final Network wifi;
    public final Network cellular;

    public NetworkState(Network wifi, Network cellular) {
        this.wifi = wifi;
        this.cellular = cellular;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NetworkState)) return false;
        NetworkState that = (NetworkState) other;
        return Objects.equals(wifi, that.wifi) && Objects.equals(cellular, that.cellular);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(wifi) * 31 + Objects.hashCode(cellular);
    }

    @Override
    public String toString() {
        return "NetworkState(wifi=" + wifi + ", cellular=" + cellular + ")";
    }
}
