package com.weltedor.hbprojectnet.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that AddMemoActivity schedules for the reminder time beside the Ring broadcast. It
 * has no work of its own: it stops once started.
 */
public class LongRunningService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
