/*
 * Immutable holder of two boolean inference settings.
 */
package unnamed

class InferenceOptions(
    val leaveNonTypeParameterTypes: Boolean,
    val intersectUpperBounds: Boolean
)
