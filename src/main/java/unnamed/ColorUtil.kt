/*
 * Another name for ColorUtils, the colour string parser.
 */
package unnamed

typealias ColorUtil = ColorUtils
