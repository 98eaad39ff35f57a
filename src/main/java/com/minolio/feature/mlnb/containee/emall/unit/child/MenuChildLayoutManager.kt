/*
 * Keeps a vertical section list and its outer section selector in step in both directions.
 * findChild scrolls the list to the entry whose focus id matches, first handing that entry's
 * section key to the caller. findFocusedSectionKey reads the first visible entry during a scroll
 * and reports its section key. Both read the SectionAdapter of the RecyclerView stored in
 * onAttachedToWindow, so they do nothing before attachment. lastSectionKey is shared state that
 * stops the same key from being reported twice in a row.
 */
package com.minolio.feature.mlnb.containee.emall.unit.child

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import unnamed.CategoryGroup
import unnamed.CategoryItem
import unnamed.FocusItem
import unnamed.HolderInfo
import unnamed.ScrollUtils
import unnamed.SectionAdapter
import unnamed.SectionViewHolder
import unnamed.StoreCategoryViewHolder
import unnamed.safeGet

class MenuChildLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    private var lastSectionKey = -1
    private var recyclerView: RecyclerView? = null

    /**
     * Negative keys are dropped and repeats are suppressed, so keys 3, 3, 5 from successive
     * scrolls call scrollToId only for 3 and then 5.
     */
    private fun updateSectionKey(key: Int, scrollToId: (Int) -> Unit) {
        if (key >= 0 && lastSectionKey != key) {
            lastSectionKey = key
            scrollToId.invoke(key)
        }
    }

    fun scrollTo(childPosition: Int, offset: Int = 0) {
        recyclerView?.let {
            ScrollUtils.scrollToPositionWithOffset(it, childPosition, offset)
        }
    }

    private val visibleRect = Rect()
    private fun isMostlyVisible(view: View): Boolean {
        // The visible height is divided by the full height plus any translation, so a 500px view
        // shifted by 100px with 300px on screen gives 300/600 = 0.5 and counts as visible.
        return view.getLocalVisibleRect(visibleRect) &&
                (visibleRect.height() / (view.height + abs(view.translationY))).toDouble() >= 0.5
    }

    private fun isFocusIdMatch(holder: HolderInfo, id: String): Boolean {
        return (holder.data as? FocusItem)?.matchesFocusId(id) == true
    }

    fun findChild(id: String, scrollParent: (Int) -> Unit) {
        val adapter = recyclerView?.adapter as? SectionAdapter ?: return
        var childIndex = adapter.currentList.indexOfFirst { isFocusIdMatch(it, id) }
        if (childIndex < 0) return

        var entry = adapter.currentList.safeGet(childIndex) ?: return
        val sectionKey = entry.indexInfo.sectionKey
        // The parent gets the section before the list scrolls, whether or not the entry is already
        // on screen.
        if (sectionKey >= 0) {
            scrollParent.invoke(sectionKey)
        }

        var item = entry.data

        if (item is CategoryItem) {
            scrollTo(childIndex)
            return
        }
        
        if (item is CategoryGroup) {
            // index of the matching category, or 0 when none matches
            var categoryIndex = (
                item.categoryList?.indexOfFirst {
                    it.id == id
                } ?: -1
            ).let { idx -> if (idx < 0) 0 else idx }
            
            // The full category count goes with the matched index, and StoreCategoryViewHolder
            // turns both, with the list width, into the scroll offset inside the group's row.
            val remainCount = item.categoryList!!.size
            scrollTo(
                childIndex,
                StoreCategoryViewHolder.calculateHeightOffset(
                    recyclerView?.width ?: 0, categoryIndex, remainCount
                )
            )
        }
    }

    fun findFocusedSectionKey(deltaY: Int, canScrollDown: Boolean, scrollToId: (Int) -> Unit) {
        // A positive deltaY means scrolling toward the end of the list.
        if (deltaY == 0) return
        val adapter = recyclerView?.adapter as? SectionAdapter ?: return

        if (deltaY > 0) {
            // While scrolling down, the key changes only when the top entry is the first item of
            // its section (itemIndex 0).
            if (canScrollDown) {
                val visibleFirstIndex = findFirstVisibleItemPosition()
                val entry = adapter.currentList.safeGet(visibleFirstIndex) ?: return
                if (entry.indexInfo.itemIndex == 0) {
                    adapter.getSectionKey(visibleFirstIndex)?.let { sectionKey ->
                        updateSectionKey(sectionKey, scrollToId)
                    }
                }
            } else {
                // Once the list can't scroll further, a short last section may never reach the
                // top, so the last entry's section is reported instead.
                val sectionKey = adapter.getSectionKey(adapter.currentList.lastIndex)
                if (sectionKey != null) {
                    updateSectionKey(sectionKey, scrollToId)
                }
            }
        } else {
            val visibleFirstIndex = findFirstVisibleItemPosition()
            val entry = adapter.currentList.safeGet(visibleFirstIndex) ?: return
            val focusItem = entry.data as? FocusItem
            if (focusItem?.focusValid == true) {
                val vh = recyclerView?.findViewHolderForAdapterPosition(visibleFirstIndex) as? SectionViewHolder<*, *> ?: return
                
                // A holder spanning several rows takes the key only when at least half of it is
                // visible, so a tall section barely showing at the top doesn't take focus while
                // scrolling up.
                if (vh.rowCount > 1) {
                    if (isMostlyVisible(vh.itemView)) {
                        adapter.getSectionKey(visibleFirstIndex)?.let { sectionKey ->
                            updateSectionKey(sectionKey, scrollToId)
                        }
                    }
                } else {
                    adapter.getSectionKey(visibleFirstIndex)?.let { sectionKey ->
                        updateSectionKey(sectionKey, scrollToId)
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        // Stored so that scrollTo, findChild and findFocusedSectionKey can reach the adapter and
        // the list width.
        recyclerView = view
    }
}
