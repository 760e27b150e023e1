/*
 * Turns a luminance source into black and white bits, either as a whole matrix or one row at a
 * time. getBlackMatrix caches its result twice: in matrixCache here and in the rk2's field d, so
 * repeated calls and other holders of the same rk2 reuse one matrix. Both paths count pixels into
 * the rk2's array c, indexed by luminance >> 3 (0..31), and rk2.a turns that histogram into a
 * black point. toString renders the matrix, or "" when thresholding throws i44.
 */
package unnamed;

import java.lang.reflect.Array;

public final class LuminanceBinarizer {
    public wv matrixCache;
    public final pv source;

    public LuminanceBinarizer(pv binarizerSource) {
        this.source = binarizerSource;
    }

    /**
     * Thresholds the image by 8x8 block averages when it is at least 40x40, otherwise by a
     * global histogram black point.
     */
    public final wv getBlackMatrix() throws i44 {
        // Computed once per instance; later calls return matrixCache without touching the source.
        if (this.matrixCache == null) {
            rk2 binarizer = (rk2) this.source;
            wv cachedMatrix = binarizer.d;
            // Another wrapper around the same rk2 may already have stored a matrix in d.
            if (cachedMatrix == null) {
                dj3 luminanceSource = binarizer.a;
                int width = luminanceSource.a;
                int height = luminanceSource.b;
                // The block path needs a 5x5 grid of 8-pixel blocks for the averaging below, and
                // 40 / 8 = 5 blocks per side.
                if (width >= 40 && height >= 40) {
                    byte[] luminances = luminanceSource.a();
                    // Blocks are counted rounding up: width 100 gives 100 >> 3 = 12, plus 1 for
                    // the 4 leftover columns, so 13 blocks.
                    int subWidth = width >> 3;
                    if ((width & 7) != 0) {
                        subWidth++;
                    }
                    int subHeight = height >> 3;
                    if ((height & 7) != 0) {
                        subHeight++;
                    }
                    // A partial last block is shifted back to start at width - 8 (or height - 8)
                    // so its 8x8 window stays inside the image. With width 100, block 12 would
                    // start at 96 and is clamped to 92, overlapping block 11.
                    int maxYOffset = height - 8;
                    int maxXOffset = width - 8;
                    int[][] blackPoints = (int[][]) Array.newInstance(int.class, subHeight, subWidth);
                    for (int y = 0; y < subHeight; y++) {
                        int yOffset = y << 3;
                        if (yOffset > maxYOffset) {
                            yOffset = maxYOffset;
                        }
                        for (int x = 0; x < subWidth; x++) {
                            int xOffset = x << 3;
                            if (xOffset > maxXOffset) {
                                xOffset = maxXOffset;
                            }
                            int offset = (yOffset * width) + xOffset;
                            int dy = 0;
                            int min = 255;
                            int sum = 0;
                            int max = 0;
                            while (dy < 8) {
                                for (int dx = 0; dx < 8; dx++) {
                                    int pixel = luminances[offset + dx] & 255;
                                    sum += pixel;
                                    if (pixel < min) {
                                        min = pixel;
                                    }
                                    if (pixel > max) {
                                        max = pixel;
                                    }
                                }
                                // Once the range passes 24, min and max no longer matter, so the
                                // loop only adds the remaining rows. It breaks with dy at 8, and
                                // the increment below makes it 9, ending the outer loop.
                                if (max - min > 24) {
                                    // Contrast found: only the sum of the remaining rows is needed
                                    while (true) {
                                        dy++;
                                        offset += width;
                                        if (dy >= 8) {
                                            break;
                                        }
                                        for (int dx = 0; dx < 8; dx++) {
                                            sum += luminances[offset + dx] & 255;
                                        }
                                    }
                                }
                                dy++;
                                offset += width;
                            }
                            // The block has 64 pixels, so sum >> 6 is their mean.
                            int average = sum >> 6;
                            // Low-contrast block: its black point becomes half its minimum, for
                            // example min 200 gives 100.
                            if (max - min <= 24) {
                                average = min / 2;
                                // Off the first row and column, neighbours are weighted as upper +
                                // 2 * left + upper-left, divided by 4. With 100, 120 and 80 this
                                // gives 420 / 4 = 105, which is used if min is below 105.
                                if (y > 0 && x > 0) {
                                    int previousY = y - 1;
                                    int neighborAverage = (blackPoints[previousY][x] + (blackPoints[y][x - 1] * 2) + blackPoints[previousY][x - 1]) / 4;
                                    if (min < neighborAverage) {
                                        average = neighborAverage;
                                    }
                                }
                            }
                            blackPoints[y][x] = average;
                        }
                    }
                    // Second pass: each block is thresholded against the mean of the 5x5 grid of
                    // block black points around it.
                    wv bitMatrix = new wv(width, height);
                    for (int y = 0; y < subHeight; y++) {
                        int yOffset = y << 3;
                        if (yOffset > maxYOffset) {
                            yOffset = maxYOffset;
                        }
                        // top is clamped to [2, subHeight - 3] so rows top - 2 to top + 2 exist.
                        // With subHeight 13, y = 0 uses top 2, y = 5 uses 5 and y = 11 uses 10.
                        // left is clamped the same way below.
                        int top = subHeight - 3;
                        if (y < 2) {
                            top = 2;
                        } else if (y <= top) {
                            top = y;
                        }
                        for (int x = 0; x < subWidth; x++) {
                            int xOffset = x << 3;
                            if (xOffset > maxXOffset) {
                                xOffset = maxXOffset;
                            }
                            int left = subWidth - 3;
                            if (x < 2) {
                                left = 2;
                            } else if (x <= left) {
                                left = x;
                            }
                            int sum = 0;
                            for (int z = -2; z <= 2; z++) {
                                int[] blackRow = blackPoints[top + z];
                                sum = blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2] + sum;
                            }
                            int average = sum / 25;
                            int offset = (yOffset * width) + xOffset;
                            int dy = 0;
                            while (dy < 8) {
                                for (int dx = 0; dx < 8; dx++) {
                                    // Pixels at or below the local mean become set bits at their
                                    // image coordinates.
                                    if ((luminances[offset + dx] & 255) <= average) {
                                        bitMatrix.h(xOffset + dx, yOffset + dy);
                                    }
                                }
                                dy++;
                                offset += width;
                            }
                        }
                    }
                    binarizer.d = bitMatrix;
                } else {
                    wv bitMatrix2 = new wv(width, height);
                    binarizer.b(width);
                    int[] buckets = binarizer.c;
                    // Samples rows at 1/5 to 4/5 of the height, and only columns from width / 5 up
                    // to 4 * width / 5. For a 30x30 image these are rows 6, 12, 18 and 24, and
                    // columns 6 to 23.
                    for (int y = 1; y < 5; y++) {
                        byte[] row = luminanceSource.b((height * y) / 5, binarizer.b);
                        int right = (width << 2) / 5;
                        for (int x = width / 5; x < right; x++) {
                            buckets[(row[x] & 255) >> 3] = buckets[(row[x] & 255) >> 3] + 1;
                        }
                    }
                    int blackPoint = rk2.a(buckets);
                    byte[] luminances = luminanceSource.a();
                    for (int y = 0; y < height; y++) {
                        int offset = y * width;
                        for (int x = 0; x < width; x++) {
                            // Strictly below the black point here, unlike the at-or-below test of
                            // the block path.
                            if ((luminances[offset + x] & 255) < blackPoint) {
                                bitMatrix2.h(x, y);
                            }
                        }
                    }
                    binarizer.d = bitMatrix2;
                }
                // Both branches store into d, so reading it back serves either case.
                cachedMatrix = binarizer.d;
            }
            this.matrixCache = cachedMatrix;
        }
        return this.matrixCache;
    }

    public final vv getBlackRow(int y, vv row) throws i44 {
        rk2 binarizer = (rk2) this.source;
        dj3 luminanceSource = binarizer.a;
        int width = luminanceSource.a;
        int x = 0;
        // When row.q is below width a new vv is made; otherwise its words in p are zeroed so old
        // bits don't remain. Callers must use the returned row.
        if (row.q < width) {
            row = new vv(width);
        } else {
            int length = row.p.length;
            for (int i = 0; i < length; i++) {
                row.p[i] = 0;
            }
        }
        binarizer.b(width);
        byte[] luminances = luminanceSource.b(y, binarizer.b);
        int[] buckets = binarizer.c;
        // The histogram covers every column of this one row.
        for (int i = 0; i < width; i++) {
            int bucket = (luminances[i] & 255) >> 3;
            buckets[bucket] = buckets[bucket] + 1;
        }
        int blackPoint = rk2.a(buckets);
        // Rows under 3 pixels wide are thresholded directly, since sharpening needs a neighbour on
        // each side.
        if (width < 3) {
            while (x < width) {
                if ((luminances[x] & 255) < blackPoint) {
                    row.h(x);
                }
                x++;
            }
        } else {
            // Sharpen with a simple [-1 4 -1] kernel before comparing with the black point
            int left = luminances[0] & 255;
            int center = luminances[1] & 255;
            int position = 1;
            while (position < width - 1) {
                int right = luminances[position + 1] & 255;
                // Example: left 100, center 80, right 100 gives (320 - 200) / 2 = 60. The first
                // and last pixels are never set on this path.
                if ((((center * 4) - left) - right) / 2 < blackPoint) {
                    row.h(position);
                }
                left = center;
                position++;
                center = right;
            }
        }
        return row;
    }

    @Override
    public final String toString() {
        try {
            return getBlackMatrix().toString();
        } catch (i44 e) {
            return "";
        }
    }
}
