package unnamed

/** Marks a method that [EventBus] calls for each event sent under one of [eventTag]. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class EventSubscribe(vararg val eventTag: String)
