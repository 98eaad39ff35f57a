/*
 * Clears focus from the search field when a touch on the history list ends, while still letting
 * the list handle that touch.
 */
package com.admin.web.history

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import unnamed.WebHistoryBinding

class ClearSearchFocusListener(private val binding: WebHistoryBinding) :
    RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_UP -> binding.etSearch.clearFocus()
        }
        // Returning false leaves the gesture to the list.
        return false
    }
}
