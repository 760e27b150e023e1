package com.zoho.backstageandroid.commons.customform;

import java.util.List;

/**
 * A value the user gave one custom-form field, keyed by field id in the form's value map; one
 * subclass per field kind, so the form can write it back into the matching proto field.
 */
public abstract class FieldValue {

    /** A single-line text answer. */
    public static final class Text extends FieldValue {
        public final String value;

        public Text(String value) {
            this.value = value;
        }
    }

    /** A multi-line text answer. */
    public static final class TextArea extends FieldValue {
        public final String value;

        public TextArea(String value) {
            this.value = value;
        }
    }

    /** A number, kept as the entered text. */
    public static final class Number extends FieldValue {
        public final String value;

        public Number(String value) {
            this.value = value;
        }
    }

    /** A date as epoch milliseconds. */
    public static final class Date extends FieldValue {
        public final long value;

        public Date(long value) {
            this.value = value;
        }
    }

    /** The value of the chosen drop-down option. */
    public static final class DropDown extends FieldValue {
        public final String value;

        public DropDown(String value) {
            this.value = value;
        }
    }

    /** The values of the chosen options of a multiple-choice drop-down. */
    public static final class MultiSelect extends FieldValue {
        public final List<String> value;

        public MultiSelect(List<String> value) {
            this.value = value;
        }
    }

    /** The values of the ticked boxes of a checkbox group. */
    public static final class CheckboxGroup extends FieldValue {
        public final List<String> value;

        public CheckboxGroup(List<String> value) {
            this.value = value;
        }
    }

    /** The value of the chosen radio option. */
    public static final class Radio extends FieldValue {
        public final String value;

        public Radio(String value) {
            this.value = value;
        }
    }

    /** A single yes/no box. */
    public static final class DecisionBox extends FieldValue {
        public final boolean value;

        public DecisionBox(boolean value) {
            this.value = value;
        }
    }

    /** A star rating. */
    public static final class Rating extends FieldValue {
        public final int value;

        public Rating(int value) {
            this.value = value;
        }
    }
}
