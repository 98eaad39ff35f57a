/*
 * Finds Kotlin classes by loading them through the given class loader and wrapping them with
 * ReflectKotlinClass, and it also serves built-ins data as resources. Both lookup overloads end in
 * findKotlinClass, and neither uses metadataVersion.
 */
package unnamed

import java.io.InputStream

class KotlinClassFinder(private val classLoader: ClassLoader) : KotlinClassFinderBase {

    private val resourceLoader = ResourceLoader()


    override fun findKotlinClassOrContent(classId: ClassId, metadataVersion: MetadataVersion): KotlinClassFinderBase.Result? {
        return findKotlinClass(classId.toPath())
    }

    override fun findKotlinClassOrContent(javaClass: JavaClassInfo, metadataVersion: MetadataVersion): KotlinClassFinderBase.Result? =
        javaClass.fqName?.asString()?.let { name ->
                findKotlinClass(name)
        }


    fun findKotlinClass(path: String): KotlinClassFinderBase.Result? {
        // Returns null when the class cannot be loaded or when ReflectKotlinClass.create rejects
        // it.
        val c = classLoader.tryLoadClass(path) ?: return null
        val kotlinClass = ReflectKotlinClass.create(c) ?: return null
        return KotlinClassFinderBase.Result.KotlinClass(kotlinClass)
    }

    override fun findBuiltInsData(packageFqName: FqName): InputStream? {
        // Packages outside the built-ins package return null without any resource lookup.
        if (!packageFqName.startsWith(BuiltInsConstants.BUILT_INS_PACKAGE_NAME)) return null
        return resourceLoader.loadResource(BuiltInsFilePaths.getBuiltInsFilePath(packageFqName))
    }

}
