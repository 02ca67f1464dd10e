package unnamed;

import java.util.Objects;

/** The mobile network mark in the status bar: one character drawn in its colour. */
public final class CarrierInfo {
    public final String name;
    public final int color;

    public CarrierInfo(String name, int color) {
        this.name = name;
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarrierInfo)) {
            return false;
        }
        CarrierInfo that = (CarrierInfo) other;
        return this.color == that.color && Objects.equals(this.name, that.name);
    }

    @Override
    public int hashCode() {
        return (this.name == null ? 0 : this.name.hashCode()) * 31 + this.color;
    }

    @Override
    public String toString() {
        return "CarrierInfo(name=" + this.name + ", color=" + this.color + ")";
    }
}
