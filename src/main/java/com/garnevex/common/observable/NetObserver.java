package com.garnevex.common.observable;

/**
 * Notified by NetMonitor of each connectivity change.
 */
public abstract class NetObserver {

    public abstract void notify(NetObserver$NetAction netAction);
}
