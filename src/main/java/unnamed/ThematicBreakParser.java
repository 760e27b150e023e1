/*
 * Recognises thematic-break lines. The factory scans a line for three or more of a single marker,
 * which is -, _ or *, and on success starts a ThematicBreakParser whose block is one
 * ThematicBreakNode.
 */
package unnamed;

public final class ThematicBreakParser extends BlockParser {
    public final ThematicBreakNode block = new ThematicBreakNode();


	@Override
	public final Node getBlock() {
		return block;
	}

	@Override
	public final BlockContinue tryContinue(BlockParserState state) {
		// Returns null for every following line.
		return null;
	}

	public static final class ThematicBreakFactory extends BlockStartFactory {

        @Override
        public final BlockStart tryStart(BlockParserState state, ParserContext matchedBlockParser) {
            ParserStateImpl stateImpl = (ParserStateImpl) state;
            // Lines indented four or more columns are rejected before scanning.
            if (stateImpl.indent >= 4) {
                return null;

            }

            int index = stateImpl.index;
            CharSequence line = stateImpl.line;
            int dashes = 0;
            int underscores = 0;
            int asterisks = 0;
            int length = line.length();

            // At end of line exactly one marker kind may appear, at least three times: "***"
            // passes, while "**-" and "--" fail.
            while (true) {
                if (index < length) {
                    char chr = line.charAt(index);
                    // Spaces and tabs may sit anywhere between markers, so "- - -" counts three
                    // dashes.
                    if (chr == '\t' || chr == ' ')
                        index++;
                    else {
                        // Any other character ends the scan and rejects the line, so "---a" is no
                        // break.
                        if (chr == '*')
                            asterisks++;
                        else if (chr == '-')
                            dashes++;
                        else if (chr == '_')
                            underscores++;
                        else
                            break;

                        index++;
                    }
                } else if (dashes >= 3 && underscores == 0 && asterisks == 0 || underscores >= 3 && dashes == 0 && asterisks == 0 || asterisks >= 3 && dashes == 0 && underscores == 0) {
                    BlockParserHandle[] parsers = {new ThematicBreakParser()};
                    BlockStart blockStart = new BlockStart(parsers);
                    // newIndex is set to the line's length, so the break consumes the whole line.
                    blockStart.newIndex = line.length();
                    return blockStart;
                } else {
                    break;
                }
            }

            // Failed!
            return null;
        }
	}
}
