/*
 * Decides whether the current process is allowed, using the package name from the launch
 * attribution config as the process name. A name passes when it appears in the fixed allowed list,
 * or when isSdkEnabled holds and the name equals tag.
 */
package unnamed

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object ProcessChecker {
    @JvmStatic
    val processName: String
        get() {
            // Falls back to an empty name when the config or its appPackage is null.
            var name = ""
            if (LaunchAttributionManager.getInstance().config != null &&
                LaunchAttributionManager.getInstance().config.appPackage != null
            ) {
                name = LaunchAttributionManager.getInstance().config.appPackage
            }
            return name
        }

    @JvmField
    val tag = StringDecoder.decode("")


    @JvmField
    val allowedProcesses = arrayListOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    @JvmStatic
    val isWhitelistedProcess: Boolean
        get() {
            val message = StringDecoder.decode("") + processName
            return allowedProcesses.contains(processName) || (isSdkEnabled &&
                    matchesTag())
        }

    fun matchesTag(): Boolean {
        return tag == processName
    }
}
