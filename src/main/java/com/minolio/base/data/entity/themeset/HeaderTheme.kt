/*
 * Groups three nullable parts, the colours, the logos and the cart button, each holding nullable
 * strings. The colours stay text here, so whoever applies them must parse them and handle null.
 */
package com.minolio.base.data.entity.themeset

/** The top bar part of a mall's theme: its colours, logo images and cart button. */
class HeaderTheme(
    val mallColor: MallColor?,
    val mallImage: MallImage?,
    val defaultCart: DefaultCart?
) {
    class MallColor(
        val defaultColor: String?,
        val gnbIconColor: String?,
        val searchBackgroundColor: String?,
        val searchKeyInBackgroundColor: String?
    )

    class MallImage(
        val mainLogoImage: String?,
        val subMallLogoImage: String?
    )

    class DefaultCart(
        val buttonImage: String?,
        val badgeColor: String?
    )
}
