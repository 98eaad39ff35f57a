/*
 * Admin test screen for a single LabelModel: spinners, color popups, a text field and an icon
 * switch each change one property of it, then push it to two preview labels. Every change goes
 * through updateLabelModel, so both previews always show the same model state. The model can also
 * be handed to a full-case child fragment, which is stacked above this screen and gets the back
 * key first. A keyboard detector, registered in onCreate and started once resumed, moves the root
 * view's bottom margin to match the keyboard height.
 */
package com.minolio.base.infrastructure.admin.fragment.component.label

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.widget.spinner.GlobalSpinner
import unnamed.AdminTestLabelComponentBinding
import unnamed.ColorPickerPopup
import unnamed.DisplayMallHolder
import unnamed.KeyValuePair
import unnamed.KeyboardDetector
import unnamed.KeyboardHelper
import unnamed.LabelCorner
import unnamed.LabelDivision
import unnamed.LabelModel
import unnamed.LayoutRes2
import unnamed.NavigationHelper
import unnamed.SvgPickerPopup
import unnamed.TitleBarClickListener

class LabelComponentTestFragment : BaseFragment() {

    /**
     * Bound on first access through requireView(), so it must not be read before onCreateView has
     * returned a view; the first read happens in onViewCreated.
     */
    private val binding by lazy { AdminTestLabelComponentBinding.bind(requireView()) }

    val keyboardDetector by lazy { KeyboardDetector(fragmentActivity, this) }

    /**
     * The only model instance. Controls mutate it in place rather than building new models, and it
     * starts at LabelDivision.S_OLD.
     */
    private val labelModel = LabelModel(LabelDivision.S_OLD)

    companion object {
        fun newInstance() = LabelComponentTestFragment().apply {
            arguments = createBundle(DisplayMallHolder.topDisplayMall)
        }
    }

    /**
     * Hides the keyboard, then adds the fragment inside flAboveView. Any exception is printed and
     * swallowed, so a failed add leaves the screen unchanged.
     */
    private fun showChildFragment(fragment: Fragment) {
        KeyboardHelper.hide(fragmentActivity)
        try {
            val ft = childFragmentManager.beginTransaction()
            val bundle = createBundle(displayMall)
            // Setting the fragment's class loader lets parcelables defined by its classes be read
            // back from these arguments.
            bundle.classLoader = fragment::class.java.classLoader
            // Merges instead of replacing, so arguments from newInstance survive. Keys also
            // produced by createBundle are overwritten.
            fragment.arguments?.putAll(bundle) ?: run { fragment.arguments = bundle }
            val tag = NavigationHelper.createFragmentTag(binding.flAboveView.id, fragment)
            ft.add(binding.flAboveView.id, fragment, tag)
            // Unlike commit(), this does not throw when the activity state has already been saved.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupControls() {
        binding.gsSize.run {
            val list = mutableListOf<SpinnerItem>()
            // Items follow LabelDivision.values() order, so the selected position indexes straight
            // back into values() below.
            for (i in LabelDivision.values()) {
                list.add(SpinnerItem(i.name))
            }
            setDataList(list)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    labelModel.labelDivision = LabelDivision.values()[position]
                    updateLabelModel()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
        }

        binding.gsCorner.run {
            val list = mutableListOf<SpinnerItem>()
            list.add(SpinnerItem("RECT"))
            list.add(SpinnerItem("ROUND RECT"))
            list.add(SpinnerItem("OVAL"))

            setDataList(list)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    // Positions match the list order above: 0 is RECT, 1 is ROUND RECT, and any
                    // other position falls to Oval.
                    labelModel.corner = when (position) {
                        0 -> LabelCorner.Rect
                        1 -> LabelCorner.RoundRect
                        else -> LabelCorner.Oval
                    }

                    updateLabelModel()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
        }

        binding.btnTextColor.setOnClickListener {
            showTextColorPicker(it)
        }

        binding.btnBackgroundColor.setOnClickListener {
            showBackgroundColorPicker(it)
        }

        binding.btnBorderColor.setOnClickListener {
            showBorderColorPicker(it)
        }

        binding.btnBackgroundClear.setOnClickListener {
            labelModel.backgroundColor = null
            updateLabelModel()
        }

        binding.btnBorderClear.setOnClickListener {
            labelModel.borderColor = null
            updateLabelModel()
        }

        binding.etInput.run {
            // Only IME_ACTION_GO is consumed (it returns true after hiding the keyboard). Other
            // actions return false and keep their default handling.
            setOnEditorActionListener { v, actionId, event ->
                var result = false
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    KeyboardHelper.hide(context, binding.etInput, null)
                    result = true
                }

                result
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Every edit rewrites the model text and redraws both previews.
                override fun afterTextChanged(text: Editable?) {
                    labelModel.text = text.toString()
                    updateLabelModel()
                }

            })
        }

        binding.swIcon.run {
            // Turning the switch on shows the icon at once with the current iconRes, then opens an
            // SVG picker below the switch that redraws again when a choice arrives. Turning it off
            // only hides the icon and keeps iconRes.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    labelModel.iconVisible = true
                    SvgPickerPopup(context).apply {
                        setCallback(object : SvgPickerPopup.OnSvgSelectedListener {
                            override fun onSVGSelected(data: KeyValuePair<*, *>) {
                                // Requires the pair's second value to be an Int resource; any
                                // other type throws ClassCastException here.
                                labelModel.iconRes = data.second as Int
                                updateLabelModel()
                            }
                        })
                        showAsDropDown(this@run)
                    }

                    updateLabelModel()
                } else {
                    labelModel.iconVisible = false
                    updateLabelModel()
                }
            }
        }

        binding.btnIconTint.setOnClickListener {
            showIconTintPicker(it)
        }

        binding.gsIconDirection.run {
            val list = mutableListOf<SpinnerItem>()
            list.add(SpinnerItem("LEFT"))
            list.add(SpinnerItem("RIGHT"))

            setDataList(list)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    // Position 0 maps to Gravity.LEFT, and every other position maps to
                    // Gravity.RIGHT.
                    labelModel.iconDirection = if (position == 0) Gravity.LEFT else Gravity.RIGHT
                    updateLabelModel()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }

            // Syncs the spinner to the model's starting direction: LEFT selects 0, any other value
            // selects 1.
            val select = if (labelModel.iconDirection == Gravity.LEFT) 0 else 1
            setSelectionWithoutCallback(select)
        }

        binding.bcFullcase.setOnClickListener {
            openFullcaseScreen(it)
        }
    }

    private fun setupTitleBar() {
        // Every title bar button, whatever its buttonType, is handled as a back press.
        binding.vTitleBar.addCallback(object : TitleBarClickListener {
            override fun onClickButton(buttonType: String, data: Any?) {
                onBackPressed()
            }
        })
    }

    /**
     * A new popup is built for each click and anchored below the clicked view. Each chosen color
     * overwrites one model field and redraws; the three pickers below follow the same pattern.
     */
    private fun showTextColorPicker(view: View) {
        ColorPickerPopup(view.context).apply {
            setCallback(object : ColorPickerPopup.OnColorSelectedListener {
                override fun onColorSelected(color: Int) {
                    labelModel.textColor = color
                    updateLabelModel()
                }
            })

            showAsDropDown(view)
        }
    }

    private fun showBackgroundColorPicker(view: View) {
        ColorPickerPopup(view.context).apply {
            setCallback(object : ColorPickerPopup.OnColorSelectedListener {
                override fun onColorSelected(color: Int) {
                    labelModel.backgroundColor = color
                    updateLabelModel()
                }
            })

            showAsDropDown(view)
        }
    }

    private fun showBorderColorPicker(view: View) {
        ColorPickerPopup(view.context).apply {
            setCallback(object : ColorPickerPopup.OnColorSelectedListener {
                override fun onColorSelected(color: Int) {
                    labelModel.borderColor = color
                    updateLabelModel()
                }
            })

            showAsDropDown(view)
        }
    }

    private fun showIconTintPicker(view: View) {
        ColorPickerPopup(view.context).apply {
            setCallback(object : ColorPickerPopup.OnColorSelectedListener {
                override fun onColorSelected(color: Int) {
                    labelModel.iconTintColor = color
                    updateLabelModel()
                }
            })

            showAsDropDown(view)
        }
    }

    private fun openFullcaseScreen(view: View) {
        // Builds the full-case screen from the current labelModel at the moment of the click.
        val fragment = LabelComponentFullcaseFragment.newInstance(labelModel)
        showChildFragment(fragment)
    }

    /**
     * Applies the same model to the fixed-width and wrap-width previews, so both reflect each
     * change.
     */
    private fun updateLabelModel() {
        labelModel.setData(binding.lcCase01)
        labelModel.setData(binding.lcCase02)
    }

    /**
     * Lets a plain string be shown by GlobalSpinner. As a data class, two items with the same
     * dispTxt are equal.
     */
    data class SpinnerItem(override val dispTxt: String?) : GlobalSpinner.DisplayItem {
        override fun toString(): String {
            return "TestSpinnerDao(dispTxt=$dispTxt)"
        }
    }

    override fun onBackPressed(): Boolean {
        // While any child is attached, back is forwarded to the last BaseFragment child, and true
        // is returned whether or not one is found. The child's own return value is ignored.
        if (childFragmentManager.fragments.isNotEmpty()) {
            val fragment = childFragmentManager.fragments.findLast { it is BaseFragment }
            if(fragment is BaseFragment) {
                fragment.onBackPressed()
            }
            return true
        }

        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any view exists. The margin callback reads view through a safe call,
        // so a report arriving without a view does nothing.
        keyboardDetector.addCallback { visible, height, headerHeight ->
            applyKeyboardMargin(visible, height, headerHeight)
        }

        // Starts the detector only once the fragment first reaches the resumed state.
        lifecycleScope.launchWhenResumed {
            keyboardDetector.start()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes2.admin_test_label_component, container, false)
    }

    override fun onDestroyView() {
        // Hides the keyboard and stops the detector before the view is torn down, so no margin
        // update targets a destroyed view.
        KeyboardHelper.hide(fragmentActivity)
        keyboardDetector.stop()

        super.onDestroyView()
    }

    override fun onPauseFragment() {
        super.onPauseFragment()
        // Ties the detector to this fragment's own pause/resume hooks, in addition to the start
        // and stop above.
        keyboardDetector.pause()
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        keyboardDetector.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitleBar()
        // Controls are wired before the first updateLabelModel, so the previews first show the
        // model's defaults. The fixed texts are applied after that first update.
        setupControls()

        updateLabelModel()
        binding.lcCase01.setText("Width Fixed")
        binding.lcCase02.setText("Width Wrap")
    }

    // Keeps the root view's bottom margin at the reported keyboard height.
    private fun applyKeyboardMargin(visible: Boolean, height: Int, headerHeight: Int) {
        view?.run {
            // Only the bottom margin changes; left, top and right are reset to 0, and visible and
            // headerHeight do not affect the result. The cast requires the parent to supply
            // MarginLayoutParams, and reassigning layoutParams requests a new layout.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, 0, 0, height)
            }
        }
    }
}
