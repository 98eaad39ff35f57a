/*
 * Helpers for data binding inflation and LiveData observation. The combineLiveData overloads merge
 * two or three sources into one MediatorLiveData holding a Pair or Triple. The private replace
 * helpers rebuild that tuple with one slot changed on each source emission. The observe helpers
 * forward only non-null values to the action.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Inflates without attaching to the container, so the caller must add the returned binding's root
 * view itself.
 */
inline fun <reified T : ViewDataBinding> binding(inflater: LayoutInflater, @LayoutRes resId: Int, container: ViewGroup?): T =
    DataBindingUtil.inflate(inflater, resId, container, false)

//region combineLiveData
fun <T1, T2> combineLiveData(f1: LiveData<T1>, f2: LiveData<T2>): LiveData<Pair<T1?, T2?>> =
    MediatorLiveData<Pair<T1?, T2?>>().apply {
        // The Pair is seeded from the sources' current values, so the value is never null and the
        // !! in the replace helpers cannot fail. Unset sources simply leave null slots.
        value = Pair(f1.value, f2.value)
        addSource(f1) {
            replaceFirstOfPair(data = this, o = it)
        }
        addSource(f2) {
            replaceSecondOfPair(data = this, o = it)
        }
    }

/**
 * Keeps the current second slot and swaps in the new first one. For example, (null, 5) becomes
 * ("a", 5) when f1 emits "a".
 */
private fun <T1, T2> replaceFirstOfPair(data: MediatorLiveData<Pair<T1?, T2?>>, o: T1) {
    val (_, second) = data.value!!
    data.value = Pair(o, second)
}

private fun <T1, T2> replaceSecondOfPair(data: MediatorLiveData<Pair<T1?, T2?>>, o: T2) {
    val (first) = data.value!!
    data.value = Pair(first, o)
}

fun <T1, T2, T3> combineLiveData(
    f1: LiveData<T1>,
    f2: LiveData<T2>,
    f3: LiveData<T3>
): LiveData<Triple<T1?, T2?, T3?>> =
    MediatorLiveData<Triple<T1?, T2?, T3?>>().apply {
        // Seeding the Triple here likewise guarantees a non-null value before any source emits.
        value = Triple(f1.value, f2.value, f3.value)
        addSource(f1) {
            replaceFirstOfTriple(data = this, o = it)
        }
        addSource(f2) {
            replaceSecondOfTriple(data = this, o = it)
        }
        addSource(f3) {
            replaceThirdOfTriple(data = this, o = it)
        }
    }

private fun <T1, T2, T3> replaceFirstOfTriple(data: MediatorLiveData<Triple<T1?, T2?, T3?>>, o: T1) {
    val (_, second, third) = data.value!!
    data.value = Triple(o, second, third)
}

private fun <T1, T2, T3> replaceSecondOfTriple(
    data: MediatorLiveData<Triple<T1?, T2?, T3?>>,
    o: T2
) {
    val (first, _, third) = data.value!!
    data.value = Triple(first, o, third)
}

private fun <T1, T2, T3> replaceThirdOfTriple(
    data: MediatorLiveData<Triple<T1?, T2?, T3?>>,
    o: T3
) {
    val (first, second, _) = data.value!!
    data.value = Triple(first, second, o)
}

//endregion

//region simple functions

inline fun <T> invokeIfNotNull(crossinline block: (T) -> Unit, obj: T?) {
    obj?.run(block)
}

inline fun <T> invokeIfEventNotNull(block: (LiveDataHolder<T>) -> Unit, event: LiveDataHolder<T>?) {
    event?.run(block)
}

/**
 * Null emissions are dropped, so the action only ever runs with a non-null value.
 */
inline fun <T> LifecycleOwner.observe(liveData: LiveData<T>, crossinline action: (T) -> Unit) {
    liveData.observe(this, { value ->
        invokeIfNotNull(action, value)
    })
}

inline fun <T> LifecycleOwner.observeEvent(
    liveData: LiveData<LiveDataHolder<T>>,
    crossinline action: (LiveDataHolder<T>) -> Unit
) {
    liveData.observe(this, { value ->
        invokeIfEventNotNull(action, value)
    })
}

//endregion
