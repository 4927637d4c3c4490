/*
 * Subclass of LocalHolder marked as needing API level 21, adding no members.
 */
package unnamed

import androidx.annotation.RequiresApi

@RequiresApi(value = 21, api = 21)
class Api21Holder : LocalHolder() {

}
