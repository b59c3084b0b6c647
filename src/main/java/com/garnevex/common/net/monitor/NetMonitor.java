/*
 * Singleton broadcast receiver: init registers it for connectivity changes, and addObserver
 * collects NetObservers. Each broadcast builds one NetAction from Network.isAvailable and
 * Network.isWifi and passes it to every observer.
 */
package com.garnevex.common.net.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.garnevex.common.observable.NetObserver;
import com.garnevex.common.tools.Network;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows connectivity broadcasts and notifies its observers of each change.
 */
public class NetMonitor extends BroadcastReceiver {

    private static NetMonitor instance;
    private final List<NetObserver> observers = new ArrayList<NetObserver>();

    public static synchronized NetMonitor getInstance() {
        if (instance == null)
            instance = new NetMonitor();
        return instance;
    }

    public void init(Context context) {
        // Registered on the application context, so the registration is not tied to the Activity
        // or Service that calls init.
        context.getApplicationContext().registerReceiver(this,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void addObserver(NetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetObserver.NetAction action = new NetObserver.NetAction(Network.isAvailable(context), Network.isWifi(context));
        // Iterates a copy, so an observer that calls addObserver while being notified does not
        // cause a ConcurrentModificationException.
        for (NetObserver observer : new ArrayList<NetObserver>(observers))
            observer.notify(action);
    }
}
