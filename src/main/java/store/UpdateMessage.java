/*
 * One queued update: the block to run, the Deferred acknowledged with its result, plus state and
 * context.
 */
package store;

import concurrency.Deferred;
import update.UpdateBlock;

public record UpdateMessage(UpdateBlock block, Deferred ack, StoreState state, Object context) {}
