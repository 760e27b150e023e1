// Written in the form the Wire compiler generates for Java.
// Source: form.Validation in src/main/proto/form.proto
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
 * A rule a field's value must meet; length is the maximum length.
 */
public final class Validation extends Message<Validation, Validation.Builder> {
    /**
     * Shared adapter for encoding, decoding, sizing and redaction, passed to Message by the
     * constructor.
     */
    public static final ProtoAdapter<Validation> ADAPTER = new ProtoAdapter_Validation();

    /**
     * Whether the field must be filled.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean mandatory;

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1, though declared after mandatory; encoding, decoding and the constructor's parameter
     * order all follow tag number, not declaration order.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer length;

    public Validation(Integer length, Boolean mandatory) {
        // Convenience form that records no unknown fields.
        this(length, mandatory, ByteString.EMPTY);
    }

    public Validation(Integer length, Boolean mandatory, ByteString unknownFields) {
        // Keeps the unknown bytes so unrecognized tags survive a decode-then-encode round trip.
        super(ADAPTER, unknownFields);
        this.mandatory = mandatory;
        this.length = length;
    }

    @Override
    public Builder newBuilder() {
        // Copies both fields and the unknown bytes, so an untouched builder rebuilds a message
        // equal to this one.
        Builder builder = new Builder();
        builder.mandatory = mandatory;
        builder.length = length;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Validation)) return false;
        Validation o = (Validation) other;
        // Unknown bytes count toward equality alongside both fields, so messages differing only in
        // extra tags are unequal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(mandatory, o.mandatory)
            && Internal.equals(length, o.length);
    }

    @Override
    public int hashCode() {
        // Zero in the inherited cache means not yet computed; a hash that really equals zero is
        // recomputed on each call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (length != null ? length.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (length != null) builder.append(", length=").append(length);
        // With length 5 the buffer holds ", length=5" and becomes "Validation{length=5}"; with
        // length null nothing is appended and the result is "Validation{}".
        return builder.replace(0, builder.length() > 0 ? 2 : 0, "Validation{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Validation, Builder> {
        public Boolean mandatory;

        public Integer length;

        public Builder() {
        }

        public Builder mandatory(Boolean mandatory) {
            this.mandatory = mandatory;
            return this;
        }

        public Builder length(Integer length) {
            this.length = length;
            return this;
        }

        @Override
        public Validation build() {
            // Arguments go length first and mandatory second, the order the constructor expects,
            // plus any unknown bytes gathered so far.
            return new Validation(length, mandatory, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Validation extends ProtoAdapter<Validation> {
        public ProtoAdapter_Validation() {
            // Length-delimited because a nested message is written with a length prefix; the type
            // URL names form.Validation under proto2 rules.
            super(FieldEncoding.LENGTH_DELIMITED, Validation.class, "type.googleapis.com/form.Validation", Syntax.PROTO_2, null, "form.proto");
        }

        @Override
        public int encodedSize(Validation value) {
            int result = 0;
            // INT32 is a varint: length 5 costs 1 key byte plus 1 value byte, while a negative
            // length such as -1 is sign-extended to 10 value bytes, 11 in all; mandatory true adds
            // 2 more, and a null field adds nothing.
            result += ProtoAdapter.INT32.encodedSizeWithTag(1, value.length);
            result += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.mandatory);
            result += value.unknownFields().size();
            return result;
        }

        @Override
        public void encode(ProtoWriter writer, Validation value) throws IOException {
            // Written in tag order, then any unknown bytes kept from an earlier decode.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.length);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.mandatory);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Validation decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag gives -1 at the end of the message; when a tag repeats, the builder keeps
            // the last value read.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.length(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.mandatory(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        // Unrecognized tags are kept by the reader and returned by
                        // endMessageAndGetUnknownFields below.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public Validation redact(Validation value) {
            Builder builder = value.newBuilder();
            // Neither field is redacted; redaction here only drops the unknown bytes.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
