// Written in the form the Wire compiler generates for Java.
// Source: community.LocaleValue in src/main/proto/community.proto
package com.zoho.eventz.proto.community;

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


/**
 * One language's text of a localized string.
 */
public final class LocaleValue extends Message<LocaleValue, LocaleValue.Builder> {
    public static final ProtoAdapter<LocaleValue> ADAPTER = new ProtoAdapter_LocaleValue();

    /**
     * The locale code of the value (e.g. en).
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String locale;

    /**
     * The locale value's id.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String id;

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String languageId;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String value;

    public LocaleValue(String languageId, String value, String id, String locale) {
        this(languageId, value, id, locale, ByteString.EMPTY);
    }

    public LocaleValue(String languageId, String value, String id, String locale, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.locale = locale;
        this.id = id;
        this.languageId = languageId;
        this.value = value;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.locale = locale;
        builder.id = id;
        builder.languageId = languageId;
        builder.value = value;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LocaleValue)) return false;
        LocaleValue o = (LocaleValue) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(locale, o.locale)
            && Internal.equals(id, o.id)
            && Internal.equals(languageId, o.languageId)
            && Internal.equals(value, o.value);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (languageId != null ? languageId.hashCode() : 0);
            result = result * 37 + (value != null ? value.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (languageId != null) builder.append(", languageId=").append(Internal.sanitize(languageId));
        if (value != null) builder.append(", value=").append(Internal.sanitize(value));
        return builder.replace(0, builder.length() > 0 ? 2 : 0, "LocaleValue{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LocaleValue, Builder> {
        public String locale;

        public String id;

        public String languageId;

        public String value;

        public Builder() {
        }

        public Builder locale(String locale) {
            this.locale = locale;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder languageId(String languageId) {
            this.languageId = languageId;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        @Override
        public LocaleValue build() {
            return new LocaleValue(languageId, value, id, locale, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_LocaleValue extends ProtoAdapter<LocaleValue> {
        public ProtoAdapter_LocaleValue() {
            super(FieldEncoding.LENGTH_DELIMITED, LocaleValue.class, "type.googleapis.com/community.LocaleValue", Syntax.PROTO_2, null, "community.proto");
        }

        @Override
        public int encodedSize(LocaleValue value) {
            int result = 0;
            result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.languageId);
            result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value);
            result += ProtoAdapter.STRING.encodedSizeWithTag(3, value.id);
            result += ProtoAdapter.STRING.encodedSizeWithTag(4, value.locale);
            result += value.unknownFields().size();
            return result;
        }

        @Override
        public void encode(ProtoWriter writer, LocaleValue value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.languageId);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locale);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LocaleValue decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.languageId(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.id(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.locale(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public LocaleValue redact(LocaleValue value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
