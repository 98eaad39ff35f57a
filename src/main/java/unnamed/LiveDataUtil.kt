/*
 * Small LiveData helpers for Java and Kotlin callers: a setter that picks setValue or postValue by
 * thread, and observe wrappers bound to a lifecycle.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object LiveDataUtil {
    /** Sets value at once on the main thread, posts it from any other. */
    @JvmStatic
    fun <T> setOrPostValue(liveData: MutableLiveData<T>, value: T) {
        // setValue delivers to observers before returning; postValue hands the value to the main
        // thread, and when several posts come before it runs only the last is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = value else liveData.postValue(value)
    }

    /** Runs body with each value the data takes while the owner is active. */
    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, data: LiveData<T>, body: (T) -> Unit) {
        // The observer stays registered until the owner is destroyed, when LiveData removes it.
        data.observe(owner) { body(it) }
    }

    /** As observe, handing the view model along with each value. */
    @JvmStatic
    fun <VM, T> observe(owner: LifecycleOwner, viewModel: VM, data: LiveData<T>, body: (VM, T) -> Unit) {
        data.observe(owner) { body(viewModel, it) }
    }
}

/** Sets the value at once on the main thread, posts it from any other. */
fun <T> MutableLiveData<T>.setOrPostValue(value: T) = LiveDataUtil.setOrPostValue(this, value)
