/*
 * Receiver that forwards connectivity-change broadcasts to one optional listener, passing the
 * network type NetworkUtils reports at that moment.
 */
package com.fennotor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.fennotor.utils.other.NetworkUtils;

/**
 * 网络变化广播：每次连接变化时把当前网络类型告诉监听者
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    private NetStatusMonitor statusMonitor;

    public void setStatusMonitor(NetStatusMonitor statusMonitor) {
        this.statusMonitor = statusMonitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and so is every broadcast while no monitor is set;
        // setStatusMonitor(null) turns forwarding off.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && statusMonitor != null) {
            statusMonitor.onNetChange(NetworkUtils.getNetworkType(context));
        }
    }

    public interface NetStatusMonitor {
        void onNetChange(NetworkUtils.NetworkType status);
    }
}
