/*
 * Shows a bottom sheet that lists keyword tabs as a vertical list of radio buttons, and reports
 * the position of the tab the user picks. Callers build it through newInstance, which sets the
 * title, list, log data and callback as fields that onViewCreated later reads. BottomSheetHelper
 * owns the sheet binding, behavior and animations, and the fragment forwards the matching calls to
 * it. KeywordAdapter hands each KeywordTabData to a CategoryViewHolder, whose checked listener
 * logs the tap, presses back and then invokes the callback.
 */
package com.minolio.feature.search.abcmm.presentation.unit.keywordswipe.bottomsheet

import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.analytics.reacting.dao.ReactingLogData
import com.infrastructure.fragment.AbstractGlobalCustomFragment
import com.infrastructure.vm.GlobalViewModel
import com.tool.bottomsheet.BottomSheetHelper
import unnamed.AnimationParams
import unnamed.BaseUnitAdapter
import unnamed.BaseUnitViewHolder
import unnamed.FragmentKeywordSwipeBottomSheetBinding
import unnamed.ItemKeywordSwipeCategoryBinding
import unnamed.KeywordTabData
import unnamed.ParamFunction
import unnamed.PresenterContext
import unnamed.ReactingUnitText
import unnamed.SpaceItemDecoration
import unnamed.SwipeConfig
import unnamed.VideoEventListener
import unnamed.getInflater
import unnamed.removeFromParent
import unnamed.roundToInt
import unnamed.safeGet
import unnamed.sendReacting
import unnamed.setBold
import unnamed.toPx

class KeywordSwipeBottomSheetFragment : AbstractGlobalCustomFragment<ViewBinding>() {

    override fun getRecyclerView(): RecyclerView? = null

    override fun getViewModel(): GlobalViewModel? = null

    private var title: String? = null
    /**
     * This holds the caller's list itself, not a copy. The adapter indexes into the same list, so
     * positions passed to onClickTab are indexes into it.
     */
    private var dataList: ArrayList<KeywordTabData>? = null
    private var logData: ReactingLogData? = null
    private var onClickTab: ParamFunction<Int, Unit>? = null

    /**
     * onCreateBindView hands the inflated layout to this helper and returns whatever binding it
     * gives back.
     */
    private val bottomSheetHelper = BottomSheetHelper<ConstraintLayout, FragmentKeywordSwipeBottomSheetBinding>(this)

    companion object {
        const val TAG = "KeywordSwipeBottomSheetFragment"

        fun newInstance(
            title: String?,
            dataList: ArrayList<KeywordTabData>,
            logData: ReactingLogData?,
            onClickTab: ParamFunction<Int, Unit>,
        ): KeywordSwipeBottomSheetFragment {
            val fragment = KeywordSwipeBottomSheetFragment()
            fragment.title = title
            fragment.dataList = dataList
            fragment.logData = logData
            fragment.onClickTab = onClickTab
            return fragment
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheetHelper.onConfigurationChanged()
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return bottomSheetHelper.onCreateBindView(
            FragmentKeywordSwipeBottomSheetBinding.inflate(inflater, container, false)
        )
    }

    override fun onCreateEnterAnimation(mutex: AnimationParams) {
        bottomSheetHelper.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return bottomSheetHelper.onCreateExitAnimation()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // These values are copied into locals so the null check below can smart-cast them, which
        // mutable properties cannot do.
        val dataList = dataList
        val onClickTab = onClickTab
        // Without a list or a callback the fragment removes itself instead of showing a sheet.
        if (dataList == null || onClickTab == null) {
            removeFromParent()
            return
        }

        // expandedOffset is measured in pixels, so 130 goes through toPx and is rounded to a whole
        // number.
        bottomSheetHelper.behavior.expandedOffset = 130.toPx().roundToInt()
        val sheetBinding = bottomSheetHelper.sheetBinding
        // A null or empty title leaves the layout's own title text in place.
        title.takeIf { !it.isNullOrEmpty() }?.let {
            sheetBinding.tvTitle.text = it
        }

        sheetBinding.ivClose.setOnClickListener {
            sendReacting(
                "t00060",
                logData,
                arrayOf(ReactingUnitText("tarea_addt_val", "닫기")),
            )
            onBackPressed()
        }

        val rvCategory = sheetBinding.rvCtg
        val layoutManager = LinearLayoutManager(rvCategory.context, RecyclerView.VERTICAL, false)
        // indexOfFirst returns -1 when no tab is selected. When several tabs are selected, the
        // first one wins; for example, if indexes 2 and 5 are selected, this gives 2.
        val selectIndex = dataList.indexOfFirst { it.isSelected }
        // The scroll is requested before the manager is attached, so the first layout already
        // starts at that tab with no offset.
        layoutManager.scrollToPositionWithOffset(selectIndex, 0)
        rvCategory.layoutManager = layoutManager
        rvCategory.addItemDecoration(SpaceItemDecoration(8, 0, 60))

        rvCategory.adapter = KeywordAdapter(
            bridgeCallback = this,
            videoEventListener = this.getVideoViewModel(),
            dataList = dataList,
            onClickTab = onClickTab
        )
    }

    /**
     * The adapter serves a fixed list: item count, currentList and per-row log data all read
     * dataList by position.
     */
    class KeywordAdapter(
        bridgeCallback: PresenterContext,
        videoEventListener: VideoEventListener,
        private val dataList: ArrayList<KeywordTabData>,
        private val onClickTab: ParamFunction<Int, Unit>,
    ) : BaseUnitAdapter<KeywordAdapter.CategoryViewHolder, KeywordTabData>(bridgeCallback, videoEventListener) {

        override fun getReactingLogData(
            holder: RecyclerView.ViewHolder,
            position: Int
        ): ReactingLogData? {
            // Returns the log data of the item at this position, or null when the lookup yields no
            // item.
            return dataList.safeGet(position)?.logData
        }

        override fun getItemCount(): Int = dataList.size

        override fun onCreateHolder(
            parent: ViewGroup,
            viewType: Int,
        ): CategoryViewHolder {
            return KeywordAdapter.CategoryViewHolder(parent, property, onClickTab)
        }

        /**
         * Nothing is done here; the holder's onDataChanged and onDataDuplicated set each row's
         * text and state.
         */
        override fun onBindHolder(
            holder: KeywordAdapter.CategoryViewHolder,
            position: Int
        ) = Unit

        override fun onViewAttachedToWindow(holder: CategoryViewHolder) = Unit

        override val currentList: List<KeywordTabData>
            get() = dataList

        class CategoryViewHolder(
            parent: ViewGroup,
            property: SwipeConfig.Property,
            onClickTab: ParamFunction<Int, Unit>,
        ) : BaseUnitViewHolder<ItemKeywordSwipeCategoryBinding, KeywordTabData>(
            binding = ItemKeywordSwipeCategoryBinding.inflate(parent.getInflater(), parent, false),
            property = property
        ) {
            init {
                // The isPressed check separates a user tap from the isChecked assignments in
                // onDataChanged and onDataDuplicated, which also fire this listener.
                binding.rbCtg.setOnCheckedChangeListener { button, _ ->
                    if (button.isPressed) {
                        // A tap is ignored unless the row's tag holds a KeywordTabData.
                        val data = itemView.tag
                        if (data is KeywordTabData) {
                            sendReacting("t00027")
                            // The sheet is closed before the callback runs, and the callback
                            // receives this row's index in dataList.
                            bridgeCallback.screen.onBackPressed()
                            onClickTab.invoke(bindingAdapterPosition)
                        }
                    }
                }
            }

            override fun onDataChanged(
                data: KeywordTabData,
                position: Int
            ) {
                // A full bind sets the keyword label, and sets both the bold style and the checked
                // state from isSelected.
                binding.rbCtg.text = data.origin.keyword
                binding.rbCtg.setBold(data.isSelected)
                binding.rbCtg.isChecked = data.isSelected
            }

            override fun onDataDuplicated(
                data: KeywordTabData,
                position: Int
            ) {
                // Unlike onDataChanged, this refreshes only the bold style and the checked state,
                // and leaves the label unchanged.
                binding.rbCtg.setBold(data.isSelected)
                binding.rbCtg.isChecked = data.isSelected
            }
        }
    }
}
