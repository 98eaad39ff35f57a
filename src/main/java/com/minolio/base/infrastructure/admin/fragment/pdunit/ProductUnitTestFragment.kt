/*
 * Hosts an admin test screen that lists product units in a grid. newInstance picks a DisplayMall
 * code from the GlobalUnitSet and stores it as the fragment's arguments. When the view is created,
 * the title bar and the RecyclerView are wired up. loadData then builds a view binder around the
 * presenter, and the presenter hands its results to setList, which refills the shared adapter. A
 * video model receives scroll events and a fresh scroll notice after each refill.
 */
package com.minolio.base.infrastructure.admin.fragment.pdunit

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.globalset.GlobalUnitSet
import com.minolio.base.data.entity.globalset.GridInfo
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.tool.titlebar.GlobalTitleBarView

import kotlin.math.roundToInt

import unnamed.ListUnitAdapter as BaseUnitAdapter
import unnamed.DeviceUtil
import unnamed.DisplayMallHolder
import unnamed.GridInfoProvider
import unnamed.GridSpacingItemDecoration
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.ListItemData
import unnamed.ProductUnitTestPresenter
import unnamed.ProductUnitTestViewBinder
import unnamed.SimpleViewHolder
import unnamed.StyleIds
import unnamed.TitleBarClickListener

class ProductUnitTestFragment : BaseFragment() {

    companion object {
        fun newInstance(unitSet: GlobalUnitSet): ProductUnitTestFragment {
            return ProductUnitTestFragment().apply {
                // NON_FOOD gets one mall code and every other unit set gets the other; both malls
                // are flagged with isUsingSet before being packed into the bundle.
                val mall = when (unitSet) {
                    GlobalUnitSet.NON_FOOD -> {
                        DisplayMall("6009")
                    }
                    else -> {
                        DisplayMall("6005")
                    }
                }.apply {
                    isUsingSet = true
                }
                arguments = BaseFragment.createBundle(mall)
            }
        }
    }

    /**
     * Created once with the fragment rather than per view, so the same instance is read by the
     * span lookup and attached to the list in setupList.
     */
    private val adapter = UnitAdapter().also {
        it.setBridgeCallback(this)
        it.setVideoEventListener(videoModel)
    }

    /**
     * Lazy, so the presenter is built on its first use; its callback feeds each result list into
     * setList.
     */
    private val presenter: ProductUnitTestPresenter by lazy { ProductUnitTestPresenter(this) { dataList -> setList(dataList) } }

    override fun loadData() {
        runWithLock { ProductUnitTestViewBinder(requireView(), presenter) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating through this wrapper applies the MaterialComponents style to the layout,
        // whatever theme the host activity uses.
        val wrap = ContextThemeWrapper(context, StyleIds.Theme_MaterialComponents)
        return LayoutInflater.from(wrap).inflate(LayoutRes.admin_test_product_unit, container, false)
    }

    override fun onDestroyView() {
        // The presenter is shut down before the base class tears the view down.
        presenter.onDestroyView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitleBar(view)
        setupList(view)
    }

    fun setupList(v: View) {
        v.findViewById<RecyclerView>(IdRes.rvResult).apply {
            // Tablets get 4 columns and other devices 2. Each position's width comes from its
            // adapter item, so an item with spanSize 2 fills a whole row on a phone.
            layoutManager = GridLayoutManager(context, if (DeviceUtil.isTablet(SsgApplication.sActivityContext)) 4 else 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return this@ProductUnitTestFragment.adapter.getItemSpanItem(position).spanSize
                    }
                }
            }

            val info: GridInfo = GridInfoProvider.getGridInfo(this@ProductUnitTestFragment)
            // Both grid sizes are converted from dp to pixels; for example, a divider of 8 dp at
            // density 2.75 becomes 22 px.
            val dividerPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, info.divider, resources.displayMetrics
            ).roundToInt()
            val edgePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, info.edge, resources.displayMetrics
            ).roundToInt()

            // The divider value fills the first two spacing arguments and the edge value fills the
            // third.
            addItemDecoration(GridSpacingItemDecoration(dividerPx, dividerPx, edgePx))
            this.adapter = this@ProductUnitTestFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    videoModel.onScrolled()
                }
            })

            // The video model is anchored to this RecyclerView.
            videoModel.setAnchorView(this)
        }
    }

    fun setupTitleBar(v: View) {
        v.findViewById<GlobalTitleBarView>(IdRes.vTitleBar).apply {
            addCallback(object : TitleBarClickListener {
                override fun onClickButton(buttonType: String, data: Any?) {
                    // Every title bar button goes back, whatever its buttonType.
                    onBackPressed()
                }
            })
        }
    }

    private fun setList(dataList: ArrayList<ListItemData>) {
        runWithLock {
            adapter.setItems(dataList)
            adapter.notifyDataSetChanged()
            // The scroll notice is posted to the view's queue, so it runs after this update
            // finishes rather than during it.
            requireView().post {
                videoModel.onScrolled()
            }
        }
    }

    /**
     * Adds a plain-text row type, Int.MIN_VALUE, and passes every other view type to the base
     * adapter.
     */
    class UnitAdapter : BaseUnitAdapter(DisplayMallHolder.getTopDisplayMall()) {

        override fun onBindVHolder(holder: RecyclerView.ViewHolder?, position: Int) {
            when (getItemViewType(position)) {
                // Items of view type Int.MIN_VALUE are shown as plain text rows
                Int.MIN_VALUE -> {
                    (getItem(position) as? String)?.let { s -> ((holder?.itemView as? TextView))?.setText(s) }
                }
                else -> super.onBindVHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                Int.MIN_VALUE -> {
                    val v = TextView(parent.context)
                    // The padding is 15 dp on the sides and 8 dp on the top and bottom; at density
                    // 2 that is 30 px and 16 px.
                    val h = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 15f, v.resources.displayMetrics
                    ).roundToInt()
                    val vv = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, v.resources.displayMetrics
                    ).roundToInt()
                    v.setPadding(h, vv, h, vv)
                    v.setTextColor(Color.WHITE)
                    v.setBackgroundColor(Color.DKGRAY)
                    SimpleViewHolder(v)
                }
                else -> super.onCreateViewHolder(parent, viewType)!!
            }
        }
    }
}
