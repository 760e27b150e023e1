package unnamed;

import androidx.emoji2.text.EmojiCompat;

/**
 * Turns the emoji in a text into EmojiCompat's spans, so that they draw even where the system
 * font lacks them; the text comes back unchanged while EmojiCompat is not loaded.
 */
public final class EmojiReplacer {
    private EmojiReplacer() {
    }

    public static CharSequence replace(CharSequence text) {
        if (EmojiCompat.isConfigured() && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(text);
        }
        return text;
    }
}
