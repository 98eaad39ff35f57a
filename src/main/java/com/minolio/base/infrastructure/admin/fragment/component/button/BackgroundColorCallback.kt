/*
 * Stores a picked color as the shared button style's background color and redraws the fragment's
 * preview.
 */
package com.minolio.base.infrastructure.admin.fragment.component.button

import unnamed.ColorPicker

class BackgroundColorCallback(
    private val fragment: ButtonComponentTestFragment
) : ColorPicker.Callback {
    override fun onColorSelected(color: Int) {
        fragment.buttonStyle.backgroundColor = color
        fragment.updatePreview()
    }
}
