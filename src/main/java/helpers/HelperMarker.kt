package helpers

/**
 * Marks a helper object that serves several callback interfaces at once (SwitchedCallback).
 */
interface HelperMarker
