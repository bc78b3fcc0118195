/*
 * Declares a Kotlin function type taking two Object arguments and returning Object.
 */
package app.func;

import kotlin.Function;

public interface Function2 extends Function {
    Object invoke(Object p1, Object p2);
}
