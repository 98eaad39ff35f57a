package unnamed

import androidx.lifecycle.MutableLiveData

/** The rows a list shows; observers get the whole list each time it is set. */
class ItemsLiveData<T> : MutableLiveData<T>()
