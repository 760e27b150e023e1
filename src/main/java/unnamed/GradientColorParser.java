/*
 * Parses a gradient from a flat list of numbers read from a JSON token reader into a GradientColor
 * of stop positions and ARGB colors. The first pointCount groups of four numbers are color stops
 * (position, red, green, blue, each scaled from 0 to 1). Any numbers after them form pairs of
 * opacity stops (position, opacity). When opacity stops exist, the two position lists are merged
 * and every merged stop gets a color and an alpha, interpolated between neighbouring stops of the
 * other kind. pointCount is set at construction, where -1 means derive it from the list length,
 * and parse may overwrite it, so one instance keeps that value across calls.
 */
package unnamed;

import android.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class GradientColorParser implements ValueParser
{
    /**
     * Number of color stops; -1 asks parse to derive it, and parse stores the value it settles on.
     */
    public int pointCount;
    
    @Override
    public final Object parse(final JsonTokenReader reader, final float scale) throws IOException {
        final ArrayList<Float> list = new ArrayList<>();
        // When peek() returns 1 the numbers are read between beginArray and endArray; otherwise
        // they are read from the current position.
        final boolean isArray = reader.peek() == 1;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            list.add((float)reader.nextDouble());
        }
        // A four-number list starting with 1 becomes two identical stops at 0 and 1. Example: [1,
        // 0.2, 0.4, 0.6] becomes [0, 0.2, 0.4, 0.6, 1, 0.2, 0.4, 0.6] with pointCount 2.
        if (list.size() == 4 && list.get(0) == 1.0f) {
            list.set(0, (Float)0.0f);
            list.add((Float)1.0f);
            list.add(list.get(1));
            list.add(list.get(2));
            list.add(list.get(3));
            this.pointCount = 2;
        }
        if (isArray) {
            reader.endArray();
        }
        // Integer division leaves extra numbers for the opacity stops; e.g. 10 numbers give 2
        // color stops and 2 leftover numbers, read below as one opacity stop.
        if (this.pointCount == -1) {
            this.pointCount = list.size() / 4;
        }
        final float[] positions = new float[this.pointCount];
        final int[] colors = new int[this.pointCount];
        // red and green keep the current stop's channels until its blue value, at i % 4 == 3,
        // completes the color.
        int red = 0;
        int green = 0;
        for (int i = 0; i < this.pointCount * 4; ++i) {
            final int colorIndex = i / 4;
            final double value = list.get(i);
            switch (i % 4) {
                case 3: {
                    // Channels are scaled by 255 and truncated, e.g. 0.5 gives 127; alpha is
                    // always 255 here.
                    colors[colorIndex] = Color.argb(255, red, green, (int)(value * 255.0));
                    continue;
                }
                case 2: {
                    green = (int)(value * 255.0);
                    continue;
                }
                case 1: {
                    red = (int)(value * 255.0);
                    continue;
                }
                case 0: {
                    if (colorIndex > 0) {
                        final float previous = positions[colorIndex - 1];
                        final float current = (float)value;
                        float position;
                        // When a position does not exceed the previous stop's, 0.01 is added to
                        // it; e.g. 0.5 after 0.5 becomes 0.51.
                        if (previous >= current) {
                            position = current + 0.01f;
                        }
                        else {
                            position = (float)value;
                        }
                        positions[colorIndex] = position;
                        continue;
                    }
                    positions[colorIndex] = (float)value;
                    continue;
                }
                default: {
                    continue;
                }
            }
        }
        final GradientColor gradientColor = new GradientColor(positions, colors);
        if (list.size() > this.pointCount * 4) {
            final int opacityCount = (list.size() - this.pointCount * 4) / 2;
            final float[] opacityPositions = new float[opacityCount];
            final float[] opacities = new float[opacityCount];
            int opacityIndex = 0;
            int index = this.pointCount * 4;
            while (index < list.size()) {
                // pointCount * 4 is even, so even list indices are opacity positions and odd ones
                // are opacity values.
                if (index % 2 == 0) {
                    opacityPositions[opacityIndex] = list.get(index);
                }
                else {
                    opacities[opacityIndex] = list.get(index);
                    ++opacityIndex;
                }
                ++index;
            }
            final float[] colorPositions = gradientColor.positions;
            float[] mergedPositions;
            // When either list is empty the other is used as is, with no merge.
            if (colorPositions.length == 0) {
                mergedPositions = opacityPositions;
            }
            else if (opacityCount == 0) {
                mergedPositions = colorPositions;
            }
            else {
                // merge both sorted position lists, dropping duplicates
                final float[] merged = new float[colorPositions.length + opacityCount];
                int duplicates = 0;
                int colorCursor = 0;
                int opacityCursor = 0;
                // NaN marks an exhausted list. Each step takes the smaller head, and equal heads
                // are written once with both cursors advanced. Example: colors [0, 0.5, 1] and
                // opacities [0, 1] give [0, 0.5, 1, NaN, NaN] with 2 duplicates.
                for (int j = 0; j < merged.length; ++j) {
                    float colorPosition = Float.NaN;
                    if (colorCursor < colorPositions.length) {
                       colorPosition = colorPositions[colorCursor];
                    }
                    float opacityPosition = Float.NaN;
                    if (opacityCursor < opacityCount) {
                        opacityPosition = opacityPositions[opacityCursor];
                    }
                    if (Float.isNaN(opacityPosition) || (!Float.isNaN(colorPosition) && colorPosition < opacityPosition)) {
                        merged[j] = colorPosition;
                        ++colorCursor;
                    }
                    else if (Float.isNaN(colorPosition) || opacityPosition < colorPosition) {
                        merged[j] = opacityPosition;
                        ++opacityCursor;
                    }
                    else {
                        merged[j] = colorPosition;
                        ++colorCursor;
                        ++opacityCursor;
                        ++duplicates;
                    }
                }
                // Each duplicate leaves one unused slot at the end, which the copy trims; the
                // example above becomes [0, 0.5, 1].
                if (duplicates == 0) {
                    mergedPositions = merged;
                }
                else {
                    mergedPositions = Arrays.copyOf(merged, merged.length - duplicates);
                }
            }
            final int[] mergedColors = new int[mergedPositions.length];
            for (int k = 0; k < mergedPositions.length; ++k) {
                final float position = mergedPositions[k];
                // binarySearch expects both arrays sorted ascending; a found position gives a
                // non-negative index.
                final int colorStopIndex = Arrays.binarySearch(positions, position);
                int opacityStopIndex = Arrays.binarySearch(opacityPositions, position);
                int color;
                // The opacity test is <= 0, so a position matching both a color stop and the first
                // opacity stop still takes this branch.
                if (colorStopIndex >= 0 && opacityStopIndex <= 0) {
                    // color stop: alpha is taken from the opacity stops
                    final int stopColor = colors[colorStopIndex];
                    int alpha;
                    // With fewer than two opacity stops, or at or before the first one, the first
                    // opacity is used. Otherwise the loop advances to the first stop not below the
                    // position, or to the last stop. Example: opacities 0 at 0 and 1 at 1 with
                    // position 0.5 give alpha (int)(0.5 * 255) = 127.
                    if (opacityCount >= 2 && !(position <= opacityPositions[0])) {
                        int n = 1;
                        while (true) {
                            if (n >= opacityCount) {
                                // n never passes the last index, because the loop stops advancing
                                // there, so this throw is not reached when opacityCount is at
                                // least 2.
                                throw new IllegalArgumentException("Unreachable code.");
                            }
                            final float stopPosition = opacityPositions[n];
                            if (stopPosition < position && n != opacityCount - 1) {
                                ++n;
                                continue;
                            }
                            // An exact match, or a position beyond the last stop, takes that
                            // stop's opacity as is.
                            if (stopPosition <= position) {
                                alpha = (int)(opacities[n] * 255.0f);
                            }
                            else {
                                final float fraction = (position - opacityPositions[n - 1]) / (opacityPositions[n] - opacityPositions[n - 1]);
                                final float startOpacity = opacities[n - 1];
                                alpha = (int)(((opacities[n] - startOpacity) * fraction + startOpacity) * 255.0f);
                            }
                            break;
                        }
                    }
                    else {
                        alpha = (int)(opacities[0] * 255.0f);
                    }
                    color = Color.argb(alpha, Color.red(stopColor), Color.green(stopColor), Color.blue(stopColor));
                }
                else {
                    // opacity stop: color is interpolated between the color stops
                    if (opacityStopIndex < 0) {
                        // binarySearch returns -(insertion point) - 1 for a missing position, and
                        // this turns it back into the insertion point.
                        opacityStopIndex = -(opacityStopIndex + 1);
                    }
                    final float opacity = opacities[opacityStopIndex];
                    // A single color stop, or a position equal to the first color position, takes
                    // colors[0] as is.
                    if (this.pointCount >= 2 && position != positions[0]) {
                        int n = 1;
                        while (true) {
                            if (n >= this.pointCount) {
                                throw new IllegalArgumentException("Unreachable code.");
                            }
                            if (positions[n] < position && n != this.pointCount - 1) {
                                ++n;
                                continue;
                            }
                            // Past the last color stop the fraction is held at 1.
                            final float fraction = Math.min(1.0f, (position - positions[n - 1]) / (positions[n] - positions[n - 1]));
                            final int endColor = colors[n];
                            final int startColor = colors[n - 1];
                            // Alpha comes from this opacity stop, and each channel comes from
                            // Interpolation.lerp between the two bracketing color stops; e.g.
                            // stops at 0.2 and 0.6 with position 0.3 give a fraction of 0.25.
                            color = Color.argb((int)(opacity * 255.0f),
                                    Interpolation.lerp(fraction, Color.red(startColor), Color.red(endColor)),
                                    Interpolation.lerp(fraction, Color.green(startColor), Color.green(endColor)),
                                    Interpolation.lerp(fraction, Color.blue(startColor), Color.blue(endColor)));
                            break;
                        }
                    }
                    else {
                        color = colors[0];
                    }
                }
                mergedColors[k] = color;
            }
            return new GradientColor(mergedPositions, mergedColors);
        }
        // Without opacity stops every color keeps the alpha of 255 set while parsing.
        return gradientColor;
    }
    
    /**
     * Pass -1 to derive the stop count from the data; the instance then keeps that derived count
     * for later parse calls.
     */
    public GradientColorParser(final int pointCount) {
        this.pointCount = pointCount;
    }
}
