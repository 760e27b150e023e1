/*
 * Binds one custom-form row. bind picks a branch by the model's runtime type, writes its label,
 * value, hint and error into the row's views, and hooks the views' listeners to the model's
 * callbacks, so user input flows back out. A row view may be bound again to another model, so the
 * branches that attach listeners first clear or replace the previous ones before setting the new
 * value. Otherwise, setting the value could fire the earlier model's callback. Text fields keep
 * their watcher in the view's tag for this. Multi-select and checkbox rows keep their own copy of
 * the chosen values and send out a fresh list on each change.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;
import com.zoho.eventz.proto.form.FormField;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Draws one custom-form row from its model into the row's views (label {@code form_label},
 * control {@code form_input}, option list {@code form_options}) and sends the user's input to the
 * model's listener. Each field kind has its own layout (see CustomFormAdapter2.getLayoutId).
 */
public final class FormFieldRenderer {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private FormFieldRenderer() {
    }

    /** Fills the row view from the model; a model of no known kind leaves the view as it is. */
    public static void bind(View view, Object model) {
        // label may be null for a view without a form_label child, such as the bare RadioButton of
        // a RadioOptionItem. The DecisionBox and RadioOptionItem branches never touch it.
        TextView label = view.findViewById(R.id.form_label);
        if (model instanceof FormItemModel.Title) {
            label.setText(((FormItemModel.Title) model).text);
        } else if (model instanceof FormItemModel.SubTitle) {
            label.setText(((FormItemModel.SubTitle) model).text);
        } else if (model instanceof TextFieldState) {
            TextFieldState state = (TextFieldState) model;
            label.setText(state.label);
            EditText input = view.findViewById(R.id.form_input);
            input.setInputType(state.keyboardType);
            // setFilters replaces any filter left by an earlier bind. TextView applies filters to
            // setText as well, so a stored text longer than maxLength is shown cut to that length.
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(state.maxLength)});
            // From Java, the Kotlin Function1 must return Unit.INSTANCE. Every edit is written
            // straight into the field's textState.
            bindText(input, state.textState.get(), state.description, state.errorText, text -> {
                state.textState.set(text);
                return kotlin.Unit.INSTANCE;
            });
            // Returning false leaves the IME's own Done handling in place. The model's onDoneClick
            // runs before it.
            input.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    state.onDoneClick.invoke();
                }
                return false;
            });
        } else if (model instanceof TextAreaViewModel) {
            FormItemModel.TextArea field = ((TextAreaViewModel) model).model;
            label.setText(field.label);
            // The text area reuses bindText but reports edits through its view model's
            // onValueChanged instead of writing into a state holder.
            bindText(view.findViewById(R.id.form_input), field.value, field.description, field.error,
                    ((TextAreaViewModel) model).onValueChanged);
        } else if (model instanceof NumberFieldViewModel) {
            NumberFieldViewModel vm = (NumberFieldViewModel) model;
            label.setText(vm.model.label);
            EditText input = view.findViewById(R.id.form_input);
            // The decimal and signed flags let the keyboard offer "." and "-", so a value such as
            // -2.5 can be typed. The value still travels as the text string.
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED);
            bindText(input, vm.model.value, vm.model.description, vm.model.error, vm.onValueChanged);
            input.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    vm.onDoneClick.invoke();
                }
                return false;
            });
        } else if (model instanceof DateFieldViewModel) {
            DateFieldViewModel vm = (DateFieldViewModel) model;
            label.setText(vm.model.label);
            TextView input = view.findViewById(R.id.form_input);
            input.setHint(vm.model.description);
            input.setError(vm.model.error);
            // The stored value is epoch milliseconds, shown in the default locale's medium date
            // style.
            input.setText(vm.model.value != null
                    ? DateFormat.getDateInstance().format(new java.util.Date(vm.model.value)) : null);
            input.setOnClickListener(v -> {
                // The picker opens on the stored date, or on today when there is none.
                Calendar calendar = Calendar.getInstance();
                if (vm.model.value != null) {
                    calendar.setTimeInMillis(vm.model.value);
                }
                new DatePickerDialog(v.getContext(), (picker, year, month, day) -> {
                    // The picker's month is zero-based like Calendar's, so it passes through
                    // unchanged. clear() zeroes the time fields, so picking 5 March sends 00:00 of
                    // that day in the device's time zone, not the current time of day.
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(year, month, day);
                    input.setText(DateFormat.getDateInstance().format(picked.getTime()));
                    vm.onValueChanged.invoke(picked.getTimeInMillis());
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            });
        } else if (model instanceof DropDownViewModel) {
            DropDownViewModel vm = (DropDownViewModel) model;
            label.setText(vm.model.label);
            Spinner input = view.findViewById(R.id.form_input);
            List<String> texts = new ArrayList<>();
            // The first entry stands for "nothing chosen".
            texts.add(vm.model.description != null ? vm.model.description : "");
            texts.addAll(vm.optionTexts);
            // The old listener is detached so that swapping the adapter and setting the selection
            // do not report through it.
            input.setOnItemSelectedListener(null);
            input.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_dropdown_item, texts));
            // indexOf gives -1 for a value that is not among the options, so +1 lands on the
            // placeholder at 0. A value at option index 2 selects row 3.
            input.setSelection(vm.optionValues.indexOf(vm.model.value) + 1, false);
            input.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    // Row 0 is the placeholder and maps to an empty string. Any other row is
                    // shifted back by one into optionValues.
                    String value = position > 0 ? vm.optionValues.get(position - 1) : "";
                    // Spinner also reports the selection made while binding, so a value equal to
                    // the stored one is not sent again.
                    if (!value.equals(vm.model.value)) {
                        vm.onValueChanged.invoke(value);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else if (model instanceof MultiSelectViewModel) {
            MultiSelectViewModel vm = (MultiSelectViewModel) model;
            label.setText(vm.model.label);
            TextView input = view.findViewById(R.id.form_input);
            // A select with no values object gives an empty list here.
            List<FormField.SelectField.ValuePair> options = optionsOf(vm.model.proto);
            // chosen is this row's working copy. The dialog starts from it, and only the OK button
            // replaces it.
            List<String> chosen = new ArrayList<>(vm.model.value);
            input.setHint(vm.model.description);
            input.setError(vm.model.error);
            input.setText(joinTexts(options, chosen));
            input.setOnClickListener(v -> {
                String[] texts = new String[options.size()];
                boolean[] checked = new boolean[options.size()];
                // Ticks gather in pending while the dialog is open. Only OK copies them into
                // chosen, so dismissing the dialog leaves the choice as it was.
                List<String> pending = new ArrayList<>(chosen);
                for (int i = 0; i < options.size(); i++) {
                    texts[i] = new RadioOptionItem(options.get(i), false, null).getText();
                    checked[i] = chosen.contains(options.get(i).value);
                }
                new AlertDialog.Builder(v.getContext())
                        .setTitle(vm.model.label)
                        .setMultiChoiceItems(texts, checked, (dialog, which, isChecked) -> {
                            String value = options.get(which).value;
                            // The contains check keeps a value from being added twice.
                            if (isChecked && !pending.contains(value)) {
                                pending.add(value);
                            } else if (!isChecked) {
                                pending.remove(value);
                            }
                        })
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            chosen.clear();
                            chosen.addAll(pending);
                            input.setText(joinTexts(options, chosen));
                            // A fresh copy is sent, so later ticks in this row do not change the
                            // list the listener received.
                            vm.onValueChanged.invoke(new ArrayList<>(chosen));
                        })
                        .show();
            });
        } else if (model instanceof CheckboxGroupViewModel) {
            CheckboxGroupViewModel vm = (CheckboxGroupViewModel) model;
            label.setText(vm.model.label);
            // The group's error is shown on the label, since the boxes themselves are built below.
            label.setError(vm.model.error);
            LinearLayout container = view.findViewById(R.id.form_options);
            // Boxes from an earlier bind are removed, so rebinding does not stack a second set.
            container.removeAllViews();
            // All boxes share this copy, and each tick sends every ticked value. For example,
            // ticking A then B sends [A], then [A, B].
            List<String> chosen = new ArrayList<>(vm.model.value);
            for (FormField.SelectField.ValuePair option : optionsOf(vm.model.proto)) {
                CheckBox box = new CheckBox(view.getContext());
                box.setText(new RadioOptionItem(option, false, null).getText());
                // The box is checked before its listener is attached, so drawing the stored state
                // sends nothing.
                box.setChecked(chosen.contains(option.value));
                box.setOnCheckedChangeListener((button, isChecked) -> {
                    if (isChecked) {
                        chosen.add(option.value);
                    } else {
                        chosen.remove(option.value);
                    }
                    vm.onValueChanged.invoke(new ArrayList<>(chosen));
                });
                container.addView(box);
            }
        } else if (model instanceof FormRadioViewState) {
            FormRadioViewState state = (FormRadioViewState) model;
            label.setText(state.label);
            label.setError(state.selectedValue);
            RecyclerView options = view.findViewById(R.id.form_options);
            // A layout manager is added only the first time this list is bound; the adapter is
            // replaced on every bind.
            if (options.getLayoutManager() == null) {
                options.setLayoutManager(new LinearLayoutManager(view.getContext()));
            }
            options.setAdapter(state.options);
        } else if (model instanceof DecisionBoxViewModel) {
            DecisionBoxViewModel vm = (DecisionBoxViewModel) model;
            CheckBox input = view.findViewById(R.id.form_input);
            // The listener is cleared before setChecked, so restoring the stored value calls back
            // into no model.
            input.setOnCheckedChangeListener(null);
            input.setText(vm.model.label);
            input.setError(vm.model.error);
            input.setChecked(vm.model.value);
            input.setOnCheckedChangeListener((button, isChecked) -> vm.onValueChanged.invoke(isChecked));
        } else if (model instanceof RatingBarViewModel) {
            RatingBarViewModel vm = (RatingBarViewModel) model;
            label.setText(vm.model.label);
            label.setError(vm.model.error);
            RatingBar input = view.findViewById(R.id.form_input);
            // The listener is cleared for the same reason before the stored rating is drawn.
            input.setOnRatingBarChangeListener(null);
            input.setRating(vm.model.value);
            input.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
                if (fromUser) {
                    // Only the user's changes are reported, cast to int, so a rating of 3.5 is
                    // sent as 3.
                    vm.onValueChanged.invoke((int) rating);
                }
            });
        } else if (model instanceof RadioOptionItem) {
            RadioOptionItem item = (RadioOptionItem) model;
            // For a radio option, the whole row view is the RadioButton.
            RadioButton button = (RadioButton) view;
            button.setText(item.getText());
            button.setChecked(item.selected);
            // A click calls the item's argument-free onClick; the checked state drawn here comes
            // from item.selected.
            button.setOnClickListener(v -> item.onClick.invoke());
        }
    }

    /** Shows the text in the edit box and sends each edit to the listener (the old watcher is removed). */
    private static void bindText(EditText input, String text, String hint, String error,
            Function1<? super String, ?> onChanged) {
        // The previous bind's watcher is kept in the view's tag under the form_input key. Removing
        // it first stops the setText below from reporting the new model's text to the old
        // callback.
        Object old = input.getTag(R.id.form_input);
        if (old instanceof TextWatcher) {
            input.removeTextChangedListener((TextWatcher) old);
        }
        input.setHint(hint);
        // Hint, text and error are set before the new watcher is attached, so only the user's
        // edits reach onChanged.
        input.setText(text);
        input.setError(error);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, such as a keystroke or a paste, with the whole current
                // text.
                onChanged.invoke(s.toString());
            }
        };
        input.addTextChangedListener(watcher);
        // The watcher is stored in the tag so the next bind of this view can detach it.
        input.setTag(R.id.form_input, watcher);
    }

    private static List<FormField.SelectField.ValuePair> optionsOf(FormField.SelectField select) {
        // A select whose values object is null yields an empty list, so the row shows no options.
        return select.values != null ? select.values.values : Collections.emptyList();
    }

    /**
     * Joins the chosen options' texts in option order, not in the order they were chosen. With
     * options A, B and C and chosen [C, A], the result is "A, C". Chosen values that match no
     * option are left out, and nothing chosen gives an empty string.
     */
    private static String joinTexts(List<FormField.SelectField.ValuePair> options, List<String> chosen) {
        StringBuilder text = new StringBuilder();
        for (FormField.SelectField.ValuePair option : options) {
            if (chosen.contains(option.value)) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(new RadioOptionItem(option, true, null).getText());
            }
        }
        return text.toString();
    }
}
