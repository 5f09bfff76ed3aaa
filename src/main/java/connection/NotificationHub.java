/*
 * Final class with no declared fields or methods.
 */
package connection;

public final class NotificationHub {}
