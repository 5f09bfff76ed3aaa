/*
 * Shared function returning its input unchanged; as FlatMapFlow's mapper it needs items that are
 * already Streams.
 */
package observers;

import java.util.function.Function;

public final class IdentityFunction implements Function<Object, Object> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public Object apply(Object value) {
        return value;
    }
}
