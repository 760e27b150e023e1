/*
 * Read-only snapshot that counts itself and its active nested snapshots, closing only when the
 * count reaches zero. Reads go to the read observer, there is no write observer, and any recorded
 * modification throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot extends SnapshotBase {
    /**
     * Starts at 1 for the snapshot itself. For example, activating one nested snapshot makes 2,
     * dispose makes 1, and deactivating the nested one makes 0 and closes the snapshot.
     */
    public int nestingCount;
    public final Function1<Object, Unit> readObserver;

    public ReadOnlySnapshot(int id, SnapshotIds invalid, Function1<Object, Unit> readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.nestingCount = 1;
    }

    @Override
    public final Function1<Object, Unit> getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Function1<Object, Unit> getWriteObserver() {
        return null;
    }

    @Override
    public final void dispose() {
        // Guarded so a snapshot already marked disposed does not decrement the count again.
        if (!this.disposed) {
            int remaining = this.nestingCount - 1;
            this.nestingCount = remaining;
            if (remaining == 0) {
                closeSnapshot();
            }
            super.dispose();
        }
    }

    @Override
    public final void nestedActivated() {
        this.nestingCount++;
    }

    @Override
    public final void nestedDeactivated() {
        int remaining = this.nestingCount - 1;
        this.nestingCount = remaining;
        if (remaining == 0) {
            closeSnapshot();
        }
    }

    @Override
    public final void notifyObjectsInitialized() {
    }

    @Override
    public final void recordModified(StateRecordOwner state) {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot".toString());
    }

    @Override
    public final SnapshotBase takeNestedSnapshot(Function1<Object, Unit> onCommitOrApply) {
        SnapshotHelpers.validateOpen(this);
        // The child shares this snapshot's invalid set and id and keeps this snapshot as its
        // parent.
        return new ChildReadOnlySnapshot(invalid, id, onCommitOrApply, this);
    }
}
