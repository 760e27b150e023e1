package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TaskListItemPlugin extends BlockParserBase {
    /**
     * Group 1 is the bullet (-, *, + or one to nine digits followed by . or )), group 2 is the
     * mark (x, X or one whitespace character) and group 3 is the text. For "  - [x] Buy milk" they
     * are -, x and Buy milk.
     */
    public static final Pattern TASK_PATTERN = Pattern.compile("\\s*([-*+]|\\d{1,9}[.)])\\s+\\[(x|X|\\s)]\\s+(.*)");
    public final TaskListNode parserState = new TaskListNode();
    /**
     * Raw matched lines with the indent current when each was added; the first entry comes from
     * the constructor.
     */
    public final ArrayList<TaskItemInfo> items = new ArrayList<>(3);
    public int indent = 0;

    public static final class TaskItemInfo {
        public final int indent;
        public final String text;

        public TaskItemInfo(String str, int i) {
            this.text = str;
            this.indent = i;
        }
    }

    public static final class TaskListItemFactory extends BlockParserFactoryBase {
        @Override
        public final BlockStart tryStart(ParserStateView state, MatchedParser matchedParser) {
            Pattern pattern = TaskListItemPlugin.TASK_PATTERN;
            DocumentState documentState = (DocumentState) state;
            CharSequence charSequence = documentState.line;
            String content;
            if (charSequence != null) {
                content = charSequence.toString();
            } else {
                content = null;
            }
            if (content != null && content.length() > 0 && TaskListItemPlugin.TASK_PATTERN.matcher(content).matches()) {
                int length = content.length();
                int index = documentState.index;
                // Both branches give length, since length - index + index equals length. For a
                // 12-character line at index 4, newIndex is 12, so the whole line is consumed.
                int newIndex = index != 0 ? length - index + index : length;
                BlockStart blockStart = new BlockStart(new MarkdownBlockParser[]{new TaskListItemPlugin(content, documentState.indent)});
                blockStart.newIndex = newIndex;
                return blockStart;
            }
            return null;
        }
    }

    public TaskListItemPlugin(String str, int i) {
        this.items.add(new TaskItemInfo(str, i));
        this.indent = i;
    }

    @Override
    public final BlockContinuation tryContinue(ParserStateView state) {
        String content;
        DocumentState documentState = (DocumentState) state;
        CharSequence charSequence = documentState.line;
        if (charSequence != null) {
            content = charSequence.toString();
        } else {
            content = null;
        }
        int i = documentState.indent;
        int i2 = this.indent;
        // The indent moves by at most 2 per line. A stored 0 with a line at indent 6 becomes 2,
        // and the indent only drops while the stored value is above 1.
        if (i > i2) {
            this.indent = i2 + 2;
        } else if (i < i2 && i2 > 1) {
            this.indent = i2 - 2;
        }
        // A line that does not match ends the block, because returning null stops the
        // continuation.
        if (content != null && content.length() > 0 && TASK_PATTERN.matcher(content).matches()) {
            return BlockContinuation.atIndex(documentState.index);
        }
        return null;
    }

    @Override
    public final void parseInlines(InlineParserView inlineParser) {
        Iterator<TaskItemInfo> it = this.items.iterator();
        while (it.hasNext()) {
            TaskItemInfo next = it.next();
            Matcher matcher = TASK_PATTERN.matcher(next.text);
            // A stored line that no longer matches is skipped without adding a child.
            if (matcher.matches()) {
                ExpandableState expandableState = new ExpandableState();
                String group = matcher.group(2);
                boolean z = true;
                // Only lowercase or uppercase x counts as checked; a whitespace mark leaves
                // isExpanded false.
                if (!"X".equals(group) && !"x".equals(group)) {
                    z = false;
                }
                expandableState.isExpanded = z;
                // The nesting level is half the indent, rounded down: indent 4 gives 2, and indent
                // 3 gives 1.
                expandableState.position = next.indent / 2;
                String group2 = matcher.group(3);
                InlineContentParser contentParser = (InlineContentParser) inlineParser;
                contentParser.parse(group2, expandableState);
                this.parserState.addChild(expandableState);
            }
        }
    }

    @Override
    public final void addLine(CharSequence charSequence) {
        int i;
        if (charSequence != null) {
            i = charSequence.length();
        } else {
            i = 0;
        }
        // Empty or null lines are not recorded, so they produce no child.
        if (i > 0) {
            this.items.add(new TaskItemInfo(charSequence.toString(), this.indent));
        }
    }

    @Override
    public final BlockNode getBlock() {
        return this.parserState;
    }
}
