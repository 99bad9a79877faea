package events;

/**
 * Receives the events of one data type from an {@link EventBus}.
 */
public interface EventSubscriber<T> {

    void onEvent(T event);
}
