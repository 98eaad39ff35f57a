/*
 * An Invokable that maps an input P to a result R.
 */
package unnamed

interface ValueFunction<P, R> : Invokable<P, R> {
	override fun invoke(input: P): R
}
