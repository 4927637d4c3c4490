/*
 * Chooses and shows a channel-specific privacy dialog. The channel string from ChannelUtil is
 * compared against the decoded key fields. showBrandDialog maps a matching key to a dialog
 * subclass and passes it to showDialog, which attaches the listener, writes the channel into the
 * dialog's argument Bundle under argumentKey, and shows it through the FragmentManager.
 * shouldShowPrivacy uses the same key comparisons to answer whether the current channel belongs to
 * the branded set. The key fields are decoded once, when the object is first initialised, so every
 * comparison uses those fixed values.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog
import com.privacy.toolprivacydialog.style.BodianPrivacyDialog
import com.privacy.toolprivacydialog.style.HaiyuanyuPrivacyDialog
import com.privacy.toolprivacydialog.style.HeyuPrivacyDialog
import com.privacy.toolprivacydialog.style.HezexinPrivacyDialog
import com.privacy.toolprivacydialog.style.LangranPrivacyDialog
import com.privacy.toolprivacydialog.style.LanyingPrivacyDialog
import com.privacy.toolprivacydialog.style.LonglongPrivacyDialog
import com.privacy.toolprivacydialog.style.QianShuoPrivacyDialog
import com.privacy.toolprivacydialog.style.RuitengPrivacyDialog
import com.privacy.toolprivacydialog.style.ShuhongPrivacyDialog
import com.privacy.toolprivacydialog.style.TanfengPrivacyDialog
import com.privacy.toolprivacydialog.style.XiangxinPrivacyDialog
import com.privacy.toolprivacydialog.style.XinglijuPrivacyDialog
import com.privacy.toolprivacydialog.style.YingyuPrivacyDialog
import com.privacy.toolprivacydialog.style.YouBoYiPrivacyDialog
import com.privacy.toolprivacydialog.style.YouhaoPrivacyDialog
import com.privacy.toolprivacydialog.style.YouyuPrivacyDialog
import com.privacy.toolprivacydialog.style.ZhenHaPrivacyDialog
import com.privacy.toolprivacydialog.style.ZhenzhenPrivacyDialog

/**
 * 隐私对话框管理类
 */
object PrivacyDialogManager {

    // 对话框参数中渠道信息的键
    @JvmField
    val argumentKey: String = StringDecoder.decode("")
    
    // 渠道常量
    @JvmField
    val zhenzhenKey: String = StringDecoder.decode("")
    @JvmField
    val hezexinKey: String = StringDecoder.decode("")
    @JvmField
    val shuhongKey: String = StringDecoder.decode("")
    @JvmField
    val heyuKey: String = StringDecoder.decode("")
    /**
     * showBrandDialog matches this key, but shouldShowPrivacy does not list it.
     */
    @JvmField
    val haiyuanyuKey: String = StringDecoder.decode("")
    @JvmField
    val tanfengKey: String = StringDecoder.decode("")
    /**
     * A second key that selects the same Tanfeng dialog as tanfengKey.
     */
    @JvmField
    val tanfengAltKey: String = StringDecoder.decode("")
    @JvmField
    val longlongKey: String = StringDecoder.decode("")
    @JvmField
    val youhaoKey: String = StringDecoder.decode("")
    @JvmField
    val bodianKey: String = StringDecoder.decode("")
    @JvmField
    val xinglijuKey: String = StringDecoder.decode("")
    @JvmField
    val youyuKey: String = StringDecoder.decode("")
    @JvmField
    val qianshuoKey: String = StringDecoder.decode("")
    @JvmField
    val zhenhaKey: String = StringDecoder.decode("")
    @JvmField
    val youboyiKey: String = StringDecoder.decode("")
    @JvmField
    val langranKey: String = StringDecoder.decode("")
    @JvmField
    val lanyingKey: String = StringDecoder.decode("")
    @JvmField
    val yingyuKey: String = StringDecoder.decode("")
    @JvmField
    val ruitengKey: String = StringDecoder.decode("")
    @JvmField
    val xiangxinKey: String = StringDecoder.decode("")
    /**
     * A second key that selects the same Xiangxin dialog as xiangxinKey.
     */
    @JvmField
    val xiangxinAltKey: String = StringDecoder.decode("")

    /**
     * 显示隐私对话框
     */
    @JvmStatic
    fun showDialog(
        context: Context,
        manager: FragmentManager,
        dialog: AbstractPrivacyDialog<*>,
        listener: PrivacyDialogListener
    ) {
        // The listener is attached before show is called, so the dialog already holds it when it
        // is displayed.
        dialog.setListener(listener)
        // Any arguments the dialog already carries are kept and the channel is added to them. A
        // new Bundle is made only when the dialog has no arguments yet.
        val arguments = (dialog.arguments ?: Bundle()).apply {
            putString(argumentKey, ChannelUtil.getChannel(context))
        }
        // Assigning the Bundle back is what attaches a newly created Bundle. When the dialog
        // already had arguments, this assigns the same object again.
        dialog.arguments = arguments
        // The dialog is added through the caller's FragmentManager under a fixed decoded tag.
        dialog.show(manager, StringDecoder.decode(""))
    }

    /**
     * 检查当前渠道是否属于品牌渠道（海源渔渠道除外）
     */
    @JvmStatic
    fun shouldShowPrivacy(context: Context): Boolean {
        val channel = getChannelName(context)
        // The when checks its branches in order and stops at the first key equal to the channel.
        // The result is true only when the channel matches a listed key and is also not equal to
        // haiyuanyuKey. An unlisted channel gives false.
        return when (channel) {
            zhenzhenKey,
            youhaoKey,
            hezexinKey,
            shuhongKey,
            heyuKey,
            tanfengKey,
            tanfengAltKey,
            longlongKey,
            bodianKey,
            xinglijuKey,
            youyuKey,
            qianshuoKey,
            zhenhaKey,
            youboyiKey,
            langranKey,
            lanyingKey,
            yingyuKey,
            ruitengKey,
            xiangxinKey,
            xiangxinAltKey -> channel != haiyuanyuKey
            else -> false
        }
    }

    /**
     * 显示品牌特定的隐私对话框
     */
    @JvmStatic
    fun showBrandDialog(
        context: Context,
        manager: FragmentManager,
        listener: PrivacyDialogListener
    ) {
        val channel = getChannelName(context)
        // The first equal key decides the dialog, so if two decoded keys were the same string, the
        // earlier branch would be chosen. A channel that matches no key gives null.
        val dialog = when (channel) {
            zhenzhenKey -> ZhenzhenPrivacyDialog()
            hezexinKey -> HezexinPrivacyDialog()
            shuhongKey -> ShuhongPrivacyDialog()
            heyuKey -> HeyuPrivacyDialog()
            haiyuanyuKey -> HaiyuanyuPrivacyDialog()
            tanfengKey, tanfengAltKey -> TanfengPrivacyDialog()
            longlongKey -> LonglongPrivacyDialog()
            bodianKey -> BodianPrivacyDialog()
            youhaoKey -> YouhaoPrivacyDialog()
            xinglijuKey -> XinglijuPrivacyDialog()
            youyuKey -> YouyuPrivacyDialog()
            qianshuoKey -> QianShuoPrivacyDialog()
            zhenhaKey -> ZhenHaPrivacyDialog()
            youboyiKey -> YouBoYiPrivacyDialog()
            langranKey -> LangranPrivacyDialog()
            lanyingKey -> LanyingPrivacyDialog()
            yingyuKey -> YingyuPrivacyDialog()
            ruitengKey -> RuitengPrivacyDialog()
            xiangxinKey -> XiangxinPrivacyDialog()
            xiangxinAltKey -> XiangxinPrivacyDialog()
            else -> null
        }
        // For an unmatched channel nothing is shown, and this method makes no call to the
        // listener.
        dialog?.let {
            showDialog(context, manager, it, listener)
        }
    }

    /**
     * 获取当前渠道名称
     */
    fun getChannelName(context: Context): String {
        // toString gives the String form that the when comparisons in this object check the
        // channel against.
        return ChannelUtil.getChannel(context).toString()
    }

    /**
     * 隐私对话框监听器接口
     */
    interface PrivacyDialogListener {
        /**
         * This object only hands the listener to the dialog. The dialog decides which of these
         * callbacks runs, and when.
         */
        fun onAccept()
        fun onReject()
        fun onDismiss()
        fun onCancel()
    }
}
