/*
 * Gives EventTarget a second name; the two types are interchangeable.
 */
package unnamed

typealias BridgeObject = EventTarget
