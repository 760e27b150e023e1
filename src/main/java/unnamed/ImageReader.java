/*
 * Reads an image's orientation and header type, and decodes it to a Bitmap, from either a
 * ParcelFileDescriptor or an InputStream. Each variant wraps its source in a Glide rewinder so
 * that every read starts again from the beginning, whichever method ran before. Both keep the list
 * of Glide header parsers and the array pool they are given, and pass them to
 * ImageHeaderParserUtils. The stream variant also hands the pool to its rewinder. Its rewind()
 * caps how far the buffered stream may grow.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

public interface ImageReader {
    int getOrientation() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    void rewind();

    ImageHeaderParser.ImageType getImageType() throws IOException;

    public static final class ParcelFileDescriptorImageReader implements ImageReader {
        public final Storage arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final ParcelFileDescriptorRewinder rewinder;

        public ParcelFileDescriptorImageReader(ParcelFileDescriptor parcelFileDescriptor, List<ImageHeaderParser> list, Storage arrayPool2) {
            // Both arguments are checked before anything is stored, so a null list or pool fails
            // at construction with NullPointerException and the message "Argument must not be
            // null".
            Objects.requireNonNull(arrayPool2, "Argument must not be null");
            this.arrayPool = arrayPool2;
            Objects.requireNonNull(list, "Argument must not be null");
            this.parsers = list;
            // All reads go through this rewinder instead of the raw descriptor, so header parsing
            // and decoding each begin at the start of the file.
            this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        public int getOrientation() throws IOException {
            return ImageHeaderParserUtils.b(this.parsers, new com.bumptech.glide.load.b(this.rewinder, this.arrayPool));
        }

        @Override
        public void rewind() {
        }

        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            // Decodes from the rewound descriptor, so it reads the whole image even after
            // getOrientation or getImageType has already consumed the header.
            return BitmapFactory.decodeFileDescriptor(this.rewinder.rewindAndGet().getFileDescriptor(), null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.d(this.parsers, new com.bumptech.glide.load.a(this.rewinder, this.arrayPool));
        }
    }

    public static final class InputStreamImageReader implements ImageReader {
        public final Storage arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final InputStreamRewinder rewinder;

        public InputStreamImageReader(InputStream inputStream, List<ImageHeaderParser> list, Storage arrayPool2) {
            Objects.requireNonNull(arrayPool2, "Argument must not be null");
            this.arrayPool = arrayPool2;
            Objects.requireNonNull(list, "Argument must not be null");
            this.parsers = list;
            // The rewinder receives the same pool, so the pool backs both header parsing and the
            // rewinder's buffering.
            this.rewinder = new InputStreamRewinder(inputStream, arrayPool2);
        }

        @Override
        public int getOrientation() throws IOException {
            // Rewinds before every call, so orientation, type and decode can run in any order over
            // a single stream.
            return ImageHeaderParserUtils.getOrientation(this.parsers, this.rewinder.rewindAndGet(), this.arrayPool);
        }

        @Override
        public void rewind() {
            // Takes the rewinder's buffered stream directly, because this method writes its mark
            // limit instead of rewinding.
            RewindableBufferedStream stream = this.rewinder.bufferedStream;
            // Keeps the buffer from growing any further
            synchronized (stream) {
                stream.markLimit = stream.buffer.length;
            }
        }

        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            // The rewind puts back any bytes read for the header, so the decoder sees the full
            // image.
            return BitmapFactory.decodeStream(this.rewinder.rewindAndGet(), null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(this.parsers, this.rewinder.rewindAndGet(), this.arrayPool);
        }
    }
}
