/*
 * Walks a CharSequence through java.text.CharacterIterator over the range from 0 to a length the
 * caller gives. Every navigation method moves one shared cursor, index, and endIndex serves as the
 * past-the-end position where current returns DONE.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements java.text.CharacterIterator {
    private final CharSequence text;
    private final int beginIndex;
    private final int endIndex;
    private int index;

    /**
     * length becomes the exclusive end, and charAt is only called for indices below it.
     */
    public CharSequenceIterator(CharSequence text, int length) {
        this.text = text;
        this.beginIndex = 0;
        this.endIndex = length;
        this.index = 0;
    }

    /**
     * CharacterIterator extends Cloneable, so super.clone succeeds and the catch is not reached.
     * The copy shares text but keeps its own index.
     */
    public Object clone () {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    public char first() {
        index = beginIndex;
        return current();
    }

    /**
     * An empty range parks the cursor at the end and returns DONE. Otherwise it moves to the last
     * character, so a length of 3 gives index 2.
     */
    public char last() {
        if (beginIndex == endIndex) {
            index = endIndex;
            return CharacterIterator.DONE;
        } else {
            index = endIndex - 1;
            return text.charAt(index);
        }
    }

    public char next() {
        // Stepping past the last character clamps index to endIndex, so repeated calls keep
        // returning DONE.
        index += 1;
        if (index >= endIndex) {
            index = endIndex;
            return CharacterIterator.DONE;
        } else {
            return text.charAt(index);
        }
    }

    public char previous() {
        // At the start the cursor stays put and DONE is returned.
        if (index <= beginIndex) {
            return CharacterIterator.DONE;
        } else {
            index -= 1;
            return text.charAt(index);
        }
    }

    public char setIndex(int position) {
        // endIndex itself is accepted, and current then returns DONE.
        if ((beginIndex <= position) && (position <= endIndex)) {
            index = position;
            return current();
        } else {
            throw new IllegalArgumentException("invalid position");
        }
    }

    public char current() {
        return (index == endIndex) ? CharacterIterator.DONE : text.charAt(index);
    }

    public int getBeginIndex() {
        return beginIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }


    public int getIndex() {
        return index;
    }
}
