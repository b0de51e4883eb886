package com.dorbelio.seelm.app.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

/**
 * A stand-in for the ad SDK's service, which is not rebuilt here. MainActivity binds it through
 * AdServiceConnection; it receives the reader's "AdAtion" broadcast and shows no ad.
 */
public class AdService extends Service {
    private final BroadcastReceiver adReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // no ad SDK: no ad is shown
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(adReceiver, new IntentFilter("AdAtion"));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new SipBinder();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(adReceiver);
        super.onDestroy();
    }

    public class SipBinder extends Binder {
    }
}
