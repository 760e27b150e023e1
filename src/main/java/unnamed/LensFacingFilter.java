/*
 * Keeps only the cameras whose lens facing equals the value given at construction, returning them
 * in input order in a new list; an empty input gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LensFacingFilter implements CameraFilter {
    public final int lensFacing;

    public LensFacingFilter(int i) {
        this.lensFacing = i;
    }

    @Override
    public final List<CameraInfo> filter(List<CameraInfo> list) {
        ArrayList<CameraInfo> arrayList = new ArrayList<>();
        for (CameraInfo cameraInfo : list) {
            // Every entry must be a CameraInfoInternal, checked before its facing is compared.
            Preconditions.checkArgument(cameraInfo instanceof CameraInfoInternal, "The camera info doesn't contain internal implementation.");
            if (cameraInfo.getLensFacing() == this.lensFacing) {
                arrayList.add(cameraInfo);
            }
        }
        return arrayList;
    }

    @Override
    public final Identifier getIdentifier() {
        return CameraFilter.DEFAULT_ID;
    }
}
