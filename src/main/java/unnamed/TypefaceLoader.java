/*
 * Builds Typeface objects by writing font bytes, from a resource or a stream, to a temporary file
 * through TempFontFiles and then loading that file. Each creator deletes the temporary file on
 * every exit path after it was created, including failures. findBestMatch picks the entry closest
 * to a requested style, and FontAttributeSource abstracts how weight and italic are read, so any
 * entry type can be scored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceLoader {
    @SuppressLint({"BanConcurrentHashMap"})
    public ConcurrentHashMap<Long, FontResources.FamilyEntry> fontFamilies = new ConcurrentHashMap<>();

    public interface FontAttributeSource<T> {
        int getWeight(T t);

        boolean isItalic(T t);
    }

    // weight distance counts double, an italic mismatch adds one
    public static <T> T findBestMatch(T[] entries, int style, FontAttributeSource<T> fontAttributeSource) {
        // Bit 1 of style asks for bold (700) and otherwise regular (400). Bit 2 asks for italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        int bestScore = Integer.MAX_VALUE;
        T best = null;
        for (T entry : entries) {
            int weight = fontAttributeSource.getWeight(entry);
            // For example, when bold italic (style 3) is requested, an upright 700 entry scores 1
            // and an italic 600 entry scores 200, so the closer weight wins.
            int score = (fontAttributeSource.isItalic(entry) == italic ? 0 : 1) + ((Math.abs(weight - targetWeight) * 2) / 1);
            // The strict comparison keeps the first entry on a tie. An empty array returns null.
            if (best == null || bestScore > score) {
                best = entry;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Returns null when no temporary file can be made, when the copy fails, or when loading throws
     * a RuntimeException. Any other throwable is rethrown after the file is deleted.
     */
    public Typeface createFromResource(Context context, Resources resources, int i, String tempFilePrefix, int style) {
        File tempFile = TempFontFiles.createTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!TempFontFiles.copyResourceToFile(tempFile, resources, i)) {
                tempFile.delete();
                return null;
            }
            // The file is deleted as soon as the Typeface is created, and only the returned object
            // is kept.
            Typeface createFromFile = Typeface.createFromFile(tempFile.getPath());
            tempFile.delete();
            return createFromFile;
        } catch (RuntimeException unused) {
            tempFile.delete();
            return null;
        } catch (Throwable th) {
            tempFile.delete();
            throw th;
        }
    }

    /**
     * Follows the same flow as createFromResource, but reads the bytes from inputStream.
     */
    public Typeface createFromStream(Context context, InputStream inputStream) {
        File tempFile = TempFontFiles.createTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!TempFontFiles.copyToFile(tempFile, inputStream)) {
                tempFile.delete();
                return null;
            }
            Typeface createFromFile = Typeface.createFromFile(tempFile.getPath());
            tempFile.delete();
            return createFromFile;
        } catch (RuntimeException unused) {
            tempFile.delete();
            return null;
        } catch (Throwable th) {
            tempFile.delete();
            throw th;
        }
    }

    public Typeface createFromFontInfo(Context context, FontResources.FamilyEntry entry, Resources resources, int i) {
        throw null;
    }

    public Typeface createFromFontFamily(Context context, FontFileEntry[] fonts, int i) {
        throw null;
    }

    /**
     * Scores the entries using the weight and italic fields of FontFileEntry, read through
     * FontAttributeAccessor.
     */
    public FontFileEntry findBestFont(FontFileEntry[] fonts, int i) {
        return findBestMatch(fonts, i, new FontAttributeAccessor());
    }
}
