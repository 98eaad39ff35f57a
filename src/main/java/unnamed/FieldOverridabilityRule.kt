/*
 * Decides whether one property may override another from the isJavaField check on both sides,
 * answering UNKNOWN whenever the rule does not apply.
 */
package unnamed

class FieldOverridabilityRule : OverridabilityCondition {
    override val contract get() = OverridabilityCondition.Contract.BOTH

    override fun isOverridable(
        superDescriptor: CallableDescription,
        subDescriptor: CallableDescription,
        subClassDescriptor: ClassDescription?
    ): OverridabilityCondition.Result {
        // Pairs where either side is not a property are left undecided.
        if (subDescriptor !is PropertyDescription || superDescriptor !is PropertyDescription) return OverridabilityCondition.Result.UNKNOWN

        // Names must match before the field check matters; differently named properties fall
        // through to UNKNOWN.
        if (subDescriptor.name == superDescriptor.name) {
            // Two properties that pass isJavaField are OVERRIDABLE, and exactly one passing is
            // INCOMPATIBLE. When neither passes, the result is UNKNOWN.
            if (isJavaField(subDescriptor) && isJavaField(superDescriptor)) return OverridabilityCondition.Result.OVERRIDABLE

            if (isJavaField(subDescriptor) || isJavaField(superDescriptor)) return OverridabilityCondition.Result.INCOMPATIBLE
        }

        return OverridabilityCondition.Result.UNKNOWN
    }

}
