/*
 * Marker interface extending kotlin.Function with no methods of its own.
 */
package app.func;

import kotlin.Function;

public interface u_2 extends Function {
}
