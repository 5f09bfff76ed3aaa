/*
 * runOn subscribes the source on the scheduler argument, which shadows the record's own scheduler
 * component.
 */
package operators;

import scheduling.Scheduler;

public record SubscribeOnStream(DeferredStream source, Scheduler scheduler, int kind) {
    public BaseStream runOn(Scheduler scheduler) {
        return subscriber -> scheduler.execute(() -> source.subscribe(subscriber));
    }
}
