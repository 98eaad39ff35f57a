/*
 * Declaration of a package fragment with a qualified name, member scope and containing module.
 */
package unnamed

interface PackageFragmentDeclaration : ClassOrPackageDeclaration {
    val fqName: QualifiedName

    override fun getContainingDeclaration(): ModuleDeclaration

    val memberScope: MemberLookupScope

    override fun getOriginal(): Declaration
}
