/*
 * Wraps a String as a Kotlin reflection constant whose type resolves to the module's built-in
 * String type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class StringConstantValue(
    value: String,
) : ConstantValue<String>(value) {

    override fun getType(module: ModuleDescriptor): KotlinType =
        module.builtIns.stringType

    /**
     * The value is printed in double quotes, so abc renders as "abc".
     */
    override fun toString() = "\"$value\""
}
