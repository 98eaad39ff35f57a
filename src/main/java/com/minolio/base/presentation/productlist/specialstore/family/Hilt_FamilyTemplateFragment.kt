/*
 * Injects the family store screen through the generated fragment component on its first onAttach
 * only; the flag stops any later attach from injecting again.
 */
package com.minolio.base.presentation.productlist.specialstore.family

import android.content.Context
import com.minolio.base.presentation.BaseFragment
import unnamed.FragmentComponent
import unnamed.FragmentComponentManager

/** Injects the family store screen (its header repository) through the app's component on its first attach. */
abstract class Hilt_FamilyTemplateFragment : BaseFragment() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            // Set before the inject call, so an inject that throws is not tried again on a later
            // attach; the cast needs the subclass to be FamilyTemplateFragment.
            injected = true
            (FragmentComponentManager(this).generatedComponent() as FragmentComponent).injectFamilyTemplateFragment(this as FamilyTemplateFragment)
        }
    }
}
