/*
 * Atomic link to the next node, plus a mutable value slot.
 */
package queue;

import java.util.concurrent.atomic.AtomicReference;

public final class LinkedNode extends AtomicReference<LinkedNode> {
    public Object value;
}
