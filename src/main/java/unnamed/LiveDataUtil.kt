package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

object LiveDataUtil {
    /** Sets value at once on the main thread, posts it from any other. */
    @JvmStatic
    fun <T> setOrPostValue(liveData: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = value else liveData.postValue(value)
    }
}

/** Sets the value at once on the main thread, posts it from any other. */
fun <T> MutableLiveData<T>.setOrPostValue(value: T) = LiveDataUtil.setOrPostValue(this, value)
