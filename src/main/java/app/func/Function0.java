/*
 * Declares a Kotlin function type taking no arguments and returning Object.
 */
package app.func;

import kotlin.Function;

public interface Function0 extends Function {
    Object invoke();
}
