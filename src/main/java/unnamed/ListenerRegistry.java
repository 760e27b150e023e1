/*
 * Keeps listeners grouped by event type, each mapped to the executor it should be called on.
 * addListener always files the listener under ChangedFlags with the registry's own executor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry implements EventSubscriber, EventPublisher {
    public final HashMap listenersByType;
    public final Executor executor;
    public ArrayDeque pending;

    public ListenerRegistry(Executor executor) {
        this.listenersByType = new HashMap<>();
        this.pending = new ArrayDeque<>();
        this.executor = executor;
    }

    @Override
    public final void addListener(EventHandler eventListener) {
         Executor executor = this.executor;
         // Locking on this makes the check-then-create of the inner map atomic, and adding the
         // same listener twice keeps one entry.
         synchronized (this) {
            Objects.requireNonNull(executor);
             if (!this.listenersByType.containsKey(ChangedFlags.class)) {
                this.listenersByType.put(ChangedFlags.class, new ConcurrentHashMap<>());
             }
            ((ConcurrentHashMap) this.listenersByType.get(ChangedFlags.class)).put(eventListener, executor);
         }
    }
}
