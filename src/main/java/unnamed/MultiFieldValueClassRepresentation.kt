/*
 * Describes a value class stored as several named underlying properties with their types; name
 * lookups go through a map built once at construction.
 */
package unnamed

class MultiFieldValueClassRepresentation<Type : TypeMarker>(
    val underlyingPropertyNamesToTypes: List<Pair<Name, Type>>
) : ValueClassRepresentation<Type>() {

    private val propertyTypesByName = underlyingPropertyNamesToTypes.toMap()

    override fun containsPropertyWithName(name: Name): Boolean =
        name in propertyTypesByName

    override fun toString(): String =
        "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=$underlyingPropertyNamesToTypes)"
}
