/*
 * Channel task of type FINISH_THREAD, named "FinishThread", whose execute() tells its session to
 * finish its thread.
 */
package unnamed;

public final class FinishThreadTask extends ChannelTask {

    public FinishThreadTask(ChannelSession channelSession) {
        super("FinishThread", channelSession, TaskType.FINISH_THREAD);
    }

    @Override
    public final void execute() {
        session.finishThread();
    }
}
