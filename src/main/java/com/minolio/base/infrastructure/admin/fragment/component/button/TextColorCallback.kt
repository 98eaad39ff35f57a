/*
 * Stores a picked color as the button style's text color and redraws the fragment's preview.
 */
package com.minolio.base.infrastructure.admin.fragment.component.button

import unnamed.ColorPicker

class TextColorCallback(
    private val fragment: ButtonComponentTestFragment
) : ColorPicker.Callback {
    override fun onColorSelected(color: Int) {
        fragment.buttonStyle.textColor = color
        fragment.updatePreview()
    }
}
