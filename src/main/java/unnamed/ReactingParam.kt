/*
 * Gives ReactingUnitText a second name; both denote one class.
 */
package unnamed

typealias ReactingParam = ReactingUnitText
