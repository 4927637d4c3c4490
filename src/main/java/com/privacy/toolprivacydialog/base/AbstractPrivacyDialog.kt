/*
 * Every subclass gets the same layout and behaviour from onCreateView. If a listener is set, it
 * hears each outcome: a tap on agree gives onAccept and then onDismiss, and a cancel such as back
 * gives onCancel and then onDismiss.
 */
package com.privacy.toolprivacydialog.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.privacy.toolprivacydialog.R
import unnamed.PrivacyDialogManager

/**
 * The privacy-policy dialog that every channel's style shares: the policy text with agree and disagree
 * buttons, each reported to the listener before the dialog closes.
 */
abstract class AbstractPrivacyDialog<T : AbstractPrivacyDialog<T>> : DialogFragment() {

    private var listener: PrivacyDialogManager.PrivacyDialogListener? = null

    /**
     * Set this before any button can be tapped; with no listener, every callback is skipped
     * through ?.
     */
    fun setListener(listener: PrivacyDialogManager.PrivacyDialogListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.privacy_dialog, container, false)
        view.findViewById<View>(R.id.privacy_agree).setOnClickListener {
            listener?.onAccept()
            // dismissAllowingStateLoss lets the tap close the dialog even after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.privacy_reject).setOnClickListener {
            listener?.onReject()
            dismissAllowingStateLoss()
        }
        return view
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }
}
