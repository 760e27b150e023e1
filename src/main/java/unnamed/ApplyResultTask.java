/*
 * Applies a resolved result to a RoomController, but only while the controller still holds the
 * value the task was created for, so a task queued for an older value does nothing when it finally
 * runs.
 */
package unnamed;

public final class ApplyResultTask implements Runnable {

    public final RoomController holder;

    public final ResultSource source;

    public final ExpectedValue expected;

    public final ResultSink sink;

    public final TimeSource options;

    @Override
    public void run() {
        // The comparison is by reference, so an equal but different instance also counts as stale.
        if (this.expected == this.holder.getCurrent()) {
            this.holder.result = this.source.resolve(this.expected);
            this.sink.getValue().write(this.holder.result, this.options);
            this.holder.refresh();
        }
    }

    public ApplyResultTask(RoomController holder, ResultSource source, ExpectedValue expected, ResultSink sink, TimeSource options) {
        this.holder = holder;
        this.source = source;
        this.expected = expected;
        this.sink = sink;
        this.options = options;
    }

}
