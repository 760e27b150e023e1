/*
 * Builds a flowable for a database from zc5 over the given table names and observes it on a
 * scheduler wrapping the chosen executor. Each emission is mapped to one Maybe built from the
 * callable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

@SuppressLint({"PrivateConstructorForUtilityClass"})
public final class RoomRxHelper {
    public static final Object LOCK = new Object();

    public static <T> s12<T> createTransactionFlowable(n95 database, final boolean createNewTransaction, String[] names, final Callable<T> callable) {
        Executor executor;
        String[] tableNames = names;
        // With createNewTransaction set, database.c must be non-null, or Intrinsics.l reports its
        // name and the method throws; otherwise database.j() supplies the executor.
        if (createNewTransaction) {
            executor = database.c;
            if (executor == null) {
                Intrinsics.l("internalTransactionExecutor");
                throw null;
            }
        } else {
            executor = database.j();
        }
        kg5 schedulers = pg5.a_4;
        wr1 scheduler = new wr1(executor);
        final nm3 maybe = new rm3<>(callable);
        s12 invalidationFlowable = s12.b(new zc5(tableNames, database)).j(scheduler);
        s12 observedFlowable = new b32<>(invalidationFlowable, scheduler).f(scheduler);
        // The mapper ignores its input and returns the same maybe instance, so every emission maps
        // to one callable-backed source.
        nb2 mapper = new nb2() {
            @Override
            public final Object a(Object obj) throws Exception {
                return maybe;
            }
        };
        i64.a(Integer.MAX_VALUE, "maxConcurrency");
        return new e22<>(observedFlowable, mapper);
    }
}
