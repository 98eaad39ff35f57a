/*
 * Maps the TV page's looked-up rows to their holder classes; only the sub tab row is listed.
 */
package unnamed

/** The TV page's rows that it looks up by their holder. */
enum class SsgTvSection(val holderClass: Class<*>) {
    subTabList(SsgTvSubTabHolder::class.java)
}
