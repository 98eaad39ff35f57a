/*
 * Looks up a property's member signature from its signature extension and returns either the
 * backing-field signature or the getter signature, as the flags select.
 */
package unnamed

fun getPropertySignature(
    proto: PropertyProto,
    nameResolver: ProtoNameResolver,
    typeTable: ProtoTypeTable,
    field: Boolean = false,
    getter: Boolean = false,
    checkNonAccessor: Boolean = true
): MemberSignatureData? {
    val extensions = JvmSignatureExtensions.propertySignature
    // Without the property-signature extension there is nothing to read, so every flag combination
    // yields null.
    val signature = proto.getExtensionOrNull(extensions) ?: return null

    // field wins when both flags are true. checkNonAccessor reaches only the field lookup, getter
    // yields null when the extension records no getter, and with neither flag the result is null.
    return when {
        field -> {
            val jvmFieldSignature =
                JvmSignatureReader.getJvmFieldSignature(proto, nameResolver, typeTable, checkNonAccessor) ?: return null
            MemberSignatureData.fromJvmMemberSignature(jvmFieldSignature)
        }
        getter && signature.hasGetter() -> {
            val getterSignature = signature.getter
            MemberSignatureData.fromMethod(nameResolver, getterSignature)
        }
        else -> null
    }
}
