/*
 * Interface that pairs an input and an output transform with a forward and an inverse index
 * mapping.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public interface FrameTransformer {
    InputFrame transformInput(InputFrame imageProxy);
    FontWeight transformOutput(FontWeight imageProxy);
    int mapIndex(int index);
    int mapIndexInverse(int index);
}
