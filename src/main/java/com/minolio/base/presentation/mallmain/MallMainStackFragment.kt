/*
 * Fragment that only inflates the fragment_mall_main_stack layout, and newInstance creates it
 * without arguments.
 */
package com.minolio.base.presentation.mallmain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.minolio.base.presentation.BaseFragment

import unnamed.LayoutRes2

class MallMainStackFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = MallMainStackFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's host attaches the returned view to
        // container.
        return inflater.inflate(LayoutRes2.fragment_mall_main_stack, container, false)
    }
}
