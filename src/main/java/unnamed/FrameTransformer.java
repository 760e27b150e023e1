package unnamed;

/**
 * Transforms frames going in and out, and maps indices each way.
 */
public interface FrameTransformer {
    InputFrame transformInput(InputFrame imageProxy);
    FontWeight transformOutput(FontWeight imageProxy);
    int mapIndex(int index);
    int mapIndexInverse(int index);
}
