/*
 * The enum's single constant is SRCHWD; no other keyword kind exists.
 */
package unnamed

/** The kind of keyword a log names: the search word typed or shown. */
enum class KeywordType {
    SRCHWD
}
