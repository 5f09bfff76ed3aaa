/*
 * Keeps one current StoreState and applies updates to it on the BACKGROUND scheduler. Because that
 * scheduler runs one task at a time, each transform sees the state left by the one before it.
 * offer completes the message's Deferred with the new data, or with a Failure that wraps the
 * thrown exception.
 */
package store;

import concurrency.Failure;
import schedulers.Schedulers;

public final class LocalStore {
    public static final class StateFlow {
        /**
         * Volatile, so a thread reading getValue sees each state the background thread writes.
         */
        private volatile Object value;

        public Object getValue() {
            return value;
        }
    }

    public final class Actor {
        public void offer(UpdateMessage message) {
            Schedulers.BACKGROUND.execute(() -> {
                Object result;
                try {
                    result = message.block().transform().invoke(((StoreState) stateFlow.value).data());
                    // Written only after the transform returns; a RuntimeException skips it and
                    // leaves the old state. Example: data 1 with a transform that adds 2 stores
                    // StoreState(3) and acknowledges 3.
                    stateFlow.value = new StoreState(result);
                } catch (RuntimeException e) {
                    result = new Failure(e);
                }
                message.ack().complete(result);
            });
        }
    }

    public final StateFlow stateFlow = new StateFlow();
    public final Actor actor = new Actor();

    public LocalStore(Object data) {
        stateFlow.value = new StoreState(data);
    }
}
