/*
 * TransitionTarget is only another name for AnimatableView, not a separate type.
 */
package unnamed

typealias TransitionTarget = AnimatableView
