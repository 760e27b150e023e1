/*
 * A parcelable pair of an int result code and an optional Bundle, written through ParcelWriter
 * inside a single header. Its equality and hash use the code plus each bundle key and that key's
 * value as read through getString.
 */
package unnamed;

import java.util.Objects;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public final class BundleParcelable extends BaseParcelable {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelCreator();
    public final int resultCode;

    public final Bundle extras;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header opened here is closed by endHeader after field 1 (resultCode) and field 2
        // (extras); any new field must be written between these two calls.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        int i = this.resultCode;
        ParcelWriter.writeInt(parcel, 1, i);
        ParcelWriter.writeBundle(parcel, 2, this.extras);
        ParcelWriter.endHeader(parcel, beginHeader);
    }

    public BundleParcelable(int i, Bundle bundle) {
        this.resultCode = i;
        this.extras = bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BundleParcelable)) {
            return false;
        }
        BundleParcelable bundleParcelable = (BundleParcelable) obj;
        if (this.resultCode != bundleParcelable.resultCode) {
            return false;
        }
        Bundle bundle = this.extras;
        if (bundle == null) {
            return bundleParcelable.extras == null;
        }
        Bundle bundle2 = bundleParcelable.extras;
        // Bundles of different sizes are unequal before any key is checked. Values are compared
        // through getString, which yields null for a non-String value, so two such values under
        // the same key compare equal.
        if (bundle2 == null || bundle.size() != bundle2.size()) {
            return false;
        }
        for (String str : bundle.keySet()) {
            if (!bundle2.containsKey(str) || !Objects.equals(bundle.getString(str), bundle2.getString(str))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(this.resultCode));
        Bundle bundle = this.extras;
        if (bundle != null) {
            for (String str : bundle.keySet()) {
                arrayList.add(str);
                arrayList.add(this.extras.getString(str));
            }
        }
        return Arrays.hashCode(arrayList.toArray(new Object[0]));
    }
}
