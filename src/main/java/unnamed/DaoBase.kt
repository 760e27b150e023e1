package unnamed

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.Flowable

/**
 * One column of a [TableSpec]: its name, SQL type and how to read its value from an entity.
 */
class Column<T>(val name: String, val type: String, val value: (T) -> Any?)

/** A TEXT column. */
fun <T> text(name: String, value: (T) -> String?) = Column(name, "TEXT", value)

/** An INTEGER column (numbers and booleans). */
fun <T> integer(name: String, value: (T) -> Any?) = Column(name, "INTEGER", value)

/** A REAL column. */
fun <T> real(name: String, value: (T) -> Double?) = Column(name, "REAL", value)

/**
 * The shape of one table: its [name], its [columns] (the first is the primary key) and the SQL
 * condition, with one parameter, that picks the rows belonging to an event (null for a table
 * whose rows belong to no event).
 */
class TableSpec<T>(
    val name: String,
    val columns: List<Column<T>>,
    val eventCondition: String? = "`event` = ?",
) {
    /** The CREATE TABLE statement for this table. */
    fun createSql(): String = columns.joinToString(
        ", ", "CREATE TABLE IF NOT EXISTS `$name` (", ", PRIMARY KEY(`${columns[0].name}`))"
    ) { "`${it.name}` ${it.type}" }

    /** The INSERT OR REPLACE statement with one parameter per column. */
    fun insertSql(): String = "INSERT OR REPLACE INTO `$name` (" +
        columns.joinToString(",") { "`${it.name}`" } + ") VALUES (" +
        columns.joinToString(",") { "?" } + ")"

    /** Binds [entity]'s values to [statement] in column order. */
    fun bind(statement: SupportSQLiteProgram, entity: T) {
        columns.forEachIndexed { index, column -> bindValue(statement, index + 1, column.value(entity)) }
    }
}

/** Binds one value by its type; null binds NULL and booleans bind 1 or 0. */
fun bindValue(statement: SupportSQLiteProgram, index: Int, value: Any?) {
    when (value) {
        null -> statement.bindNull(index)
        is String -> statement.bindString(index, value)
        is Boolean -> statement.bindLong(index, if (value) 1 else 0)
        is Float -> statement.bindDouble(index, value.toDouble())
        is Double -> statement.bindDouble(index, value)
        is Number -> statement.bindLong(index, value.toLong())
        else -> statement.bindString(index, value.toString())
    }
}

/**
 * Reads the columns of the cursor's current row by name; a missing column or NULL reads as null.
 */
class Row(private val cursor: Cursor) {
    private fun index(name: String): Int {
        val index = cursor.getColumnIndex(name)
        return if (index < 0 || cursor.isNull(index)) -1 else index
    }

    fun string(name: String): String? = index(name).let { if (it < 0) null else cursor.getString(it) }

    fun long(name: String): Long? = index(name).let { if (it < 0) null else cursor.getLong(it) }

    fun int(name: String): Int? = long(name)?.toInt()

    fun bool(name: String): Boolean? = long(name)?.let { it != 0L }

    fun double(name: String): Double? = index(name).let { if (it < 0) null else cursor.getDouble(it) }
}

/**
 * Common work of the hand-written DAOs over one table described by [spec]: inserting (replacing
 * rows with the same key), replacing an event's rows and reading rows back through [reader].
 * Values always go in as SQL parameters.
 */
abstract class DaoBase<T>(
    @JvmField protected val database: RoomDatabase,
    @JvmField protected val spec: TableSpec<T>,
    private val reader: (Row) -> T,
) {
    private val insertAdapter = object : EntityInsertionAdapter<T>(database) {
        override fun createQuery(): String = spec.insertSql()

        override fun bind(statement: SupportSQLiteStatement, entity: T) = spec.bind(statement, entity)
    }

    /** Runs [block] in one transaction. */
    protected fun <R> inTransaction(block: () -> R): R {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val result = block()
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    /** Stores [entity], replacing a row with the same key. */
    open fun insert(entity: T) {
        inTransaction { insertAdapter.insert(entity) }
    }

    /** Stores every entity of [entities], replacing rows with the same keys. */
    open fun insertAll(entities: List<T>) {
        inTransaction { insertAdapter.insert(entities) }
    }

    /** Removes the rows of [eventId]. */
    open fun deleteByEventId(eventId: String?) {
        execute("DELETE FROM `${spec.name}` WHERE ${eventCondition()}", eventId)
    }

    /**
     * Replaces the rows of [eventId] with [entities]: the event's rows are removed, then the new
     * ones stored; a null list only removes.
     */
    open fun replaceAll(entities: List<T>?, eventId: String?) {
        inTransaction {
            deleteByEventId(eventId)
            if (entities != null) {
                insertAdapter.insert(entities)
            }
        }
    }

    /** Removes every row. */
    open fun deleteAll() {
        execute("DELETE FROM `${spec.name}`")
    }

    /** The row with primary key [id], or null. */
    open fun findById(id: String?): T? =
        queryOne("SELECT * FROM `${spec.name}` WHERE `${spec.columns[0].name}` = ?", id)

    /** The rows of [eventId]. */
    open fun findByEvent(eventId: String?): List<T> =
        query("SELECT * FROM `${spec.name}` WHERE ${eventCondition()}", eventId)

    private fun eventCondition(): String =
        checkNotNull(spec.eventCondition) { "The ${spec.name} table holds no event's rows" }

    /** Every row. */
    open fun getAll(): List<T> = query("SELECT * FROM `${spec.name}`")

    /** Runs a writing statement with [args] as its parameters. */
    protected fun execute(sql: String, vararg args: Any?) {
        database.assertNotSuspendingTransaction()
        val statement = database.compileStatement(sql)
        args.forEachIndexed { index, arg -> bindValue(statement, index + 1, arg) }
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            statement.close()
        }
    }

    /** Rows of a SELECT over this table, with [args] as its parameters. */
    protected fun query(sql: String, vararg args: Any?): List<T> = select(sql, args) { reader(it()) }

    /** The first row of a SELECT, or null. */
    protected fun queryOne(sql: String, vararg args: Any?): T? = select(sql, args) { reader(it()) }.firstOrNull()

    /** The first column of each row of a SELECT, read as text. */
    protected fun queryStrings(sql: String, vararg args: Any?): List<String?> =
        select(sql, args) { row -> row.firstString() }

    /** The first column of the first row of a SELECT as a number, or null. */
    protected fun queryLong(sql: String, vararg args: Any?): Long? =
        select(sql, args) { row -> row.firstLong() }.firstOrNull()

    /** Emits the rows of a SELECT now and after every change to this table. */
    protected fun observe(sql: String, vararg args: Any?): Flowable<List<T>> =
        DaoBinding.observe(database, arrayOf(spec.name)) { query(sql, *args) }

    private fun <R> select(sql: String, args: Array<out Any?>, read: (CursorRow) -> R): List<R> {
        val statement = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, arg -> bindValue(statement, index + 1, arg) }
        database.assertNotSuspendingTransaction()
        val cursor = database.query(statement)
        try {
            val rows = ArrayList<R>(cursor.count)
            val row = CursorRow(cursor)
            while (cursor.moveToNext()) {
                rows.add(read(row))
            }
            return rows
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /** A [Row] that can also read the first column regardless of its name. */
    protected class CursorRow(private val cursor: Cursor) {
        private val row = Row(cursor)

        operator fun invoke(): Row = row

        fun firstString(): String? = if (cursor.isNull(0)) null else cursor.getString(0)

        fun firstLong(): Long? = if (cursor.isNull(0)) null else cursor.getLong(0)
    }
}
