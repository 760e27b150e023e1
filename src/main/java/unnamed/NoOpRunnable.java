package unnamed;

import kotlinx.coroutines.Job;

public final class NoOpRunnable implements Job {

    @Override
    public final void run() { }

}
