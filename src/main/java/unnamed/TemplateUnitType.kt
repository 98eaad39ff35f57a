/*
 * Enum that maps the reply's unitType text to a unit type.
 */
package unnamed

/**
 * Unit types of template areas, by the unitType text of the reply.
 */
enum class TemplateUnitType(val unitType: String) {
    CATEGORY_TAB("category_tab")
}
