/*
 * Shares one lazily compiled SQL statement among callers. acquire hands out the cached statement
 * when it is free and compiles a throwaway one otherwise; release marks the cached one free again.
 * Subclasses supply only the query text, and createQuery is called again for every extra
 * compilation.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSqlStatement {
    public final AppDatabase database;
    /**
     * Holds true while the cached statement is handed out. compareAndSet makes claiming it atomic
     * across threads.
     */
    public final AtomicBoolean inUse;
    /**
     * Compiled on first read, not at construction.
     */
    public final Lazy statement;

    public SharedSqlStatement(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "database");
        this.database = appDatabase;
        this.inUse = new AtomicBoolean(false);
        this.statement = (Lazy) Lazies.lazy(new StatementFactory(this));
    }

    public abstract String createQuery();

    // hands out the cached statement once; while it is in use, callers get a fresh one
    public final SupportSqliteStatement acquire() {
        this.database.assertNotMainThread();
        if (this.inUse.compareAndSet(false, true)) {
            return (SupportSqliteStatement) this.statement.getValue();
        }
        return this.database.compileStatement(createQuery());
    }

    public final void release(SupportSqliteStatement supportSqliteStatement) {
        Intrinsics.checkNotNullParameter(supportSqliteStatement, "statement");
        // Only the cached statement frees the slot; a throwaway statement leaves inUse as it is.
        // Reading the lazy value here compiles it if it was never created, so a release before any
        // acquire triggers compilation.
        if (supportSqliteStatement == this.statement.getValue()) {
            this.inUse.set(false);
        }
    }

    /**
     * Compiles the owner's query against the owner's database the first time the lazy value is
     * read.
     */
    public class StatementFactory extends Lambda implements NoArgFunction {
        final SharedSqlStatement owner;

        public StatementFactory(SharedSqlStatement sharedSqlStatement) {
            super(0);
            this.owner = sharedSqlStatement;
        }

        @Override
        public final Object invoke() {
            return this.owner.database.compileStatement(this.owner.createQuery());
        }
    }
}
