/*
 * Turns a custom form description and a map of per-field error messages into row models for a list
 * adapter, and writes what the user enters back into a copy of the form. loadForm combines the
 * latest form with the latest error map, rebuilds the rows, pairs each new row list with the one
 * before it, diffs the two, and then swaps `items` and dispatches the changes on the Android main
 * thread. getLayoutId and getItemModel turn each row into a layout id and a view state that
 * carries a listener bound to that row. Each listener stores the entered value in fieldValues
 * under the field id and reports the whole map, plus a form rebuilt by buildFormFormatWithValues,
 * to the FormChangeListener. refreshItems re-emits the current form so the rows are rebuilt from
 * the stored values. No rows appear until loadForm has been called and formFormatSource has
 * emitted a form.
 */
package unnamed;

import com.zoho.backstageandroid.commons.customform.FieldValue;
import com.zoho.backstageandroid.commons.customform.FormChangeListener;
import androidx.core.text.HtmlCompat;
import androidx.core.util.Pair;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import java.util.Collections;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.studymetro.attendee.R;
import com.zoho.eventz.proto.community.LocaleValue;
import com.zoho.eventz.proto.community.LocalizedString;
import com.zoho.eventz.proto.form.CustomForm;
import com.zoho.eventz.proto.form.CustomFormFormat;
import com.zoho.eventz.proto.form.FormField;
import com.zoho.eventz.proto.form.FormItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps three pieces of shared state: the current rows, the values entered so far (fieldValues)
 * and the latest form held in formFormatSource. The row-building code, the listeners and
 * buildFormFormatWithValues all read or write these three.
 */
public final class CustomFormAdapter2
        extends ItemAdapterBase {
    /**
     * Used only to build drop-down view states.
     */
    public final Context context;

    /**
     * Starts with no value, so getValue returns null until the first form is pushed. Until then
     * buildFormFormatWithValues returns null and refreshItems does nothing.
     */
    public final BehaviorSubject<CustomFormFormat> formFormatSource;

    /**
     * Maps field id to error message. It starts with an empty map so that combineLatest can emit
     * as soon as a form arrives, without waiting for errors. A field that is not in the map gets a
     * null error on its row.
     */
    public final BehaviorSubject<Map<String, String>> fieldErrorsSource;

    /**
     * Optional. It is told after every value a row listener stores, and receives the whole value
     * map together with the form rebuilt from it. When it is null, changes are only stored.
     */
    public FormChangeListener listener;

    /**
     * Receives the rebuilt form whenever a text or number field state invokes the shared refresh
     * callback. When it is null, that callback does nothing.
     */
    public Function1<? super CustomFormFormat, Unit> onFormChanged;

    /**
     * One shared instance, handed only to text and number field states.
     */
    public final RefreshCallback refreshCallback;

    /**
     * The rows currently shown. The loadForm subscriber replaces this list on the main thread,
     * just before it dispatches the diff, so getItemCount agrees with the notifications the
     * adapter receives. It starts empty.
     */
    public List<? extends FormItemModel> items = Collections.emptyList();

    /**
     * Values entered by the user, keyed by field id, with a later put for the same id replacing
     * the earlier one. Rows read it each time they are rebuilt, so input survives a rebuild.
     * buildFormFormatWithValues reads it to fill in the form.
     */
    @NonNull
    public Map<String, FieldValue> fieldValues = new LinkedHashMap<>();

    /**
     * Only creates the two subjects and the callback. Nothing is subscribed until loadForm runs.
     */
    public CustomFormAdapter2(
            Context context
    ) {
        this.context = context;
        this.formFormatSource = BehaviorSubject.create();
        this.fieldErrorsSource = BehaviorSubject.createDefault(Collections.emptyMap());
        refreshCallback = new RefreshCallback();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Picks the layout from the row's class alone. A row class not listed here throws
     * NoWhenBranchMatchedException, so a new FormItemModel subtype needs a branch here and another
     * in getItemModel.
     */
    @Override
    public final int getLayoutId(int position) {
        @NonNull FormItemModel model = items.get(position);

        if (model instanceof FormItemModel.Title) {
            return R.layout.custom_form_title;
        } else if (model instanceof FormItemModel.SubTitle) {
            return R.layout.custom_form_sub_title;
        } else if (model instanceof FormItemModel.Text) {
            return R.layout.form_field_text;
        } else if (model instanceof FormItemModel.TextArea) {
            return R.layout.form_field_text_area;
        } else if (model instanceof FormItemModel.Number) {
            return R.layout.form_field_number;
        } else if (model instanceof FormItemModel.Date) {
            return R.layout.custom_form_date;
        } else if (model instanceof FormItemModel.DropDown) {
            return R.layout.form_field_drop_down;
        } else if (model instanceof FormItemModel.MultiSelect) {
            return R.layout.form_field_multi_selection_drop_down;
        } else if (model instanceof FormItemModel.CheckboxGroup) {
            return R.layout.form_field_checkbox;
        } else if (model instanceof FormItemModel.Radio) {
            return R.layout.form_field_radio;
        } else if (model instanceof FormItemModel.DecisionBox) {
            return R.layout.custom_form_decision_box;
        } else if (model instanceof FormItemModel.RatingBar) {
            return R.layout.form_field_rating_bar;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Title and sub-title rows are returned as they are. Every other row is wrapped in a new view
     * state on each call, together with a new listener bound to that row's model, so input is
     * stored under that row's field id. Only the text and number states also get the shared
     * refresh callback, and only the drop-down state gets the context.
     */
    @Override
    public final Object getItemModel(int position) {
        @NonNull FormItemModel model = items.get(position);

        if (model instanceof FormItemModel.Title) {
            return model;
        } else if (model instanceof FormItemModel.SubTitle) {
            return model;
        } else if (model instanceof FormItemModel.Text) {
            return new TextFieldState(
                    (FormItemModel.Text) model,
                    refreshCallback,
                    new TextFieldListener((FormItemModel.Text) model)
            );
        } else if (model instanceof FormItemModel.TextArea) {
            return new TextAreaViewModel(
                    (FormItemModel.TextArea) model,
                    new TextAreaListener((FormItemModel.TextArea) model)
            );
        } else if (model instanceof FormItemModel.Number) {
            return new NumberFieldViewModel(
                    (FormItemModel.Number) model,
                    refreshCallback,
                    new NumberFieldListener((FormItemModel.Number) model)
            );
        } else if (model instanceof FormItemModel.Date) {
            return new DateFieldViewModel((FormItemModel.Date) model, new DateFieldListener((FormItemModel.Date) model));
        } else if (model instanceof FormItemModel.DropDown) {
            return new DropDownViewModel(
                    context,
                    (FormItemModel.DropDown) model,
                    new DropDownListener((FormItemModel.DropDown) model));
        } else if (model instanceof FormItemModel.MultiSelect) {
            return new MultiSelectViewModel(
                    (FormItemModel.MultiSelect) model,
                    new MultiSelectListener((FormItemModel.MultiSelect) model)
            );
        } else if (model instanceof FormItemModel.CheckboxGroup) {
            return new CheckboxGroupViewModel(
                    (FormItemModel.CheckboxGroup) model,
                    new CheckboxGroupListener((FormItemModel.CheckboxGroup) model)
            );
        } else if (model instanceof FormItemModel.Radio) {
            return new FormRadioViewState((FormItemModel.Radio) model, new RadioListener((FormItemModel.Radio) model));
        } else if (model instanceof FormItemModel.DecisionBox) {
            return new DecisionBoxViewModel(
                    (FormItemModel.DecisionBox) model,
                    new DecisionBoxListener((FormItemModel.DecisionBox) model)
            );
        } else if (model instanceof FormItemModel.RatingBar) {
            return new RatingBarViewModel(
                    (FormItemModel.RatingBar) model,
                    new RatingBarListener((FormItemModel.RatingBar) model)
            );
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void loadForm() {
        // The subscription is added to this bag so it is disposed with it. The cast assumes the
        // subject already holds a CompositeDisposable.
        @NonNull final CompositeDisposable disposables = (CompositeDisposable) disposableSubject.getValue();

        // Runs on every combineLatest emission and builds the full row list: an optional title, an
        // optional sub-title, then one row per enabled field in the form's item order. It reads
        // fieldValues at build time, so each row shows the value stored for its field at that
        // moment.
        BiFunction<Object, Object, Object> modelBuilder = new BiFunction<Object, Object, Object>() {
            @Override
            public final Object apply(Object first, Object second) {
                Map<String, String> fieldErrors = (Map<String, String>) second;
                CustomFormFormat customFormFormat = (CustomFormFormat) first;
                @NonNull List<FormItemModel> models = new ArrayList<>();

                CustomForm customForm = customFormFormat.customForm;

                // No title row is added when the title is absent, has no locale values, or
                // localizes to blank text. The sub-title below follows the same rule.
                @Nullable String titleText = null;
                if (customForm.title != null) {
                    titleText = localize(customForm.title);
                }
                if (titleText != null) {
                    models.add(new FormItemModel.Title(titleText));
                }

                @Nullable String subTitleText = null;
                if (customForm.subTitle != null) {
                    subTitleText = localize(customForm.subTitle);
                }
                if (subTitleText != null) {
                    models.add(new FormItemModel.SubTitle(subTitleText));
                }

                // Items whose field is null add no row.
                @NonNull List<FormItem> items = customForm.items;
                List<FormField> fields = new ArrayList<>();
                for (FormItem item : items) {
                    FormField field = item.field;
                    if (field != null) {
                        fields.add(field);
                    }
                }

                List<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fields, 10));
                for (FormField it : fields) {
                    Boolean enabled = it.enabled;
                    // A missing flag counts as enabled, so only an explicit false hides the field.
                    // For example, null and true both produce a row, and false skips the rest of
                    // this block.
                    if (enabled == null || enabled) {
                        String fieldTitleText = null;
                        if (it.title != null) {
                            fieldTitleText = localize(it.title);
                        }

                        String placeHolderText = null;
                        if (it.placeholder != null) {
                            placeHolderText = localize(it.placeholder);
                        }

                        // The help text is localized first and then parsed as HTML. API 24 and
                        // above use HtmlCompat with flags 0; older versions use the legacy
                        // Html.fromHtml.
                        Spanned helpTextSpanned = null;
                        if (it.helpText != null) {
                            String helpText = localize(it.helpText);
                            if (helpText != null) {
                                if (Build.VERSION.SDK_INT >= 24) {
                                    helpTextSpanned = HtmlCompat.fromHtml(helpText, 0, null, null);
                                } else {
                                    helpTextSpanned = Html.fromHtml(helpText, null, null);
                                }
                            }
                        }

                        // String.valueOf on a null Spanned gives the text "null", so this
                        // comparison turns missing help text back into null. Otherwise the row
                        // gets the plain text of the parsed HTML.
                        @Nullable String helpTextValue =
                                Objects.equals(String.valueOf(helpTextSpanned), "null")
                                        ? null : String.valueOf(helpTextSpanned);

                        // The stored value is used only when its FieldValue subtype matches the
                        // kind of the field. Otherwise the row gets that kind's empty value. For
                        // example, a FieldValue.Text stored for a number field gives the number
                        // row a null value.
                        FieldValue value = fieldValues.get(it.id);

                        // The first non-null kind wins, in this order: text, text area, date,
                        // number, checkbox, rating, select. A field with none of these kinds adds
                        // no row.
                        if (it.text != null) {
                            models.add(
                                    new FormItemModel.Text(
                                            it.id,
                                            value instanceof FieldValue.Text ? ((FieldValue.Text) value).value : null,
                                            fieldTitleText,
                                            placeHolderText,
                                            helpTextValue,
                                            fieldErrors.get(it.id),
                                            it.text
                                    )
                            );
                        } else if (it.textArea != null) {
                            models.add(

                                    new FormItemModel.TextArea(
                                            it.id,
                                            value instanceof FieldValue.TextArea ? ((FieldValue.TextArea) value).value : null,
                                            fieldTitleText,
                                            placeHolderText,
                                            helpTextValue,
                                            fieldErrors.get(it.id),
                                            it.textArea
                                    )
                            );
                        } else if (it.date != null) {
                            models.add(
                                    new FormItemModel.Date(
                                            it.id,
                                            value instanceof FieldValue.Date ? ((FieldValue.Date) value).value : null,
                                            fieldTitleText,
                                            placeHolderText,
                                            helpTextValue,
                                            fieldErrors.get(it.id),
                                            it.date
                                    )
                            );
                        } else if (it.number != null) {
                            models.add(
                                    new FormItemModel.Number(
                                            it.id,
                                            value instanceof FieldValue.Number ? ((FieldValue.Number) value).value : null,
                                            fieldTitleText,
                                            placeHolderText,
                                            helpTextValue,
                                            fieldErrors.get(it.id),
                                            it.number
                                    )
                            );
                        } else if (it.checkbox != null) {
                            // A checkbox field becomes a single yes-or-no row. It is unchecked
                            // unless a DecisionBox value is stored for it.
                            models.add(
                                    new FormItemModel.DecisionBox(
                                            it.id,
                                            value instanceof FieldValue.DecisionBox ? ((FieldValue.DecisionBox) value).value : false,
                                            fieldTitleText,
                                            helpTextValue,
                                            fieldErrors.get(it.id),
                                            it.checkbox
                                    )
                            );
                        } else if (it.rating != null) {
                            // A rating field with no stored Rating value starts at 0.
                            models.add(
                                    new FormItemModel.RatingBar(
                                            it.id,
                                            value instanceof FieldValue.Rating ? ((FieldValue.Rating) value).value : 0,
                                            fieldTitleText,
                                            helpTextValue,
                                            fieldErrors.get(it.id),
                                            it.rating
                                    )
                            );
                        } else if (it.select != null) {
                            //noinspection DataFlowIssue
                            switch (
                                    it.select.fieldType != null ? it.select.fieldType
                                            : FormField.SelectField.DEFAULT_FIELDTYPE) {
                                // A missing multiple flag falls back to the proto default. True
                                // gives a multi-select row and false a single drop-down row.
                                // Unlike the text rows, both of these pass help text before
                                // placeholder.
                                case DROP_DOWN: {
                                    @NonNull Boolean isMultipleSelection =
                                            it.select.multiple != null ? it.select.multiple :
                                                    FormField.SelectField.DEFAULT_MULTIPLE;
                                    if (isMultipleSelection) {
                                        List<String> valuesList;
                                        if (value instanceof FieldValue.MultiSelect) {
                                            valuesList = ((FieldValue.MultiSelect) value).value;
                                        } else {
                                            valuesList = null;
                                        }
                                        // A missing or null stored list becomes an empty list, so
                                        // a multi-select row never carries null.
                                        if (valuesList == null) {
                                            valuesList = Collections.emptyList();
                                        }


                                        models.add(
                                                new FormItemModel.MultiSelect(
                                                        it.id,
                                                        valuesList,
                                                        fieldTitleText,
                                                        helpTextValue,
                                                        placeHolderText,
                                                        fieldErrors.get(it.id),
                                                        it.select
                                                )
                                        );
                                    } else {
                                        String valueText = value instanceof FieldValue.DropDown
                                                ? ((FieldValue.DropDown) value).value : null;
                                        // A single drop-down with nothing stored gets an empty
                                        // string rather than null.
                                        if (valueText == null) {
                                            valueText = "";
                                        }
                                        models.add(
                                                new FormItemModel.DropDown(
                                                        it.id,
                                                        valueText,
                                                        fieldTitleText,
                                                        helpTextValue,
                                                        placeHolderText,
                                                        fieldErrors.get(it.id),
                                                        it.select
                                                )
                                        );
                                    }
                                    break;
                                }
                                // A checkbox-group row has no placeholder. Its selection defaults
                                // to an empty list in the same way as multi-select.
                                case CHECKBOX: {
                                    List<String> valuesList;
                                    if (value instanceof FieldValue.CheckboxGroup) {
                                        valuesList = ((FieldValue.CheckboxGroup) value).value;
                                    } else {
                                        valuesList = null;
                                    }
                                    if (valuesList == null) {
                                        valuesList = Collections.emptyList();
                                    }

                                    models.add(
                                            new FormItemModel.CheckboxGroup(
                                                    it.id,
                                                    valuesList,
                                                    fieldTitleText,
                                                    helpTextValue,
                                                    fieldErrors.get(it.id),
                                                    it.select
                                            )
                                    );
                                    break;
                                }
                                // A radio row has a null selection when nothing of type Radio is
                                // stored for it.
                                case RADIO: {
                                    models.add(
                                            new FormItemModel.Radio(
                                                    it.id,
                                                    value instanceof FieldValue.Radio ? ((FieldValue.Radio) value).value : null,
                                                    fieldTitleText,
                                                    helpTextValue,
                                                    fieldErrors.get(it.id),
                                                    it.select
                                            )
                                    );
                                    break;
                                }
                                // Any other select type adds no row.
                                default:
                                    break;
                            }
                        }
                    }
                    results.add(Unit.INSTANCE);
                }

                // The order of this list is the display order, and it is what the diff compares.
                return models;
            }
        };

        // Gives clear messages for null sources before combineLatest uses them.
        Objects.requireNonNull(formFormatSource, "source1 is null");
        Objects.requireNonNull(fieldErrorsSource, "source2 is null");
        // The models are rebuilt whenever the form or the error map changes.
        Observable combined = Observable.combineLatest(formFormatSource, fieldErrorsSource, modelBuilder);

        // Start with an empty list so the first real list is diffed against it
        Observable withInitial = Observable.concat(Observable.just(Collections.emptyList()), combined);

        // Pairs of the previous and the current list: lists A, B, C give the windows [A, B] and
        // [B, C], so each new list is paired with the one before it.
        Observable buffered = withInitial.buffer(2, 1);
        // buffer can emit a window holding a single list when the stream ends. That window is
        // dropped so the mapper can always read two lists, at index 0 and index 1.
        Observable filtered = buffered.filter(window -> ((List) window).size() == 2);

        // The subscription is made on the computation scheduler, and each list with its diff is
        // delivered on the Android main thread, where adapter state may be changed.
        Observable diffed = filtered.map(new DiffResultMapper<>())

                .subscribeOn(Schedulers.computation())

                .observeOn(AndroidSchedulers.mainThread());

        Disposable disposable = diffed

                .subscribe(
                        new Consumer() {
                            @Override
                            public final void accept(Object result) {
                                // The first value is the new row list. The second is its diff
                                // against the list that came before it.
                                Pair pair = (Pair) result;
                                List<FormItemModel> models = (List<FormItemModel>) pair.first;
                                DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) pair.second;

                                // The rows must be replaced before the updates are dispatched, so
                                // the positions in the notifications match what the adapter then
                                // reports.
                                items = models;

                                // Sends the insert, remove, move and change notifications computed
                                // by the diff to this adapter.
                                diffResult.dispatchUpdatesTo(CustomFormAdapter2.this);
                            }
                        },
                        error -> android.util.Log.e("CustomFormAdapter2", "building the form rows failed", (Throwable) error)
                );

        // The subscription lives as long as the bag. Each call to loadForm adds another
        // subscription that also replaces `items`.
        disposables.add(disposable);
    }

    /**
     * Rebuilds the rows from the current form, so that they show the values now in fieldValues.
     */
    @Override
    public final void refreshItems() {
        // Pushing the same form again makes combineLatest run the row builder with the current
        // fieldValues and the latest errors. The diff then updates only the rows that changed.
        // Before any form has been pushed, this does nothing.
        CustomFormFormat current = formFormatSource.getValue();
        if (current != null) {
            formFormatSource.onNext(current);
        }
    }

    /**
     * Asks LocaleValueParser to pick a text from the locale values. It returns null when there are
     * no locale values, when the parser yields null, or when the text is blank. For example, a
     * text of only spaces gives null.
     */
    @Nullable
    public final String localize(@NonNull LocalizedString localizedString) {
        @Nullable List<LocaleValue> localeValues = localizedString.localeValues;
        if (localeValues != null) {
            @Nullable String localizedText = (String) LocaleValueParser.INSTANCE.invoke(localeValues);
            if (localizedText != null) {
                String it = localizedText;
                if (!StringsKt.isBlank(it)) {
                    return localizedText;
                }
            }
        }
        return null;
    }

    /**
     * Returns null before any form has been pushed. Otherwise it returns a new form in which each
     * stored value is written into the matching field, and the item order and all other data are
     * kept.
     */
    public final CustomFormFormat buildFormFormatWithValues() {
        CustomFormFormat customFormFormat = formFormatSource.getValue();
        if (customFormFormat == null) {
            return null;
        }
        FieldValue value;
        List<FormItem> items = customFormFormat.customForm.items;
        List<FormItem> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (FormItem it : items) {
            // Items that have a form group, and items whose field id has no stored entry, are
            // copied unchanged. An item without a form group must have a field, because its id is
            // read here. A stored null is also skipped.
            if (it.formGroup == null && fieldValues.containsKey(it.field.id)) {
                value = fieldValues.get(it.field.id);
                if (value != null) {
                    // Each branch copies item, then field, then the kind-specific sub-message,
                    // sets the value, and builds them back up from the inside out. The field must
                    // already have the sub-message that matches the stored kind, because its
                    // builder is taken from it.
                    if (value instanceof FieldValue.Text) {
                        FormItem.Builder itemBuilder = it.newBuilder();

                        FormField.Builder builder = itemBuilder.field.newBuilder();
                        FormField.TextField.Builder builder2 = builder.text.newBuilder();
                        builder2.value = ((FieldValue.Text) value).value;
                        builder.text = builder2.build();
                        itemBuilder.field = builder.build();

                        it = itemBuilder.build();
                    } else if (value instanceof FieldValue.TextArea) {
                        FormItem.Builder itemBuilder = it.newBuilder();

                        FormField.Builder builder = itemBuilder.field.newBuilder();
                        FormField.TextAreaField.Builder builder2 = builder.textArea.newBuilder();
                        builder2.value = ((FieldValue.TextArea) value).value;
                        builder.textArea = builder2.build();
                        itemBuilder.field = builder.build();

                        it = itemBuilder.build();
                    } else if (value instanceof FieldValue.Number) {
                        FormItem.Builder itemBuilder = it.newBuilder();

                        FormField.Builder builder = itemBuilder.field.newBuilder();
                        FormField.NumberField.Builder builder2 = builder.number.newBuilder();
                        builder2.value = ((FieldValue.Number) value).value;
                        builder.number = builder2.build();
                        itemBuilder.field = builder.build();

                        it = itemBuilder.build();
                    } else if (value instanceof FieldValue.Date) {
                        FormItem.Builder itemBuilder = it.newBuilder();

                        FormField.Builder builder = itemBuilder.field.newBuilder();
                        FormField.DateField.Builder builder2 = builder.date.newBuilder();
                        builder2.value = ((FieldValue.Date) value).value;
                        builder.date = builder2.build();
                        itemBuilder.field = builder.build();

                        it = itemBuilder.build();
                    } else if (value instanceof FieldValue.DecisionBox) {
                        FormItem.Builder itemBuilder = it.newBuilder();

                        FormField.Builder builder = itemBuilder.field.newBuilder();
                        FormField.CheckboxField.Builder builder2 = builder.checkbox.newBuilder();
                        builder2.value = ((FieldValue.DecisionBox) value).value;
                        builder.checkbox = builder2.build();
                        itemBuilder.field = builder.build();

                        it = itemBuilder.build();
                    } else if (value instanceof FieldValue.Radio) {
                        // The one radio choice is sent as a one-element list. For example, "b"
                        // becomes ["b"]. Drop-down does the same, while checkbox group and
                        // multi-select pass their lists as they are.
                        FormItem.Builder itemBuilder = it.newBuilder();

                        FormField.Builder builder = itemBuilder.field.newBuilder();
                        FormField.SelectField.Builder builder2 = builder.select.newBuilder();
                        builder2.selectedValues = Collections.singletonList(((FieldValue.Radio) value).value);
                        builder.select = builder2.build();
                        itemBuilder.field = builder.build();

                        it = itemBuilder.build();
                    } else if (value instanceof FieldValue.CheckboxGroup) {
                        FormItem.Builder itemBuilder = it.newBuilder();

                        FormField.Builder builder = itemBuilder.field.newBuilder();
                        FormField.SelectField.Builder builder2 = builder.select.newBuilder();
                        builder2.selectedValues = ((FieldValue.CheckboxGroup) value).value;
                        builder.select = builder2.build();
                        itemBuilder.field = builder.build();

                        it = itemBuilder.build();
                    } else if (value instanceof FieldValue.DropDown) {
                        FormItem.Builder itemBuilder = it.newBuilder();

                        FormField.Builder builder = itemBuilder.field.newBuilder();
                        FormField.SelectField.Builder builder2 = builder.select.newBuilder();
                        builder2.selectedValues = Collections.singletonList(((FieldValue.DropDown) value).value);
                        builder.select = builder2.build();
                        itemBuilder.field = builder.build();

                        it = itemBuilder.build();
                    } else if (value instanceof FieldValue.MultiSelect) {
                        FormItem.Builder itemBuilder = it.newBuilder();

                        FormField.Builder builder = itemBuilder.field.newBuilder();
                        FormField.SelectField.Builder builder2 = builder.select.newBuilder();
                        builder2.selectedValues = ((FieldValue.MultiSelect) value).value;
                        builder.select = builder2.build();
                        itemBuilder.field = builder.build();

                        it = itemBuilder.build();
                    } else if (value instanceof FieldValue.Rating) {
                        // The stored number goes into the rating field's rating member, not into a
                        // value member.
                        FormItem.Builder itemBuilder = it.newBuilder();

                        FormField.Builder builder = itemBuilder.field.newBuilder();
                        FormField.RatingField.Builder builder2 = builder.rating.newBuilder();
                        builder2.rating = ((FieldValue.Rating) value).value;
                        builder.rating = builder2.build();
                        itemBuilder.field = builder.build();

                        it = itemBuilder.build();
                    } else {
                        // A stored value of an unknown FieldValue subtype stops the rebuild with
                        // an exception.
                        throw new NoWhenBranchMatchedException();
                    }
                }
            }
            destination.add(it);
        }

        // Only the item list is replaced. Every other part of the form and its format is copied
        // from the current value.
        CustomFormFormat.Builder formBuilder = customFormFormat.newBuilder();
        CustomForm.Builder customFormBuilder = formBuilder.customForm.newBuilder();
        customFormBuilder.items(destination);
        formBuilder.customForm = customFormBuilder.build();

        return formBuilder.build();
    }

    /**
     * Called by the text field state with the new text. It stores the text, with null turned into
     * an empty string, and then reports the full map and the rebuilt form. It does not rebuild the
     * rows; refreshItems does that.
     */
    public final class TextFieldListener extends Lambda
            implements Function1 {
        private final FormItemModel.Text model;

        /**
         * Untyped Function1 entry point. It casts the argument, so a value that is not a String
         * throws ClassCastException.
         */
        public Object invoke(Object arg) {
            this.invoke((String) arg);
            return Unit.INSTANCE;
        }

        public final void invoke(String value) {
            fieldValues.put(model.id, new FieldValue.Text(value == null ? "" : value));

            FormChangeListener changeListener = listener;
            if (changeListener != null) {
                changeListener.onCustomFormValueChanged(fieldValues, buildFormFormatWithValues());
            }
            Map currentValues = fieldValues;
        }

        TextFieldListener(FormItemModel.Text model) {
            // Declares an arity of one, matching Function1.
            super(1);
            this.model = model;
        }
    }

    /**
     * Same flow as the text field listener, stored as a text-area value. The rows read it back
     * only when the value's type is TextArea.
     */
    public final class TextAreaListener extends Lambda implements Function1 {
        private final FormItemModel.TextArea model;

        public Object invoke(Object arg) {
            this.invoke((String) arg);
            return Unit.INSTANCE;
        }

        public final void invoke(String value) {
            fieldValues.put(model.id, new FieldValue.TextArea(value == null ? "" : value));

            FormChangeListener changeListener = listener;
            if (changeListener != null) {
                changeListener.onCustomFormValueChanged(fieldValues, buildFormFormatWithValues());
            }
            Map currentValues = fieldValues;
        }

        TextAreaListener(FormItemModel.TextArea model) {
            super(1);
            this.model = model;
        }
    }

    /**
     * The number is kept as the text the user typed, with null turned into an empty string. No
     * parsing happens here.
     */
    public final class NumberFieldListener extends Lambda implements Function1 {
        private final FormItemModel.Number model;

        public Object invoke(Object arg) {
            this.invoke((String) arg);
            return Unit.INSTANCE;
        }

        public final void invoke(String value) {
            fieldValues.put(model.id, new FieldValue.Number(value == null ? "" : value));

            FormChangeListener changeListener = listener;
            if (changeListener != null) {
                changeListener.onCustomFormValueChanged(fieldValues, buildFormFormatWithValues());
            }
            Map currentValues = fieldValues;
        }

        NumberFieldListener(FormItemModel.Number model) {
            super(1);
            this.model = model;
        }
    }

    /**
     * Date rows report a numeric value, which is stored as a long.
     */
    public final class DateFieldListener extends Lambda implements Function1 {
        private final FormItemModel.Date model;

        public Object invoke(Object arg) {
            // Accepts any Number, for example an Integer or a Long, and widens it to a long.
            this.invoke(((Number) arg).longValue());
            return Unit.INSTANCE;
        }

        public final void invoke(long value) {
            fieldValues.put(model.id, new FieldValue.Date(value));

            FormChangeListener changeListener = listener;
            if (changeListener != null) {
                changeListener.onCustomFormValueChanged(fieldValues, buildFormFormatWithValues());
            }

            // Stores the same value again after the listener returns. The listener receives the
            // live map, so this put wins over anything it wrote under the same id. The select,
            // decision-box and rating listeners below do the same.
            fieldValues.put(model.id, new FieldValue.Date(value));
        }

        DateFieldListener(FormItemModel.Date model) {
            super(1);
            this.model = model;
        }
    }

    /**
     * The selection is stored as given, null included. When the rows are rebuilt, a null becomes
     * an empty string.
     */
    public final class DropDownListener extends Lambda implements Function1 {
        private final FormItemModel.DropDown model;

        public Object invoke(Object arg) {
            this.invoke((String) arg);
            return Unit.INSTANCE;
        }

        public final void invoke(String value) {
            fieldValues.put(model.id, new FieldValue.DropDown(value));

            FormChangeListener changeListener = listener;
            if (changeListener != null) {
                changeListener.onCustomFormValueChanged(fieldValues, buildFormFormatWithValues());
            }

            fieldValues.put(model.id, new FieldValue.DropDown(value));
        }

        DropDownListener(FormItemModel.DropDown model) {
            super(1);
            this.model = model;
        }
    }

    /**
     * The chosen list is stored as given. When the rows are rebuilt, a null list is shown as
     * empty; when the form is rebuilt, it is passed on unchanged.
     */
    public final class MultiSelectListener extends Lambda implements Function1 {
        private final FormItemModel.MultiSelect model;

        public Object invoke(Object arg) {
            this.invoke((List) arg);
            return Unit.INSTANCE;
        }

        public final void invoke(List values) {
            fieldValues.put(model.id, new FieldValue.MultiSelect(values));

            FormChangeListener changeListener = listener;
            if (changeListener != null) {
                changeListener.onCustomFormValueChanged(fieldValues, buildFormFormatWithValues());
            }

            fieldValues.put(model.id, new FieldValue.MultiSelect(values));
        }

        MultiSelectListener(FormItemModel.MultiSelect model) {
            super(1);
            this.model = model;
        }
    }

    /**
     * Stores the checked options as one list under the field id, in the same way as multi-select.
     */
    public final class CheckboxGroupListener extends Lambda implements Function1 {
        private final FormItemModel.CheckboxGroup model;

        public Object invoke(Object arg) {
            this.invoke((List) arg);
            return Unit.INSTANCE;
        }

        public final void invoke(List selectedValues) {
            fieldValues.put(model.id, new FieldValue.CheckboxGroup(selectedValues));

            FormChangeListener changeListener = listener;
            if (changeListener != null) {
                changeListener.onCustomFormValueChanged(fieldValues, buildFormFormatWithValues());
            }

            fieldValues.put(model.id, new FieldValue.CheckboxGroup(selectedValues));
        }

        CheckboxGroupListener(FormItemModel.CheckboxGroup model) {
            super(1);
            this.model = model;
        }
    }

    /**
     * Stores the single chosen option. buildFormFormatWithValues turns it into a one-element list
     * of selected values.
     */
    public final class RadioListener extends Lambda
            implements Function1 {
        private final FormItemModel.Radio model;

        public Object invoke(Object arg) {
            this.invoke((String) arg);
            return Unit.INSTANCE;
        }

        public final void invoke(String value) {
            fieldValues.put(model.id, new FieldValue.Radio(value));

            FormChangeListener changeListener = listener;
            if (changeListener != null) {
                changeListener.onCustomFormValueChanged(fieldValues, buildFormFormatWithValues());
            }

            fieldValues.put(model.id, new FieldValue.Radio(value));
        }

        public RadioListener(FormItemModel.Radio model) {
            super(1);
            this.model = model;
        }
    }

    /**
     * Stores the yes-or-no answer for a checkbox field.
     */
    public final class DecisionBoxListener extends Lambda implements Function1 {
        private final FormItemModel.DecisionBox model;

        public Object invoke(Object arg) {
            this.invoke((Boolean) arg);
            return Unit.INSTANCE;
        }

        public final void invoke(Boolean selected) {
            // Unboxing here needs a non-null argument; a null Boolean throws NullPointerException.
            boolean isSelected = selected;
            fieldValues.put(model.id, new FieldValue.DecisionBox(isSelected));

            FormChangeListener changeListener = listener;
            if (changeListener != null) {
                changeListener.onCustomFormValueChanged(fieldValues, buildFormFormatWithValues());
            }

            fieldValues.put(model.id, new FieldValue.DecisionBox(isSelected));
        }

        DecisionBoxListener(FormItemModel.DecisionBox model) {
            super(1);
            this.model = model;
        }
    }

    /**
     * Stores the rating, with a null rating stored as 0.
     */
    public final class RatingBarListener extends Lambda
            implements Function1 {
        private final FormItemModel.RatingBar model;

        public Object invoke(Object arg) {
            this.invoke((Integer) arg);
            return Unit.INSTANCE;
        }

        public final void invoke(@Nullable Integer value) {
            fieldValues.put(model.id, new FieldValue.Rating(value != null ? value.intValue() : 0));

            FormChangeListener changeListener = listener;
            if (changeListener != null) {
                changeListener.onCustomFormValueChanged(fieldValues, buildFormFormatWithValues());
            }

            fieldValues.put(model.id, new FieldValue.Rating(value != null ? value.intValue() : 0));
        }

        public RatingBarListener(FormItemModel.RatingBar model) {
            super(1);
            this.model = model;
        }
    }

    /**
     * Invoked as a Function0 by the text and number field states. It rebuilds the form from the
     * stored values and passes it to onFormChanged.
     */
    public final class RefreshCallback extends Lambda
            implements Function0 {
        public Object invoke() {
            return this.notifyFormChanged();
        }

        /**
         * Builds the form only when a callback is set, so no work is done without one. The form is
         * null if no form has been pushed yet.
         */
        public final Unit notifyFormChanged() {
            Function1<? super CustomFormFormat, Unit> refreshListener = onFormChanged;
            if (refreshListener != null) {
                Function1<? super CustomFormFormat, Unit> callback = refreshListener;
                CustomFormFormat formFormat = buildFormFormatWithValues();
                callback.invoke(formFormat);
            }
            return Unit.INSTANCE;
        }

        public RefreshCallback() {
            // Declares an arity of zero, matching Function0.
            super(0);
        }
    }
}
