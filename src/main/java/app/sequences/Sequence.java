/*
 * Minimal contract for anything that can supply an Iterator over its items.
 */
package app.sequences;

import java.util.Iterator;

public interface Sequence {
    public abstract Iterator iterator();
}
