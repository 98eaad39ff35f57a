/*
 * Shows a horizontal banner pager with a main title, a subtitle, a page counter and prev/next
 * arrows for each banner. onDataChanged hands the item list to the adapter, moves the pager to the
 * stored selectedIndex, redraws the header through updateUi and then sets the side margins. The
 * page-change callback writes each new position back into the bound data's selectedIndex and
 * redraws, so the data object remembers the current page across rebinds. Arrow clicks work out a
 * clamped target page, send a log and move the pager, and the callback then updates the header.
 */
package unnamed

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.disableNestedScrolling

import com.analytics.reacting.dao.UnitTextInfo

import kotlin.math.roundToInt

class BannerPagerViewHolder(
    parent: ViewGroup,
    property: ReactingHolder.ReactingProperty
): BaseViewHolder2<BannerPagerBinding, BannerPagerData>(
    BannerPagerBinding.inflate(
        LayoutInflaterHelper.getInflater(parent),
        parent,
        false
    ),
    property
) {

    /**
     * Computed once when the holder is built and passed through dpToPx in applyMargins for every
     * margin it sets.
     */
    private val unitPx: Int = DimensionHelper.getUnitRawDimension(bridgeCallback).roundToInt()

    private val pagerAdapter = BannerPagerAdapter(property)
    private val pageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
        // Keeps selectedIndex in step with what the user sees; if no data is bound yet, tagData is
        // null and the position is dropped.
        override fun onPageSelected(position: Int) {
            tagData?.let {
                it.selectedIndex = position
                updateUi(it)
            }
        }
    }

    init {
        with(binding.vpContent) {
            disableNestedScrolling(this)
            adapter = pagerAdapter
            registerOnPageChangeCallback(pageChangeCallback)
        }
        binding.ivArrowLeft.setOnClickListener(::onPrevClick)
        binding.ivArrowRight.setOnClickListener(::onNextClick)
        AccessibilityHelper.setContentDescription(binding.ivArrowLeft, binding.ivArrowLeft.context.getString(R.string.accessibility_prev_button))
        AccessibilityHelper.setContentDescription(binding.ivArrowRight, binding.ivArrowRight.context.getString(R.string.accessibility_next_button))
    }

    /**
     * Clamps at the first page: from index 0 the target is -1, which becomes 0.
     */
    private fun onPrevClick(v: View) {
        val next = binding.vpContent.currentItem - 1
        goToPage(if (next < 0) 0 else next)
    }

    /**
     * Clamps at the last page: with 5 items at index 4 the target is 5, which becomes 4.
     */
    private fun onNextClick(v: View) {
        val next = binding.vpContent.currentItem + 1
        goToPage(if (next > pagerAdapter.itemCount-1) pagerAdapter.itemCount-1 else next)
    }

    /**
     * The log is sent on every arrow press, even when clamping leaves the target equal to the
     * current page.
     */
    private fun goToPage(next: Int) {
        ReactingLogHelper.sendReacting(
            "t00060", logData,
            arrayOf(
                UnitTextInfo("tarea_addt_val", "좌우버튼")
            ))
        binding.vpContent.setCurrentItem(next)
    }

    private fun setViewGravity(view: View, gravity: Int) {
        (view.layoutParams as? FrameLayout.LayoutParams)?.gravity = gravity
    }

    private fun updateUi(data: BannerPagerData) {
        binding.tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.mainTitleUiFontSize.toFloat())
        binding.tvMainTitle.text = data.selectedItem?.origin?.maiTitleNm1
        binding.tvSubTitle.text = data.selectedItem?.origin?.subtitlNm1
        // A two-line title centres the arrows only horizontally; any other line count centres them
        // both ways.
        if (binding.tvMainTitle.lineCount == 2) {
            setViewGravity(binding.ivArrowLeft, Gravity.CENTER_HORIZONTAL)
            setViewGravity(binding.ivArrowRight, Gravity.CENTER_HORIZONTAL)
        } else {
            setViewGravity(binding.ivArrowLeft, Gravity.CENTER)
            setViewGravity(binding.ivArrowRight, Gravity.CENTER)
        }
        // The counter is 1-based and zero-padded: selectedIndex 2 of 12 items shows "03" and " /
        // 12".
        binding.tvPage.text = "%02d".format(data.selectedIndex+1)
        binding.tvTotal.text = " / %02d".format(data.itemList.size)
        // The arrows are hidden at the ends. The left one is checked against index 0 and the right
        // one against the adapter's last index.
        binding.ivArrowLeft.visibility = if (data.selectedIndex == 0) View.GONE else View.VISIBLE
        binding.ivArrowRight.visibility = if (data.selectedIndex == pagerAdapter.itemCount-1) View.GONE else View.VISIBLE
    }

    /**
     * With hasMargin, the view gets left and right margins of dpToPx(unitPx) and the subtitle's
     * left margin becomes 0. Without it, the view's side margins are 0 and the subtitle carries
     * that margin instead. Top and bottom margins are kept as they are.
     */
    private fun applyMargins(view: View, hasMargin: Boolean) {
        val margin = view.context.dpToPx(unitPx)
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(if (hasMargin) margin else 0, layoutParams.topMargin, if (hasMargin) margin else 0, layoutParams.bottomMargin)
        view.layoutParams = layoutParams

        val subTitleLayoutParams =  binding.tvSubTitle.layoutParams as ViewGroup.MarginLayoutParams
        subTitleLayoutParams.leftMargin = if (hasMargin) 0 else margin
        binding.tvSubTitle.layoutParams = subTitleLayoutParams
    }

    override fun onDataChanged(data: BannerPagerData, position: Int) {
        // The adapter gets its list before setCurrentItem, so the stored index refers to the new
        // items.
        pagerAdapter.setData(data.itemList)
        pagerAdapter.logData = logData
        binding.vpContent.setCurrentItem(data.selectedIndex)
        updateUi(data)
        applyMargins(itemView, data.hasMargin)
    }
}
