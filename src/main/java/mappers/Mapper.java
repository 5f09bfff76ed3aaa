/*
 * get returns the same OperationSource, created with the Mapper, on every call.
 */
package mappers;

import connection.OperationSource;

public final class Mapper {
    private final OperationSource source = new OperationSource();

    public Mapper(int kind) {}

    public Object get() {
        return source;
    }
}
