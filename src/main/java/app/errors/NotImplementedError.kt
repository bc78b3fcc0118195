/*
 * Error subclass for unimplemented operations, with a default message when none is given.
 */
package app.errors

public class NotImplementedError(message: String = "An operation is not implemented.") : Error(message)
