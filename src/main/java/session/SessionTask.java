/*
 * Pairs a ConnectionSession with an int kind.
 */
package session;

public record SessionTask(ConnectionSession session, int kind) {}
