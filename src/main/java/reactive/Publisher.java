/*
 * Marker interface; ConnectionContext stores one as scheduler.
 */
package reactive;

public interface Publisher {}
