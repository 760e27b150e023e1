/*
 * Adapts a horizontal arrangement to a five-argument Kotlin function with arity 5. invoke unboxes
 * the total size, child sizes, layout direction and density, then calls arrange, which writes its
 * result into the caller's positions array, and invoke itself returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

public final class BufferCopyFunction extends Lambda implements Function5 {
  public final Arrangements.Horizontal arrangement;

  public BufferCopyFunction(Arrangements.Horizontal arrangement) {
    super(5);
    this.arrangement = arrangement;
  }

  @Override
  public Object invoke(Object totalSize, Object sizes, Object layoutDirection, Object density, Object outPositions) {
    int size = ((Number) totalSize).intValue();
    int[] sizeArray = (int[]) sizes;
    LayoutDirection direction = (LayoutDirection) layoutDirection;
    Density densityValue = (Density) density;
    int[] positions = (int[]) outPositions;
    arrangement.arrange(densityValue, size, sizeArray, direction, positions);
    return Unit.INSTANCE;
  }
}
