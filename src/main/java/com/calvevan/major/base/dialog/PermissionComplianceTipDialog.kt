/*
 * show() stores the message in the dialog's arguments and shows it with the tag "permission_tip".
 * onCreateView reads the message back into a padded TextView. onStart then places the window at
 * the top of the screen, as wide as the screen and as tall as the text.
 */
package com.calvevan.major.base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The tip shown at the top of the screen while the system asks for a permission: why the app asks for it. */
class PermissionComplianceTipDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The padding is 16dp turned into pixels. For example, at density 2.75 it is 44px on each
        // side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return TextView(inflater.context).apply {
            id = android.R.id.message
            // If there are no arguments or no message, the text is empty.
            text = arguments?.getString(KEY_MESSAGE).orEmpty()
            setPadding(padding, padding, padding, padding)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog does. The safe calls skip the layout when there
        // is no dialog or no window.
        dialog?.window?.let {
            it.setGravity(Gravity.TOP)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun show(manager: FragmentManager, message: String): PermissionComplianceTipDialog {
            val dialog = PermissionComplianceTipDialog()
            // The message goes through the arguments, so it is still there when the system
            // recreates the fragment.
            dialog.arguments = Bundle().apply { putString(KEY_MESSAGE, message) }
            dialog.show(manager, "permission_tip")
            return dialog
        }
    }
}
