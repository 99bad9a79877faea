package events;

import java.util.concurrent.Executor;

/**
 * An event bus that delivers events to subscribers registered per event data type.
 */
public interface EventBus {

    /**
     * Registers a subscriber with the given event data type.
     */
    <T> void register(Class<T> eventDataType, EventSubscriber<? super T> subscriber);

    /**
     * Registers a subscriber with the given event data type, using the given executor.
     */
    <T> void registerOn(Class<T> eventDataType, Executor executor, EventSubscriber<? super T> subscriber);

    /**
     * Unregisters a subscriber with the given event data type.
     */
    <T> void unregister(Class<T> eventDataType, EventSubscriber<? super T> subscriber);

}
