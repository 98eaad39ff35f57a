/*
 * BrandStoreInfo parcels these by name, so renaming a constant breaks reading parcels written with
 * the old name.
 */
package com.minolio.feature.brandstore.abcmm.presentation.constants

/** The kinds of brand store: the menu bar and the templates differ by kind. */
enum class BrandStoreType {
    NORMAL,
    SPECIAL,
    BLOSSOM,
    FAMILY,
}
