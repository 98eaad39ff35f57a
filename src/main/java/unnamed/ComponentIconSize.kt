package unnamed

/** The icon size of a text component: the component sizes, whose iconDp sizes the icons. */
typealias ComponentIconSize = ComponentSize
