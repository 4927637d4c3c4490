/*
 * Counts shows in PrefsStore3. recordShow reads a stored count, saves the current time, then
 * writes the count plus one.
 */
package unnamed

class ShowRecorder : ShowCallback {
	companion object {
		private val keyOne: String = StringDecoder.decode("")
		private val keyTwo: String = StringDecoder.decode("")

		fun recordShow() {
			val count = PrefsStore3.getLong(StringDecoder.decode(""))

			PrefsStore3.putLong(StringDecoder.decode(""), System.currentTimeMillis())
			PrefsStore3.putLong(StringDecoder.decode(""), count + 1)
		}
	}

	override fun onShow() {

	}
}
