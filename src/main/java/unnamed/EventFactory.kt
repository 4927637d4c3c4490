package unnamed

import android.content.Context
import com.airbnb.lottie.LottieComposition

/** Builds the Lottie animation of an asset for a flow ball. */
object EventFactory {

    @JvmStatic
    fun createEvent(context: Context, assetName: String): Builder = Builder(context, assetName)

    class Builder(private val context: Context, private val assetName: String) {
        fun build(): LottieComposition? = AnimationLoader.load(context, assetName).composition
    }
}
