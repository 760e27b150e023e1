/*
 * Sends logged events for one module through a background executor, tagging each with the module's
 * loaded version. The constructor starts an asynchronous version lookup, and getLoadedVersion
 * prefers its result once it has succeeded, using a version registry until then. sendThrottled
 * keeps a per-format timestamp map so each format goes out at most once per 30 seconds, while send
 * dispatches every time. Both end in dispatchEvent, which hands a DispatchTask to the shared
 * executor.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Dispatches module events on a background executor, with per-format throttling.
 */
public final class BarcodeDetectorHelper {
    public static final ModuleMap OPTIONAL_MODULES;
    public static SharedLogState sharedInstance;
    /**
     * Maps each EventFormat to the elapsed-realtime millis of its last throttled send; only
     * sendThrottled writes it.
     */
    public final HashMap lastSentTimes = new HashMap();
    public final HashMap cache = new HashMap();
    public final String packageName;
    public final String appSignature;
    public final LogListener listener;
    public final LogConfig config;
    public final String moduleName;
    public final PendingTask primaryTask;
    public final PendingTask fallbackTask;
    public final int dynamiteVersion;

    static {
        Object[] moduleNames = new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(moduleNames[0]);
        Objects.requireNonNull(moduleNames[1]);
        // The array is read as one key and its value: the constructor checks moduleName against
        // the key and passes the value to the version query.
        OPTIONAL_MODULES = new ModuleMap(moduleNames);
    }

    public BarcodeDetectorHelper(Context context, LogListener listener, LogConfig config, String moduleName) {
        packageName = context.getPackageName();
        appSignature    = AppInfo.describe(context);
        this.listener   = listener;
        this.config     = config;
        LogSetup.init();
        this.moduleName = moduleName;

        TaskRunner factory = TaskRunner.getInstance();
        // The version lookup runs asynchronously, and its result is read only through
        // getLoadedVersion.
        primaryTask = (PendingTask) factory.submit(
            new VersionLoader(this)
        );

        TaskRunner factory2 = TaskRunner.getInstance();
        Objects.requireNonNull(listener);
        fallbackTask = (PendingTask) factory2.submit(
            new ListenerCall(listener, 0)
        );

        boolean isOptional = OPTIONAL_MODULES.containsKey(moduleName);
        // Only module names listed in OPTIONAL_MODULES get a real version query; any other name
        // records -1.
        int moduleVersion = isOptional ? DynamiteModule.d(context, (String) OPTIONAL_MODULES.get(moduleName), false) : -1;
        dynamiteVersion = moduleVersion;
    }

    /**
     * Returns the value at percentile p of the list arr.
     */
    public static long percentileValue(List arr, double p) {
        // Nearest-rank percentile. With 10 entries and p=90, ceil(9.0)-1 = 8, so the ninth entry
        // is returned; p=0 gives -1, clamped to index 0. The method does not sort, so the caller's
        // order decides the result, and an empty list makes get(0) throw.
        int index = (int) Math.ceil((p / 100.0) * arr.size()) - 1;
        return ((Long) arr.get(Math.max(index, 0))).longValue();
    }

    public final void dispatchEvent(LoggedEvent event, EventFormat format, String loadedVersion) {
        Object lock = TaskRunner.lock;

        LogExecutor.INSTANCE.execute(new DispatchTask(this, event, format, loadedVersion));
    }

    /**
     * Dispatches the built event unless one of the same format was sent within the last 30 seconds.
     */
    public final void sendThrottled(EventBuilder event, EventFormat format) {
        // elapsedRealtime is monotonic and keeps counting through sleep, so wall-clock changes
        // cannot shorten or stretch the 30-second window.
        long currentTimestamp = SystemClock.elapsedRealtime();
        // isThrottled returns true when the format may be sent; false means it was sent within the
        // last 30 seconds, and the event is dropped.
        if (!isThrottled(format, currentTimestamp)) {
            return;
        }
        // The timestamp is stored before build() runs, so if building throws, the format stays
        // blocked for the window anyway.
        lastSentTimes.put(format, currentTimestamp);
        dispatchEvent(event.build(), format, getLoadedVersion());
    }

    public final String getLoadedVersion() {
        // While the constructor's lookup is still running or has failed, the registry's version
        // for moduleName is used instead.
        if (primaryTask.isSuccessful()) {
            return (String) primaryTask.getResult();
        }
        return VersionRegistry.instance.versionOf(moduleName);
    }

    /**
     * Returns true if no event of the given format was recorded yet, or if the last one
     * was recorded more than 30 seconds before the given timestamp.
     */
    public final boolean isThrottled(EventFormat format, long currentTimestamp) {
        if (lastSentTimes.get(format) == null) {
            return true;
        }
        // The comparison is strict: a send exactly 30000 ms after the last one is still held back,
        // while one at 30001 ms goes through.
        return currentTimestamp - ((Long) lastSentTimes.get(format)).longValue() > TimeUnit.SECONDS.toMillis(30L);
    }

    /**
     * Dispatches the event with the loaded module version.
     */
    public final void send(LoggedEvent event, EventFormat format) {
        String loadedVersion = getLoadedVersion();

        dispatchEvent(event, format, loadedVersion);
    }
}
