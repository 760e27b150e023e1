/*
 * Lets the user answer one poll that arrives as a Gson-encoded OnAirRoomPolls in the "poll" intent
 * extra. initViews must run first: it registers the screen in GlobalEventHolder.pollsScreen,
 * installs a shared FormRenderConfig built from the provider singletons, decodes the poll's Base64
 * form bytes into customForm, prefills formDataMap from any saved answers and binds the form
 * widget and PollSubmitViewModel. Afterwards the widget reports edits to onCustomFormValueChanged,
 * which rewrites formDataMap. parseErrors collects field errors from a server reply into errorMap,
 * and refresh dims the submit button once the stored poll is closed. Leaving by back returns
 * RESULT_OK to the caller.
 */
package com.zoho.backstage.activity;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;
import com.zoho.backstage.model.onAir.OnAirRoomPolls;
import com.zoho.eventz.proto.form.CustomForm;
import com.zoho.eventz.proto.form.CustomFormFormat;
import com.zoho.backstageandroid.commons.customform.FieldValue;
import com.zoho.backstageandroid.commons.customform.FormChangeListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import unnamed.ActivityPollSubmitBinding;
import unnamed.ActivityUtils;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.CfwUtilities;
import androidx.core.content.ContextCompat;
import unnamed.Defaults;
import kotlin.jvm.functions.Function0;
import unnamed.ColorProvider;
import unnamed.DateFormatter;
import unnamed.FontProvider;
import unnamed.FormRenderConfig;
import unnamed.LocaleValueParser;
import unnamed.GlobalEventHolder;
import unnamed.GsonProvider;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.PollSubmitViewModel;
import unnamed.Refreshable;
import unnamed.SubmitClickListener;
import unnamed.JoinStatusConstants;
import unnamed.NetworkTablesStore;

public final class PollSubmitActivity extends BaseActivity implements Refreshable, FormChangeListener {

    public final Lazy rootView;
    public final Lazy binding$delegate;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned only in initViews from the intent extra; read through getOnAirPolls, which throws
     * until then.
     */
    public OnAirRoomPolls onAirPolls;
    /**
     * The form rebuilt in initViews from the poll's bytes; read through getCustomForm, which
     * throws before that.
     */
    public CustomFormFormat customForm;
    /**
     * These function objects are handed to FormRenderConfig in initViews.
     */
    public final FontProvider fontProvider = FontProvider.INSTANCE;
    public final ColorProvider colorProvider = ColorProvider.INSTANCE;
    public final DateFormatter dateFormatter = DateFormatter.INSTANCE;
    /**
     * Field id to answer text. initViews may replace it with a prefilled map before the view model
     * is built; after that onCustomFormValueChanged only edits it in place.
     */
    public LinkedHashMap<String, String> formDataMap = new LinkedHashMap<>();
    /**
     * Field id to error message. parseErrors adds with putAll, so entries accumulate across calls
     * and a repeated id keeps the newest message.
     */
    public final LinkedHashMap<String, String> errorMap = new LinkedHashMap<>();
    public final LocaleValueParser localeValueParser = LocaleValueParser.INSTANCE;

    public PollSubmitActivity() {
        final class BindingInitializer extends Lambda implements Function0 {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                LayoutInflater inflater = ActivityUtils.getInflater(PollSubmitActivity.this);
                ActivityPollSubmitBinding binding = (ActivityPollSubmitBinding) DataBindingUtil.inflate(inflater,
                        R.layout.activity_poll_submit, null, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
                return binding;
            }
        }
        this.binding$delegate = (Lazy) LazyKt.lazy(new BindingInitializer());
        final class RootViewInitializer extends Lambda implements Function0 {
            RootViewInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                View root = getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "baseBinding.root");
                return root;
            }
        }
        this.rootView = (Lazy) LazyKt.lazy(new RootViewInitializer());
    }

    public static final void parseErrors(PollSubmitActivity pollSubmitActivity, String str) {
        // A null activity throws NullPointerException here, and getCustomForm below throws if
        // initViews has not set the form yet.
        Objects.requireNonNull(pollSubmitActivity);
        if (str != null) {
            // The reply is read as {"errors": {form id: {field id: message}}}. A null reply, a
            // null result from toJsonObject, a null form id or a missing "errors" or form entry
            // leaves errorMap unchanged. Example: with form id F and
            // {"errors":{"F":{"q1":"Required","q2":3}}}, only q1=Required is added, because Gson
            // reads 3 as a Double.
            JSONObject w = ActivityUtils.toJsonObject(str);
            if (w != null) {
                String str2 = pollSubmitActivity.getCustomForm().customForm.id;
                if (str2 != null) {
                    JSONObject optJSONObject = w.optJSONObject("errors");
                    JSONObject optJSONObject2 = optJSONObject != null ? optJSONObject.optJSONObject(str2) : null;
                    if (optJSONObject2 != null) {
                        Object e = GsonProvider.getGson().fromJson(optJSONObject2.toString(), HashMap.class);
                        Intrinsics.checkNotNullExpressionValue(e, "gson.fromJson(errors.toS…g(), HashMap::class.java)");
                        Map<Object, Object> m38 = (Map<Object, Object>) e;
                        // Only string-to-string entries are kept as field errors.
                        Map stringErrors = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) (Set) m38.entrySet()) {
                            if (entry.getKey() instanceof String && entry.getValue() instanceof String) {
                                stringErrors.put(entry.getKey(), entry.getValue());
                            }
                        }
                        pollSubmitActivity.errorMap.putAll(stringErrors);
                    }
                }
            }
        }
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // Proto decoding can throw a checked IOException; the catch passes every throwable to
        // sneakyThrow, so initViews declares nothing and the failure reaches its caller as thrown.
        try {
            View decorView = getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.port_gore));
            getWindow().clearFlags(67108864);
            // Clears the light status bar flag.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
            // While this screen is open it holds GlobalEventHolder.pollsScreen instead of the
            // polls list, which registers itself again in its onActivityResult.
            GlobalEventHolder.pollsScreen = this;

            FontProvider fontProvider = this.fontProvider;
            ColorProvider colorProvider = this.colorProvider;
            LocaleValueParser localeValueParser = this.localeValueParser;
            DateFormatter dateFormatter = this.dateFormatter;
            int color = getResources().getColor(R.color.ebony);

            FormRenderConfig config = new FormRenderConfig();
            config.fontProvider = fontProvider;
            config.localeValueParser = localeValueParser;
            config.colorProvider = colorProvider;
            config.dateFormatter = dateFormatter;
            // These are static fields, so the last screen to run this block sets them for every
            // user of FormRenderConfig.
            FormRenderConfig.showBorder = true;
            FormRenderConfig.borderColor = color;
            FormRenderConfig.instance = config;

            // The extra is written by PollsActivity.onRoomPolls with the same Gson. When it is
            // missing, fromJson returns null and the check below throws.
            Object e = GsonProvider.getGson().fromJson(getIntent().getStringExtra("poll"), OnAirRoomPolls.class);
            Intrinsics.checkNotNullExpressionValue(e, "gson.fromJson<OnAirRoomP…AirRoomPolls::class.java)");
            this.onAirPolls = (OnAirRoomPolls) e;

            // Flag 0 is Base64.DEFAULT. The same bytes are read as both CustomForm and
            // CustomFormFormat: the rebuilt format takes its customForm from the first reading and
            // its formType and id from the second.
            byte[] decode = Base64.decode(getOnAirPolls().getFormBytesString(), 0);
            CustomForm decode1 = CustomForm.ADAPTER.decode(decode);
            CustomFormFormat decode2 = CustomFormFormat.ADAPTER.decode(decode);
            CustomFormFormat.Builder builder = new CustomFormFormat.Builder();
            builder.customForm(decode1);
            builder.formType(decode2.formType);
            builder.id(decode2.id);
            CustomFormFormat build = builder.build();
            Intrinsics.checkNotNullExpressionValue(build, "customFormFormat.build()");
            this.customForm = build;

            // With saved answers, formDataMap is replaced by Defaults.mapValues before
            // PollSubmitViewModel is created, so the view model gets the prefilled map; without
            // them it stays the empty map from the field initializer.
            if (getOnAirPolls().getFormDatas() != null) {
                Defaults defaults = Defaults.INSTANCE;
                CustomForm formProto = getCustomForm().customForm;
                Intrinsics.checkNotNullExpressionValue(formProto, "customForm.customForm");
                JsonObject formDatas = getOnAirPolls().getFormDatas();
                Intrinsics.checkNotNull(formDatas);
                this.formDataMap = Defaults.mapValues(formProto, formDatas);
            }

            // The title follows isPollAnswered, not the tab the poll was opened from.
            getBinding().titleText.setText(getOnAirPolls().isPollAnswered()
                    ? getString(R.string.answered)
                    : getString(R.string.unanswered));

            getBinding().setViewModel(new PollSubmitViewModel(
                    this,
                    getOnAirPolls(),
                    getCustomForm(),
                    this.formDataMap
            ));

            // The poll's form, with the answers given so far; each change is kept in formDataMap.
            getBinding().customFormWidget.setCustomForm(getCustomForm());
            // The widget's starting values come from the same saved answers through CfwUtilities;
            // with none it starts from an empty map.
            getBinding().customFormWidget.setCustomFormValueMap(getOnAirPolls().getFormDatas() != null
                    ? CfwUtilities.getFieldValueMapFrom(getCustomForm().customForm, getOnAirPolls().getFormDatas())
                    : new LinkedHashMap<>());
            getBinding().customFormWidget.setShowLoader(false);
            // From here on, edits in the widget arrive at onCustomFormValueChanged.
            getBinding().customFormWidget.setCustomFormUpdateListener(this);
            getBinding().submitButton.setOnClickListener(new SubmitClickListener(this, 3));
            getBinding().backButton.setOnClickListener(new BackClickListener(this, 3));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /** Keeps the form's answers, as field id to value, for the submit. */
    @Override
    public final void onCustomFormValueChanged(Map<String, FieldValue> values, CustomFormFormat formFormat) {
        // The map is rebuilt from the values passed in rather than merged, and it is cleared and
        // refilled in place, so it stays the instance initViews passed to PollSubmitViewModel.
        // Each value goes through String.valueOf: {"q1":"yes","q2":3} becomes q1="yes", q2="3",
        // and JSONObject.NULL becomes "null".
        JSONObject formData = CfwUtilities.toFormData(values);
        formDataMap.clear();
        for (java.util.Iterator<String> keys = formData.keys(); keys.hasNext(); ) {
            String key = keys.next();
            formDataMap.put(key, String.valueOf(formData.opt(key)));
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only while the field still points here, so a screen that registered itself
        // afterwards keeps its entry.
        if (GlobalEventHolder.pollsScreen == this) {
            GlobalEventHolder.pollsScreen = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // PollsActivity reloads its polls only on RESULT_OK, so back always triggers a reload there.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void refresh() {
        // Posted to the UI thread because the check changes the submit button's view.
        runOnUiThread(this::dimSubmitIfClosed);
    }

    /**
     * Dims the submit button when the stored poll has been closed meanwhile. An unknown poll
     * leaves the button as it is.
     */
    private void dimSubmitIfClosed() {
        OnAirRoomPolls stored = NetworkTablesStore.findPoll(getOnAirPolls().getId());
        if (stored != null && stored.getState() == JoinStatusConstants.POLL_CLOSED) {
            getBinding().submitButton.setAlpha(0.5f);
        }
    }

    @Override
    public final View getContentView() {
        return (View) this.rootView.getValue();
    }

    public final ActivityPollSubmitBinding getBinding() {
        // The first call inflates activity_poll_submit; initViews and the root view share this one
        // binding.
        return (ActivityPollSubmitBinding) this.binding$delegate.getValue();
    }

    public final CustomFormFormat getCustomForm() {
        // Before initViews assigns customForm, this throws UninitializedPropertyAccessException;
        // the throw null after it is never reached.
        CustomFormFormat customFormFormat = this.customForm;
        if (customFormFormat != null) {
            return customFormFormat;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customForm");
        throw null;
    }

    public final OnAirRoomPolls getOnAirPolls() {
        // Same contract as getCustomForm, for the poll read from the intent extra.
        OnAirRoomPolls onAirRoomPolls = this.onAirPolls;
        if (onAirRoomPolls != null) {
            return onAirRoomPolls;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onAirPolls");
        throw null;
    }

    // Rethrows any throwable, including checked ones from proto decoding, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
