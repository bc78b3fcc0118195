package app.func;

import t2.Function;

/**
 * Declares nothing of its own; only the Function supertype applies here.
 */
public interface c extends Function {
}
