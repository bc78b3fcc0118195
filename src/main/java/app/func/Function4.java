/*
 * Declares a Kotlin function type taking four Object arguments and returning Object.
 */
package app.func;

import kotlin.Function;

public interface Function4 extends Function {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
