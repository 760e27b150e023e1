// Written in the form the Wire compiler generates for Java.
// Source: community.LocalizedString in src/main/proto/community.proto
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
 * A text given in several languages.
 */
public final class LocalizedString extends Message<LocalizedString, LocalizedString.Builder> {
    public static final ProtoAdapter<LocalizedString> ADAPTER = new ProtoAdapter_LocalizedString();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String id;

    @WireField(
        tag = 2,
        adapter = "com.zoho.eventz.proto.community.LocaleValue#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<LocaleValue> localeValues;

    public LocalizedString(String id, List<LocaleValue> localeValues) {
        this(id, localeValues, ByteString.EMPTY);
    }

    public LocalizedString(String id, List<LocaleValue> localeValues, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.localeValues = Internal.immutableCopyOf("localeValues", localeValues);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.localeValues = Internal.copyOf(localeValues);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LocalizedString)) return false;
        LocalizedString o = (LocalizedString) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(id, o.id)
            && localeValues.equals(o.localeValues);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + localeValues.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(Internal.sanitize(id));
        if (!localeValues.isEmpty()) builder.append(", localeValues=").append(localeValues);
        return builder.replace(0, builder.length() > 0 ? 2 : 0, "LocalizedString{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LocalizedString, Builder> {
        public String id;

        public List<LocaleValue> localeValues;

        public Builder() {
            localeValues = Internal.newMutableList();
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder localeValues(List<LocaleValue> localeValues) {
            Internal.checkElementsNotNull(localeValues);
            this.localeValues = localeValues;
            return this;
        }

        @Override
        public LocalizedString build() {
            return new LocalizedString(id, localeValues, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_LocalizedString extends ProtoAdapter<LocalizedString> {
        public ProtoAdapter_LocalizedString() {
            super(FieldEncoding.LENGTH_DELIMITED, LocalizedString.class, "type.googleapis.com/community.LocalizedString", Syntax.PROTO_2, null, "community.proto");
        }

        @Override
        public int encodedSize(LocalizedString value) {
            int result = 0;
            result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id);
            result += LocaleValue.ADAPTER.asRepeated().encodedSizeWithTag(2, value.localeValues);
            result += value.unknownFields().size();
            return result;
        }

        @Override
        public void encode(ProtoWriter writer, LocalizedString value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            LocaleValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.localeValues);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LocalizedString decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.localeValues.add(LocaleValue.ADAPTER.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public LocalizedString redact(LocalizedString value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.localeValues, LocaleValue.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
