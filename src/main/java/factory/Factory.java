/*
 * Marker interface declaring no methods.
 */
package factory;

public interface Factory {}
