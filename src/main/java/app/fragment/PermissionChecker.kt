/*
 * Lists the camera and both storage permissions and passes any check to Permissions, which asks
 * only for those not yet granted.
 */
package app.fragment

import android.Manifest
import android.app.Activity

/**
 * The image picker's permissions; the check itself is [Permissions.checkEachSelfPermission].
 */
object PermissionChecker {
    @JvmField
    val PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    /**
     * Any array may be passed, not just PERMISSIONS; false means a request went out under
     * requestCode.
     */
    fun check(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean =
        Permissions.checkEachSelfPermission(activity, permissions, requestCode)
}
