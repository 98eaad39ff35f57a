/*
 * Declaration contract that pairs a raw modifiers integer with the visibility, abstract, final and
 * static flags it takes from ModifierOwner.
 */
package unnamed

interface ModifiedDeclaration: ModifierOwner {
    val modifiers: Int

    override val visibility: DeclarationVisibility

    override val isAbstract: Boolean

    override val isFinal: Boolean

    override val isStatic: Boolean
}
