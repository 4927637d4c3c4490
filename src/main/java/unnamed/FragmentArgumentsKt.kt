/*
 * Replaces a fragment's arguments with a Bundle filled from the given pairs by putPairIntoBundle,
 * and returns the same fragment for chaining.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

inline fun Fragment.withArguments(vararg pairs: Pair<String, Any?>): Fragment {
    val bundle = Bundle()
    pairs.forEach { pair ->
        putPairIntoBundle(bundle, pair as Pair<String, Any>)
    }
    this.arguments = bundle
    return this
}
