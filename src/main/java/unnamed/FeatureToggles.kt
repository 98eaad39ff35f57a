package unnamed

/** Values that the debug menu sets to change how the app runs. */
object FeatureToggles {
    /** The display date (yyyyMMddHHmm) that module requests use instead of now; empty for now. */
    @JvmStatic
    val moduleCurDate: String
        get() = AppPreferences.getTemplateCurDate() ?: ""

    /** The APP_BUILD_NO set in the debug menu in place of the build's own, or null. */
    @JvmStatic
    val curAppBuildNo: String?
        get() = AppPreferences.getCurAppBuildNo()
}
