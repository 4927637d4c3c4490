package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

inline fun Fragment.withArguments(vararg pairs: Pair<String, Any?>): Fragment {
    val bundle = Bundle()
    pairs.forEach { pair ->
        BundleHelper.putPairIntoBundle(bundle, pair)
    }
    this.arguments = bundle
    return this
}
