package app.sequences;

import kotlin.sequences.SequenceScope;

/**
 * Declares no members of its own; all behaviour comes from SequenceScope.
 */
public abstract class SequenceBuilderBase extends SequenceScope {
}
