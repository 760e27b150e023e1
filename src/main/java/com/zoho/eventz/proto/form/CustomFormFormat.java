// Written in the form the Wire compiler generates for Java.
// Source: form.CustomFormFormat in src/main/proto/form.proto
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
 * A form of a given type.
 */
public final class CustomFormFormat extends Message<CustomFormFormat, CustomFormFormat.Builder> {
    /**
     * Codec for this message; CustomFormFormats uses it for each element of its list.
     */
    public static final ProtoAdapter<CustomFormFormat> ADAPTER = new ProtoAdapter_CustomFormFormat();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String id;

    /**
     * Encoded as an int32 varint: 2 takes one byte after its key, while a negative number is
     * sign-extended and takes ten.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer formType;

    /**
     * Decoded by CustomForm.ADAPTER, so any tag that class does not read lands in the nested
     * form's unknown fields, not in this message's.
     */
    @WireField(
        tag = 3,
        adapter = "com.zoho.eventz.proto.form.CustomForm#ADAPTER"
    )
    public final CustomForm customForm;

    public CustomFormFormat(String id, Integer formType, CustomForm customForm) {
        this(id, formType, customForm, ByteString.EMPTY);
    }

    /**
     * Used by build() and decode(); unknownFields holds bytes of tags other than 1 to 3.
     */
    public CustomFormFormat(String id, Integer formType, CustomForm customForm, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.formType = formType;
        this.customForm = customForm;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.formType = formType;
        // The nested form is assigned, not rebuilt, so the builder refers to the same CustomForm
        // until customForm(...) replaces it.
        builder.customForm = customForm;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CustomFormFormat)) return false;
        CustomFormFormat o = (CustomFormFormat) other;
        // The nested form is compared with its own equals, which also weighs its unknown bytes and
        // items.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(id, o.id)
            && Internal.equals(formType, o.formType)
            && Internal.equals(customForm, o.customForm);
    }

    @Override
    public int hashCode() {
        // 0 in Message's cache slot means not computed; the value is built by multiplying by 37
        // before adding each field's hash, a null field adding 0.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (formType != null ? formType.hashCode() : 0);
            result = result * 37 + (customForm != null ? customForm.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(Internal.sanitize(id));
        if (formType != null) builder.append(", formType=").append(formType);
        if (customForm != null) builder.append(", customForm=").append(customForm);
        // Example: formType 2 alone gives ", formType=2", whose leading two characters become
        // "CustomFormFormat{", yielding "CustomFormFormat{formType=2}".
        return builder.replace(0, builder.length() > 0 ? 2 : 0, "CustomFormFormat{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CustomFormFormat, Builder> {
        public String id;

        public Integer formType;

        public CustomForm customForm;

        /**
         * There is no list field to set up; every field starts null, meaning absent.
         */
        public Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder formType(Integer formType) {
            this.formType = formType;
            return this;
        }

        public Builder customForm(CustomForm customForm) {
            this.customForm = customForm;
            return this;
        }

        @Override
        public CustomFormFormat build() {
            return new CustomFormFormat(id, formType, customForm, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CustomFormFormat extends ProtoAdapter<CustomFormFormat> {
        public ProtoAdapter_CustomFormFormat() {
            super(FieldEncoding.LENGTH_DELIMITED, CustomFormFormat.class, "type.googleapis.com/form.CustomFormFormat", Syntax.PROTO_2, null, "form.proto");
        }

        @Override
        public int encodedSize(CustomFormFormat value) {
            // Worked sizes: id "ab" costs 1 key byte, 1 length byte and 2 data bytes, so 4;
            // formType 2 costs 1 key byte and 1 varint byte, so 2; the nested form adds its key,
            // its length varint and its own encodedSize. The total must match what encode()
            // writes.
            int result = 0;
            result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id);
            result += ProtoAdapter.INT32.encodedSizeWithTag(2, value.formType);
            result += CustomForm.ADAPTER.encodedSizeWithTag(3, value.customForm);
            result += value.unknownFields().size();
            return result;
        }

        @Override
        public void encode(ProtoWriter writer, CustomFormFormat value) throws IOException {
            // Written in tag order 1, 2, 3 with unknown bytes last; null fields write nothing.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.formType);
            CustomForm.ADAPTER.encodeWithTag(writer, 3, value.customForm);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CustomFormFormat decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // A repeated tag 3 replaces the earlier nested form through the builder setter rather
            // than merging with it.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.formType(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.customForm(CustomForm.ADAPTER.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public CustomFormFormat redact(CustomFormFormat value) {
            // Starts from a copy so the input message is left as it is; only the nested form has
            // anything to redact.
            Builder builder = value.newBuilder();
            if (builder.customForm != null) builder.customForm = CustomForm.ADAPTER.redact(builder.customForm);
            // Clears this level's unknown bytes; those inside the nested form are cleared by
            // CustomForm's own redact().
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
