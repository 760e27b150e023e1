package unnamed;

/**
 * Builds a modifier from the given one, using the size and the rounding flag.
 */
public interface ModifierFactory {
   androidx.compose.ui.d modify(androidx.compose.ui.d modifier, float sizePx, boolean useRound);
}
