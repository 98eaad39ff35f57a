/*
 * Module description whose string form is the name, followed by the target platform description in
 * parentheses when it is non-empty.
 */
package unnamed

abstract class TargetedModuleInfo {
    /** Module name */
    lateinit var name: String

    open lateinit var targetPlatformVersion: ModuleVersion

    open val targetName: String get() = targetPlatformVersion.description

    override fun toString(): String {
        val targetName = targetName
        return if (targetName.isNotEmpty()) "$name ($targetName)" else name
    }
}
