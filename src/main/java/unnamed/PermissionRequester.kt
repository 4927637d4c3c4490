/*
 * Requests groups of runtime permissions through PermissionUtils, with a compliance tip dialog and
 * a preference flag for each key. Each request method first checks whether the whole group is
 * granted and, if so, calls the callback's onGranted at once. If not, and an earlier denial
 * cleared the key's flag while repeat requests are disallowed, it only shows a toast. Otherwise it
 * stores the key and a denial message on the callback, shows the dialog and starts the system
 * request. The callback dismisses the dialog on either outcome and clears the flag on denial.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvevan.major.base.dialog.PermissionComplianceTipDialog

object PermissionRequester {
    /**
     * Two decoded permission names, also handed out by getDefaultPermissions.
     */
    private val pairedPermissions : Array<String> =
        arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))

    private val extraPermissions : Array<String> = arrayOf(StringDecoder.decode(""))

    /**
     * Public single-name group used by requestBasicPermissions.
     */
    val basicPermissions : Array<String> = arrayOf(StringDecoder.decode(""))

    fun requestBasicPermissions(activity : FragmentActivity, message : String, key : String, callback : PermissionCallback2) {
        // The key names the preference flag, so an empty key throws before any check or request.
        requireNonEmpty(key)
        val permissions = basicPermissions
        if (hasAllPermissions(activity, permissions)) {
            callback.onGranted()
        } else if (!PreferenceStore.getFlag(key, true) && !PermissionSettings.isRepeatRequestAllowed()) {
            ToastUtils.showLong(StringDecoder.decode(""))
        } else {
            callback.rationale = key
            callback.deniedMessage = StringDecoder.decode("")
            // The dialog is kept on the callback so onGranted or onDenied can dismiss it once the
            // system answers.
            callback.dialog = showComplianceDialog(activity, message)
            PermissionUtils.permission(*permissions).callback(callback).request()
        }
    }

    /**
     * Same flow as requestBasicPermissions, applied to the two paired permissions.
     */
    fun requestPairedPermissions(activity : FragmentActivity, message : String, key : String, callback : PermissionCallback2) {
        requireNonEmpty(key)
        val permissions = pairedPermissions
        if (hasAllPermissions(activity, permissions)) {
            callback.onGranted()
        } else if (!PreferenceStore.getFlag(key, true) && !PermissionSettings.isRepeatRequestAllowed()) {
            ToastUtils.showLong(StringDecoder.decode(""))
        } else {
            callback.rationale = key
            callback.deniedMessage = StringDecoder.decode("")
            callback.dialog = showComplianceDialog(activity, message)
            PermissionUtils.permission(*permissions).callback(callback).request()
        }
    }

    fun getDefaultPermissions() : Array<String> = pairedPermissions

    /**
     * Same flow as requestBasicPermissions, applied to extraPermissions.
     */
    fun requestExtraPermissions(activity : FragmentActivity, message : String, key : String, callback : PermissionCallback2) {
        requireNonEmpty(key)
        val permissions = extraPermissions
        if (hasAllPermissions(activity, permissions)) {
            callback.onGranted()
        } else if (!PreferenceStore.getFlag(key, true) && !PermissionSettings.isRepeatRequestAllowed()) {
            ToastUtils.showLong(StringDecoder.decode(""))
        } else {
            callback.rationale = key
            callback.deniedMessage = StringDecoder.decode("")
            callback.dialog = showComplianceDialog(activity, message)
            PermissionUtils.permission(*permissions).callback(callback).request()
        }
    }

    private fun requireNonEmpty(value : String) {
        if (value.isEmpty()) {
            throw Exception(StringDecoder.decode(""))
        }
    }

    /**
     * Stops at the first permission that is not granted; an empty array yields true.
     */
    fun hasAllPermissions(context : Context, permissions : Array<String>) : Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    private fun showComplianceDialog(activity : FragmentActivity, message : String) : PermissionComplianceTipDialog {
        return PermissionComplianceTipDialog.show(activity.supportFragmentManager, message)
    }

    /**
     * Shared by all three request methods, which fill rationale, deniedMessage and dialog before
     * the request starts.
     */
    abstract class PermissionCallback2 : PermissionUtils.SimpleCallback {
        var rationale : String = ""
            get() = field
            set(value) {
                field = value
            }

        var deniedMessage : String = ""
            get() = field
            set(value) {
                field = value
            }

        var dialog : PermissionComplianceTipDialog? = null
            get() = field
            set(value) {
                field = value
            }

        override fun onGranted() {
            if (dialog != null) {
                // Allowing state loss lets the dialog close even after the activity has saved its
                // state.
                dialog!!.dismissAllowingStateLoss()
            }
        }

        override fun onDenied() {
            if (dialog != null) {
                dialog!!.dismissAllowingStateLoss()
            }
            if (rationale.isNotEmpty()) {
                // Saving false under the key makes later requests for that key show only the
                // toast.
                PreferenceStore.saveFlag(rationale, false)
            }
            if (deniedMessage.isNotEmpty()) {
                ToastUtils.showLong(deniedMessage)
            }
        }
    }

}
