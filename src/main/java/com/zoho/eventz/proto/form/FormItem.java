// Written in the form the Wire compiler generates for Java.
// Source: form.FormItem in src/main/proto/form.proto
package com.zoho.eventz.proto.form;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.util.List;
import okio.ByteString;
import com.zoho.eventz.proto.community.LocalizedString;


/**
 * One item of a form, holding a field.
 */
public final class FormItem extends Message<FormItem, FormItem.Builder> {
    /**
     * Shared adapter that encodes, decodes, sizes and redacts FormItem values; the constructor
     * hands it to Message so each message serializes itself through this one instance.
     */
    public static final ProtoAdapter<FormItem> ADAPTER = new ProtoAdapter_FormItem();

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1; under proto2 every field here is nullable, and a null value is left out of the
     * encoding entirely.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String itemId;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String formGroup;

    /**
     * Tag 3 nests a FormField message, which is sized, written, read and redacted through
     * FormField.ADAPTER.
     */
    @WireField(
        tag = 3,
        adapter = "com.zoho.eventz.proto.form.FormField#ADAPTER"
    )
    public final FormField field;

    public FormItem(String itemId, String formGroup, FormField field) {
        // Convenience form that records no unknown fields.
        this(itemId, formGroup, field, ByteString.EMPTY);
    }

    public FormItem(String itemId, String formGroup, FormField field, ByteString unknownFields) {
        // Keeps the unknown bytes so tags this class does not know survive a decode-then-encode
        // round trip.
        super(ADAPTER, unknownFields);
        this.itemId = itemId;
        this.formGroup = formGroup;
        this.field = field;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field plus the unknown bytes, so calling build() on an untouched builder
        // yields a message equal to this one.
        Builder builder = new Builder();
        builder.itemId = itemId;
        builder.formGroup = formGroup;
        builder.field = field;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FormItem)) return false;
        FormItem o = (FormItem) other;
        // Unknown bytes take part in equality, so two items with the same known fields but
        // different extra tags compare unequal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(itemId, o.itemId)
            && Internal.equals(formGroup, o.formGroup)
            && Internal.equals(field, o.field);
    }

    @Override
    public int hashCode() {
        // Zero in the inherited cache means the hash has not been computed yet; a hash that really
        // comes out as zero is recomputed on every call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (itemId != null ? itemId.hashCode() : 0);
            result = result * 37 + (formGroup != null ? formGroup.hashCode() : 0);
            result = result * 37 + (field != null ? field.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (itemId != null) builder.append(", itemId=").append(Internal.sanitize(itemId));
        if (formGroup != null) builder.append(", formGroup=").append(Internal.sanitize(formGroup));
        if (field != null) builder.append(", field=").append(field);
        // Each present field adds a leading ", ", and the first two characters are then replaced
        // by the prefix; with only itemId "a" set, ", itemId=a" becomes "FormItem{itemId=a}", and
        // with nothing set the result is "FormItem{}".
        return builder.replace(0, builder.length() > 0 ? 2 : 0, "FormItem{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<FormItem, Builder> {
        public String itemId;

        public String formGroup;

        public FormField field;

        public Builder() {
        }

        public Builder itemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder formGroup(String formGroup) {
            this.formGroup = formGroup;
            return this;
        }

        public Builder field(FormField field) {
            this.field = field;
            return this;
        }

        @Override
        public FormItem build() {
            // buildUnknownFields collects whatever addUnknownFields gathered, including bytes
            // carried over by newBuilder or by decode.
            return new FormItem(itemId, formGroup, field, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FormItem extends ProtoAdapter<FormItem> {
        public ProtoAdapter_FormItem() {
            // Length-delimited because a nested message is written as a length prefix followed by
            // its bytes; the type URL names form.FormItem under proto2 rules.
            super(FieldEncoding.LENGTH_DELIMITED, FormItem.class, "type.googleapis.com/form.FormItem", Syntax.PROTO_2, null, "form.proto");
        }

        @Override
        public int encodedSize(FormItem value) {
            int result = 0;
            // Each field costs its tag key plus its value; itemId "ab" adds 1 key byte, 1 length
            // byte and 2 data bytes, 4 in all, while a null field adds nothing.
            result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.itemId);
            result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.formGroup);
            result += FormField.ADAPTER.encodedSizeWithTag(3, value.field);
            result += value.unknownFields().size();
            return result;
        }

        @Override
        public void encode(ProtoWriter writer, FormItem value) throws IOException {
            // Fields go out in tag order, followed by the unknown bytes kept from an earlier
            // decode.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.itemId);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.formGroup);
            FormField.ADAPTER.encodeWithTag(writer, 3, value.field);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FormItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up; a tag seen twice
            // overwrites the earlier value through the builder, tag 3 included.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.itemId(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.formGroup(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.field(FormField.ADAPTER.decode(reader)); break;
                    default: {
                        // Unknown tags are buffered by the reader rather than dropped, and handed
                        // back by endMessageAndGetUnknownFields below.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public FormItem redact(FormItem value) {
            Builder builder = value.newBuilder();
            // Only the nested field is redacted; itemId and formGroup are copied as they are, and
            // the unknown bytes are dropped on the next line.
            if (builder.field != null) builder.field = FormField.ADAPTER.redact(builder.field);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
