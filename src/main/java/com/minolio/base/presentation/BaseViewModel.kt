/*
 * Shared base for view models that exposes a progress flag and a popup key/value pair as read-only
 * LiveData, each backed by a public mutable field.
 */
package com.minolio.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import unnamed.KeyValuePair
import unnamed.PresenterContext

abstract class BaseViewModel: ViewModel() {
    open lateinit var bridgeCallback: PresenterContext

    val _progressBar = MutableLiveData<Boolean>()
    val progressBar: LiveData<Boolean>
        get() = _progressBar

    val _popup = MutableLiveData<KeyValuePair<String, String>>()
    val popup: LiveData<KeyValuePair<String, String>>
        get() = _popup

    fun setLoading(visible: Boolean) {
        // postValue allows calls from background threads; observers get the value later on the
        // main thread.
        _progressBar.postValue(visible)
    }
}
