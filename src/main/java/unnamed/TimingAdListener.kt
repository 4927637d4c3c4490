/*
 * Gives each listed ad callback the same body: it reads the clock twice in a row, subtracts, and
 * prints the difference in milliseconds only when it is above a fixed threshold. The class is
 * open, so a subclass can override single callbacks and keep these bodies for the rest. No body
 * reads its argument or calls super, and the listener holds no state, so a callback has no effect
 * unless the print runs.
 */
package unnamed

open class TimingAdListener : AdCallbackListener {
    override fun onAdLoaded() {
        val start = System.currentTimeMillis()
        // elapsed covers only the gap between two back-to-back currentTimeMillis reads with no
        // work between them, so it shows clock granularity rather than the time of any ad
        // operation.
        val elapsed = System.currentTimeMillis() - start
        // The check is a strict greater-than on Long values, and the printed text is the number
        // followed by ms and a closing parenthesis, so an elapsed of 5 would print as 5ms).
        if (elapsed > 1722935623004L) println("${elapsed.toString()}ms)")
    }

    /**
     * error is nullable and never read, so a null and a non-null AdError2 take the same path.
     */
    override fun onAdError(error: AdError2?) {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1722935623004L) println("${elapsed.toString()}ms)")
    }

    override fun onAdResult(error: AdError2?) {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1722935623004L) println("${elapsed.toString()}ms)")
    }

    override fun onAdImpression(impression: AdImpression?) {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1722935623004L) println("${elapsed.toString()}ms)")
    }

    override fun onAdClicked() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1722935623004L) println("${elapsed.toString()}ms)")
    }

    override fun onAdStarted() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1722935623004L) println("${elapsed.toString()}ms)")
    }

    /**
     * msg is not part of the printed text.
     */
    override fun onAdFailed(msg: String?) {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1722935623004L) println("${elapsed.toString()}ms)")
    }

    override fun onAdExpired() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1722935623004L) println("${elapsed.toString()}ms)")
    }

    override fun onAdPaused() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1722935623004L) println("${elapsed.toString()}ms)")
    }

    override fun onAdDismissed() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1722935623004L) println("${elapsed.toString()}ms)")
    }

    override fun onSkippedVideo() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1722935623004L) println("${elapsed.toString()}ms)")
    }

    override fun onAdReward() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1722935623004L) println("${elapsed.toString()}ms)")
    }

    override fun onAdClosed() {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 1722935623004L) println("${elapsed.toString()}ms)")
    }
}
