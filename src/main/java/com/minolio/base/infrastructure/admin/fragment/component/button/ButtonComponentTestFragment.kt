/*
 * Builds an admin test screen where spinners, switches, a text field and color or icon pickers
 * edit one mutable ButtonStyle and show the result on two sample buttons. Every control listener,
 * and each picker callback class, writes one field of buttonStyle and then calls updatePreview,
 * which applies the whole style to both sample buttons again. A keyboard detector is created in
 * onCreate and started once the fragment is resumed. It shifts the root view's bottom margin by
 * the keyboard height, and the fragment's lifecycle methods pause, resume and stop it. The
 * full-case button stacks another fragment over this screen in a child container, and back presses
 * go to the topmost child first.
 */
package com.minolio.base.infrastructure.admin.fragment.component.button

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.widget.spinner.GlobalSpinner
import unnamed.AdminTestButtonComponentBinding
import unnamed.ButtonDivision
import unnamed.ButtonStyle
import unnamed.ButtonType
import unnamed.ColorPicker
import unnamed.Corner
import unnamed.DisplayMallHolder
import unnamed.IconPicker
import unnamed.KeyboardDetector
import unnamed.KeyboardHelper
import unnamed.LayoutRes2
import unnamed.NavigationHelper
import unnamed.StyleIds
import unnamed.TitleBarClickListener

class ButtonComponentTestFragment: BaseFragment() {

    companion object {
        /**
         * Arguments come from createBundle with DisplayMallHolder's top display mall, the same
         * helper replaceFragment uses for child fragments.
         */
        fun newInstance(): ButtonComponentTestFragment {
            val args = createBundle(DisplayMallHolder.getTopDisplayMall())
            val fragment = ButtonComponentTestFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Binding happens on first access, so nothing may touch binding before the view exists, or
     * requireView throws.
     */
    private val binding by lazy {
        AdminTestButtonComponentBinding.bind(requireView())
    }

    /**
     * Created on first use in onCreate; the lifecycle methods below start, pause, resume and stop
     * this one instance.
     */
    val keyboardDetector: KeyboardDetector by lazy {
        KeyboardDetector(fragmentActivity, this)
    }

    /**
     * Single mutable style that the picker callbacks write into and the full-case fragment
     * receives; it starts at the XS_OLD division.
     */
    val buttonStyle: ButtonStyle = ButtonStyle(ButtonDivision.XS_OLD)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTitleBar()
        setupControls()
        updatePreview()
        binding.bcCase01.setText("Width Fixed")
        binding.bcCase02.setText("Width Wrap")
    }

    private fun setupTitleBar() {
        binding.vTitleBar.addCallback(object : TitleBarClickListener {
            override fun onClickButton(buttonType: String, data: Any?) {
                // Any title bar button, whatever its buttonType, runs this fragment's back
                // handling.
                onBackPressed()
            }
        })
    }

    private fun setupControls() = with(binding) {
        // Entries follow ButtonDivision.values() order, so the listener below maps a selected
        // position straight back into that array.
        gsSize.setDataList(ButtonDivision.values().mapTo(ArrayList<TestSpinnerDao>()) { TestSpinnerDao(it::class.simpleName) })
        gsSize.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                buttonStyle.buttonDivision = ButtonDivision.values()[position]
                updatePreview()
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {/* no-op */}
        })

        gsCorner.setDataList(
            mutableListOf(
                TestSpinnerDao("RECT"),
                TestSpinnerDao("ROUND RECT"),
                TestSpinnerDao("OVAL")
            )
        )
        gsCorner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Positions follow the list above: 0 is RECT, 1 is ROUND RECT, and any other
                // position, here 2, falls to Oval.
                buttonStyle.corner = when (position) {
                    0 -> Corner.Rect
                    1 -> Corner.RoundRect
                    else -> Corner.Oval
                }
                updatePreview()
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {/* no-op */}
        })

        gsTypeDirection.setDataList(
            mutableListOf(
                TestSpinnerDao("None"),
                TestSpinnerDao("Text"),
                TestSpinnerDao("Icon"),
            )
        )
        gsTypeDirection.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Same mapping by position: 0 None, 1 Text, any other position Icon.
                buttonStyle.type = when (position) {
                    0 -> ButtonType.None
                    1 -> ButtonType.Text
                    else -> ButtonType.Icon
                }
                updatePreview()
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {/* no-op */}
        })

        btnTextColor.setNormalSetRes(StyleIds.btn_text_primary_01)
        btnTextColor.setSelectedSetRes(StyleIds.btn_solid_gray_06)
        btnTextColor.setOnClickListener { onTextColorClick(it) }
        btnBackgroundColor.setOnClickListener { onBackgroundColorClick(it) }
        btnBorderColor.setOnClickListener { onBorderColorClick(it) }
        btnBackgroundClear.setOnClickListener { onBackgroundColorClearClick() }
        btnBorderClear.setOnClickListener { onBorderColorClearClick() }

        // Only the Go action is consumed and hides the keyboard; returning false leaves every
        // other action to the default handling.
        etInput.setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    KeyboardHelper.hide(etInput.context, binding.etInput, null)
                    true
                }

                else -> false
            }
        }
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Runs after every edit, so each keystroke reapplies the whole style; a null
                // Editable becomes the text "null" through toString.
                buttonStyle.text = p0.toString()
                updatePreview()
            }
        })

        swUnderLine.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked ->
            if (isChecked) {
                onUnderLineToggledOn(buttonView)
            } else {
                onUnderLineToggledOff(buttonView)
            }
        }
        swIcon.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                onIconToggledOn(buttonView)
            } else {
                onIconToggledOff(buttonView)
            }
        }

        btnIconTint.setOnClickListener { onIconTintClick(it) }

        gsIconDirection.setDataList(mutableListOf(TestSpinnerDao("LEFT"), TestSpinnerDao("RIGHT")))
        gsIconDirection.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 maps to LEFT; any other position maps to RIGHT.
                buttonStyle.iconDirection = if (position == 0) Gravity.LEFT else Gravity.RIGHT
                updatePreview()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {/* no-op */
            }
        })
        // Selects the entry matching the style's current direction: 0 for LEFT, otherwise 1.
        gsIconDirection.setSelectionWithoutCallback(
            if (buttonStyle.iconDirection == Gravity.LEFT) 0 else 1
        )

        bcFullcase.setOnClickListener { onFullcaseClick() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep the content above the soft keyboard by using its height as bottom margin
        keyboardDetector.addCallback { isOpen: Boolean, height: Int, maxHeight: Int ->
            view?.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.setMargins(0, 0, 0, height)
                    layoutParams = it
                }
            }
        }

        // Starting waits until the fragment reaches RESUMED, when the view and its layout params
        // exist for the callback above.
        lifecycleScope.launchWhenResumed {
            keyboardDetector.start()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes2.admin_test_button_component, container, false)
    }

    override fun onDestroyView() {
        // The keyboard is hidden and the detector stopped before the view is torn down, so no
        // margin callback targets a dead view.
        KeyboardHelper.hide(fragmentActivity)
        keyboardDetector.stop()
        super.onDestroyView()
    }

    override fun onPauseFragment() {
        super.onPauseFragment()
        keyboardDetector.pause()
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        keyboardDetector.resume()
    }

    private fun onTextColorClick(view: View) {
        // Each click builds a fresh picker anchored under the button, whose callback writes back
        // into this fragment's style.
        ColorPicker(view.context)
            .also { it.callback = TextColorCallback(this) }
            .showAsDropDown(view)
    }

    private fun onBackgroundColorClick(view: View) {
        ColorPicker(view.context)
            .also { it.callback = BackgroundColorCallback(this) }
            .showAsDropDown(view)
    }

    private fun onBorderColorClick(view: View) {
        ColorPicker(view.context)
            .also { it.callback = BorderColorCallback(this) }
            .showAsDropDown(view)
    }

    private fun onBackgroundColorClearClick() {
        // Null clears the color, which the pickers cannot do since they always deliver an Int.
        buttonStyle.backgroundColor = null
        updatePreview()
    }

    private fun onBorderColorClearClick() {
        buttonStyle.borderColor = null
        updatePreview()
    }

    private fun onUnderLineToggledOn(view: CompoundButton) {
        buttonStyle.underLine = true
        updatePreview()
    }

    private fun onUnderLineToggledOff(view: CompoundButton) {
        buttonStyle.underLine = false
        updatePreview()
    }

    private fun onIconToggledOn(view: CompoundButton) {
        // The icon is marked visible and the preview redrawn at once, before any choice;
        // IconPickerCallback later sets iconRes and redraws again.
        buttonStyle.iconVisible = true
        IconPicker(view.context)
            .also { it.callback = IconPickerCallback(this) }
            .showAsDropDown(view)
        updatePreview()
    }

    private fun onIconToggledOff(view: CompoundButton) {
        buttonStyle.iconVisible = false
        updatePreview()
    }

    private fun onIconTintClick(view: View) {
        ColorPicker(view.context)
            .also { it.callback = IconTintColorCallback(this) }
            .showAsDropDown(view)
    }

    private fun onFullcaseClick() {
        replaceFragment(ButtonComponentFullcaseFragment.newInstance(buttonStyle))
    }

    /**
     * Hides the keyboard first, then stacks the fragment in flAboveView with add, so this screen
     * stays underneath.
     */
    private fun replaceFragment(fr: Fragment) {
        KeyboardHelper.hide(fragmentActivity)
        try {
            val fragmentManager = childFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val args = createBundle(displayMall)
            // The fragment's own class loader lets the Bundle unparcel its types.
            args.classLoader = fr.javaClass.classLoader
            val attachedArgument = fr.arguments
            if (attachedArgument != null) {
                // putAll merges the display mall arguments into those from newInstance,
                // overwriting only entries with the same keys.
                attachedArgument.putAll(args)
            } else {
                fr.arguments = args
            }
            val tag = NavigationHelper.createFragmentTag(binding.flAboveView.id, fr)
            fragmentTransaction.add(binding.flAboveView.id, fr, tag)
            // The add still commits after state has been saved, though it may then be lost on
            // restore.
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            // Any failure is only printed; the screen stays as it was.
            e.printStackTrace()
        }
    }

    override fun onBackPressed(): Boolean {
        val fragments = childFragmentManager.fragments
        // With any child present the press is always consumed, even if no child is a BaseFragment;
        // the last BaseFragment in the list handles it.
        if (fragments.isNotEmpty()) {
            val lastFragment = fragments.findLast { it is BaseFragment }
            lastFragment?.run { (this as BaseFragment).onBackPressed() }
            return true
        }

        return super.onBackPressed()
    }

    fun updatePreview() {
        // Both sample buttons receive the identical style on every update.
        buttonStyle.setData(binding.bcCase01)
        buttonStyle.setData(binding.bcCase02)
    }

    /**
     * Spinner item wrapping one label; the display text may be null.
     */
    data class TestSpinnerDao(override val dispTxt: String?) : GlobalSpinner.DisplayItem
}
