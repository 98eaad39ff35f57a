/*
 * Holds one mutable address for the whole process. It is empty until assigned and lost when the
 * process ends.
 */
package unnamed

/** Address of the marketing-consent terms the server last sent. */
object AgreeUrlHolder {
    var agreeUrl: String = ""
}
