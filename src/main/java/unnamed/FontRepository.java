package unnamed;

import android.graphics.Typeface;
import android.util.SparseArray;

import io.reactivex.Single;

/**
 * Hands out the typeface of a font variant as a Single, one cached Single per variant. The app
 * ships no font files of its own, so a variant is read as a Typeface style (0 normal, 1 bold,
 * 2 italic, 3 bold italic) of the default family.
 */
public final class FontRepository {
    public static final FontRepository INSTANCE = new FontRepository();

    private final SparseArray<Single<Typeface>> typefaces = new SparseArray<>();

    private FontRepository() {
    }

    public synchronized Single<Typeface> getTypeface(int variant) {
        Single<Typeface> single = typefaces.get(variant);
        if (single == null) {
            int style = variant >= Typeface.NORMAL && variant <= Typeface.BOLD_ITALIC ? variant : Typeface.NORMAL;
            single = Single.fromCallable(() -> Typeface.create(Typeface.DEFAULT, style)).cache();
            typefaces.put(variant, single);
        }
        return single;
    }
}
