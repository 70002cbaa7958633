package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A callback that takes one value: a Kotlin function of one argument.
 */
public interface FunctionOneArg<P, R> extends Function1<P, R> {
}
