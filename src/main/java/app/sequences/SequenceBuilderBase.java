package app.sequences;

import app.runtime.RuntimeHelpers;

/**
 * Declares no members of its own; all behaviour comes from RuntimeHelpers.
 */
public abstract class SequenceBuilderBase extends RuntimeHelpers {
}
