/*
 * Declares an internal interface that extends MarkerInterface and adds no members.
 */
package unnamed

internal interface CommonMarker : MarkerInterface
