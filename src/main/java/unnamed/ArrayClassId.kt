/*
 * Pairs a class id with an array depth, and compares and hashes by both fields.
 */
package unnamed

data class ArrayClassId(
    val classId: ClassId,
    val arrayNestedness: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArrayClassId) return false

        if (classId != other.classId) return false
        if (arrayNestedness != other.arrayNestedness) return false

        return true
    }

    override fun hashCode(): Int {
        var result = classId.hashCode()
        result = 31 * result + arrayNestedness
        return result
    }

    /**
     * For a classId that prints as X with arrayNestedness 2, the result is
     * kotlin/Array<kotlin/Array<X>>, and depth 0 prints the id alone.
     */
    override fun toString(): String = buildString {
        repeat(arrayNestedness) {
            append("kotlin/Array<")
        }
        append(classId)
        repeat(arrayNestedness) {
            append(">")
        }
    }

}
