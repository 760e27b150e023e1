/*
 * Wraps a collector source and records the emitters that reach it. collect asks the delegate
 * first. When the outcome is 1, it appends the emitter, paired with a buffer holding t (or null
 * when t is null), to the shared state's items and returns 2.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;

import java.util.List;

public final class ConditionalCollector implements Collector {
  public final CollectorSource delegate;

  public final CollectorState state;

  public ConditionalCollector(final CollectorSource delegate, final CollectorState state) {
    this.delegate = delegate;
    this.state = state;
  }

  @Override
  public void onNext(final Object value) {
  }

  @Override
  public void onComplete() {
  }

  @Override
  public int collect(final Emitter emitter, final Object t) {
    final CollectorSource source = this.delegate;
    Buffer buffer = null;
    final Collector delegateCollector = (source instanceof Collector) ? (Collector) source : null;
    int result;
    // A missing delegate or a result of 0 counts as 1.
    if (delegateCollector == null || (result = delegateCollector.collect(emitter, t)) == 0) {
      result = 1;
    }
    if (result == 1) {
      final List items = state.items;
      if (t != null) {
        buffer = new Buffer<>();
        buffer.add(t);
      }
      // plus builds a new list, so state.items is replaced, not changed in place.
      state.items = CollectionsKt.plus(items, new Pair<>(emitter, buffer));
      return 2;
    }
    // Any other delegate result, for example 3, passes through unchanged and records nothing.
    return result;
  }
}
