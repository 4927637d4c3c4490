package unnamed

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The app's named event channels: a value logged on a channel reaches whoever observes that channel. */
object EventLogger {

    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @Synchronized
    @JvmStatic
    fun channel(name: String): LiveData<Any?> = channels.getOrPut(name) { MutableLiveData() }

    @JvmStatic
    fun logEvent(name: String, value: Int) = log(name, value)

    @JvmStatic
    fun record(name: String, value: Int) = log(name, value)

    @JvmStatic
    fun post(name: String, value: String) = log(name, value)

    @JvmStatic
    fun setCount(name: String, value: Int) = log(name, value)

    /** Sends any value (from any thread) to the channel's observers. */
    @JvmStatic
    fun log(name: String, value: Any?) {
        val live = channel(name) as MutableLiveData<Any?>
        if (Looper.myLooper() == Looper.getMainLooper()) live.value = value else live.postValue(value)
    }

    /** Hands the bundles sent on the channel to the observer while the owner is started. */
    @JvmStatic
    fun subscribe(name: String, owner: LifecycleOwner, observer: (Bundle?) -> Unit) {
        channel(name).observe(owner) { observer(it as? Bundle) }
    }

    /** Hands each value sent on the channel to the block while the owner is started. */
    @JvmStatic
    fun observe(name: String, owner: LifecycleOwner, block: (Any?) -> Unit) {
        channel(name).observe(owner) { block(it) }
    }
}
