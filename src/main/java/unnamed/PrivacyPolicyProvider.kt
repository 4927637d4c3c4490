/*
 * ARouter provider contract for showing the policy and reporting agreement through a Boolean
 * callback.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface PrivacyPolicyProvider : IProvider {
    fun showPolicy(context: Context, callback: Callback3<Unit>)

    fun checkAgreement(callback: Function1<Boolean, Unit>)
}
