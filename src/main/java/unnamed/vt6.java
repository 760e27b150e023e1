/*
 * One shared instance handling tt6 values, which hold a long array p, and ut6 builders, which hold
 * a long array a and a count b. o returns an empty tt6, i its length, and l a builder over its
 * array. k decodes one long and appends it to the builder. p encodes the first i longs in order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class vt6 extends as4 {
    public static final vt6 c = new vt6();

    public vt6() {
        super(wt6.a);
    }

    @Override
    public final Object o() {
        long[] jArr = new long[0];
        return new tt6(jArr);
    }

    @Override
    public final int i(Object obj) {
        long[] size = ((tt6) obj).p;
        Intrinsics.f(size, "$this$collectionSize");
        return size.length;
    }

    @Override
    public final void k(ao0 decodeCollectionElement, int i, Object obj, boolean z) {
        ut6 builder = (ut6) obj;
        Intrinsics.f(builder, "builder");
        long j0 = decodeCollectionElement.H(b, i).f0();
        // yr4.c is called before the write. The long is then stored at the old b, and b rises by
        // one: with b at 2, it stores at index 2 and b becomes 3.
        yr4.c(builder, 0, 1, null);
        long[] jArr = builder.a;
        int i2 = builder.b;
        builder.b = i2 + 1;
        jArr[i2] = j0;
    }

    @Override
    public final Object l(Object obj) {
        long[] toBuilder = ((tt6) obj).p;
        Intrinsics.f(toBuilder, "$this$toBuilder");
        return new ut6(toBuilder);
    }

    @Override
    public final void p(co0 encodeCollectionElement, Object obj, int i) {
        long[] content = ((tt6) obj).p;
        Intrinsics.f(encodeCollectionElement, "encoder");
        Intrinsics.f(content, "content");
        // Writes only the first i entries, so i must not exceed content.length.
        for (int i2 = 0; i2 < i; i2++) {
            encodeCollectionElement.u0(b, i2).x0(content[i2]);
        }
    }
}
