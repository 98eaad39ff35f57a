package unnamed

/**
 * What the debug view shows of one template area.
 */
data class TemplateDebugData(
    val position: String,
    val unitType: String,
    val areaType: String,
    val json: String,
    val areaCode: String?
)
