/*
 * Holds the binder of a bound AdService on MainActivity. When the connection drops, it unbinds the
 * activity's stored connection, if there is one.
 */
package app.ui.listener

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.dorbelio.seelm.app.service.AdService
import com.dorbelio.seelm.mvvm.view.activity.MainActivity

class AdServiceConnection(val activity: MainActivity) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The cast throws if the binder is null or is not an AdService.SipBinder.
        activity.adServiceBinder = service as AdService.SipBinder
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Unbind from the service
        if (activity.serviceConnection != null) {
            activity.unbindService(activity.serviceConnection!!)
        }
    }
}
