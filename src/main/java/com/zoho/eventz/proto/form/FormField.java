// Written in the form the Wire compiler generates for Java.
// Source: form.FormField in src/main/proto/form.proto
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
 * One field of a form; exactly one of text, textArea, date, number, rating, checkbox and select says its kind.
 */
public final class FormField extends Message<FormField, FormField.Builder> {
    /**
     * Codec for the whole field. ProtoAdapter_FormField below hands each nested message to that
     * message's own ADAPTER, so a FormField is sized, written, read and redacted as one tree.
     */
    public static final ProtoAdapter<FormField> ADAPTER = new ProtoAdapter_FormField();

    /**
     * Fixed version id used when message objects go through Java serialization.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Tag 1, a plain string. Null means absent, and the string is printed through
     * Internal.sanitize in toString.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String id;

    /**
     * Tags 2 to 5 all use the LocalizedString codec. Each is written as its own nested
     * length-delimited record, and each is passed through LocalizedString's redact.
     */
    @WireField(
        tag = 2,
        adapter = "com.zoho.eventz.proto.community.LocalizedString#ADAPTER"
    )
    public final LocalizedString title;

    @WireField(
        tag = 3,
        adapter = "com.zoho.eventz.proto.community.LocalizedString#ADAPTER"
    )
    public final LocalizedString label;

    @WireField(
        tag = 4,
        adapter = "com.zoho.eventz.proto.community.LocalizedString#ADAPTER"
    )
    public final LocalizedString placeholder;

    @WireField(
        tag = 5,
        adapter = "com.zoho.eventz.proto.community.LocalizedString#ADAPTER"
    )
    public final LocalizedString helpText;

    /**
     * Tag 6 is a boxed Boolean, so an absent value (null) stays distinct from false. Encode writes
     * false, because only null is skipped.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enabled;

    /**
     * Tag 7, also nullable. Redact keeps it as it is.
     */
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean isBuiltIn;

    /**
     * Tag 8. Kept by redact, and sanitized when printed.
     */
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String userDefinedFieldName;

    /**
     * Tag 9, a nested FieldReference message with its own unknown fields.
     */
    @WireField(
        tag = 9,
        adapter = "com.zoho.eventz.proto.form.FieldReference#ADAPTER"
    )
    public final FieldReference fieldReference;

    /**
     * Tags 10 to 16 each carry one kind-specific message. The constructor, builder and decoder
     * accept any combination of them, and encode writes every one that is non-null.
     */
    @WireField(
        tag = 10,
        adapter = "com.zoho.eventz.proto.form.FormField$TextField#ADAPTER"
    )
    public final FormField.TextField text;

    @WireField(
        tag = 11,
        adapter = "com.zoho.eventz.proto.form.FormField$TextAreaField#ADAPTER"
    )
    public final FormField.TextAreaField textArea;

    @WireField(
        tag = 12,
        adapter = "com.zoho.eventz.proto.form.FormField$DateField#ADAPTER"
    )
    public final FormField.DateField date;

    @WireField(
        tag = 13,
        adapter = "com.zoho.eventz.proto.form.FormField$NumberField#ADAPTER"
    )
    public final FormField.NumberField number;

    @WireField(
        tag = 14,
        adapter = "com.zoho.eventz.proto.form.FormField$RatingField#ADAPTER"
    )
    public final FormField.RatingField rating;

    @WireField(
        tag = 15,
        adapter = "com.zoho.eventz.proto.form.FormField$CheckboxField#ADAPTER"
    )
    public final FormField.CheckboxField checkbox;

    /**
     * Tag 16 is the first tag whose key takes two bytes: 16 << 3 | 2 = 130, above the one-byte
     * varint limit of 127. Tags 10 to 15 fit in one key byte.
     */
    @WireField(
        tag = 16,
        adapter = "com.zoho.eventz.proto.form.FormField$SelectField#ADAPTER"
    )
    public final FormField.SelectField select;

    /**
     * Convenience form with no unknown fields. Its arguments run in tag order, 1 to 16.
     */
    public FormField(String id, LocalizedString title, LocalizedString label, LocalizedString placeholder, LocalizedString helpText, Boolean enabled, Boolean isBuiltIn, String userDefinedFieldName, FieldReference fieldReference, FormField.TextField text, FormField.TextAreaField textArea, FormField.DateField date, FormField.NumberField number, FormField.RatingField rating, FormField.CheckboxField checkbox, FormField.SelectField select) {
        this(id, title, label, placeholder, helpText, enabled, isBuiltIn, userDefinedFieldName, fieldReference, text, textArea, date, number, rating, checkbox, select, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given, with no checks, so any of the sixteen fields may be null.
     */
    public FormField(String id, LocalizedString title, LocalizedString label, LocalizedString placeholder, LocalizedString helpText, Boolean enabled, Boolean isBuiltIn, String userDefinedFieldName, FieldReference fieldReference, FormField.TextField text, FormField.TextAreaField textArea, FormField.DateField date, FormField.NumberField number, FormField.RatingField rating, FormField.CheckboxField checkbox, FormField.SelectField select, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.title = title;
        this.label = label;
        this.placeholder = placeholder;
        this.helpText = helpText;
        this.enabled = enabled;
        this.isBuiltIn = isBuiltIn;
        this.userDefinedFieldName = userDefinedFieldName;
        this.fieldReference = fieldReference;
        this.text = text;
        this.textArea = textArea;
        this.date = date;
        this.number = number;
        this.rating = rating;
        this.checkbox = checkbox;
        this.select = select;
    }

    @Override
    public Builder newBuilder() {
        // The builder receives the same references plus the unknown fields. Because this message's
        // fields are final, later changes to the builder never reach it.
        Builder builder = new Builder();
        builder.id = id;
        builder.title = title;
        builder.label = label;
        builder.placeholder = placeholder;
        builder.helpText = helpText;
        builder.enabled = enabled;
        builder.isBuiltIn = isBuiltIn;
        builder.userDefinedFieldName = userDefinedFieldName;
        builder.fieldReference = fieldReference;
        builder.text = text;
        builder.textArea = textArea;
        builder.date = date;
        builder.number = number;
        builder.rating = rating;
        builder.checkbox = checkbox;
        builder.select = select;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FormField)) return false;
        FormField o = (FormField) other;
        // Compares the unknown fields first, then all sixteen fields in tag order with null-safe
        // Internal.equals. Nested messages compare through their own equals.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(id, o.id)
            && Internal.equals(title, o.title)
            && Internal.equals(label, o.label)
            && Internal.equals(placeholder, o.placeholder)
            && Internal.equals(helpText, o.helpText)
            && Internal.equals(enabled, o.enabled)
            && Internal.equals(isBuiltIn, o.isBuiltIn)
            && Internal.equals(userDefinedFieldName, o.userDefinedFieldName)
            && Internal.equals(fieldReference, o.fieldReference)
            && Internal.equals(text, o.text)
            && Internal.equals(textArea, o.textArea)
            && Internal.equals(date, o.date)
            && Internal.equals(number, o.number)
            && Internal.equals(rating, o.rating)
            && Internal.equals(checkbox, o.checkbox)
            && Internal.equals(select, o.select);
    }

    @Override
    public int hashCode() {
        // Cached in super.hashCode, where 0 stands for not yet computed.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each line folds in one field as result * 37 + hash, in tag order, and a null field
            // adds 0. With unknown-field hash u and only id "a" set (hash 97), this step gives u *
            // 37 + 97. Each of the fifteen later null fields then multiplies by 37 again.
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (label != null ? label.hashCode() : 0);
            result = result * 37 + (placeholder != null ? placeholder.hashCode() : 0);
            result = result * 37 + (helpText != null ? helpText.hashCode() : 0);
            result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
            result = result * 37 + (isBuiltIn != null ? isBuiltIn.hashCode() : 0);
            result = result * 37 + (userDefinedFieldName != null ? userDefinedFieldName.hashCode() : 0);
            result = result * 37 + (fieldReference != null ? fieldReference.hashCode() : 0);
            result = result * 37 + (text != null ? text.hashCode() : 0);
            result = result * 37 + (textArea != null ? textArea.hashCode() : 0);
            result = result * 37 + (date != null ? date.hashCode() : 0);
            result = result * 37 + (number != null ? number.hashCode() : 0);
            result = result * 37 + (rating != null ? rating.hashCode() : 0);
            result = result * 37 + (checkbox != null ? checkbox.hashCode() : 0);
            result = result * 37 + (select != null ? select.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Internal.sanitize backslash-escapes commas, brackets and braces so the value cannot be
        // confused with the surrounding message syntax.
        if (id != null) builder.append(", id=").append(Internal.sanitize(id));
        // Nested messages print through their own toString, which gives a tree of ClassName{...}
        // parts.
        if (title != null) builder.append(", title=").append(title);
        if (label != null) builder.append(", label=").append(label);
        if (placeholder != null) builder.append(", placeholder=").append(placeholder);
        if (helpText != null) builder.append(", helpText=").append(helpText);
        if (enabled != null) builder.append(", enabled=").append(enabled);
        if (isBuiltIn != null) builder.append(", isBuiltIn=").append(isBuiltIn);
        if (userDefinedFieldName != null) builder.append(", userDefinedFieldName=").append(Internal.sanitize(userDefinedFieldName));
        if (fieldReference != null) builder.append(", fieldReference=").append(fieldReference);
        if (text != null) builder.append(", text=").append(text);
        if (textArea != null) builder.append(", textArea=").append(textArea);
        if (date != null) builder.append(", date=").append(date);
        if (number != null) builder.append(", number=").append(number);
        if (rating != null) builder.append(", rating=").append(rating);
        if (checkbox != null) builder.append(", checkbox=").append(checkbox);
        if (select != null) builder.append(", select=").append(select);
        // Drops the leading ", " of the first printed field and prefixes FormField{. If no field
        // is set, the result is FormField{}.
        return builder.replace(0, builder.length() > 0 ? 2 : 0, "FormField{").append('}').toString();
    }

    /**
     * Mutable and unsynchronized. Its fields may be set directly or through the chained setters.
     * build() may be called more than once, and each call makes a new message from the current
     * fields.
     */
    public static final class Builder extends Message.Builder<FormField, Builder> {
        public String id;

        public LocalizedString title;

        public LocalizedString label;

        public LocalizedString placeholder;

        public LocalizedString helpText;

        public Boolean enabled;

        public Boolean isBuiltIn;

        public String userDefinedFieldName;

        public FieldReference fieldReference;

        public FormField.TextField text;

        public FormField.TextAreaField textArea;

        public FormField.DateField date;

        public FormField.NumberField number;

        public FormField.RatingField rating;

        public FormField.CheckboxField checkbox;

        public FormField.SelectField select;

        public Builder() {
        }

        /**
         * Each setter stores its argument, null included, and returns this for chaining.
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder title(LocalizedString title) {
            this.title = title;
            return this;
        }

        public Builder label(LocalizedString label) {
            this.label = label;
            return this;
        }

        public Builder placeholder(LocalizedString placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder helpText(LocalizedString helpText) {
            this.helpText = helpText;
            return this;
        }

        public Builder enabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder isBuiltIn(Boolean isBuiltIn) {
            this.isBuiltIn = isBuiltIn;
            return this;
        }

        public Builder userDefinedFieldName(String userDefinedFieldName) {
            this.userDefinedFieldName = userDefinedFieldName;
            return this;
        }

        public Builder fieldReference(FieldReference fieldReference) {
            this.fieldReference = fieldReference;
            return this;
        }

        public Builder text(FormField.TextField text) {
            this.text = text;
            return this;
        }

        public Builder textArea(FormField.TextAreaField textArea) {
            this.textArea = textArea;
            return this;
        }

        public Builder date(FormField.DateField date) {
            this.date = date;
            return this;
        }

        public Builder number(FormField.NumberField number) {
            this.number = number;
            return this;
        }

        public Builder rating(FormField.RatingField rating) {
            this.rating = rating;
            return this;
        }

        public Builder checkbox(FormField.CheckboxField checkbox) {
            this.checkbox = checkbox;
            return this;
        }

        public Builder select(FormField.SelectField select) {
            this.select = select;
            return this;
        }

        @Override
        public FormField build() {
            // Arguments follow the constructor's tag order, with the unknown fields gathered
            // through addUnknownFields.
            return new FormField(id, title, label, placeholder, helpText, enabled, isBuiltIn, userDefinedFieldName, fieldReference, text, textArea, date, number, rating, checkbox, select, super.buildUnknownFields());
        }
    }

    /**
     * A one-line text field.
     */
    public static final class TextField extends Message<TextField, TextField.Builder> {
        /**
         * Codec that FormField's adapter uses for tag 10.
         */
        public static final ProtoAdapter<TextField> ADAPTER = new ProtoAdapter_TextField();

        /**
         * The text the user entered.
         */
        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String value;

        private static final long serialVersionUID = 0L;

        /**
         * Tag 1. Null means absent, and an unrecognised wire number is kept among the unknown
         * fields instead.
         */
        @WireField(
            tag = 1,
            adapter = "com.zoho.eventz.proto.form.FormField$TextField$TextType#ADAPTER"
        )
        public final FormField.TextField.TextType type;

        /**
         * Tag 2, repeated. Each Validation is written as its own tag-2 record, in list order.
         */
        @WireField(
            tag = 2,
            adapter = "com.zoho.eventz.proto.form.Validation#ADAPTER",
            label = WireField.Label.REPEATED
        )
        public final List<Validation> validations;

        /**
         * Parameters run type, validations, value, matching tags 1, 2 and 3.
         */
        public TextField(FormField.TextField.TextType type, List<Validation> validations, String value) {
            this(type, validations, value, ByteString.EMPTY);
        }

        public TextField(FormField.TextField.TextType type, List<Validation> validations, String value, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.value = value;
            this.type = type;
            // Copies into an unmodifiable list, so later edits to the caller's or the builder's
            // list cannot change this message. A null element raises an error that names the list.
            this.validations = Internal.immutableCopyOf("validations", validations);
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.value = value;
            builder.type = type;
            // Gives the builder a list it may change without touching this message's unmodifiable
            // list.
            builder.validations = Internal.copyOf(validations);
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof TextField)) return false;
            TextField o = (TextField) other;
            // Lists compare element by element, order included. validations is never null after
            // the constructor, so its equals is called directly.
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(value, o.value)
                && Internal.equals(type, o.type)
                && validations.equals(o.validations);
        }

        @Override
        public int hashCode() {
            int result = super.hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + (type != null ? type.hashCode() : 0);
                // The list is folded in without a null check, since it always exists. An empty
                // list contributes its List hash of 1.
                result = result * 37 + validations.hashCode();
                super.hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (type != null) builder.append(", type=").append(type);
            // An empty list is left out of the output, the same way a null field is.
            if (!validations.isEmpty()) builder.append(", validations=").append(validations);
            return builder.replace(0, builder.length() > 0 ? 2 : 0, "TextField{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<TextField, Builder> {
            public String value;

            public FormField.TextField.TextType type;

            public List<Validation> validations;

            public Builder() {
                // Starts with an empty mutable list, so decode can append to it without a null
                // check.
                validations = Internal.newMutableList();
            }

            public Builder value(String value) {
                this.value = value;
                return this;
            }

            public Builder type(FormField.TextField.TextType type) {
                this.type = type;
                return this;
            }

            public Builder validations(List<Validation> validations) {
                // Rejects a list holding null. The list is then kept by reference, so changes the
                // caller makes reach the builder until build() copies it.
                Internal.checkElementsNotNull(validations);
                this.validations = validations;
                return this;
            }

            @Override
            public TextField build() {
                // Arguments follow the constructor's order, which differs from the Builder's field
                // order.
                return new TextField(type, validations, value, super.buildUnknownFields());
            }
        }

        /**
         * The kind of text a text field takes.
         */
        public enum TextType implements WireEnum {
            /**
             * Wire numbers 0 to 3 are what type encodes to.
             */
            TEXT(0),
            EMAIL(1),
            URL(2),
            TEL(3);

            public static final ProtoAdapter<TextType> ADAPTER = new ProtoAdapter_TextType();

            private final int value;

            TextType(int value) {
                this.value = value;
            }

            /**
             * Return the constant for {@code value} or null.
             */
            public static TextType fromValue(int value) {
                // For example, 2 gives URL. 4 gives null, which makes the enum adapter throw
                // EnumConstantNotFoundException during decode.
                switch (value) {
                    case 0: return TEXT;
                    case 1: return EMAIL;
                    case 2: return URL;
                    case 3: return TEL;
                    default: return null;
                }
            }

            @Override
            public int getValue() {
                return value;
            }

            private static final class ProtoAdapter_TextType extends EnumAdapter<TextType> {
                ProtoAdapter_TextType() {
                    // TEXT, the constant for 0, is given to the adapter as its default constant.
                    super(TextType.class, Syntax.PROTO_2, TEXT);
                }

                @Override
                protected TextType fromValue(int value) {
                    return TextType.fromValue(value);
                }
            }
        }

        private static final class ProtoAdapter_TextField extends ProtoAdapter<TextField> {
            public ProtoAdapter_TextField() {
                // The type URL uses the nested name FormField.TextField. The message is
                // length-delimited because it is embedded in FormField.
                super(FieldEncoding.LENGTH_DELIMITED, TextField.class, "type.googleapis.com/form.FormField.TextField", Syntax.PROTO_2, null, "form.proto");
            }

            @Override
            public int encodedSize(TextField value) {
                // Adds up the bytes encode writes; a null or empty field adds 0. For type EMAIL
                // and value "ab" with no validations, tag 1 gives key 8 plus one byte (2 bytes)
                // and tag 3 gives key 26, length 2 and two bytes (4 bytes), for a total of 6 plus
                // any unknown bytes.
                int result = 0;
                result += FormField.TextField.TextType.ADAPTER.encodedSizeWithTag(1, value.type);
                result += Validation.ADAPTER.asRepeated().encodedSizeWithTag(2, value.validations);
                result += ProtoAdapter.STRING.encodedSizeWithTag(3, value.value);
                result += value.unknownFields().size();
                return result;
            }

            @Override
            public void encode(ProtoWriter writer, TextField value) throws IOException {
                // Fields are written in tag order 1, 2, 3, whatever order they are declared in.
                FormField.TextField.TextType.ADAPTER.encodeWithTag(writer, 1, value.type);
                Validation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.validations);
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public TextField decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        case 1: {
                            try {
                                builder.type(FormField.TextField.TextType.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // An unrecognised TextType number is kept as an unknown varint
                                // under tag 1, so it survives re-encoding while type keeps its
                                // earlier value.
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        }
                        // Each tag-2 record appends one Validation, so repeated records build the
                        // list in wire order.
                        case 2: builder.validations.add(Validation.ADAPTER.decode(reader)); break;
                        // A repeated tag 3 overwrites the earlier value: the last one read wins.
                        case 3: builder.value(ProtoAdapter.STRING.decode(reader)); break;
                        default: {
                            reader.readUnknownField(tag);
                        }
                    }
                }
                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                return builder.build();
            }

            @Override
            public TextField redact(TextField value) {
                Builder builder = value.newBuilder();
                // Each Validation is replaced by its own redacted form. type and value are kept,
                // and the unknown fields are dropped next.
                Internal.redactElements(builder.validations, Validation.ADAPTER);
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    /**
     * A multi-line text field.
     */
    public static final class TextAreaField extends Message<TextAreaField, TextAreaField.Builder> {
        /**
         * Codec that FormField's adapter uses for tag 11.
         */
        public static final ProtoAdapter<TextAreaField> ADAPTER = new ProtoAdapter_TextAreaField();

        /**
         * The text the user entered.
         */
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String value;

        private static final long serialVersionUID = 0L;

        /**
         * Tag 1 of this message. Tags are numbered per message, so it is unrelated to TextField's
         * tag 1.
         */
        @WireField(
            tag = 1,
            adapter = "com.zoho.eventz.proto.form.Validation#ADAPTER",
            label = WireField.Label.REPEATED
        )
        public final List<Validation> validations;

        /**
         * Parameters run validations, value, matching tags 1 and 2.
         */
        public TextAreaField(List<Validation> validations, String value) {
            this(validations, value, ByteString.EMPTY);
        }

        public TextAreaField(List<Validation> validations, String value, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.value = value;
            // Unmodifiable copy of the list. A null element raises an error that names the list.
            this.validations = Internal.immutableCopyOf("validations", validations);
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.value = value;
            // Gives the builder a list it may change without touching this message's list.
            builder.validations = Internal.copyOf(validations);
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof TextAreaField)) return false;
            TextAreaField o = (TextAreaField) other;
            // Compares value null-safely and the validation lists element by element, order
            // included.
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(value, o.value)
                && validations.equals(o.validations);
        }

        @Override
        public int hashCode() {
            int result = super.hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + validations.hashCode();
                super.hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (!validations.isEmpty()) builder.append(", validations=").append(validations);
            return builder.replace(0, builder.length() > 0 ? 2 : 0, "TextAreaField{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<TextAreaField, Builder> {
            public String value;

            public List<Validation> validations;

            public Builder() {
                // Starts with an empty mutable list so decode can append to it directly.
                validations = Internal.newMutableList();
            }

            public Builder value(String value) {
                this.value = value;
                return this;
            }

            public Builder validations(List<Validation> validations) {
                // Rejects a list holding null, then keeps the caller's list by reference until
                // build() copies it.
                Internal.checkElementsNotNull(validations);
                this.validations = validations;
                return this;
            }

            @Override
            public TextAreaField build() {
                return new TextAreaField(validations, value, super.buildUnknownFields());
            }
        }

        private static final class ProtoAdapter_TextAreaField extends ProtoAdapter<TextAreaField> {
            public ProtoAdapter_TextAreaField() {
                super(FieldEncoding.LENGTH_DELIMITED, TextAreaField.class, "type.googleapis.com/form.FormField.TextAreaField", Syntax.PROTO_2, null, "form.proto");
            }

            @Override
            public int encodedSize(TextAreaField value) {
                int result = 0;
                // With no validations and value "hi", the repeated part adds 0 and tag 2 adds key
                // 18, length 1 and two bytes, so 4 bytes in all.
                result += Validation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.validations);
                result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value);
                result += value.unknownFields().size();
                return result;
            }

            @Override
            public void encode(ProtoWriter writer, TextAreaField value) throws IOException {
                Validation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.validations);
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public TextAreaField decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        // Appends one Validation for each tag-1 record, in wire order.
                        case 1: builder.validations.add(Validation.ADAPTER.decode(reader)); break;
                        // The last tag-2 value read wins.
                        case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
                        default: {
                            reader.readUnknownField(tag);
                        }
                    }
                }
                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                return builder.build();
            }

            @Override
            public TextAreaField redact(TextAreaField value) {
                Builder builder = value.newBuilder();
                // Each Validation is replaced by its redacted form. value is kept as it is.
                Internal.redactElements(builder.validations, Validation.ADAPTER);
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    /**
     * A date field.
     */
    public static final class DateField extends Message<DateField, DateField.Builder> {
        /**
         * Codec that FormField's adapter uses for tag 12.
         */
        public static final ProtoAdapter<DateField> ADAPTER = new ProtoAdapter_DateField();

        /**
         * The chosen date, epoch milliseconds.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        public final Long value;

        private static final long serialVersionUID = 0L;

        /**
         * Convenience form with no unknown fields.
         */
        public DateField(Long value) {
            this(value, ByteString.EMPTY);
        }

        public DateField(Long value, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.value = value;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            // Copies value and unknown fields, so an unchanged builder rebuilds an equal message.
            builder.value = value;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof DateField)) return false;
            DateField o = (DateField) other;
            // Two dates are equal when their Long values match null-safely and their unknown
            // fields match.
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(value, o.value);
        }

        @Override
        public int hashCode() {
            int result = super.hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                super.hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            return builder.replace(0, builder.length() > 0 ? 2 : 0, "DateField{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<DateField, Builder> {
            public Long value;

            public Builder() {
            }

            public Builder value(Long value) {
                this.value = value;
                return this;
            }

            @Override
            public DateField build() {
                return new DateField(value, super.buildUnknownFields());
            }
        }

        private static final class ProtoAdapter_DateField extends ProtoAdapter<DateField> {
            public ProtoAdapter_DateField() {
                // Length-delimited because the message is embedded in FormField under tag 12.
                super(FieldEncoding.LENGTH_DELIMITED, DateField.class, "type.googleapis.com/form.FormField.DateField", Syntax.PROTO_2, null, "form.proto");
            }

            @Override
            public int encodedSize(DateField value) {
                int result = 0;
                // INT64 is a plain varint. 1000 takes 2 bytes because it needs two 7-bit groups,
                // so with key 8 the field is 3 bytes. Any negative value takes the full 10-byte
                // varint.
                result += ProtoAdapter.INT64.encodedSizeWithTag(1, value.value);
                result += value.unknownFields().size();
                return result;
            }

            @Override
            public void encode(ProtoWriter writer, DateField value) throws IOException {
                // Writes nothing when value is null.
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.value);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public DateField decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        // A repeated tag 1 overwrites the earlier value: the last one read wins.
                        case 1: builder.value(ProtoAdapter.INT64.decode(reader)); break;
                        default: {
                            reader.readUnknownField(tag);
                        }
                    }
                }
                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                return builder.build();
            }

            @Override
            public DateField redact(DateField value) {
                Builder builder = value.newBuilder();
                // The date is kept; only the unknown fields are dropped.
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    /**
     * A number field.
     */
    public static final class NumberField extends Message<NumberField, NumberField.Builder> {
        /**
         * Codec that FormField's adapter uses for tag 13.
         */
        public static final ProtoAdapter<NumberField> ADAPTER = new ProtoAdapter_NumberField();

        /**
         * The number the user entered, as text.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String value;

        private static final long serialVersionUID = 0L;

        /**
         * Convenience form with no unknown fields.
         */
        public NumberField(String value) {
            this(value, ByteString.EMPTY);
        }

        public NumberField(String value, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            // Stored exactly as given, with no parsing or check that the text is numeric.
            this.value = value;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.value = value;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof NumberField)) return false;
            NumberField o = (NumberField) other;
            // Values compare as strings, so "1.0" and "1" count as different.
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(value, o.value);
        }

        @Override
        public int hashCode() {
            int result = super.hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                super.hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            return builder.replace(0, builder.length() > 0 ? 2 : 0, "NumberField{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<NumberField, Builder> {
            public String value;

            public Builder() {
            }

            public Builder value(String value) {
                this.value = value;
                return this;
            }

            @Override
            public NumberField build() {
                return new NumberField(value, super.buildUnknownFields());
            }
        }

        private static final class ProtoAdapter_NumberField extends ProtoAdapter<NumberField> {
            public ProtoAdapter_NumberField() {
                // Length-delimited because the message is embedded in FormField under tag 13.
                super(FieldEncoding.LENGTH_DELIMITED, NumberField.class, "type.googleapis.com/form.FormField.NumberField", Syntax.PROTO_2, null, "form.proto");
            }

            @Override
            public int encodedSize(NumberField value) {
                int result = 0;
                // The text is written length-prefixed. For "42" that is key 10, length 1 and two
                // bytes, 4 bytes in all.
                result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.value);
                result += value.unknownFields().size();
                return result;
            }

            @Override
            public void encode(ProtoWriter writer, NumberField value) throws IOException {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.value);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public NumberField decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        // The last tag-1 value read wins.
                        case 1: builder.value(ProtoAdapter.STRING.decode(reader)); break;
                        default: {
                            reader.readUnknownField(tag);
                        }
                    }
                }
                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                return builder.build();
            }

            @Override
            public NumberField redact(NumberField value) {
                Builder builder = value.newBuilder();
                // The text is kept; only the unknown fields are dropped.
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    /**
     * A rating field.
     */
    public static final class RatingField extends Message<RatingField, RatingField.Builder> {
        /**
         * Codec that FormField's adapter uses for tag 14.
         */
        public static final ProtoAdapter<RatingField> ADAPTER = new ProtoAdapter_RatingField();

        /**
         * The rating the user gave.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        public final Integer rating;

        private static final long serialVersionUID = 0L;

        public RatingField(Integer rating) {
            this(rating, ByteString.EMPTY);
        }

        public RatingField(Integer rating, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            // Stored as given, with no range check.
            this.rating = rating;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.rating = rating;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof RatingField)) return false;
            RatingField o = (RatingField) other;
            // Integer values compare null-safely, along with the unknown fields.
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(rating, o.rating);
        }

        @Override
        public int hashCode() {
            int result = super.hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                super.hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            return builder.replace(0, builder.length() > 0 ? 2 : 0, "RatingField{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<RatingField, Builder> {
            public Integer rating;

            public Builder() {
            }

            public Builder rating(Integer rating) {
                this.rating = rating;
                return this;
            }

            @Override
            public RatingField build() {
                return new RatingField(rating, super.buildUnknownFields());
            }
        }

        private static final class ProtoAdapter_RatingField extends ProtoAdapter<RatingField> {
            public ProtoAdapter_RatingField() {
                super(FieldEncoding.LENGTH_DELIMITED, RatingField.class, "type.googleapis.com/form.FormField.RatingField", Syntax.PROTO_2, null, "form.proto");
            }

            @Override
            public int encodedSize(RatingField value) {
                int result = 0;
                // INT32 is a varint. A rating of 5 takes key 8 plus one byte, 2 bytes in all. A
                // negative int32 is sign-extended to a 10-byte varint, 11 bytes with its key.
                result += ProtoAdapter.INT32.encodedSizeWithTag(1, value.rating);
                result += value.unknownFields().size();
                return result;
            }

            @Override
            public void encode(ProtoWriter writer, RatingField value) throws IOException {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rating);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public RatingField decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        // The last tag-1 value read wins.
                        case 1: builder.rating(ProtoAdapter.INT32.decode(reader)); break;
                        default: {
                            reader.readUnknownField(tag);
                        }
                    }
                }
                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                return builder.build();
            }

            @Override
            public RatingField redact(RatingField value) {
                Builder builder = value.newBuilder();
                // The rating is kept; only the unknown fields are dropped.
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    /**
     * A checkbox field.
     */
    public static final class CheckboxField extends Message<CheckboxField, CheckboxField.Builder> {
        /**
         * Codec that FormField's adapter uses for tag 15.
         */
        public static final ProtoAdapter<CheckboxField> ADAPTER = new ProtoAdapter_CheckboxField();

        /**
         * Whether the box is ticked.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean value;

        private static final long serialVersionUID = 0L;

        public CheckboxField(Boolean value) {
            this(value, ByteString.EMPTY);
        }

        public CheckboxField(Boolean value, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            // A boxed Boolean, so null (never set) stays distinct from false.
            this.value = value;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.value = value;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof CheckboxField)) return false;
            CheckboxField o = (CheckboxField) other;
            // Boolean values compare null-safely, along with the unknown fields.
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(value, o.value);
        }

        @Override
        public int hashCode() {
            int result = super.hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                super.hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            return builder.replace(0, builder.length() > 0 ? 2 : 0, "CheckboxField{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<CheckboxField, Builder> {
            public Boolean value;

            public Builder() {
            }

            public Builder value(Boolean value) {
                this.value = value;
                return this;
            }

            @Override
            public CheckboxField build() {
                return new CheckboxField(value, super.buildUnknownFields());
            }
        }

        private static final class ProtoAdapter_CheckboxField extends ProtoAdapter<CheckboxField> {
            public ProtoAdapter_CheckboxField() {
                super(FieldEncoding.LENGTH_DELIMITED, CheckboxField.class, "type.googleapis.com/form.FormField.CheckboxField", Syntax.PROTO_2, null, "form.proto");
            }

            @Override
            public int encodedSize(CheckboxField value) {
                int result = 0;
                // True and false each take 2 bytes (key 8 and one byte), since only null is
                // skipped.
                result += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.value);
                result += value.unknownFields().size();
                return result;
            }

            @Override
            public void encode(ProtoWriter writer, CheckboxField value) throws IOException {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.value);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public CheckboxField decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        // The last tag-1 value read wins.
                        case 1: builder.value(ProtoAdapter.BOOL.decode(reader)); break;
                        default: {
                            reader.readUnknownField(tag);
                        }
                    }
                }
                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                return builder.build();
            }

            @Override
            public CheckboxField redact(CheckboxField value) {
                Builder builder = value.newBuilder();
                // The flag is kept; only the unknown fields are dropped.
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    /**
     * A field whose value is picked from options.
     */
    public static final class SelectField extends Message<SelectField, SelectField.Builder> {
        /**
         * Codec that FormField's adapter uses for tag 16.
         */
        public static final ProtoAdapter<SelectField> ADAPTER = new ProtoAdapter_SelectField();

        /**
         * The name of the value the field is bound to.
         */
        @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String binding;

        /**
         * The values of the chosen options.
         */
        @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        public final List<String> selectedValues;

        private static final long serialVersionUID = 0L;

        /**
         * Public constants for the declared defaults of fieldType and multiple. The constructor
         * does not apply them, so a field left unset stays null, and callers that want the default
         * must substitute these.
         */
        public static final FormField.SelectField.SelectFieldType DEFAULT_FIELDTYPE = SelectFieldType.DROP_DOWN;

        /**
         * The declared default for multiple, as a boxed false.
         */
        public static final Boolean DEFAULT_MULTIPLE = false;

        /**
         * Tag 1. An unrecognised wire number is kept among the unknown fields rather than failing
         * the decode.
         */
        @WireField(
            tag = 1,
            adapter = "com.zoho.eventz.proto.form.FormField$SelectField$SelectFieldType#ADAPTER"
        )
        public final FormField.SelectField.SelectFieldType fieldType;

        /**
         * Tag 2, nullable, so unset stays distinct from false.
         */
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean multiple;

        /**
         * Tag 3, repeated strings. Each element is written as its own tag-3 record, since strings
         * are not packed.
         */
        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        public final List<String> defaultValues;

        /**
         * Tags 4 and 5 are INT32 varints. Nothing here checks that either one is positive or that
         * the minimum does not exceed the maximum.
         */
        @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        public final Integer minSelectionCount;

        @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        public final Integer maxSelectionCount;

        /**
         * Tag 6, one nested ValuePairs message that wraps the option list.
         */
        @WireField(
            tag = 6,
            adapter = "com.zoho.eventz.proto.form.FormField$SelectField$ValuePairs#ADAPTER"
        )
        public final FormField.SelectField.ValuePairs values;

        /**
         * Parameters run in tag order 1 to 8, so the two fields declared first, binding and
         * selectedValues, come last.
         */
        public SelectField(FormField.SelectField.SelectFieldType fieldType, Boolean multiple, List<String> defaultValues, Integer minSelectionCount, Integer maxSelectionCount, FormField.SelectField.ValuePairs values, List<String> selectedValues, String binding) {
            this(fieldType, multiple, defaultValues, minSelectionCount, maxSelectionCount, values, selectedValues, binding, ByteString.EMPTY);
        }

        public SelectField(FormField.SelectField.SelectFieldType fieldType, Boolean multiple, List<String> defaultValues, Integer minSelectionCount, Integer maxSelectionCount, FormField.SelectField.ValuePairs values, List<String> selectedValues, String binding, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.binding = binding;
            // Both lists are copied into unmodifiable lists, and a null element raises an error
            // that names the list.
            this.selectedValues = Internal.immutableCopyOf("selectedValues", selectedValues);
            this.fieldType = fieldType;
            this.multiple = multiple;
            this.defaultValues = Internal.immutableCopyOf("defaultValues", defaultValues);
            this.minSelectionCount = minSelectionCount;
            this.maxSelectionCount = maxSelectionCount;
            this.values = values;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.binding = binding;
            // Each list is handed to the builder as a copy the builder may change without touching
            // this message.
            builder.selectedValues = Internal.copyOf(selectedValues);
            builder.fieldType = fieldType;
            builder.multiple = multiple;
            builder.defaultValues = Internal.copyOf(defaultValues);
            builder.minSelectionCount = minSelectionCount;
            builder.maxSelectionCount = maxSelectionCount;
            builder.values = values;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof SelectField)) return false;
            SelectField o = (SelectField) other;
            // Compares the unknown fields and all eight fields. Lists are equal only with the same
            // elements in the same order.
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(binding, o.binding)
                && Internal.equals(selectedValues, o.selectedValues)
                && Internal.equals(fieldType, o.fieldType)
                && Internal.equals(multiple, o.multiple)
                && defaultValues.equals(o.defaultValues)
                && Internal.equals(minSelectionCount, o.minSelectionCount)
                && Internal.equals(maxSelectionCount, o.maxSelectionCount)
                && Internal.equals(values, o.values);
        }

        @Override
        public int hashCode() {
            int result = super.hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + (fieldType != null ? fieldType.hashCode() : 0);
                result = result * 37 + (multiple != null ? multiple.hashCode() : 0);
                // defaultValues is never null after the constructor, so it is hashed without a
                // check; an empty list adds 1.
                result = result * 37 + defaultValues.hashCode();
                result = result * 37 + (minSelectionCount != null ? minSelectionCount.hashCode() : 0);
                result = result * 37 + (maxSelectionCount != null ? maxSelectionCount.hashCode() : 0);
                result = result * 37 + (values != null ? values.hashCode() : 0);
                super.hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (fieldType != null) builder.append(", fieldType=").append(fieldType);
            if (multiple != null) builder.append(", multiple=").append(multiple);
            // An empty list is left out of the output, the same way a null field is.
            if (!defaultValues.isEmpty()) builder.append(", defaultValues=").append(defaultValues);
            if (minSelectionCount != null) builder.append(", minSelectionCount=").append(minSelectionCount);
            if (maxSelectionCount != null) builder.append(", maxSelectionCount=").append(maxSelectionCount);
            if (values != null) builder.append(", values=").append(values);
            return builder.replace(0, builder.length() > 0 ? 2 : 0, "SelectField{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<SelectField, Builder> {
            public String binding;

            public List<String> selectedValues;

            public FormField.SelectField.SelectFieldType fieldType;

            public Boolean multiple;

            public List<String> defaultValues;

            public Integer minSelectionCount;

            public Integer maxSelectionCount;

            public FormField.SelectField.ValuePairs values;

            public Builder() {
                // Both lists start empty and mutable, so decode can append to them without null
                // checks.
                selectedValues = Internal.newMutableList();
                defaultValues = Internal.newMutableList();
            }

            public Builder binding(String binding) {
                this.binding = binding;
                return this;
            }

            public Builder selectedValues(List<String> selectedValues) {
                // Rejects a list holding null, then keeps it by reference until build() copies it.
                Internal.checkElementsNotNull(selectedValues);
                this.selectedValues = selectedValues;
                return this;
            }

            public Builder fieldType(FormField.SelectField.SelectFieldType fieldType) {
                this.fieldType = fieldType;
                return this;
            }

            public Builder multiple(Boolean multiple) {
                this.multiple = multiple;
                return this;
            }

            public Builder defaultValues(List<String> defaultValues) {
                // Same check and by-reference storage as for selectedValues.
                Internal.checkElementsNotNull(defaultValues);
                this.defaultValues = defaultValues;
                return this;
            }

            public Builder minSelectionCount(Integer minSelectionCount) {
                this.minSelectionCount = minSelectionCount;
                return this;
            }

            public Builder maxSelectionCount(Integer maxSelectionCount) {
                this.maxSelectionCount = maxSelectionCount;
                return this;
            }

            public Builder values(FormField.SelectField.ValuePairs values) {
                this.values = values;
                return this;
            }

            @Override
            public SelectField build() {
                // Arguments follow the constructor's tag order, not the Builder's field order.
                return new SelectField(fieldType, multiple, defaultValues, minSelectionCount, maxSelectionCount, values, selectedValues, binding, super.buildUnknownFields());
            }
        }

        /**
         * How a select field shows its options.
         */
        public enum SelectFieldType implements WireEnum {
            /**
             * Wire numbers 0 to 2 are what fieldType encodes to.
             */
            DROP_DOWN(0),
            RADIO(1),
            CHECKBOX(2);

            public static final ProtoAdapter<SelectFieldType> ADAPTER = new ProtoAdapter_SelectFieldType();

            private final int value;

            SelectFieldType(int value) {
                this.value = value;
            }

            /**
             * Return the constant for {@code value} or null.
             */
            public static SelectFieldType fromValue(int value) {
                // For example, 1 gives RADIO. 3 gives null, which makes the enum adapter throw
                // during decode.
                switch (value) {
                    case 0: return DROP_DOWN;
                    case 1: return RADIO;
                    case 2: return CHECKBOX;
                    default: return null;
                }
            }

            @Override
            public int getValue() {
                return value;
            }

            private static final class ProtoAdapter_SelectFieldType extends EnumAdapter<SelectFieldType> {
                ProtoAdapter_SelectFieldType() {
                    // DROP_DOWN, the constant for 0, is given to the adapter as its default
                    // constant.
                    super(SelectFieldType.class, Syntax.PROTO_2, DROP_DOWN);
                }

                @Override
                protected SelectFieldType fromValue(int value) {
                    return SelectFieldType.fromValue(value);
                }
            }
        }

        /**
         * One option: its shown text and its value.
         */
        public static final class ValuePair extends Message<ValuePair, ValuePair.Builder> {
            /**
             * Codec that ValuePairs uses for each element of its list.
             */
            public static final ProtoAdapter<ValuePair> ADAPTER = new ProtoAdapter_ValuePair();

            private static final long serialVersionUID = 0L;

            /**
             * Tag 1, a nested LocalizedString. It is the only part of an option that redact passes
             * on to another codec.
             */
            @WireField(
                tag = 1,
                adapter = "com.zoho.eventz.proto.community.LocalizedString#ADAPTER"
            )
            public final LocalizedString text;

            /**
             * Tag 2. Printed through Internal.sanitize and kept by redact.
             */
            @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            public final String value;

            /**
             * Convenience form with no unknown fields.
             */
            public ValuePair(LocalizedString text, String value) {
                this(text, value, ByteString.EMPTY);
            }

            public ValuePair(LocalizedString text, String value, ByteString unknownFields) {
                super(ADAPTER, unknownFields);
                this.text = text;
                this.value = value;
            }

            @Override
            public Builder newBuilder() {
                Builder builder = new Builder();
                builder.text = text;
                builder.value = value;
                builder.addUnknownFields(unknownFields());
                return builder;
            }

            @Override
            public boolean equals(Object other) {
                if (other == this) return true;
                if (!(other instanceof ValuePair)) return false;
                ValuePair o = (ValuePair) other;
                // Compares the unknown fields, then text and value null-safely.
                return unknownFields().equals(o.unknownFields())
                    && Internal.equals(text, o.text)
                    && Internal.equals(value, o.value);
            }

            @Override
            public int hashCode() {
                int result = super.hashCode;
                if (result == 0) {
                    result = unknownFields().hashCode();
                    // Starting from unknown-field hash u, a pair with null text and value "x"
                    // (hash 120) hashes to (u * 37 + 0) * 37 + 120 = 1369u + 120.
                    result = result * 37 + (text != null ? text.hashCode() : 0);
                    result = result * 37 + (value != null ? value.hashCode() : 0);
                    super.hashCode = result;
                }
                return result;
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                if (text != null) builder.append(", text=").append(text);
                // Internal.sanitize backslash-escapes commas, brackets and braces in the printed
                // value.
                if (value != null) builder.append(", value=").append(Internal.sanitize(value));
                return builder.replace(0, builder.length() > 0 ? 2 : 0, "ValuePair{").append('}').toString();
            }

            public static final class Builder extends Message.Builder<ValuePair, Builder> {
                public LocalizedString text;

                public String value;

                public Builder() {
                }

                /**
                 * The setters store their argument, null included, and return this for chaining.
                 */
                public Builder text(LocalizedString text) {
                    this.text = text;
                    return this;
                }

                public Builder value(String value) {
                    this.value = value;
                    return this;
                }

                @Override
                public ValuePair build() {
                    return new ValuePair(text, value, super.buildUnknownFields());
                }
            }

            private static final class ProtoAdapter_ValuePair extends ProtoAdapter<ValuePair> {
                public ProtoAdapter_ValuePair() {
                    // Length-delimited because each pair is embedded in ValuePairs as its own
                    // record.
                    super(FieldEncoding.LENGTH_DELIMITED, ValuePair.class, "type.googleapis.com/form.FormField.SelectField.ValuePair", Syntax.PROTO_2, null, "form.proto");
                }

                @Override
                public int encodedSize(ValuePair value) {
                    int result = 0;
                    // The nested text's size includes its key and its own length prefix, as
                    // computed by LocalizedString's codec.
                    result += LocalizedString.ADAPTER.encodedSizeWithTag(1, value.text);
                    result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value);
                    result += value.unknownFields().size();
                    return result;
                }

                @Override
                public void encode(ProtoWriter writer, ValuePair value) throws IOException {
                    LocalizedString.ADAPTER.encodeWithTag(writer, 1, value.text);
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
                    writer.writeBytes(value.unknownFields());
                }

                @Override
                public ValuePair decode(ProtoReader reader) throws IOException {
                    Builder builder = new Builder();
                    long token = reader.beginMessage();
                    for (int tag; (tag = reader.nextTag()) != -1;) {
                        switch (tag) {
                            // Decodes the nested text recursively. A repeated tag 1 replaces the
                            // earlier text rather than merging with it.
                            case 1: builder.text(LocalizedString.ADAPTER.decode(reader)); break;
                            case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
                            default: {
                                reader.readUnknownField(tag);
                            }
                        }
                    }
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                @Override
                public ValuePair redact(ValuePair value) {
                    Builder builder = value.newBuilder();
                    // text is replaced by its redacted form, and value is kept as it is.
                    if (builder.text != null) builder.text = LocalizedString.ADAPTER.redact(builder.text);
                    builder.clearUnknownFields();
                    return builder.build();
                }
            }
        }

        /**
         * A select field's options.
         */
        public static final class ValuePairs extends Message<ValuePairs, ValuePairs.Builder> {
            /**
             * Codec that SelectField's adapter uses for tag 6.
             */
            public static final ProtoAdapter<ValuePairs> ADAPTER = new ProtoAdapter_ValuePairs();

            private static final long serialVersionUID = 0L;

            /**
             * Tag 1, repeated. Each ValuePair is written as a separate length-delimited record, in
             * list order.
             */
            @WireField(
                tag = 1,
                adapter = "com.zoho.eventz.proto.form.FormField$SelectField$ValuePair#ADAPTER",
                label = WireField.Label.REPEATED
            )
            public final List<FormField.SelectField.ValuePair> values;

            public ValuePairs(List<FormField.SelectField.ValuePair> values) {
                this(values, ByteString.EMPTY);
            }

            public ValuePairs(List<FormField.SelectField.ValuePair> values, ByteString unknownFields) {
                super(ADAPTER, unknownFields);
                // Unmodifiable copy of the list. A null element raises an error that names the
                // list.
                this.values = Internal.immutableCopyOf("values", values);
            }

            @Override
            public Builder newBuilder() {
                Builder builder = new Builder();
                // Gives the builder a list it may change without touching this message's list.
                builder.values = Internal.copyOf(values);
                builder.addUnknownFields(unknownFields());
                return builder;
            }

            @Override
            public boolean equals(Object other) {
                if (other == this) return true;
                if (!(other instanceof ValuePairs)) return false;
                ValuePairs o = (ValuePairs) other;
                // Options compare element by element, so the same options in a different order are
                // not equal.
                return unknownFields().equals(o.unknownFields())
                    && values.equals(o.values);
            }

            @Override
            public int hashCode() {
                int result = super.hashCode;
                if (result == 0) {
                    result = unknownFields().hashCode();
                    // values is never null, so it is hashed directly; an empty list adds 1.
                    result = result * 37 + values.hashCode();
                    super.hashCode = result;
                }
                return result;
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                // An empty list is left out of the output.
                if (!values.isEmpty()) builder.append(", values=").append(values);
                return builder.replace(0, builder.length() > 0 ? 2 : 0, "ValuePairs{").append('}').toString();
            }

            public static final class Builder extends Message.Builder<ValuePairs, Builder> {
                public List<FormField.SelectField.ValuePair> values;

                public Builder() {
                    // Starts with an empty mutable list so decode can append to it directly.
                    values = Internal.newMutableList();
                }

                public Builder values(List<FormField.SelectField.ValuePair> values) {
                    // Rejects a list holding null, then keeps it by reference until build() copies
                    // it.
                    Internal.checkElementsNotNull(values);
                    this.values = values;
                    return this;
                }

                @Override
                public ValuePairs build() {
                    return new ValuePairs(values, super.buildUnknownFields());
                }
            }

            private static final class ProtoAdapter_ValuePairs extends ProtoAdapter<ValuePairs> {
                public ProtoAdapter_ValuePairs() {
                    super(FieldEncoding.LENGTH_DELIMITED, ValuePairs.class, "type.googleapis.com/form.FormField.SelectField.ValuePairs", Syntax.PROTO_2, null, "form.proto");
                }

                @Override
                public int encodedSize(ValuePairs value) {
                    int result = 0;
                    // Each element costs one key byte, its length varint and its encoded size. Two
                    // pairs of 3 and 5 bytes therefore take (1 + 1 + 3) + (1 + 1 + 5) = 12 bytes.
                    result += FormField.SelectField.ValuePair.ADAPTER.asRepeated().encodedSizeWithTag(1, value.values);
                    result += value.unknownFields().size();
                    return result;
                }

                @Override
                public void encode(ProtoWriter writer, ValuePairs value) throws IOException {
                    FormField.SelectField.ValuePair.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.values);
                    writer.writeBytes(value.unknownFields());
                }

                @Override
                public ValuePairs decode(ProtoReader reader) throws IOException {
                    Builder builder = new Builder();
                    long token = reader.beginMessage();
                    for (int tag; (tag = reader.nextTag()) != -1;) {
                        switch (tag) {
                            // Appends in wire order, so the order of the options survives a round
                            // trip.
                            case 1: builder.values.add(FormField.SelectField.ValuePair.ADAPTER.decode(reader)); break;
                            default: {
                                reader.readUnknownField(tag);
                            }
                        }
                    }
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                @Override
                public ValuePairs redact(ValuePairs value) {
                    Builder builder = value.newBuilder();
                    // Each pair is replaced by its redacted form, which passes its text through
                    // LocalizedString's redact.
                    Internal.redactElements(builder.values, FormField.SelectField.ValuePair.ADAPTER);
                    builder.clearUnknownFields();
                    return builder.build();
                }
            }
        }

        private static final class ProtoAdapter_SelectField extends ProtoAdapter<SelectField> {
            public ProtoAdapter_SelectField() {
                // Length-delimited because the message is embedded in FormField under tag 16.
                super(FieldEncoding.LENGTH_DELIMITED, SelectField.class, "type.googleapis.com/form.FormField.SelectField", Syntax.PROTO_2, null, "form.proto");
            }

            @Override
            public int encodedSize(SelectField value) {
                int result = 0;
                // Sums all eight fields in tag order. For fieldType RADIO, multiple true and
                // defaultValues ["a", "b"]: tag 1 is 2 bytes, tag 2 is 2 bytes, and each default
                // is key, length and one byte, so 3 bytes each. That totals 10 bytes.
                result += FormField.SelectField.SelectFieldType.ADAPTER.encodedSizeWithTag(1, value.fieldType);
                result += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.multiple);
                result += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.defaultValues);
                result += ProtoAdapter.INT32.encodedSizeWithTag(4, value.minSelectionCount);
                result += ProtoAdapter.INT32.encodedSizeWithTag(5, value.maxSelectionCount);
                result += FormField.SelectField.ValuePairs.ADAPTER.encodedSizeWithTag(6, value.values);
                result += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.selectedValues);
                result += ProtoAdapter.STRING.encodedSizeWithTag(8, value.binding);
                result += value.unknownFields().size();
                return result;
            }

            @Override
            public void encode(ProtoWriter writer, SelectField value) throws IOException {
                // Writes tags 1 to 8 in order, though binding and selectedValues are declared
                // first in the class.
                FormField.SelectField.SelectFieldType.ADAPTER.encodeWithTag(writer, 1, value.fieldType);
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.multiple);
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.defaultValues);
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.minSelectionCount);
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.maxSelectionCount);
                FormField.SelectField.ValuePairs.ADAPTER.encodeWithTag(writer, 6, value.values);
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.selectedValues);
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.binding);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public SelectField decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        case 1: {
                            try {
                                builder.fieldType(FormField.SelectField.SelectFieldType.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // An unrecognised SelectFieldType number is kept as an unknown
                                // varint under tag 1 so it survives re-encoding.
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        }
                        case 2: builder.multiple(ProtoAdapter.BOOL.decode(reader)); break;
                        // Each tag-3 record appends one default value, in wire order.
                        case 3: builder.defaultValues.add(ProtoAdapter.STRING.decode(reader)); break;
                        case 4: builder.minSelectionCount(ProtoAdapter.INT32.decode(reader)); break;
                        case 5: builder.maxSelectionCount(ProtoAdapter.INT32.decode(reader)); break;
                        // A repeated tag 6 replaces the whole option list with the last one read
                        // rather than merging them.
                        case 6: builder.values(FormField.SelectField.ValuePairs.ADAPTER.decode(reader)); break;
                        // Each tag-7 record appends one selected value, in wire order.
                        case 7: builder.selectedValues.add(ProtoAdapter.STRING.decode(reader)); break;
                        // The last tag-8 value read wins.
                        case 8: builder.binding(ProtoAdapter.STRING.decode(reader)); break;
                        default: {
                            reader.readUnknownField(tag);
                        }
                    }
                }
                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                return builder.build();
            }

            @Override
            public SelectField redact(SelectField value) {
                Builder builder = value.newBuilder();
                // Only the options are redacted further. Both string lists, the counts, fieldType,
                // multiple and binding are kept as they are.
                if (builder.values != null) builder.values = FormField.SelectField.ValuePairs.ADAPTER.redact(builder.values);
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    private static final class ProtoAdapter_FormField extends ProtoAdapter<FormField> {
        public ProtoAdapter_FormField() {
            // Length-delimited so a FormField can itself be embedded as a length-prefixed record.
            // The type URL names it for Any packing.
            super(FieldEncoding.LENGTH_DELIMITED, FormField.class, "type.googleapis.com/form.FormField", Syntax.PROTO_2, null, "form.proto");
        }

        @Override
        public int encodedSize(FormField value) {
            int result = 0;
            // Each field adds its key, any length prefix and its content, and null fields add 0.
            // With only id "f1" set, the size is key 10, length 1 and two bytes, 4 bytes plus the
            // unknown fields.
            result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id);
            result += LocalizedString.ADAPTER.encodedSizeWithTag(2, value.title);
            result += LocalizedString.ADAPTER.encodedSizeWithTag(3, value.label);
            result += LocalizedString.ADAPTER.encodedSizeWithTag(4, value.placeholder);
            result += LocalizedString.ADAPTER.encodedSizeWithTag(5, value.helpText);
            result += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.enabled);
            result += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.isBuiltIn);
            result += ProtoAdapter.STRING.encodedSizeWithTag(8, value.userDefinedFieldName);
            result += FieldReference.ADAPTER.encodedSizeWithTag(9, value.fieldReference);
            result += FormField.TextField.ADAPTER.encodedSizeWithTag(10, value.text);
            result += FormField.TextAreaField.ADAPTER.encodedSizeWithTag(11, value.textArea);
            result += FormField.DateField.ADAPTER.encodedSizeWithTag(12, value.date);
            result += FormField.NumberField.ADAPTER.encodedSizeWithTag(13, value.number);
            result += FormField.RatingField.ADAPTER.encodedSizeWithTag(14, value.rating);
            result += FormField.CheckboxField.ADAPTER.encodedSizeWithTag(15, value.checkbox);
            // Tag 16 costs a two-byte key. An empty SelectField therefore still takes 3 bytes: 2
            // for the key and 1 for the zero length.
            result += FormField.SelectField.ADAPTER.encodedSizeWithTag(16, value.select);
            result += value.unknownFields().size();
            return result;
        }

        @Override
        public void encode(ProtoWriter writer, FormField value) throws IOException {
            // Writes tags 1 to 16 in order, then the unknown bytes verbatim. The sizes here must
            // match encodedSize for a parent's length prefix to be right.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            LocalizedString.ADAPTER.encodeWithTag(writer, 2, value.title);
            LocalizedString.ADAPTER.encodeWithTag(writer, 3, value.label);
            LocalizedString.ADAPTER.encodeWithTag(writer, 4, value.placeholder);
            LocalizedString.ADAPTER.encodeWithTag(writer, 5, value.helpText);
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.enabled);
            ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.isBuiltIn);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.userDefinedFieldName);
            FieldReference.ADAPTER.encodeWithTag(writer, 9, value.fieldReference);
            FormField.TextField.ADAPTER.encodeWithTag(writer, 10, value.text);
            FormField.TextAreaField.ADAPTER.encodeWithTag(writer, 11, value.textArea);
            FormField.DateField.ADAPTER.encodeWithTag(writer, 12, value.date);
            FormField.NumberField.ADAPTER.encodeWithTag(writer, 13, value.number);
            FormField.RatingField.ADAPTER.encodeWithTag(writer, 14, value.rating);
            FormField.CheckboxField.ADAPTER.encodeWithTag(writer, 15, value.checkbox);
            FormField.SelectField.ADAPTER.encodeWithTag(writer, 16, value.select);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FormField decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.title(LocalizedString.ADAPTER.decode(reader)); break;
                    case 3: builder.label(LocalizedString.ADAPTER.decode(reader)); break;
                    case 4: builder.placeholder(LocalizedString.ADAPTER.decode(reader)); break;
                    case 5: builder.helpText(LocalizedString.ADAPTER.decode(reader)); break;
                    case 6: builder.enabled(ProtoAdapter.BOOL.decode(reader)); break;
                    case 7: builder.isBuiltIn(ProtoAdapter.BOOL.decode(reader)); break;
                    case 8: builder.userDefinedFieldName(ProtoAdapter.STRING.decode(reader)); break;
                    // Nested messages are decoded recursively by their own adapters, which read
                    // within the length of this record.
                    case 9: builder.fieldReference(FieldReference.ADAPTER.decode(reader)); break;
                    // Each kind tag overwrites an earlier record with the same tag. Records under
                    // different kind tags are all kept.
                    case 10: builder.text(FormField.TextField.ADAPTER.decode(reader)); break;
                    case 11: builder.textArea(FormField.TextAreaField.ADAPTER.decode(reader)); break;
                    case 12: builder.date(FormField.DateField.ADAPTER.decode(reader)); break;
                    case 13: builder.number(FormField.NumberField.ADAPTER.decode(reader)); break;
                    case 14: builder.rating(FormField.RatingField.ADAPTER.decode(reader)); break;
                    case 15: builder.checkbox(FormField.CheckboxField.ADAPTER.decode(reader)); break;
                    case 16: builder.select(FormField.SelectField.ADAPTER.decode(reader)); break;
                    default: {
                        // Skips an unrecognised tag and records its bytes so they survive
                        // re-encoding.
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Must follow the loop, because it ends the message and returns the unknown fields
            // recorded during it.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public FormField redact(FormField value) {
            Builder builder = value.newBuilder();
            // The four localized texts are each replaced by LocalizedString's redacted form.
            if (builder.title != null) builder.title = LocalizedString.ADAPTER.redact(builder.title);
            if (builder.label != null) builder.label = LocalizedString.ADAPTER.redact(builder.label);
            if (builder.placeholder != null) builder.placeholder = LocalizedString.ADAPTER.redact(builder.placeholder);
            if (builder.helpText != null) builder.helpText = LocalizedString.ADAPTER.redact(builder.helpText);
            if (builder.fieldReference != null) builder.fieldReference = FieldReference.ADAPTER.redact(builder.fieldReference);
            if (builder.text != null) builder.text = FormField.TextField.ADAPTER.redact(builder.text);
            if (builder.textArea != null) builder.textArea = FormField.TextAreaField.ADAPTER.redact(builder.textArea);
            // The date, number, rating and checkbox codecs drop only their own unknown fields, so
            // their values survive redaction.
            if (builder.date != null) builder.date = FormField.DateField.ADAPTER.redact(builder.date);
            if (builder.number != null) builder.number = FormField.NumberField.ADAPTER.redact(builder.number);
            if (builder.rating != null) builder.rating = FormField.RatingField.ADAPTER.redact(builder.rating);
            if (builder.checkbox != null) builder.checkbox = FormField.CheckboxField.ADAPTER.redact(builder.checkbox);
            if (builder.select != null) builder.select = FormField.SelectField.ADAPTER.redact(builder.select);
            // id, enabled, isBuiltIn and userDefinedFieldName are kept as they are; only this
            // level's unknown fields are dropped here.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
