/*
 * Runs one of two cleanup jobs chosen by kind, reading its two inputs from target and callback as
 * untyped objects. Kind 0 waits on a reference queue and runs each dequeued reference's action,
 * stopping once the given set is empty. Any other kind releases one use of a scanner task: the
 * last release closes the scanner, logs a close event and marks the task unloaded. Every such
 * release also clears two shared caches and completes the task's result.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object callback;

    @Override
    public final void run() {
        // Kind 0 casts target to a ReferenceQueue and callback to a Set; every other kind casts
        // them to a ManagedTask and a TaskCompletion, so a mismatched pair fails with a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ReferenceQueue queue = (ReferenceQueue) this.target;
                Set pending = (Set) this.callback;
                while (true) {
                    // The set is checked before each blocking wait, so the loop ends only after
                    // the last pending reference has been handled, and returns at once if the set
                    // starts empty.
                    if (pending.isEmpty()) {
                        return;
                    }
                    // An interrupt during the wait is swallowed and the loop goes back to check
                    // the set again.
                    try {
                        CleanupReference reference = (CleanupReference) queue.remove();
                        // The action runs only if the reference was still in its set, so a
                        // reference already removed is cleared of nothing and skipped.
                        if (reference.references.remove(reference)) {
                            reference.clear();
                            reference.action.run();
                        }
                    } catch (InterruptedException e) {
                    }
                }
            default:
                ManagedTask task = (ManagedTask) this.target;
                TaskCompletion completion = (TaskCompletion) this.callback;
                // Each call takes one from the active count; only the call that brings it to zero
                // closes the scanner.
                int remaining = task.activeCount.decrementAndGet();
                // A negative count means more releases than uses and fails the state check.
                Checks.checkState(remaining >= 0);
                if (remaining == 0) {
                    BarcodeScannerTask scannerTask = (BarcodeScannerTask) task;
                    synchronized (scannerTask) {
                        scannerTask.scanner.release();
                        BarcodeScannerTask.closed = true;
                        BarcodeDetectorHelper barcodeDetectorHelper = scannerTask.logger;
                        LogEventBuilder event = new LogEventBuilder();
                        event.clientType = scannerTask.usesThickClient ? ClientType.TYPE_THICK : ClientType.TYPE_THIN;
                        OptionsBuilder optionsBuilder = new OptionsBuilder();
                        optionsBuilder.formats = FormatMapper.map(scannerTask.options);
                        event.scannerOptions = new ScannerOptions(optionsBuilder);
                        barcodeDetectorHelper.send(EventEnvelope.wrap(event), EventName.ON_DEVICE_BARCODE_CLOSE);
                    }
                    task.loaded.set(false);
                }
                // Both caches are cleared on every release, not only the last one.
                DetectionCache.entries.clear();
                ImageCache.entries.clear();
                completion.setResult(null);
                return;
        }
    }

    public CleanupRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.callback = obj2;
    }
}
