/*
 * Parcelable response holding a header, message, title, tag strings, and arrays of items, buttons
 * and attachments. writeToParcel writes each field under its own numbered slot inside an object
 * header, and CREATOR rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProtoParcelableResponse extends SafeParcelableBase {
    public static final Parcelable.Creator<ProtoParcelableResponse> CREATOR = new ProtoParcelableResponseCreator();
    public final ResponseAttachment[] attachments;
    public final ResponseButton[] buttons;
    public final ResponseHeader header;
    public final ResponseItem[] items;
    public final String message;
    public final String[] tags;
    public final String title;

    @Override
    public final void writeToParcel(Parcel out,
            int flags) {
        // The returned start position must be passed to finishObjectHeader after every field is
        // written, so the header covers them all.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        // Each value is written under its own field number, 1 to 7; a new field needs an unused
        // number.
        ParcelWriter.writeParcelable(out, 1, this.header, flags);
        ParcelWriter.writeString(out, 2, this.message);
        ParcelWriter.writeString(out, 3, this.title);
        ParcelWriter.writeTypedArray(out, 4, this.items, flags);
        ParcelWriter.writeTypedArray(out, 5, this.buttons, flags);
        ParcelWriter.writeStringArray(out, 6, this.tags);
        ParcelWriter.writeTypedArray(out, 7, this.attachments, flags);
        ParcelWriter.finishObjectHeader(out, start);
    }

    public ProtoParcelableResponse(ResponseHeader header, String message, String title, ResponseItem[] items, ResponseButton[] buttons, String[] tags, ResponseAttachment[] attachments) {
        this.header = header;
        this.message = message;
        this.title = title;
        this.items = items;
        this.buttons = buttons;
        this.tags = tags;
        this.attachments = attachments;
    }
}
