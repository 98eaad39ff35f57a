/*
 * Enum that maps the reply's layoutType text to a layout.
 */
package unnamed

/**
 * Layout of a template area list, as the layoutType text of the reply names it.
 */
enum class TemplateLayoutType(val type: String) {
    GRID("grid")
}
