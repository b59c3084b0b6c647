/*
 * Callback base class for NetMonitor; NetAction is an immutable snapshot built once per broadcast
 * and shared by all observers.
 */
package com.garnevex.common.observable;

/**
 * Notified by NetMonitor of each connectivity change.
 */
public abstract class NetObserver {

    public abstract void notify(NetAction netAction);

    /**
     * The network state after a connectivity change.
     */
    public static class NetAction {

        private final boolean available;
        private final boolean wifi;

        public NetAction(boolean available, boolean wifi) {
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
            // Example: new NetAction(true, false) prints NetAction[available=true, wifi=false],
            // which is handy in logs.
            return "NetAction[available=" + available + ", wifi=" + wifi + "]";
        }
    }
}
