/*
 * Shows one poll's custom form in a centred, full-width dialog. onCreateView inflates the
 * data-bound layout. onViewCreated takes that binding back, installs the font, colour, date and
 * locale-value providers plus a border colour into FormRenderConfig, and picks the poll from its
 * arguments: either a JSON string under "poll" or an id under "pollId" looked up in
 * NetworkTablesStore. The poll's Base64 form bytes become customFormFormat, and its form data,
 * when present, becomes customFormValueMap. Both feed the form widget, and the submit and cancel
 * views then get their listeners.
 */
package unnamed;

import com.google.gson.JsonObject;

import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;
import com.zoho.backstage.model.onAir.OnAirRoomPolls;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstageandroid.commons.customform.CustomFormWidget;
import com.zoho.backstageandroid.commons.customform.FieldValue;
import com.zoho.backstageandroid.commons.customform.FormChangeListener;
import com.zoho.eventz.proto.form.CustomForm;
import com.zoho.eventz.proto.form.CustomFormFormat;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PollsProjectorFragment extends DialogFragment implements FormChangeListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onViewCreated and read through getBaseBinding, which throws if it is used before
     * then.
     */
    public FragmentPollsProjectorBinding baseBinding;
    /**
     * Starts empty and is handed to the widget as is, unless the poll carries form data; in that
     * case it is replaced by values built from that data.
     */
    public LinkedHashMap customFormValueMap = new LinkedHashMap<>();
    /**
     * Assigned only when a poll was found; the null checks before each use throw with the name
     * "customForm".
     */
    public CustomFormFormat customFormFormat;
    public final FontProvider fontProvider = FontProvider.INSTANCE;
    public final ColorProvider colorProvider = ColorProvider.INSTANCE;
    public final DateFormatter dateFormatter = DateFormatter.INSTANCE;
    public final LocaleValueParser localeValueParser = LocaleValueParser.INSTANCE;

    /**
     * Only checks that the map is non-null; changed values are neither stored nor forwarded.
     */
    @Override
    public final void onCustomFormValueChanged(Map<String, FieldValue> map, CustomFormFormat formFormat) {
        Intrinsics.checkNotNullParameter(map, "customFormValueMap");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        try
        {
            Intrinsics.checkNotNullParameter(view, "view");
            // getBinding returns null for a view that has no data binding, and then none of the
            // setup below runs.
            FragmentPollsProjectorBinding binding = (FragmentPollsProjectorBinding) DataBindingUtil.getBinding(view);
            if (binding == null)
                return;
            this.baseBinding = binding;
            FontProvider fontProvider = this.fontProvider;
            LocaleValueParser localeValueParser = this.localeValueParser;
            ColorProvider colorProvider = this.colorProvider;
            DateFormatter dateFormatter = this.dateFormatter;
            int borderColor = getResources().getColor(R.color.ebony);
            Intrinsics.checkNotNullParameter(fontProvider, "fontProvider");
            Intrinsics.checkNotNullParameter(localeValueParser, "localeValueParser");
            Intrinsics.checkNotNullParameter(colorProvider, "colorProvider");
            Intrinsics.checkNotNullParameter(dateFormatter, "dateFormatter");
            FormRenderConfig variant = new FormRenderConfig();


            variant.fontProvider = fontProvider;
            variant.localeValueParser = localeValueParser;
            variant.colorProvider = colorProvider;
            variant.dateFormatter = dateFormatter;

            // These three fields are set on the class, not on variant, so the border settings and
            // the provider set are shared class-wide and outlast this fragment.
            FormRenderConfig.showBorder = true;
            FormRenderConfig.borderColor = borderColor;
            FormRenderConfig.instance = variant;
            Dialog dialog = getDialog();
            // Without a dialog, both window steps are skipped.
            Window window = dialog != null ? dialog.getWindow() : null;
            if (window != null) {
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the screen width
                // and is as tall as its content; the 17 on the next step is Gravity.CENTER.
                window.setLayout(-1, -2);
            }
            if (window != null) {
                window.setGravity(17);
            }
            // Each key is read separately. Without arguments, all three values stay null and no
            // poll is loaded, so only the bare layout shows.
            BaseBundle baseBundle = getArguments();
            String pollId = baseBundle != null ? baseBundle.getString("pollId", "") : null;
            baseBundle = getArguments();
            String str = baseBundle != null ? baseBundle.getString("poll", "") : null;
            Ref.ObjectRef poll = new Ref.ObjectRef<>();
            baseBundle = getArguments();
            Boolean isCancelDontShow = baseBundle != null ? Boolean.valueOf(baseBundle.getBoolean("isCancelDontShow", false)) : null;
            // Comparing against Boolean.TRUE treats a missing flag (null) as false.
            if (Intrinsics.areEqual(isCancelDontShow, Boolean.TRUE)) {
                ZTextView fragmentPollsProjectorCancelTv = getBaseBinding().fragmentPollsProjectorCancelTv;
                Intrinsics.checkNotNullExpressionValue(fragmentPollsProjectorCancelTv, "baseBinding.fragmentPollsProjectorCancelTv");
                ViewVisibility.hide(fragmentPollsProjectorCancelTv);
            }
            if (str != null && !Intrinsics.areEqual(str, "")) {
                // The string is parsed as a JSON object, and only its "onAirRoomPoll" member is
                // mapped to OnAirRoomPolls.
                poll.element = GsonProvider.getGson().fromJson(ActivityUtils.toJsonObject(str).get("onAirRoomPoll").toString(), OnAirRoomPolls.class);
            }
            // This runs after the JSON branch, so a non-empty pollId replaces any poll parsed from
            // "poll"; when both keys are set, the stored poll is the one shown.
            if (pollId != null && !Intrinsics.areEqual(pollId, "")) {
                OnAirRoomPolls onAirPoll = NetworkTablesStore.findPoll(pollId);
                // Throws when the store has no poll with this id; the catch below rethrows that
                // throwable unchanged.
                Intrinsics.checkNotNull(onAirPoll);
                poll.element = onAirPoll;
                // Clearing the background resource and then setting a plain ebony colour gives the
                // content a solid background in this mode, and the cancel view gets a rounded
                // button drawable.
                getBaseBinding().contentLayout.setBackgroundResource(0);
                View backgroundView = getBaseBinding().contentLayout;
                Context context = getContext();
                backgroundView.setBackgroundColor(ContextCompat.getColor(context, R.color.ebony));
                getBaseBinding().fragmentPollsProjectorCancelTv.setBackgroundResource(R.drawable.rounded_corner_4_btn);
            }

            if (poll.element != null) {
                // Flag 0 is Base64.DEFAULT. The same bytes are decoded twice: once as a
                // CustomForm, and once as a CustomFormFormat whose formType and id are copied into
                // a new format built around that separately decoded form.
                byte[] bytes = Base64.decode(((OnAirRoomPolls) poll.element).getFormBytesString(), 0);
                CustomForm customForm = CustomForm.ADAPTER.decode(bytes);
                CustomFormFormat decodedFormat = CustomFormFormat.ADAPTER.decode(bytes);
                CustomFormFormat.Builder builder = new CustomFormFormat.Builder();
                builder.customForm(customForm);
                builder.formType(decodedFormat.formType);
                builder.id(decodedFormat.id);
                CustomFormFormat build = builder.build();
                Intrinsics.checkNotNullExpressionValue(build, "customFormFormat.build()");
                customFormFormat = build;
                if (((OnAirRoomPolls) poll.element).getFormDatas() != null) {
                    Defaults api = Defaults.INSTANCE;
                    CustomFormFormat currentFormat = customFormFormat;
                    if (currentFormat == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customForm");
                        throw null;
                    }
                    CustomForm customForm2 = currentFormat.customForm;
                    Intrinsics.checkNotNullExpressionValue(customForm2, "customForm.customForm");
                    JsonObject formDatas = ((OnAirRoomPolls) poll.element).getFormDatas();
                    Intrinsics.checkNotNull(formDatas);
                    // Maps the poll's JSON data onto the form's fields, so the map given to the
                    // widget below carries these values instead of the empty default.
                    customFormValueMap = CfwUtilities.getFieldValueMapFrom(customForm2, formDatas);
                }
                CustomFormWidget widget = getBaseBinding().customFormWidget;
                CustomFormFormat widgetFormat = customFormFormat;
                if (widgetFormat == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customForm");
                    throw null;
                }
                // The form is set before its value map. Because the update listener is this
                // fragment, widget changes arrive in onCustomFormValueChanged.
                widget.setCustomForm(widgetFormat);
                getBaseBinding().customFormWidget.setCustomFormValueMap(customFormValueMap);
                getBaseBinding().customFormWidget.setShowLoader(false);
                getBaseBinding().customFormWidget.setCustomFormUpdateListener(this);
                // The submit listener receives the poll object, while the cancel listener receives
                // pollId, which is null or empty when the poll came only from JSON.
                getBaseBinding().submitButton.setOnClickListener(new PollProjectorSubmitListener(this, (OnAirRoomPolls) poll.element));
                getBaseBinding().fragmentPollsProjectorCancelTv.setOnClickListener(new CancelClickListener(this, pollId, 3));
            }
            return;
        }
        catch (Throwable throwable)
        {
            // rethrow never returns; the throw statement only marks this path as ending.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // Adds the fragment under the fixed tag "PollsProjectorFragment" and ignores the tag
        // parameter. An IllegalStateException from beginTransaction, add or commit is swallowed,
        // so in that case the dialog is simply not added.
        try
        {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, "PollsProjectorFragment");
            transaction.commit();
        }
        catch (IllegalStateException e)
        {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with attachToRoot false, because the fragment manager attaches the returned
        // root itself; onViewCreated later reads the binding back from this root.
        View view = ((FragmentPollsProjectorBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_polls_projector, container, false)).getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "inflate(inflater, container, false).root");
        return view;
    }
   
    @Override
    public final int getTheme() {
        // DialogFragment uses this when it builds the dialog, so the window takes the
        // dialogFullScreen style.
        return R.style.dialogFullScreen;
    }

    /**
     * Throws UninitializedPropertyAccessException until onViewCreated has stored the binding.
     */
    public final FragmentPollsProjectorBinding getBaseBinding() {
        FragmentPollsProjectorBinding fragmentPollsProjectorBinding = this.baseBinding;
        if (fragmentPollsProjectorBinding != null) {
            return fragmentPollsProjectorBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseBinding");
        throw null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, propagates without
        // being declared or wrapped.
        throw (T) thrown;
    }

    /** Called before the fragment is shown or added: as a dialog it has no title bar. */
    public final void initialize() {
        setStyle(STYLE_NO_TITLE, 0);
    }
}
