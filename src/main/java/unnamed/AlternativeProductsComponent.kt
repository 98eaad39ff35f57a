/*
 * Lets a dependency component inject the alternative products layer fragment, with implementations
 * supplying its injected members.
 */
package unnamed

import com.minolio.base.presentation.productlist.alternative.AlternativeProductsLayerFragment

/** What the alternatives layer's Hilt base asks of the app's component. */
interface AlternativeProductsComponent {
    fun injectAlternativeProductsLayerFragment(fragment: AlternativeProductsLayerFragment)
}
