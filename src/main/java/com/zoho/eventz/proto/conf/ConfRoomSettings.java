// Written in the form the Wire compiler generates for Java.
// Source: conf.ConfRoomSettings in src/main/proto/conf.proto
package com.zoho.eventz.proto.conf;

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
 * A conference room's settings: its background, either a built-in one or an uploaded image.
 */
public final class ConfRoomSettings extends Message<ConfRoomSettings, ConfRoomSettings.Builder> {
    public static final ProtoAdapter<ConfRoomSettings> ADAPTER = new ProtoAdapter_ConfRoomSettings();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_BUILTINBACKGROUND = 0;

    @WireField(
        tag = 1,
        adapter = "com.zoho.eventz.proto.conf.ConfRoomSettings$Backgrounds#ADAPTER"
    )
    public final ConfRoomSettings.Backgrounds background;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer builtInBackground;

    public ConfRoomSettings(ConfRoomSettings.Backgrounds background, Integer builtInBackground) {
        this(background, builtInBackground, ByteString.EMPTY);
    }

    public ConfRoomSettings(ConfRoomSettings.Backgrounds background, Integer builtInBackground, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.background = background;
        this.builtInBackground = builtInBackground;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.background = background;
        builder.builtInBackground = builtInBackground;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ConfRoomSettings)) return false;
        ConfRoomSettings o = (ConfRoomSettings) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(background, o.background)
            && Internal.equals(builtInBackground, o.builtInBackground);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (background != null ? background.hashCode() : 0);
            result = result * 37 + (builtInBackground != null ? builtInBackground.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (background != null) builder.append(", background=").append(background);
        if (builtInBackground != null) builder.append(", builtInBackground=").append(builtInBackground);
        return builder.replace(0, builder.length() > 0 ? 2 : 0, "ConfRoomSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ConfRoomSettings, Builder> {
        public ConfRoomSettings.Backgrounds background;

        public Integer builtInBackground;

        public Builder() {
        }

        public Builder background(ConfRoomSettings.Backgrounds background) {
            this.background = background;
            return this;
        }

        public Builder builtInBackground(Integer builtInBackground) {
            this.builtInBackground = builtInBackground;
            return this;
        }

        @Override
        public ConfRoomSettings build() {
            return new ConfRoomSettings(background, builtInBackground, super.buildUnknownFields());
        }
    }

    /**
     * The room's uploaded background.
     */
    public static final class Backgrounds extends Message<Backgrounds, Backgrounds.Builder> {
        public static final ProtoAdapter<Backgrounds> ADAPTER = new ProtoAdapter_Backgrounds();

        private static final long serialVersionUID = 0L;

        @WireField(
            tag = 1,
            adapter = "com.zoho.eventz.proto.conf.ConfRoomSettings$Backgrounds$Image#ADAPTER"
        )
        public final ConfRoomSettings.Backgrounds.Image image;

        public Backgrounds(ConfRoomSettings.Backgrounds.Image image) {
            this(image, ByteString.EMPTY);
        }

        public Backgrounds(ConfRoomSettings.Backgrounds.Image image, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.image = image;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.image = image;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Backgrounds)) return false;
            Backgrounds o = (Backgrounds) other;
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(image, o.image);
        }

        @Override
        public int hashCode() {
            int result = super.hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + (image != null ? image.hashCode() : 0);
                super.hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (image != null) builder.append(", image=").append(image);
            return builder.replace(0, builder.length() > 0 ? 2 : 0, "Backgrounds{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<Backgrounds, Builder> {
            public ConfRoomSettings.Backgrounds.Image image;

            public Builder() {
            }

            public Builder image(ConfRoomSettings.Backgrounds.Image image) {
                this.image = image;
                return this;
            }

            @Override
            public Backgrounds build() {
                return new Backgrounds(image, super.buildUnknownFields());
            }
        }

        /**
         * An uploaded background image, by its stored resource id.
         */
        public static final class Image extends Message<Image, Image.Builder> {
            public static final ProtoAdapter<Image> ADAPTER = new ProtoAdapter_Image();

            private static final long serialVersionUID = 0L;

            @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            public final String dbId;

            public Image(String dbId) {
                this(dbId, ByteString.EMPTY);
            }

            public Image(String dbId, ByteString unknownFields) {
                super(ADAPTER, unknownFields);
                this.dbId = dbId;
            }

            @Override
            public Builder newBuilder() {
                Builder builder = new Builder();
                builder.dbId = dbId;
                builder.addUnknownFields(unknownFields());
                return builder;
            }

            @Override
            public boolean equals(Object other) {
                if (other == this) return true;
                if (!(other instanceof Image)) return false;
                Image o = (Image) other;
                return unknownFields().equals(o.unknownFields())
                    && Internal.equals(dbId, o.dbId);
            }

            @Override
            public int hashCode() {
                int result = super.hashCode;
                if (result == 0) {
                    result = unknownFields().hashCode();
                    result = result * 37 + (dbId != null ? dbId.hashCode() : 0);
                    super.hashCode = result;
                }
                return result;
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                if (dbId != null) builder.append(", dbId=").append(Internal.sanitize(dbId));
                return builder.replace(0, builder.length() > 0 ? 2 : 0, "Image{").append('}').toString();
            }

            public static final class Builder extends Message.Builder<Image, Builder> {
                public String dbId;

                public Builder() {
                }

                public Builder dbId(String dbId) {
                    this.dbId = dbId;
                    return this;
                }

                @Override
                public Image build() {
                    return new Image(dbId, super.buildUnknownFields());
                }
            }

            private static final class ProtoAdapter_Image extends ProtoAdapter<Image> {
                public ProtoAdapter_Image() {
                    super(FieldEncoding.LENGTH_DELIMITED, Image.class, "type.googleapis.com/conf.ConfRoomSettings.Backgrounds.Image", Syntax.PROTO_2, null, "conf.proto");
                }

                @Override
                public int encodedSize(Image value) {
                    int result = 0;
                    result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.dbId);
                    result += value.unknownFields().size();
                    return result;
                }

                @Override
                public void encode(ProtoWriter writer, Image value) throws IOException {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.dbId);
                    writer.writeBytes(value.unknownFields());
                }

                @Override
                public Image decode(ProtoReader reader) throws IOException {
                    Builder builder = new Builder();
                    long token = reader.beginMessage();
                    for (int tag; (tag = reader.nextTag()) != -1;) {
                        switch (tag) {
                            case 1: builder.dbId(ProtoAdapter.STRING.decode(reader)); break;
                            default: {
                                reader.readUnknownField(tag);
                            }
                        }
                    }
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                @Override
                public Image redact(Image value) {
                    Builder builder = value.newBuilder();
                    builder.clearUnknownFields();
                    return builder.build();
                }
            }
        }

        private static final class ProtoAdapter_Backgrounds extends ProtoAdapter<Backgrounds> {
            public ProtoAdapter_Backgrounds() {
                super(FieldEncoding.LENGTH_DELIMITED, Backgrounds.class, "type.googleapis.com/conf.ConfRoomSettings.Backgrounds", Syntax.PROTO_2, null, "conf.proto");
            }

            @Override
            public int encodedSize(Backgrounds value) {
                int result = 0;
                result += ConfRoomSettings.Backgrounds.Image.ADAPTER.encodedSizeWithTag(1, value.image);
                result += value.unknownFields().size();
                return result;
            }

            @Override
            public void encode(ProtoWriter writer, Backgrounds value) throws IOException {
                ConfRoomSettings.Backgrounds.Image.ADAPTER.encodeWithTag(writer, 1, value.image);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public Backgrounds decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        case 1: builder.image(ConfRoomSettings.Backgrounds.Image.ADAPTER.decode(reader)); break;
                        default: {
                            reader.readUnknownField(tag);
                        }
                    }
                }
                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                return builder.build();
            }

            @Override
            public Backgrounds redact(Backgrounds value) {
                Builder builder = value.newBuilder();
                if (builder.image != null) builder.image = ConfRoomSettings.Backgrounds.Image.ADAPTER.redact(builder.image);
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    private static final class ProtoAdapter_ConfRoomSettings extends ProtoAdapter<ConfRoomSettings> {
        public ProtoAdapter_ConfRoomSettings() {
            super(FieldEncoding.LENGTH_DELIMITED, ConfRoomSettings.class, "type.googleapis.com/conf.ConfRoomSettings", Syntax.PROTO_2, null, "conf.proto");
        }

        @Override
        public int encodedSize(ConfRoomSettings value) {
            int result = 0;
            result += ConfRoomSettings.Backgrounds.ADAPTER.encodedSizeWithTag(1, value.background);
            result += ProtoAdapter.INT32.encodedSizeWithTag(2, value.builtInBackground);
            result += value.unknownFields().size();
            return result;
        }

        @Override
        public void encode(ProtoWriter writer, ConfRoomSettings value) throws IOException {
            ConfRoomSettings.Backgrounds.ADAPTER.encodeWithTag(writer, 1, value.background);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.builtInBackground);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConfRoomSettings decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.background(ConfRoomSettings.Backgrounds.ADAPTER.decode(reader)); break;
                    case 2: builder.builtInBackground(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public ConfRoomSettings redact(ConfRoomSettings value) {
            Builder builder = value.newBuilder();
            if (builder.background != null) builder.background = ConfRoomSettings.Backgrounds.ADAPTER.redact(builder.background);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
