/*
 * Hosts one screen, made from a class name in its arguments, inside the body of a
 * BaseLayerFragment. newInstance packs the class name, the screen's arguments, the drag side and
 * the offsets into one bundle. getDragDirection and onViewCreated read them back; onViewCreated
 * sets the body's margins and adds the screen as a child fragment unless one is already in place.
 */
package com.infrastructure.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.minolio.base.R
import com.minolio.base.presentation.common.layer.BaseLayerFragment
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import unnamed.LayerOptions

/**
 * A layer over a dim shadow, dragged away (to the options' side) to close, that shows the screen
 * made from a class name and its arguments, at the options' offsets.
 */
class LayerContainerFragment : BaseLayerFragment() {
    override fun getRootLayoutResId(): Int = R.layout.fragment_layer_container

    override fun getBodyContainerId(): Int = R.id.layerBody

    override fun getAboveView(inflater: LayoutInflater?, container: ViewGroup?): View? = null

    override fun getContainerView(inflater: LayoutInflater?, container: ViewGroup?): View =
        FrameLayout(requireContext()).apply { id = R.id.layerContent }

    /**
     * The stored name is read back with valueOf, and TOP is used when the key is missing. valueOf
     * throws IllegalArgumentException for a name that is not a constant.
     */
    override fun getDragDirection(): SwipeBackLayout.DragDirection =
        SwipeBackLayout.DragDirection.valueOf(requireArguments().getString(KEY_DRAG, SwipeBackLayout.DragDirection.TOP.name))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        (bodyContainerView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin = args.getInt(KEY_OFFSET_LEFT)
            it.topMargin = args.getInt(KEY_OFFSET_TOP)
        }
        // After recreation the child manager restores the screen, so it is not added twice.
        if (childFragmentManager.findFragmentById(R.id.layerContent) == null) {
            // newInstance always writes the class key; without it, the !! throws.
            val screen = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, args.getString(KEY_CLASS)!!)
            screen.arguments = args.getBundle(KEY_ARGS)
            childFragmentManager.beginTransaction().add(R.id.layerContent, screen).commitNow()
        }
    }

    companion object {
        private const val KEY_CLASS = "layer_class"
        private const val KEY_ARGS = "layer_args"
        private const val KEY_DRAG = "layer_drag"
        private const val KEY_OFFSET_LEFT = "layer_offset_left"
        private const val KEY_OFFSET_TOP = "layer_offset_top"

        /** A layer showing the screen of className, made with bundle as its arguments. */
        fun newInstance(className: String, bundle: Bundle, options: LayerOptions): LayerContainerFragment =
            LayerContainerFragment().apply {
                // This is a copy of bundle, so the puts leave the caller's bundle unchanged.
                // bundle itself is also nested under KEY_ARGS as the screen's arguments.
                arguments = Bundle(bundle).apply {
                    putString(KEY_CLASS, className)
                    putBundle(KEY_ARGS, bundle)
                    putString(KEY_DRAG, options.dragDirection.name)
                    putInt(KEY_OFFSET_LEFT, options.offsetLeft)
                    putInt(KEY_OFFSET_TOP, options.offsetTop)
                }
            }
    }
}
