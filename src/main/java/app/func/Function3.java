/*
 * Declares a Kotlin function type taking three Object arguments and returning Object.
 */
package app.func;

import kotlin.Function;

public interface Function3 extends Function {
    Object invoke(Object p1, Object p2, Object p3);
}
