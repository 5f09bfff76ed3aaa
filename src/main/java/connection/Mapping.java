/*
 * Lets a TaskHolder's field act as a Function.
 */
package connection;

import java.util.function.Function;

import app.dispatch.TaskHolder;

/** Applies the holder's field, a Function: for kind 5 (flatMap) it gives a reactive.Stream, for 6 (map) the item. */
public record Mapping(int kind, TaskHolder holder) implements Function<Object, Object> {
    public Object apply(Object item) {
        // The field is read and cast on every call, so a non-Function field fails with
        // ClassCastException only once an item arrives.
        return ((Function<Object, Object>) holder.getField()).apply(item);
    }
}
