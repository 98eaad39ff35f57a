/*
 * Only type aliases: each name here is the very same kotlin-reflect internal type it points to, so
 * values pass between the two names with no conversion or wrapper.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

// Kotlin reflection's (kotlin-reflect) own types, under the names that the unnamed copies of its
// classes (ArrayClassId, AnnotationSourceElement, PackageFragmentDeclaration, JavaField) use.
typealias ClassId = kotlin.reflect.jvm.internal.impl.name.ClassId
typealias SourceElementInfo = SourceElement
typealias SourceFileInfo = SourceFile
typealias ClassOrPackageDeclaration = ClassOrPackageFragmentDescriptor
/**
 * FqName is a dot-separated fully qualified name, such as kotlin.collections.List.
 */
typealias QualifiedName = FqName
typealias ModuleDeclaration = ModuleDescriptor
typealias MemberLookupScope = MemberScope
typealias Declaration = DeclarationDescriptor
typealias PropertyInfo = PropertyDescriptor
