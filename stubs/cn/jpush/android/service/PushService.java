// Stand-in for JPush's PushService: a started service that keeps no connection, since no push server is reached here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Does nothing in this stub, unlike JPush's service, which keeps a push connection open.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
