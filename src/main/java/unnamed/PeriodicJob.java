/*
 * Repeating job that sends a packet every interval milliseconds on a java.util.Timer while the
 * session is OPEN. start arms one one-shot Tick, and each Tick sends decode's packet for the next
 * counter value and then schedules a fresh Tick. The loop ends when interval is 0 or the session
 * leaves OPEN. interval, scheduled and timer are guarded by the job's own lock, and the status by
 * the lock on session.state.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

public abstract class PeriodicJob {

    public final ChannelSession session;
    public String timerName;
    public SequenceCounter counter;
    public Timer timer;

    public long interval;
    /**
     * True while a Tick is pending; start schedules nothing more while it is set, so repeated
     * calls do not stack timers.
     */
    public boolean scheduled;

    public PeriodicJob(ChannelSession channelSession, String threadName, SequenceCounter sequenceCounter) {
        this.session = channelSession;
        this.timerName = threadName;
        this.counter = sequenceCounter;
    }

    public final void start() {
        long j;
        synchronized (this) {
            j = this.interval;
        }
        // A negative interval is stored back as 0, which disables the job.
        if (j < 0L)
            j = 0L;
        synchronized (this) {
            this.interval = j;
        }
        if (j == 0L)
            return;
        boolean b;
        synchronized (this.session.state) {
            b = this.session.state.status == ConnectionStatus.OPEN;
        }
        if (!b)
            return;
        synchronized (this) {
            if (this.timer == null) {
                String str = this.timerName;
                if (str == null)
                    this.timer = new Timer();
                else
                    this.timer = new Timer(str);
            }
            if (!this.scheduled) {
                Timer timer = this.timer;
                Tick tick = new Tick();
                boolean success = true;
                // If schedule throws, for example on a cancelled Timer, scheduled stays false so a
                // later start can try again.
                try {
                    timer.schedule(tick, j);
                } catch (RuntimeException e) {
                    success = false;
                }
                this.scheduled = success;
            }
        }
    }

    public abstract Packet decode(final byte[] data);

    public final class Tick extends TimerTask {
        @Override
        public final void run() {
            synchronized (PeriodicJob.this) {
                boolean shouldContinue;
                if (PeriodicJob.this.interval == 0) {
                    shouldContinue = false;
                } else {
                    boolean shouldSend;
                    synchronized (PeriodicJob.this.session.state) {
                        shouldSend = PeriodicJob.this.session.state.status == ConnectionStatus.OPEN;
                    }
                    if (!shouldSend) {
                        shouldContinue = false;
                    } else {
                        final byte[] data;
                        if (PeriodicJob.this.counter == null) {
                            data = null;
                        } else {
                            byte[] result;
                            try {
                                SequenceCounter counter = PeriodicJob.this.counter;
                                // The counter never yields less than 1. A value of 41 becomes 42
                                // with the payload "42", while 0, a negative value or an overflow
                                // past Long.MAX_VALUE each yield 1.
                                long l = Math.max(counter.value + 1L, 1L);
                                counter.value = l;
                                String payload = String.valueOf(l);
                                result = IoUtils.toUtf8Bytes(payload);
                            } catch (Throwable th) {
                                // Any failure hands decode a null array, as does a missing
                                // counter.
                                result = null;
                            }
                            data = result;
                        }
                        PeriodicJob.this.session.send(PeriodicJob.this.decode(data));
                        Timer t = PeriodicJob.this.timer;
                        // A TimerTask can be scheduled only once, so each run schedules a new
                        // Tick, and a changed interval applies from the next run.
                        Tick tick = new Tick();
                        long j = PeriodicJob.this.interval;
                        boolean success = true;
                        try {
                            t.schedule(tick, j);
                        } catch (RuntimeException e) {
                            success = false;
                        }
                        PeriodicJob.this.scheduled = success;
                        return;
                    }
                }
                // Reached when the loop stops, which lets a later start schedule it again.
                PeriodicJob.this.scheduled = false;
            }
        }
    }
}
