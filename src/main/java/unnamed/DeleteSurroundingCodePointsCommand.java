/*
 * Deletes a given number of code points on each side of a text buffer's selection, counting a
 * surrogate pair as one code point. The constructor rejects negative counts with
 * IllegalArgumentException. onResult measures both spans in chars and then removes the span after
 * the selection before the span before it.
 */
package unnamed;

public final class DeleteSurroundingCodePointsCommand implements ResultCallback {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        boolean valid;
        if (lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            valid = true;
        } else {
            valid = false;
        }

        if (!valid) {
            String message = LogTags.concat("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were ", lengthBeforeCursor, " and ", lengthAfterCursor, " respectively.");
            throw new IllegalArgumentException(message.toString());
        }
    }

    /**
     * Example: the buffer "a", a surrogate pair, "b", with selectionStart 3 and one code point to
     * delete before it. beforeLength becomes 1, chars 1 and 2 form a pair so it becomes 2, and
     * chars 1 to 3 are deleted.
     */
    public void onResult(TextBuffer buffer) {
        int count = this.lengthBeforeCursor;
        int beforeLength = 0;
        int index = 0;

        while(true) {
            if (index >= count) {
                break;
            }

            ++beforeLength;
            if (buffer.selectionStart > beforeLength) {
                char high = buffer.charAt(buffer.selectionStart - beforeLength - 1);
                char low = buffer.charAt(buffer.selectionStart - beforeLength);
                boolean surrogatePair;
                if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                    surrogatePair = true;
                } else {
                    surrogatePair = false;
                }

                if (surrogatePair) {
                    ++beforeLength;
                }
            }

            // Stops once the span reaches the start of the buffer.
            if (beforeLength == buffer.selectionStart) {
                break;
            }

            ++index;
        }

        count = this.lengthAfterCursor;
        int afterLength = 0;

        for(int afterIndex = 0; afterIndex < count; ++afterIndex) {
            ++afterLength;
            // The pair check reads the char at selectionEnd + afterLength, so it is skipped when
            // that index is at or past the buffer end.
            if (buffer.selectionEnd + afterLength < buffer.length()) {
                char high = buffer.charAt(buffer.selectionEnd + afterLength - 1);
                char low = buffer.charAt(buffer.selectionEnd + afterLength);
                boolean surrogatePair;
                if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                    surrogatePair = true;
                } else {
                    surrogatePair = false;
                }

                if (surrogatePair) {
                    ++afterLength;
                }
            }

            if (buffer.selectionEnd + afterLength == buffer.length()) {
                break;
            }
        }

        // The trailing span is deleted first because removing text after selectionEnd leaves the
        // chars before the selection at their indices.
        int position = buffer.selectionEnd;
        buffer.delete(position, afterLength + position);
        position = buffer.selectionStart;
        buffer.delete(position - beforeLength, position);
    }

    public int hashCode() {
        // Example: counts 2 and 1 give 2 * 31 + 1 = 63.
        return this.lengthBeforeCursor * 31 + this.lengthAfterCursor;
    }

    public String toString() {
        return "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=" + this.lengthBeforeCursor + ", lengthAfterCursor=" + this.lengthAfterCursor + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeleteSurroundingCodePointsCommand)) {
            return false;
        } else if (this.lengthBeforeCursor != ((DeleteSurroundingCodePointsCommand)other).lengthBeforeCursor) {
            return false;
        } else {
            return this.lengthAfterCursor == ((DeleteSurroundingCodePointsCommand)other).lengthAfterCursor;
        }
    }
}
