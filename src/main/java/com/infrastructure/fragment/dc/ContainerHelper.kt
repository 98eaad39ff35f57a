/*
 * Replaces whatever fragment sits in containerId with a new one made from a class name. Default
 * arguments, call arguments and an optional serializable are merged into its arguments. Any
 * RuntimeException on the way goes to callback.onFailure instead of the caller.
 */
package com.infrastructure.fragment.dc

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.io.Serializable

/**
 * Places a screen's page (its containee) in one of its views, by the page's class name; the
 * callback hears when no page could be placed.
 */
open class ContainerHelper(
    private val containerId: Int,
    private val host: Fragment,
    private val defaultArgs: Bundle?,
    private val callback: Callback?,
) {
    interface Callback {
        fun onFailure()
    }

    interface OnFailureListener : Callback

    fun getContaineeFragment(fm: FragmentManager): Fragment? = fm.findFragmentById(containerId)

    /** Replaces the page by a new one of the class with the arguments; onCreated gets it once placed. */
    @JvmOverloads
    fun setContaineeFragmentByClassName(
        className: String,
        fm: FragmentManager,
        args: Bundle?,
        iSerializable: Serializable?,
        onCreated: ((Fragment) -> Unit)? = null,
    ) {
        try {
            val fragment = fm.fragmentFactory.instantiate(host.requireContext().classLoader, className)
            // Later puts win on a shared key: args override defaultArgs, and the serializable goes
            // under "extra_key_serializable".
            fragment.arguments = Bundle().apply {
                defaultArgs?.let { putAll(it) }
                args?.let { putAll(it) }
                iSerializable?.let { putSerializable("extra_key_serializable", it) }
            }
            // Runs the replace synchronously and is allowed after the state is saved, so the new
            // fragment is in place when onCreated runs.
            fm.beginTransaction().replace(containerId, fragment).commitNowAllowingStateLoss()
            onCreated?.invoke(fragment)
        } catch (e: RuntimeException) {
            // Failure covers an unknown class name, a failed transaction and an exception thrown
            // by onCreated. onCreated is not called for a fragment that was never placed.
            callback?.onFailure()
        }
    }
}

/** The helper under the name the family and sub templates use, with their callback kinds. */
class ContaineeHelper(containerId: Int, host: Fragment, defaultArgs: Bundle?, callback: ContainerHelper.Callback?) :
    ContainerHelper(containerId, host, defaultArgs, callback) {
    /**
     * Both kinds extend ContainerHelper.Callback, so either can be passed to the constructor.
     */
    interface Callback : ContainerHelper.Callback

    abstract class FailureCallback : ContainerHelper.Callback
}
