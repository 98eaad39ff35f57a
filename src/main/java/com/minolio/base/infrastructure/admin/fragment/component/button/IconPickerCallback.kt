/*
 * Casts the selected icon pair's second element to Int, stores it as the style's icon resource,
 * then redraws the preview.
 */
package com.minolio.base.infrastructure.admin.fragment.component.button

import unnamed.IconPicker
import unnamed.KeyValuePair

class IconPickerCallback(
    private val fragment: ButtonComponentTestFragment
) : IconPicker.Callback {
    override fun onSVGSelected(data: KeyValuePair<*, *>) {
        fragment.buttonStyle.iconRes = data.second as Int
        fragment.updatePreview()
    }
}
