// Written in the form the Wire compiler generates for Java.
// Source: form.CustomForm in src/main/proto/form.proto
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
 * A form (poll, feedback or registration form) and its items. Its tags leave 2 and 3 free so that a poll's form bytes also decode as a CustomFormFormat (id 1, formType 2).
 */
public final class CustomForm extends Message<CustomForm, CustomForm.Builder> {
    public static final ProtoAdapter<CustomForm> ADAPTER = new ProtoAdapter_CustomForm();

    /**
     * The form's name.
     */
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String id;

    @WireField(
        tag = 4,
        adapter = "com.zoho.eventz.proto.community.LocalizedString#ADAPTER"
    )
    public final LocalizedString title;

    @WireField(
        tag = 5,
        adapter = "com.zoho.eventz.proto.community.LocalizedString#ADAPTER"
    )
    public final LocalizedString subTitle;

    @WireField(
        tag = 6,
        adapter = "com.zoho.eventz.proto.form.FormItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<FormItem> items;

    public CustomForm(String id, LocalizedString title, LocalizedString subTitle, List<FormItem> items, String name) {
        this(id, title, subTitle, items, name, ByteString.EMPTY);
    }

    public CustomForm(String id, LocalizedString title, LocalizedString subTitle, List<FormItem> items, String name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.items = Internal.immutableCopyOf("items", items);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = name;
        builder.id = id;
        builder.title = title;
        builder.subTitle = subTitle;
        builder.items = Internal.copyOf(items);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CustomForm)) return false;
        CustomForm o = (CustomForm) other;
        // Unknown bytes are compared first, so two forms whose fields match but which hold
        // different unread tags are not equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(name, o.name)
            && Internal.equals(id, o.id)
            && Internal.equals(title, o.title)
            && Internal.equals(subTitle, o.subTitle)
            && items.equals(o.items);
    }

    @Override
    public int hashCode() {
        // super.hashCode is the cache slot in Message; 0 means not yet computed, so a hash that
        // happens to come out as 0 is recomputed on every call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 before adding the next field's hash,
            // with 0 standing for a null field; for example a running 5 and an id hash of 2 give
            // 5*37+2 = 187.
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (subTitle != null ? subTitle.hashCode() : 0);
            result = result * 37 + items.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(Internal.sanitize(id));
        if (title != null) builder.append(", title=").append(title);
        if (subTitle != null) builder.append(", subTitle=").append(subTitle);
        if (!items.isEmpty()) builder.append(", items=").append(items);
        // Each present field was appended with a leading ", ", so the first two characters are
        // swapped for the prefix: an id of x alone gives ", id=x" and then "CustomForm{id=x}";
        // with nothing appended, nothing is replaced and the result is "CustomForm{}".
        return builder.replace(0, builder.length() > 0 ? 2 : 0, "CustomForm{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CustomForm, Builder> {
        public String name;

        public String id;

        public LocalizedString title;

        public LocalizedString subTitle;

        public List<FormItem> items;

        public Builder() {
            // Starting with an empty mutable list lets decode() append tag-6 items one at a time
            // with no null check.
            items = Internal.newMutableList();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder title(LocalizedString title) {
            this.title = title;
            return this;
        }

        public Builder subTitle(LocalizedString subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        /**
         * Rejects null elements up front but keeps the caller's list itself; the copy is made only
         * when build() runs.
         */
        public Builder items(List<FormItem> items) {
            Internal.checkElementsNotNull(items);
            this.items = items;
            return this;
        }

        @Override
        public CustomForm build() {
            // buildUnknownFields() returns the bytes handed to addUnknownFields, which decode()
            // fills with the tags it skipped.
            return new CustomForm(id, title, subTitle, items, name, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CustomForm extends ProtoAdapter<CustomForm> {
        public ProtoAdapter_CustomForm() {
            // LENGTH_DELIMITED because a nested form is written as a length-prefixed blob; the
            // type URL names form.CustomForm and the syntax is proto2.
            super(FieldEncoding.LENGTH_DELIMITED, CustomForm.class, "type.googleapis.com/form.CustomForm", Syntax.PROTO_2, null, "form.proto");
        }

        @Override
        public int encodedSize(CustomForm value) {
            // Must add up to exactly what encode() writes, since an enclosing message writes this
            // number as the nested form's length prefix; null fields and an empty items list add
            // 0.
            int result = 0;
            result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id);
            result += LocalizedString.ADAPTER.encodedSizeWithTag(4, value.title);
            result += LocalizedString.ADAPTER.encodedSizeWithTag(5, value.subTitle);
            result += FormItem.ADAPTER.asRepeated().encodedSizeWithTag(6, value.items);
            result += ProtoAdapter.STRING.encodedSizeWithTag(7, value.name);
            result += value.unknownFields().size();
            return result;
        }

        @Override
        public void encode(ProtoWriter writer, CustomForm value) throws IOException {
            // Fields go out in tag order 1, 4, 5, 6, 7, null ones writing nothing, and the kept
            // unknown bytes are appended last.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            LocalizedString.ADAPTER.encodeWithTag(writer, 4, value.title);
            LocalizedString.ADAPTER.encodeWithTag(writer, 5, value.subTitle);
            FormItem.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.items);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.name);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CustomForm decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 once the bytes bounded by beginMessage() are used up; a tag
            // seen twice overwrites a single field but adds another element to items.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.title(LocalizedString.ADAPTER.decode(reader)); break;
                    case 5: builder.subTitle(LocalizedString.ADAPTER.decode(reader)); break;
                    case 6: builder.items.add(FormItem.ADAPTER.decode(reader)); break;
                    case 7: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Tags 2, 3 and any other unread tag are kept rather than dropped, so
                        // decoding a CustomFormFormat's bytes as a form and encoding it again
                        // still writes formType and the nested form, after tag 7.
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Pairs with beginMessage() above and returns the bytes that readUnknownField
            // collected.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public CustomForm redact(CustomForm value) {
            Builder builder = value.newBuilder();
            // Only nested messages are redacted; id and name stay as they are because their fields
            // carry no redaction marker.
            if (builder.title != null) builder.title = LocalizedString.ADAPTER.redact(builder.title);
            if (builder.subTitle != null) builder.subTitle = LocalizedString.ADAPTER.redact(builder.subTitle);
            // Works on the builder's own copy of the list, replacing each element with its
            // redacted form, so the input message keeps its items.
            Internal.redactElements(builder.items, FormItem.ADAPTER);
            // Leaves the result holding only the fields this class knows.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
