/*
 * Maps a Compose Modifier, plus a size and a flag, to a Modifier.
 */
package unnamed;

public interface ModifierFactory {
   androidx.compose.ui.Modifier modify(androidx.compose.ui.Modifier modifier, float sizePx, boolean useRound);
}
