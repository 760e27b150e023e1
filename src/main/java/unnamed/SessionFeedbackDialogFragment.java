/*
 * Full-screen dialog that shows a session feedback form followed by one speaker feedback form per
 * speaker profile of the current session, and maps server field errors back onto those forms.
 * onCreateView inflates the binding. onActivityCreated then fetches it, sets the shared
 * FormRenderConfig, picks the templates from NetworkTablesStore.customForms, builds the list and
 * wires the adapter and three buttons. appError needs that setup done, since it reads the adapter.
 * The feedback-shown flag in the user preferences is set in onActivityCreated and cleared in
 * onDismiss.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.eventDetails.speaker.SpeakerEntity;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;
import com.zoho.eventz.proto.community.LocaleValue;
import com.zoho.eventz.proto.community.LocalizedString;
import com.zoho.eventz.proto.form.CustomForm;
import com.zoho.eventz.proto.form.CustomFormFormat;
import com.zoho.eventz.proto.form.CustomFormFormats;
import com.zoho.eventz.proto.form.FormItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SessionFeedbackDialogFragment extends DialogFragment implements ErrorCallback {
    public static final int DEFAULT_VALUE;
    /**
     * Set in onActivityCreated and read through getBinding, which throws while it is unset.
     */
    public FragmentSessionFeedbackBinding binding;
    /**
     * Created in onActivityCreated; appError reaches it through getAdapter, so errors that arrive
     * before setup throw.
     */
    public CustomFormAdapter adapter;
    /**
     * Holds the session feedback form first, then one copy of the speaker template per speaker, in
     * profile order.
     */
    public ArrayList<CustomFormFormat> forms;
    /**
     * Copy of forms taken once setup finishes; appError hands this list back to the adapter.
     */
    public ArrayList<CustomFormFormat> allForms;
    public final FontProvider fontProvider;
    public final ColorProvider colorProvider;
    public final DateFormatter dateFormatter;
    public final LocaleValueParser localeValueParser;

    static {
        DEFAULT_VALUE = 0;
    }

    public SessionFeedbackDialogFragment() {
        new LinkedHashMap<>();
        this.forms = new ArrayList<>();
        this.allForms = new ArrayList<>();
        this.fontProvider = FontProvider.INSTANCE;
        this.colorProvider = ColorProvider.INSTANCE;
        this.dateFormatter = DateFormatter.INSTANCE;
        this.localeValueParser = LocaleValueParser.INSTANCE;
    }
    /**
     * Adds the dialog with the fixed tag SessionFeedbackFragment and ignores the tag argument.
     * commit throws IllegalStateException once the host has saved its state, and the catch absorbs
     * that.
     */
    @Override
public final void show(FragmentManager fragmentManagerCompat, String s) {
        try {
            FragmentTransaction transaction = fragmentManagerCompat.beginTransaction();
            transaction.add(this, "SessionFeedbackFragment");
            transaction.commit();
        }
        catch(IllegalStateException unused_ex) {
            // the dialog is simply not shown when the transaction cannot be committed
        }
    }

    @Override
public final void onActivityCreated(Bundle bundle) {
        // Marks the first speaker copy, the only one whose title is prefixed with the template's
        // first question title.
        boolean isFirst = true;
        super.onActivityCreated(bundle);
        View view = getView();
        // Without a view or a bound binding, setup is skipped entirely and the feedback-shown flag
        // stays unchanged.
        if (view != null) {
            FragmentSessionFeedbackBinding boundBinding = (FragmentSessionFeedbackBinding) DataBindingUtil.getBinding(view);
            if (boundBinding != null) {
                this.binding = boundBinding;
                // Set only after a binding is found; onDismiss clears it.
                UserSession.UserPrefsInstance.setFeedbackShown(true);
                FontProvider fontProvider = this.fontProvider;
                ColorProvider colorProvider = this.colorProvider;
                LocaleValueParser localeValueParser = this.localeValueParser;
                DateFormatter dateFormatter = this.dateFormatter;
                // The border color comes from the app's color resources.
                int color = this.getResources().getColor(com.studymetro.attendee.R.color.martinique_);
                Intrinsics.checkNotNullParameter(fontProvider, "fontProvider");
                Intrinsics.checkNotNullParameter(localeValueParser, "localeValueParser");
                Intrinsics.checkNotNullParameter(colorProvider, "colorProvider");
                Intrinsics.checkNotNullParameter(dateFormatter, "dateFormatter");
                FormRenderConfig config = new FormRenderConfig();
                config.fontProvider = fontProvider;
                config.localeValueParser = localeValueParser;
                config.colorProvider = colorProvider;
                config.dateFormatter = dateFormatter;
                // These are static fields, so the border settings and the config apply to every
                // form rendered afterwards, not just this dialog.
                FormRenderConfig.showBorder = true;
                FormRenderConfig.borderColor = color;
                FormRenderConfig.instance = config;
                Dialog dialog = getDialog();
                Window layout = dialog == null ? null : dialog.getWindow();
                if (layout != null) {
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and 17 is
                    // Gravity.CENTER, which centers the window both ways.
                    layout.setLayout(-1, -2);
                }
                if (layout != null) {
                    layout.setGravity(17);
                }
                NetworkTablesStore onAirCache = NetworkTablesStore.INSTANCE;
                CustomFormFormats feedbackForms = NetworkTablesStore.customForms;
                // The form formats must already be loaded; a null here throws.
                Intrinsics.checkNotNull(feedbackForms);
                Iterable sessionForms = feedbackForms.customFormFormats;
                Intrinsics.checkNotNullExpressionValue(sessionForms, "sessionFeedBackForms!!.customFormFormats");
                Iterator sessionIterator = sessionForms.iterator();
                Object sessionFeedbackItem = null;
                // Takes the first format whose formType is 3 as the session form; null types are
                // skipped and later matches are ignored.
                while (sessionIterator.hasNext()) {
                    Object candidate = sessionIterator.next();
                    Integer formType = ((CustomFormFormat) candidate).formType;
                    if (formType != null && formType.intValue() == 3) {
                        sessionFeedbackItem = candidate;
                        break;
                    }
                }
                CustomFormFormat sessionFeedBack = (CustomFormFormat) sessionFeedbackItem;
                Iterable speakerForms = feedbackForms.customFormFormats;
                Intrinsics.checkNotNullExpressionValue(speakerForms, "sessionFeedBackForms.customFormFormats");
                Iterator speakerIterator = speakerForms.iterator();
                Object speakerFeedbackItem = null;
                // Same search for formType 4, the speaker template; if none is found, the speaker
                // forms are skipped.
                while (speakerIterator.hasNext()) {
                    Object candidate = speakerIterator.next();
                    Integer formType = ((CustomFormFormat) candidate).formType;
                    if (formType != null && formType.intValue() == 4) {
                        speakerFeedbackItem = candidate;
                        break;
                    }
                }
                CustomFormFormat addSpeakerFeedback = (CustomFormFormat) speakerFeedbackItem;
                ArrayList<CustomFormFormat> forms = this.forms;
                // A session form is required: with no formType 3 entry, this check throws.
                Intrinsics.checkNotNull(sessionFeedBack);
                forms.add(sessionFeedBack);
                BackstageDatabase database = BackstageDatabase.holder.getInstance();
                String sessionId = UserSession.UserPrefsInstance.getSessionId();
                // Speaker profiles come from the local database, matched by the current session
                // id.
                List<UserProfileEntity> profiles = database.userProfileDao().findBySessionId(sessionId);
                if (!profiles.isEmpty() && addSpeakerFeedback != null) {
                    for (UserProfileEntity profile : profiles) {
                        SessionSpeakerDao sessionSpeakerDao = database.sessionSpeakerDao();
                        SpeakerEntity speakerEntity = database.speakerDao().findByUserAndEvent(profile.getId(), EventDetailsResponse.Companion.getInstance().getEvent().getId());
                        String id;
                        // A profile with no speaker entity, or one without an id, is looked up
                        // with an empty speaker id.
                        if (speakerEntity == null || (id = speakerEntity.getId()) == null) {
                            id = "";
                        }
                        // Each copy takes the session-speaker record's id, so appError can tell
                        // the speakers' forms apart by customForm.id.
                        String formId = sessionSpeakerDao.findBySpeakerAndSession(id, sessionId).getId();
                        CustomFormFormat.Builder formatBuilder = new CustomFormFormat.Builder();
                        formatBuilder.id = addSpeakerFeedback.id;
                        formatBuilder.formType = addSpeakerFeedback.formType;
                        CustomForm.Builder formBuilder = new CustomForm.Builder();
                        CustomForm customForm = addSpeakerFeedback.customForm;
                        // Items, name and subtitle are shared with the template; only the id and
                        // the title differ per copy.
                        formBuilder.items = customForm.items;
                        formBuilder.id = formId;
                        formBuilder.name = customForm.name;
                        formBuilder.title = customForm.title;
                        formBuilder.subTitle = customForm.subTitle;
                        // The form's flare and terms (tags 2 and 3) are not carried by this CustomForm,
                        // so there is nothing more to copy.
                        LocaleValue.Builder localeBuilder = new LocaleValue.Builder();
                        // The template title must hold at least one locale value; its id, language
                        // and locale are reused for the new title.
                        LocaleValue titleValue = addSpeakerFeedback.customForm.title.localeValues.get(0);
                        localeBuilder.id = titleValue.id;
                        localeBuilder.languageId = titleValue.languageId;
                        localeBuilder.locale = titleValue.locale;
                        // If the first question is titled Rate and the profiles are Speaker One
                        // and Speaker Two, the first title is Rate, a line break and Speaker One,
                        // and the second is just Speaker Two.
                        localeBuilder.value = isFirst
                                ? LogTags.concat(addSpeakerFeedback.customForm.items.get(0).field.title.localeValues.get(0).value, "\n",
                                profile.getFullName()) : profile.getFullName();
                        formBuilder.title.newBuilder().localeValues.add(localeBuilder.build());
                        LocalizedString.Builder titleBuilder = new LocalizedString.Builder();
                        titleBuilder.id = addSpeakerFeedback.customForm.title.localeValues.get(0).id;
                        titleBuilder.localeValues.add(localeBuilder.build());
                        // The title is replaced by a one-value LocalizedString keyed by the
                        // template title's first locale id.
                        formBuilder.title = titleBuilder.build();
                        FormItem.Builder itemBuilder = new FormItem.Builder();
                        itemBuilder.field = addSpeakerFeedback.customForm.items.get(0).field;
                        formatBuilder.customForm = formBuilder.build();
                        this.forms.add(formatBuilder.build());
                        if (isFirst) {
                            isFirst = false;
                        }
                    }
                }
                // Separate list filled once all forms are built, so it keeps the full set for
                // appError.
                this.allForms.addAll(this.forms);
                this.adapter = new CustomFormAdapter(this.requireContext(), this.forms);
                this.getBinding().formList.setAdapter(this.getAdapter());
                // The first and second actions both get a CancelClickListener, with codes 12 and
                // 10; the third submits through FeedbackSubmitListener.
                this.getBinding().firstAction.setOnClickListener(new CancelClickListener(this, null, 12));
                this.getBinding().secondAction.setOnClickListener(new CancelClickListener(this, null, 10));
                this.getBinding().thirdAction.setOnClickListener(new FeedbackSubmitListener(this));
                return;
            }
        }
    }

    @Override
public final void appError(String s) {
        // When toJsonObject yields null, an empty object is used, so no form gets errors.
        JSONObject response = ActivityUtils.toJsonObject(s);
        if (response == null) {
            response = new JSONObject();
        }
        Map fieldErrors = new LinkedHashMap();
        Map<String, Map<String, String>> errorsByForm = new LinkedHashMap<>();
        // Looks up errors.<form id> for each form; a form with a null id is looked up under the
        // empty key.
        for(CustomFormFormat format: this.forms) {
            String formId = format.customForm.id;
            if(formId == null) {
                formId = "";
            }
            JSONObject errors = response.optJSONObject("errors");
            JSONObject formErrors = errors == null ? null : errors.optJSONObject(formId);
            if(formErrors != null) {
                // Gson reads JSON numbers as Double, so only string-to-string pairs survive:
                // {"q1":"Required","q2":3} keeps just q1.
                Object parsed = GsonProvider.getGson().fromJson(formErrors.toString(), HashMap.class);
                Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(errors.toS\u2026g(), HashMap::class.java)");
                Map parsedMap = (Map)parsed;
                Map stringEntries = new LinkedHashMap();
                for(Object entry: parsedMap.entrySet()) {
                    if(!(((Map.Entry)entry).getKey() instanceof String)) {
                        continue;
                    }
                    if(!(((Map.Entry)entry).getValue() instanceof String)) {
                        continue;
                    }
                    stringEntries.put(((Map.Entry)entry).getKey(), ((Map.Entry)entry).getValue());
                }
                fieldErrors = new LinkedHashMap(stringEntries);
                String id = format.customForm.id;
                Intrinsics.checkNotNullExpressionValue(id, "it.customForm.id");
                // Only forms with an errors entry get a key, keyed by form id; a later form with
                // the same id overwrites an earlier one.
                errorsByForm.put(id, fieldErrors);
            }
        }
        CustomFormAdapter customFormAdapter = this.getAdapter();
        ArrayList<CustomFormFormat> list = this.allForms;
        Intrinsics.checkNotNullParameter(list, "customFormFormats");
        // The adapter gets the full list and the error map, then redraws everything.
        customFormAdapter.customFormFormats = list;
        customFormAdapter.fieldErrorMap = errorsByForm;
        customFormAdapter.notifyDataSetChanged();
    }

    @Override
public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflating through the binding class attaches the binding to the root, which is how
        // onActivityCreated finds it with DataBindingUtil.getBinding.
        View root = FragmentSessionFeedbackBinding.inflate(layoutInflater, viewGroup, false).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, container, false).root");
        return root;
    }

    @Override
public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Cleared before super.onDismiss, undoing the flag set in onActivityCreated.
        UserSession.UserPrefsInstance.setFeedbackShown(false);
        super.onDismiss(dialogInterface);
    }

    @Override
    public final int getTheme() {
        return com.studymetro.attendee.R.style.dialogFullScreen;
    }

    /**
     * Throws UninitializedPropertyAccessException until onActivityCreated has built the adapter.
     */
    public final CustomFormAdapter getAdapter() {
        CustomFormAdapter customFormAdapter = this.adapter;
        if(customFormAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return customFormAdapter;
    }

    public final FragmentSessionFeedbackBinding getBinding() {
        FragmentSessionFeedbackBinding binding = this.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /** Readies the dialog before it is shown: it closes only through its own cancel, close and submit buttons. */
    public final void prepare() {
        setCancelable(false);
    }

}
