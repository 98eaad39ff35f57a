/*
 * Collects one ProductTheme per product section, using the ReviewProductTheme subtype for review.
 * The manipulate method lets a caller visit those themes by name without reading each property
 * directly.
 */
package com.minolio.base.data.entity.themeset

data class ProductThemeSet(
    val product: ProductTheme,
    val swipeImage: ProductTheme,
    val specialPrice: ProductTheme,
    val specialDeal: ProductTheme,
    val review: ReviewProductTheme,
    val contents: ProductTheme,
    val adSingle: ProductTheme,
    val adTriple: ProductTheme
) {
    // Hands every theme except product to the action with its name and declared type.
    fun manipulate(action: (name: String, type: Class<out ProductTheme>, field: Any) -> Unit) {
        // Each name string matches its property name. Because product has no call here, callers
        // iterating through manipulate never receive it.
        action("swipeImage", ProductTheme::class.java, swipeImage)
        action("specialPrice", ProductTheme::class.java, specialPrice)
        action("specialDeal", ProductTheme::class.java, specialDeal)
        // The type argument is fixed in each call rather than read from the object. Review is the
        // only entry passed with the subtype class.
        action("review", ReviewProductTheme::class.java, review)
        action("contents", ProductTheme::class.java, contents)
        action("adSingle", ProductTheme::class.java, adSingle)
        action("adTriple", ProductTheme::class.java, adTriple)
    }
}
