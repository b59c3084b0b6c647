package com.garnevex.common.observable;

/**
 * The network state after a connectivity change.
 */
public class NetObserver$NetAction {

    private final boolean available;
    private final boolean wifi;

    public NetObserver$NetAction(boolean available, boolean wifi) {
        this.available = available;
        this.wifi = wifi;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isWifi() {
        return wifi;
    }

    @Override
    public String toString() {
        return "NetAction[available=" + available + ", wifi=" + wifi + "]";
    }
}
