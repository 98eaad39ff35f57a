package unnamed

/** Marks a function of the web link interface that links of the URL table name by their function names. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class UnimplementedFunction
