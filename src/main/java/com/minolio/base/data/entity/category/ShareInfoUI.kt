package com.minolio.base.data.entity.category

/** What the share button of a page shares: its title, address and image. */
data class ShareInfoUI(
    val shareTitle: String?,
    val shareUrl: String?,
    val shareImgUrl: String?
)
