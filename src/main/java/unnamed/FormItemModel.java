package unnamed;

import com.zoho.eventz.proto.form.FormField;

import java.util.List;
import java.util.Objects;

/**
 * One row of a custom form as the form adapter shows it: the form's title and subtitle, or one
 * field with its localized texts, its current value, its error and its proto settings.
 */
public abstract class FormItemModel {
    /** The field id (the text itself for the title rows); rows are matched by it when diffed. */
    public final String id;

    FormItemModel(String id) {
        this.id = id;
    }

    /** The form's title row. */
    public static final class Title extends FormItemModel {
        public final String text;

        public Title(String text) {
            super(text);
            this.text = text;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Title && Objects.equals(text, ((Title) o).text);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(text);
        }
    }

    /** The form's subtitle row. */
    public static final class SubTitle extends FormItemModel {
        public final String text;

        public SubTitle(String text) {
            super(text);
            this.text = text;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SubTitle && Objects.equals(text, ((SubTitle) o).text);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(text);
        }
    }

    /** A field row: label, help text and error shared by every field kind. */
    public abstract static class Field<V, P> extends FormItemModel {
        public final V value;
        public final String label;
        public final String helper;
        public final String error;
        public final P proto;

        Field(String id, V value, String label, String helper, String error, P proto) {
            super(id);
            this.value = value;
            this.label = label;
            this.helper = helper;
            this.error = error;
            this.proto = proto;
        }

        @Override
        public boolean equals(Object o) {
            if (o == null || o.getClass() != getClass()) return false;
            Field<?, ?> other = (Field<?, ?>) o;
            return Objects.equals(id, other.id) && Objects.equals(value, other.value)
                    && Objects.equals(label, other.label) && Objects.equals(helper, other.helper)
                    && Objects.equals(error, other.error) && Objects.equals(proto, other.proto);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, value, label, helper, error, proto);
        }
    }

    /** A single-line text field; description is its placeholder. */
    public static final class Text extends Field<String, FormField.TextField> {
        public final String description;

        public Text(String id, String value, String label, String placeholder, String helper, String error,
                FormField.TextField proto) {
            super(id, value, label, helper, error, proto);
            this.description = placeholder;
        }
    }

    /** A multi-line text field. */
    public static final class TextArea extends Field<String, FormField.TextAreaField> {
        public final String description;

        public TextArea(String id, String value, String label, String placeholder, String helper, String error,
                FormField.TextAreaField proto) {
            super(id, value, label, helper, error, proto);
            this.description = placeholder;
        }
    }

    /** A date field; the value is epoch milliseconds or null when unset. */
    public static final class Date extends Field<Long, FormField.DateField> {
        public final String description;

        public Date(String id, Long value, String label, String placeholder, String helper, String error,
                FormField.DateField proto) {
            super(id, value, label, helper, error, proto);
            this.description = placeholder;
        }
    }

    /** A number field; the value is the entered text. */
    public static final class Number extends Field<String, FormField.NumberField> {
        public final String description;

        public Number(String id, String value, String label, String placeholder, String helper, String error,
                FormField.NumberField proto) {
            super(id, value, label, helper, error, proto);
            this.description = placeholder;
        }
    }

    /** A single yes/no box. */
    public static final class DecisionBox extends Field<Boolean, FormField.CheckboxField> {
        public DecisionBox(String id, boolean value, String label, String helper, String error,
                FormField.CheckboxField proto) {
            super(id, value, label, helper, error, proto);
        }
    }

    /** A star rating. */
    public static final class RatingBar extends Field<Integer, FormField.RatingField> {
        public RatingBar(String id, int value, String label, String helper, String error, FormField.RatingField proto) {
            super(id, value, label, helper, error, proto);
        }
    }

    /** A drop-down allowing several choices. */
    public static final class MultiSelect extends Field<List<String>, FormField.SelectField> {
        public final String description;

        public MultiSelect(String id, List<String> value, String label, String helper, String placeholder,
                String error, FormField.SelectField proto) {
            super(id, value, label, helper, error, proto);
            this.description = placeholder;
        }
    }

    /** A drop-down with one choice; the value is "" when unset. */
    public static final class DropDown extends Field<String, FormField.SelectField> {
        public final String description;

        public DropDown(String id, String value, String label, String helper, String placeholder, String error,
                FormField.SelectField proto) {
            super(id, value, label, helper, error, proto);
            this.description = placeholder;
        }
    }

    /** A group of check boxes. */
    public static final class CheckboxGroup extends Field<List<String>, FormField.SelectField> {
        public CheckboxGroup(String id, List<String> value, String label, String helper, String error,
                FormField.SelectField proto) {
            super(id, value, label, helper, error, proto);
        }
    }

    /** A group of radio buttons. */
    public static final class Radio extends Field<String, FormField.SelectField> {
        public final String description;
        public final FormField.SelectField field;

        public Radio(String id, String value, String label, String helper, String error, FormField.SelectField proto) {
            super(id, value, label, helper, error, proto);
            this.description = helper;
            this.field = proto;
        }
    }
}
