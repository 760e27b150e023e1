package unnamed;

public final class NoOpRunnable implements Job {

    @Override
    public final void run() { }

}
