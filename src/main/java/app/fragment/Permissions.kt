package app.fragment

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class Permissions {
    companion object {
        /**
         * True when every permission is already granted. Otherwise the missing ones are requested
         * under requestCode, the answer arriving in the activity's onRequestPermissionsResult, and
         * false is returned.
         */
        @JvmStatic
        fun checkEachSelfPermission(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
            // Only the missing permissions are requested, so granted ones are not asked again.
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            // An empty array counts as all granted and requests nothing.
            if (missing.isEmpty()) {
                return true
            }
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
            // This is false even if the user then grants, because the answer comes later.
            return false
        }
    }
}
