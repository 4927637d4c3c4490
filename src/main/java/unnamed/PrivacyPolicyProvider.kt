package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface PrivacyPolicyProvider : IProvider {
    fun showPolicy(context: Context, callback: Callback3<CallbackResult>)

    fun checkAgreement(callback: Converter2<in Boolean, CallbackResult>)
}
