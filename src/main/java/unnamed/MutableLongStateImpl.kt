/*
 * Holds a Long in Compose snapshot state through a chain of LongStateRecord objects, with next as
 * the head that the snapshot system reads and replaces. Reads go through readable for the current
 * snapshot, while writes first compare against the current record and make a writable record only
 * when the number differs. value, component1 and component2 all route through longValue, so the
 * destructured pair and the generic state view share one record chain. When two snapshots
 * conflict, their changes merge only if both sides hold the same number.
 */
package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.SnapshotMutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.overwritable
import androidx.compose.runtime.snapshots.readable
import androidx.compose.runtime.snapshots.withCurrent
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * An implementation of [MutableLongState] which compares type-unboxed values in its
 * [structuralEqualityPolicy].
 */
open class MutableLongStateImpl(
    value: Long
) : StateObject, MutableLongState, SnapshotMutableState<Long> {
    var next: LongStateRecord = LongStateRecord(value)

    @Suppress("UNCHECKED_CAST")
    override val firstStateRecord: StateRecord
        get() = next

    override var longValue: Long
        get() = next.readable(this).value
        set(value) {
            next.withCurrent {
                // Skipping equal values means no new record is made, so writing 5 over a stored 5
                // records no change and marks nothing for recomposition.
                if (it.value != value) {
                    next.overwritable(this, it) {
                        this.value = value
                    }
                }
            }
        }

    override val policy: SnapshotMutationPolicy<Long>
        get() = structuralEqualityPolicy()

    override fun component1(): Long = longValue
    override fun component2(): (Long) -> Unit = { longValue = it }

    override var value: Long
        get() = longValue
        set(value) {
            longValue = value
        }

    override fun prependStateRecord(value: StateRecord) {
        @Suppress("UNCHECKED_CAST")
        this.next = value as LongStateRecord
    }

    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? {
        current as LongStateRecord
        applied as LongStateRecord
        // Returning null tells the snapshot system the merge failed: a current value of 3 against
        // an applied 4 rejects the apply, while 4 against 4 keeps current.
        return if (current.value == applied.value) {
            current
        } else {
            null
        }
    }

    override fun toString(): String {
        return "MutableLongState(value=${next.withCurrent { it.value }})@${hashCode()}"
    }

    class LongStateRecord(var value: Long) : StateRecord() {
        override fun assign(value: StateRecord) {
            @Suppress("UNCHECKED_CAST")
            this.value = (value as LongStateRecord).value
        }

        override fun create(): StateRecord = LongStateRecord(value)
    }
}
