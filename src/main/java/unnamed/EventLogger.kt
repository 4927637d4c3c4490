package unnamed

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
    fun logEvent(name: String, value: Int) {
        val live = channel(name) as MutableLiveData<Any?>
        if (Looper.myLooper() == Looper.getMainLooper()) live.value = value else live.postValue(value)
    }

    @JvmStatic
    fun record(name: String, value: Int) = logEvent(name, value)

    @JvmStatic
    fun log(name: String, value: String) = post(name, value)

    @JvmStatic
    fun post(name: String, value: String) {
        val live = channel(name) as MutableLiveData<Any?>
        if (Looper.myLooper() == Looper.getMainLooper()) live.value = value else live.postValue(value)
    }

    @JvmStatic
    fun observe(name: String, owner: LifecycleOwner, block: (Any?) -> Unit) {
        channel(name).observe(owner) { block(it) }
    }
}
