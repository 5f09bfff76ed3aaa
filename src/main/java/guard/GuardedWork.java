/*
 * A unit of work run by execute, returning an object.
 */
package guard;

public interface GuardedWork {
    Object execute();
}
