/*
 * Base for a select-box view over hopeShppList entries. It inflates its layout and binds itself as
 * vm, and subclasses supply how each PDHopeShppList entry becomes a HopeShppListItem and what the
 * note text says. When onSelectedSelectBox receives an index, it stores it in selectedIdx, and
 * refreshDisplay rebuilds the label, the option-list tag and the note. getSelectedValue returns
 * the dt of the chosen entry.
 */
package com.minolio.feature.product.detail.presentation.optionbar.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.library.baseAdapters.BR
import com.minolio.feature.product.detail.data.entity.detail.base.PDHopeShppList
import unnamed.HopeShppListItem
import unnamed.IdRes
import unnamed.LayoutRes2
import unnamed.OptFooterHopeShppBinding
import unnamed.SelectBoxListener
import unnamed.StringRes2

abstract class BaseOptHopeShppBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    SelectBoxListener {
    abstract fun getHopeShppListItem(item : PDHopeShppList) : HopeShppListItem?

    open fun clickOptionName(view : View) {
    }

    abstract fun getHopeShppStr() : String
    var hopeShppList: ArrayList<PDHopeShppList>? = null

    /**
     * The binding is created lazily, but init touches it at once, so the layout is attached to
     * this view during construction.
     */
    val binding: OptFooterHopeShppBinding by lazy {
        return@lazy requireNotNull(DataBindingUtil.inflate<OptFooterHopeShppBinding>(
            LayoutInflater.from(context), LayoutRes2.layout_pd_opt_footer_hope_shpp_box, this, true
        ))
    }

    /**
     * This init block runs before the property initializers declared below it, so selectedIdx,
     * hopeShppDayTxt and initName are not yet set when bindViewModel runs.
     */
    init {
        bindViewModel()
    }

    var selectedIdx = -1
    var hopeShppDayTxt = ""
    var initName: String = context.getString(StringRes2.select_hope_shpp_day)

    private fun bindViewModel() {
        binding.setVariable(BR.vm, this)
    }

    /**
     * 화면에 선택결과 표시
     */
    protected fun refreshDisplay() {
        // A negative index shows initName. Example: an entry whose workingDayYn is "y" (in any
        // case) shows just its fmtDt, and any other value appends the holiday string. An index
        // past the end of the list shows an empty date followed by the holiday string.
        hopeShppDayTxt =
            if (selectedIdx < 0) initName else "${hopeShppList?.getOrNull(selectedIdx)?.fmtDt ?: ""}${if ("Y".equals(
                    hopeShppList?.getOrNull(selectedIdx)?.workingDayYn, true
                )
            ) "" else context.getString(StringRes2.holiday)}"
        binding.name.text = hopeShppDayTxt
        binding.name.setTag(IdRes.selectbox_init_name, initName)
        var hopeShppOptionList = ArrayList<HopeShppListItem>()
        // Entries for which getHopeShppListItem returns null are left out, so the option list can
        // be shorter than hopeShppList.
        hopeShppList?.forEach { item ->
            getHopeShppListItem(item)?.let {
                hopeShppOptionList.add(it)
            }
        }
        binding.name.setTag(IdRes.selectbox_data, hopeShppOptionList)

        binding.desc.text = String.format("%s", "※ ${getHopeShppStr()}")
    }

    /**
     * 선택된 값
     */
    fun getSelectedValue(): String {
        // Returns an empty string when nothing is selected or when the index lies outside
        // hopeShppList.
        return if (selectedIdx >= 0) hopeShppList?.getOrNull(selectedIdx)?.dt ?: "" else ""
    }

    /**
     * 셀렉트 박스 선택시, 호출 되어집니다.
     * @param index 선택된 인덱스
     */
    override fun onSelectedSelectBox(index: Int) {
        // The index is stored as given; refreshDisplay then handles negative or out-of-range
        // values as described there.
        selectedIdx = index
        refreshDisplay()
    }
}
