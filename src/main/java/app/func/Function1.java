/*
 * Declares a Kotlin function type taking one Object argument and returning Object.
 */
package app.func;

import kotlin.Function;

public interface Function1 extends Function {
    Object invoke(Object p1);
}
