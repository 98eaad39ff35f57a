package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no arguments (Kotlin's () -> R), as Java screens name it. */
public interface NoArgFunction<R> extends Function0<R> {
}
