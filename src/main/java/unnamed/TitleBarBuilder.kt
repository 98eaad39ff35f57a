/*
 * Empty subclass of TitleBarData.Builder under another name; the outer class cannot be created.
 */
package unnamed

/** The title bar data of the product list screens, built as [TitleBarData]'s builder builds it. */
class TitleBarBuilder private constructor() {
    class Builder : TitleBarData.Builder()
}
