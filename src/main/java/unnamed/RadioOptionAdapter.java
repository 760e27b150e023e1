/*
 * List adapter for single-choice form options. Each position becomes a RadioOptionItem that
 * carries its value pair, whether that pair equals the current selection, and a select action.
 * Running the action records the pair as selected, refreshes every row, then passes the pair's
 * value string to onSelected. All rows share one radio item layout.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.studymetro.attendee.R;
import com.zoho.eventz.proto.form.FormField;

import java.util.List;

public final class RadioOptionAdapter extends ItemAdapterBase {
    public final List<FormField.SelectField.ValuePair> options;
    public final Function1<String, Unit> onSelected;
    /**
     * This is compared with areEqual, so value-pair equality decides which row is checked; null
     * leaves every row unchecked.
     */
    public FormField.SelectField.ValuePair selected;

    public RadioOptionAdapter(List<FormField.SelectField.ValuePair> list, FormField.SelectField.ValuePair valuePair, Function1<? super String, Unit> function1) {
        this.options = list;
        this.onSelected = (Function1<String, Unit>) function1;
        this.selected = valuePair;
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final Object getItemModel(int i) {
        final FormField.SelectField.ValuePair valuePair = this.options.get(i);
        // The local class captures this row's pair, so each row's action selects its own option.
        final class SelectAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                RadioOptionAdapter radioOptionAdapter = RadioOptionAdapter.this;
                radioOptionAdapter.selected = valuePair;
                // A full refresh rebinds every row, which unchecks the previously selected one.
                radioOptionAdapter.notifyDataSetChanged();
                Function1<String, Unit> function1 = RadioOptionAdapter.this.onSelected;
                String value = valuePair.value;
                // A null value throws here, after the selection has already changed but before the
                // callback runs.
                Intrinsics.checkNotNullExpressionValue(value, "valuePair.value");
                function1.invoke(value);
                return Unit.INSTANCE;
            }

            public SelectAction() {
                super(0);
            }
        }
        return new RadioOptionItem(valuePair, Intrinsics.areEqual(valuePair, this.selected), new SelectAction());
    }

    @Override
    public final int getLayoutId(int n) {
        return R.layout.form_field_radio_item;
    }
}
