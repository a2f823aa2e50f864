/*
 * Service that clients cannot bind to, because onBind always returns null.
 */
package com.fennotor.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class WebService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
