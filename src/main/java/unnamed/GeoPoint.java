/*
 * Parcelable latitude and longitude pair. writeToParcel wraps field ids 2 and 3 in an object
 * header, and CREATOR rebuilds instances through GeoPointCreator. The no-argument constructor
 * leaves both coordinates at 0.0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoPoint extends AbstractParcelable {

    public static final Parcelable.Creator<GeoPoint> CREATOR = new GeoPointCreator();

    public double latitude;

    public double longitude;

    public GeoPoint() {
    }

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.writeDouble(out, 2, this.latitude);
        SafeParcelWriter.writeDouble(out, 3, this.longitude);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
