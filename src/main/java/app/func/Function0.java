package app.func;

import t2.Function;

/**
 * Zero-argument form of Function; invoke takes nothing and returns Object.
 */
public interface Function0 extends Function {
    Object invoke();
}
