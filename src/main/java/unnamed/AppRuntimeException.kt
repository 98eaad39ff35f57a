/*
 * Unchecked exception whose four constructors pass message, cause or both straight to
 * RuntimeException.
 */
package unnamed

class AppRuntimeException: RuntimeException {
    constructor(): super() {}
    constructor(message: String?): super(message) {}
    constructor(message: String?, cause: Throwable?): super(message, cause) {}
    constructor(cause: Throwable?): super(cause) {}
}
