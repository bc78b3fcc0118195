/*
 * Marker interface extending kotlin.Function with no methods of its own.
 */
package app.func;

import kotlin.Function;

public interface t_2 extends Function {
}
