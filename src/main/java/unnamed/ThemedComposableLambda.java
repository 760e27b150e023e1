/*
 * Composable three-argument lambda that yields a ColorSchemeModifier for the current theme's color
 * scheme, remembered in the composition so it is rebuilt only when the ThemeState changes.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ThemedComposableLambda extends Lambda implements Function3 {
   public ThemedComposableLambda() {
      super(3);
   }

   @Override
   public final Object invoke(Object modifier, Object composerArg, Object changed) {
      androidx.compose.ui.Modifier receiver = (androidx.compose.ui.Modifier)modifier;
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      // The inner group opened next closes before this one; start and end calls must pair in this
      // nested order or the composer's slot table gets out of step.
      composer.startReplaceableGroup(359872873);
      ThemeState theme = ThemeState.Companion.current(composer);
      composer.startReplaceableGroup(1157296644);
      boolean themeChanged = composer.changed(theme);
      Object remembered = composer.rememberedValue();
      // Empty marks a first composition with nothing remembered yet.
      if (themeChanged || remembered == Composer.Companion.getEmpty()) {
         ColorScheme colorScheme = theme.colorScheme;
         remembered = new ColorSchemeModifier(colorScheme);
         composer.updateRememberedValue(remembered);
      }

      composer.endReplaceableGroup();
      ColorSchemeModifier result = (ColorSchemeModifier)remembered;
      composer.endReplaceableGroup();
      return result;
   }
}
