/*
 * Match result over a java.util.regex.Matcher that must already hold a successful match, because
 * every accessor reads the matcher's current groups. groupRanges exposes each group as a
 * MatchGroup holding its text and range, and getGroupValues returns a cached list of the group
 * strings. Both size themselves as groupCount plus one, so index 0 is the whole match. getRange
 * covers the whole match.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatchResult implements MatchResultBase {
    public final Matcher matcher;
    public AbstractGroupValueList groupValues;

    /**
     * For the pattern (a)(b)? matched on "a" there are 3 entries, and entry 2 is null because
     * group 2 did not take part.
     */
    public final AbstractGroupCollection groupRanges = new AbstractGroupCollection() {
        @Override
        public final boolean contains(Object obj) {
            // Null is passed on to the base check; any other object that is not a MatchGroup is
            // rejected without it.
            return obj == null || obj instanceof MatchGroup ? super.contains((MatchGroup) obj) : false;
        }

        @Override
        public final int getSize() {
            return RegexMatchResult.this.matcher.groupCount() + 1;
        }

        public final MatchGroup groupAt(int group) {
            Matcher matcher = RegexMatchResult.this.matcher;
            // A group that took no part has start and end -1, so its start is below zero and
            // null is returned.
            IntRange range = RangeUtils.until(matcher.start(group), matcher.end(group));
            MatchGroup matchGroup = null;
            if (matcher.start(group) >= 0) {
                String group2 = RegexMatchResult.this.matcher.group(group);
                matchGroup = new MatchGroup(group2, range);
            }
            return matchGroup;
        }

        @Override
        public final Iterator<MatchGroup> iterator() {
            final class GroupAtFunction extends Lambda implements Function1 {

                GroupAtFunction() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    return groupAt(((Number) obj).intValue());
                }
            }
            // Groups are built lazily, one per element pulled from the iterator, over indexes 0 to
            // size minus 1.
            MappedSequence sequence = (MappedSequence) SequencesKt.map(CollectionUtils3.asSequence(new IntRange(0, size() - 1)), new GroupAtFunction());
            return new MappedSequenceIterator(sequence);
        }

        @Override
        public final boolean isEmpty() {
            // Never empty, because group 0 always exists.
            return false;
        }
    };

    public RegexMatchResult(Matcher matcher, CharSequence charSequence) {
        this.matcher = matcher;
    }

    @Override
    public final java.util.List<java.lang.String> getGroupValues() {
        // Created once on the first call and reused, so later calls return the same list.
        if (this.groupValues == null) {
            this.groupValues = new AbstractGroupValueList() {
                @Override
                public final boolean contains(Object obj) {
                    if (!(obj instanceof String)) {
                        return false;
                    }
                    return super.contains((String) obj);
                }

                @Override
                public final int getSize() {
                    return RegexMatchResult.this.matcher.groupCount() + 1;
                }

                @Override
                public final String get(int i) {
                    String group = RegexMatchResult.this.matcher.group(i);
                    // Groups that took no part give an empty string, so for (a)(b)? on "a" the
                    // values are "a", "a" and "".
                    return group != null ? group : "";
                }

                @Override
                public final int indexOf(Object obj) {
                    // Non-String arguments yield -1 without searching.
                    if (!(obj instanceof String)) {
                        return -1;
                    }
                    return super.indexOf((String) obj);
                }

                @Override
                public final int lastIndexOf(Object obj) {
                    if (!(obj instanceof String)) {
                        return -1;
                    }
                    return super.lastIndexOf((String) obj);
                }
            };
        }
        AbstractGroupValueList values = this.groupValues;
        Intrinsics.checkNotNull(values);
        return values;
    }

    /**
     * end is the offset just after the last matched character, so a match of "abc" at offset 2
     * gives start 2 and end 5.
     */
    public final IntRange getRange() {
        Matcher m = matcher;
        return RangeUtils.until(m.start(), m.end());
    }
}
