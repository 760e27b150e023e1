/*
 * Stand-in for Android's PDF renderer (android.graphics.pdf.PdfRenderer and its Page), whose
 * platform code (PdfProcessor, pdfium) does not run on a test host: a Robolectric shadow that reads
 * the document's pages and their sizes (MediaBox) from the file and draws each page as a blank
 * white sheet of that size. Tests that open PDFs name both classes in @Config(shadows = ...).
 */
package stubs.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The document: its page sizes in points, read when it is opened. */
@Implements(PdfRenderer.class)
public class PdfRendererStandIn {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[([^\\]]*)\\]");

    @RealObject
    private PdfRenderer real;
    private final List<int[]> pageSizes = new ArrayList<>();
    private boolean closed;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The descriptor stays the caller's to close, so the stream over it is not closed here.
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        Matcher box = MEDIA_BOX.matcher(text);
        int[] documentSize = box.find() ? size(box.group(1)) : new int[] {612, 792};
        // Each page object gives its own MediaBox, or takes the document's (its page tree's).
        for (String object : text.split("endobj")) {
            if (PAGE.matcher(object).find()) {
                Matcher own = MEDIA_BOX.matcher(object);
                pageSizes.add(own.find() ? size(own.group(1)) : documentSize);
            }
        }
    }

    private static int[] size(String mediaBox) {
        String[] n = mediaBox.trim().split("\\s+");
        return new int[] {
            Math.round(Float.parseFloat(n[2]) - Float.parseFloat(n[0])),
            Math.round(Float.parseFloat(n[3]) - Float.parseFloat(n[1])),
        };
    }

    @Implementation
    protected int getPageCount() {
        return pageSizes.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (closed) {
            throw new IllegalStateException("Document already closed");
        }
        if (index < 0 || index >= pageSizes.size()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
        closed = true;
    }

    @Implementation
    protected void finalize() {
    }

    /** One page: its size, drawn as a white sheet. */
    @Implements(PdfRenderer.Page.class)
    public static class PageStandIn {
        private int index;
        private int width;
        private int height;

        @Implementation
        protected void __constructor__(PdfRenderer document, int index) {
            PdfRendererStandIn shadow = Shadow.extract(document);
            this.index = index;
            this.width = shadow.pageSizes.get(index)[0];
            this.height = shadow.pageSizes.get(index)[1];
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected void finalize() {
        }
    }
}
