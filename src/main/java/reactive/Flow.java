/*
 * Stream contract taking a SubscriberAdapter; BUFFER_SIZE is 128.
 */
package reactive;

import flows.SubscriberAdapter;

public interface Flow {
    int BUFFER_SIZE = 128;

    void subscribe(SubscriberAdapter subscriber);
}
