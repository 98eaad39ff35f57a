/*
 * Stores a picked color as the shared button style's border color and redraws the fragment's
 * preview.
 */
package com.minolio.base.infrastructure.admin.fragment.component.button

import unnamed.ColorPicker

class BorderColorCallback(
    private val fragment: ButtonComponentTestFragment
) : ColorPicker.Callback {
    override fun onColorSelected(color: Int) {
        fragment.buttonStyle.borderColor = color
        fragment.updatePreview()
    }
}
