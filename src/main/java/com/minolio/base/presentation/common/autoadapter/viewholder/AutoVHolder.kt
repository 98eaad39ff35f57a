package com.minolio.base.presentation.common.autoadapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import unnamed.BaseViewHolder
import unnamed.ListItemData

abstract class AutoVHolder<VB : ViewBinding, UI_HANDLE, MODEL_HANDLE>
constructor(@LayoutRes layoutRes: Int, parent: ViewGroup) :
    BaseViewHolder(inflateView(layoutRes, parent)) {

    abstract val binding: VB

    var handle: Handle<UI_HANDLE, MODEL_HANDLE>? = null

    /**
     * 표준 tag (public)
     * 별도의 사용 계획이 있을 경우, tag_key를 명시해서 사용
     */
    var tag: Any? = null

    companion object {
        fun inflateView(@LayoutRes layoutRes: Int, parent: ViewGroup): View {
            // attachToRoot is false because the RecyclerView attaches the item view itself; parent
            // only supplies the layout params and context.
            return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }

    }

    /**
     * View + ViewModel 을 merge한 ViewHolder 전용 Handle
     */
    class Handle<UI_HANDLE, MODEL_HANDLE>

    /**
     * Both parts are nullable, so subclasses must cope with a missing ui or model.
     */
    constructor(var ui: UI_HANDLE?, var model: MODEL_HANDLE?)

    /**
     * call on holder created (on first create!)
     */
    abstract fun initView(handle: Handle<UI_HANDLE, MODEL_HANDLE>?)


    /**
     * handle binding data
     */
    abstract fun setData(position: Int, baseItem: ListItemData)

}
