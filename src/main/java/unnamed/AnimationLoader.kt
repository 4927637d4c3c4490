package unnamed

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory

/** A Lottie animation of the app's assets, loaded at once (null composition when it cannot be read). */
object AnimationLoader {

    @JvmStatic
    fun load(context: Context, assetName: String): Loaded =
        Loaded(LottieCompositionFactory.fromAssetSync(context, assetName).value)

    class Loaded(val composition: LottieComposition?)
}
