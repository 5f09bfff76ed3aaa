/*
 * Record pairing an integer kind with a SessionTask.
 */
package observers;

import session.SessionTask;

public record Action(int kind, SessionTask task) {}
