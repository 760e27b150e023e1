/*
 * Handles a Throwable from a profile save on a ProfileEditViewModel and always returns Unit. It
 * unwraps composite errors and treats auth failures and user cancellation as already handled. For
 * an HttpException whose body parses to JSON with an "errors" object, it writes each field's
 * message into the view model's error holders. Every other case shows the generic
 * something_went_wrong toast, and every error not handled in these ways is logged and passed to
 * reportError. When no non-composite cause is found, nothing happens at all.
 */
package unnamed;

import retrofit2.HttpException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorHandler extends Lambda implements Function1 {
    public final ProfileEditViewModel this$0;

    public ErrorHandler(ProfileEditViewModel profileEditViewModel) {
        super(1);
        this.this$0 = profileEditViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        // The innermost non-composite cause decides the branch, while the original th is what gets
        // logged and reported.
        Throwable thFindNonCompositeCause = RxExtensionsKt.findNonCompositeCause(th);
        if (thFindNonCompositeCause != null) {
            boolean handled = false;
            // Auth failures and UserCancelledException count as handled, so they cause no toast,
            // no log and no report.
            if (!SignInHelper.isAuthFailure(this.this$0.context, thFindNonCompositeCause)
                    && !(thFindNonCompositeCause instanceof UserCancelledException)) {
                if (thFindNonCompositeCause instanceof HttpException) {
                    String errorBody = ActivityUtils.getErrorBody((HttpException) thFindNonCompositeCause);
                    if (errorBody != null) {
                        ProfileEditViewModel profileEditViewModel = this.this$0;
                        Objects.requireNonNull(profileEditViewModel);
                        boolean errorsShown;
                        // Any RuntimeException while parsing or reading the body is treated like a
                        // body without an "errors" object, so the user gets the toast and the
                        // error is reported.
                        try {
                            JSONObject jSONObject = ActivityUtils.toJsonObject(errorBody);
                            JSONObject errorsModel = null;
                            if (jSONObject != null && jSONObject.has("errors")) {
                                errorsModel = jSONObject.optJSONObject("errors");
                            }
                            // A body without "errors", or one where "errors" is not a JSON object
                            // (optJSONObject then returns null), falls through to the toast path.
                            if (errorsModel != null) {
                                // These nine fields are set even when getErrorMessage returns
                                // null, so a field with no error in this response has its error
                                // set to null.
                                profileEditViewModel.nameError.setValue(profileEditViewModel.getErrorMessage(errorsModel, "name"));
                                profileEditViewModel.lastNameError.setValue(profileEditViewModel.getErrorMessage(errorsModel, "lastName"));
                                profileEditViewModel.telephoneError.setValue(profileEditViewModel.getErrorMessage(errorsModel, "telephone"));
                                profileEditViewModel.alternateTelephoneError.setValue(profileEditViewModel.getErrorMessage(errorsModel, "alternateTelephone"));
                                profileEditViewModel.designationError.setValue(profileEditViewModel.getErrorMessage(errorsModel, "designation"));
                                profileEditViewModel.companyError.setValue(profileEditViewModel.getErrorMessage(errorsModel, "company"));
                                profileEditViewModel.addressError.setValue(profileEditViewModel.getErrorMessage(errorsModel, "address"));
                                profileEditViewModel.descriptionError.setValue(profileEditViewModel.getErrorMessage(errorsModel, "description"));
                                profileEditViewModel.skillsError.setValue(profileEditViewModel.getErrorMessage(errorsModel, "skills"));
                                // The six social keys share socialLinkError and are checked in the
                                // order facebook, linkedin, twitter, showTime, telegram, medium.
                                // Only non-null messages are written, so the last one found wins,
                                // and an earlier value stays when none is found. For example,
                                // errors for both facebook and twitter leave twitter's message
                                // shown.
                                String str = profileEditViewModel.getErrorMessage(errorsModel, "facebook");
                                if (str != null) {
                                    profileEditViewModel.socialLinkError.setValue(str);
                                }
                                str = profileEditViewModel.getErrorMessage(errorsModel, "linkedin");
                                if (str != null) {
                                    profileEditViewModel.socialLinkError.setValue(str);
                                }
                                str = profileEditViewModel.getErrorMessage(errorsModel, "twitter");
                                if (str != null) {
                                    profileEditViewModel.socialLinkError.setValue(str);
                                }
                                str = profileEditViewModel.getErrorMessage(errorsModel, "showTime");
                                if (str != null) {
                                    profileEditViewModel.socialLinkError.setValue(str);
                                }
                                str = profileEditViewModel.getErrorMessage(errorsModel, "telegram");
                                if (str != null) {
                                    profileEditViewModel.socialLinkError.setValue(str);
                                }
                                str = profileEditViewModel.getErrorMessage(errorsModel, "medium");
                                if (str != null) {
                                    profileEditViewModel.socialLinkError.setValue(str);
                                }
                                // Once an "errors" object exists, the response counts as handled
                                // even if every message turned out null.
                                errorsShown = true;
                            } else {
                                errorsShown = false;
                            }
                        } catch (RuntimeException e) {
                            errorsShown = false;
                        }
                        if (errorsShown) {
                            handled = true;
                        } else {
                            JoinDialogs.showToast(com.studymetro.attendee.R.string.something_went_wrong);
                        }
                    } else {
                        JoinDialogs.showToast(com.studymetro.attendee.R.string.something_went_wrong);
                    }
                } else {
                    JoinDialogs.showToast(com.studymetro.attendee.R.string.something_went_wrong);
                }
            } else {
                handled = true;
            }
            // Every path that showed a toast reaches here, logging the original th and reporting
            // it along with the unwrapped cause.
            if (!handled) {
                android.util.Log.e("ProfileEdit", "Profile save failed", th);
                RxExtensionsKt.reportError(th, thFindNonCompositeCause);
            }
        }
        return Unit.INSTANCE;
    }
}
