/*
 * Empty marker interface for API clients; it declares no methods.
 */
package signin;

public interface ApiClient {}
