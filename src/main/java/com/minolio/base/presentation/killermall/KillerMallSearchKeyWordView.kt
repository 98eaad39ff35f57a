/*
 * Builds a vertical block from its layout: a title, a close button and a container that
 * setKeywordList fills with one inflated TextView per keyword. Taps on a keyword or on close go to
 * whichever KeywordCallback was set last, read when the tap happens, so taps before setCallBack do
 * nothing.
 */
package com.minolio.base.presentation.killermall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.minolio.base.R
import com.minolio.base.data.entity.outlet.OutletBrandList

/** The keywords the killer-mall search recommends, under a title; a tap searches the keyword. */
class KillerMallSearchKeyWordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface KeywordCallback {
        fun onClick(keyword: String)
        fun onClick(item: OutletBrandList)
        fun onClickEditTextClose(v: View)
    }

    private var activity: FragmentActivity? = null
    private var callBack: KeywordCallback? = null
    private val titleView: TextView
    private val closeButton: View
    private val keywordLayout: ViewGroup

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_killermall_search_keyword, this, true)
        titleView = findViewById(R.id.tv_keyword_title)
        closeButton = findViewById(R.id.btn_keyword_close)
        keywordLayout = findViewById(R.id.layout_keyword)
        closeButton.setOnClickListener { callBack?.onClickEditTextClose(it) }
    }

    fun setActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    fun setCallBack(callBack: KeywordCallback?) {
        this.callBack = callBack
    }

    /** The close button of the keyboard shows while the keyboard is up. */
    fun setCloseBtnVisible(visibility: Int) {
        closeButton.visibility = visibility
    }

    fun setKeywordTitle(title: String?) {
        titleView.text = title
    }

    /** One button a keyword; with none, the title goes too. */
    fun setKeywordList(keywords: List<String>?) {
        // Old chips are removed first, so each call replaces the list. A null or empty list leaves
        // the container empty and hides the title; ["a", "b"] gives two chips in that order under
        // a visible title.
        keywordLayout.removeAllViews()
        titleView.visibility = if (keywords.isNullOrEmpty()) View.GONE else View.VISIBLE
        keywords?.forEach { keyword ->
            val chip = LayoutInflater.from(context).inflate(R.layout.item_killermall_search_keyword, keywordLayout, false) as TextView
            chip.text = keyword
            // Each chip captures its own keyword rather than a position, so a tap sends the text
            // that chip shows.
            chip.setOnClickListener { callBack?.onClick(keyword) }
            keywordLayout.addView(chip)
        }
    }
}
