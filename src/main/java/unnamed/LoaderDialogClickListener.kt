/*
 * A dialog button listener that, when clicked, starts a profile-save request with a non-cancelable
 * loader dialog, and `kind` decides how `owner` is read: 0 means an EditProfileActivity and any
 * other value means a ProfileViewModel. Both branches build the same kind of chain. A step from
 * FeatureFlags.load is mapped and flat-mapped, then combined with OnAirActions.saveProfile and
 * turned into a single with toSingle. That single gets schedulers, a subscribe hook and a finally
 * hook, and each hook is handed the dialog. The chain is subscribed with a
 * CallbackCompletableObserver, which is stored in the activity's disposables.
 */
package unnamed

import io.reactivex.internal.observers.CallbackCompletableObserver

import android.app.Dialog
import android.content.DialogInterface
import com.studymetro.attendee.R
import com.zoho.backstage.activity.EditProfileActivity

/**
 * `kind` must match the runtime type of `owner`, because each branch casts `owner` without
 * checking it first.
 */
class LoaderDialogClickListener(private val owner: Any, private val kind: Int) : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
            when (kind) {
                0 -> {
                    // If kind is 0 and owner is not an EditProfileActivity, this cast throws
                    // ClassCastException.
                    val activity = owner as EditProfileActivity
                    val index = EditProfileActivity.defaultIndex
                    val dialog = Dialog(activity, R.style.myDialogTheme)
                    // The back key cannot cancel this dialog, so it only goes away through the
                    // dialog-taking steps added further down.
                    dialog.setCancelable(false)
                    dialog.setContentView(ActivityUtils.getInflater(activity).inflate(R.layout.loader_dialog, null))
                    val disposables = activity.disposables

                    val flags = FeatureFlags.load(activity, null)
                    val setup = ProfileSetup(activity)
                    val setupCallback = Callback(setup, 1)
                    val mapped = SingleMapStep(flags, setupCallback)
                    val setupState = ProfileSetupState
                    val stateAdapter = FunctionAdapter2(setupState, 0)
                    val completion = CompletableFlatMapStep(mapped, stateAdapter)
                    // The profile data and form data are read here, at click time, so edits made
                    // after the click are not part of this save.
                    val profileUpdate = OnAirActions.saveProfile(activity, activity.getProfileData(), activity.getFormData())
                    val chained = CompletableChainStep(completion, profileUpdate)

                    val setupStep = ProfileSetupStep(activity, 1)
                    // The value the single produces comes from setupStep, and applySchedulers
                    // wraps only this converted single.
                    val scheduled = RxExtensionsKt.applySchedulers(chained.toSingle(setupStep))
                    val dismissRunnable = DialogDismissRunnable(dialog)
                    val subscribeConsumer = ActivityResultConsumer(dismissRunnable, 3)
                    // The dialog reaches the chain in two places: through the runnable passed to
                    // the subscribe hook here, and through the close action passed to the finally
                    // hook below.
                    val withSubscribeHook = SubscribeHookStep(scheduled, subscribeConsumer)
                    val closeAction = DialogCloseAction(dialog, 1)
                    val request = RxExtensionsKt.wrapErrors(FinallyHookStep(withSubscribeHook, closeAction))
                    val setupError = ProfileSetupError(activity)
                    val wrappedError = RxExtensionsKt.ConsumerWrapper(setupError)
                    val setupDone = ProfileSetupDone()
                    val wrappedDone = RxExtensionsKt.ConsumerWrapper(setupDone)
                    // RxJava's CallbackCompletableObserver takes the error consumer first and the
                    // completion action second, so setupError handles failures and setupDone
                    // handles success.
                    val observer = CallbackCompletableObserver(wrappedError, wrappedDone)
                    request.subscribe(observer)
                    // The observer also serves as the subscription's Disposable, so keeping it in
                    // the activity's disposables keeps a handle that can cancel the request.
                    disposables.add(observer)
                }
                else -> {
                    // Every kind other than 0 ends up here, and owner must be a ProfileViewModel
                    // or the cast throws.
                    val viewModel = owner as ProfileViewModel
                    val index = ProfileViewModel.defaultIndex
                    val found = ActivityUtils.findActivity(viewModel.U())
                    // The activity comes from whatever viewModel.U() returns, and it must be a
                    // BaseEventActivity or this cast throws.
                    val activity = found as BaseEventActivity
                    val dialog = Dialog(activity, R.style.myDialogTheme)
                    dialog.setCancelable(false)
                    dialog.setContentView(ActivityUtils.getInflater(activity).inflate(R.layout.loader_dialog, null))
                    val disposables = activity.disposables

                    val flags = FeatureFlags.load(activity, null)
                    val signInAction = EmailSignInAction(viewModel)
                    val signInCallback = SignInCallback(signInAction, 0)
                    val mapped = SingleMapStep(flags, signInCallback)
                    val signInState = EmailSignInState
                    val stateAdapter = Function1Adapter(signInState, 0)
                    val completion = CompletableFlatMapStep(mapped, stateAdapter)
                    // Unlike the kind 0 branch, the profile and form data come from the view model
                    // and not from the activity.
                    val profileUpdate = OnAirActions.saveProfile(activity, viewModel.getProfileData(), viewModel.getFormData())
                    val chained = CompletableChainStep(completion, profileUpdate)

                    // In this branch the single's value comes from the view model's action handler
                    // instead of a step tied to the activity.
                    val actionHandler = ProfileActionHandler(viewModel, 3)
                    val scheduled = RxExtensionsKt.applySchedulers(chained.toSingle(actionHandler))
                    val dismissRunnable = LoginDismissRunnable(dialog)
                    val subscribeConsumer = ErrorConsumer(dismissRunnable, 28)
                    val withSubscribeHook = SubscribeHookStep(scheduled, subscribeConsumer)
                    val finishAction = DialogFinishAction(dialog, 4)
                    val request = RxExtensionsKt.wrapErrors(FinallyHookStep(withSubscribeHook, finishAction))
                    val errorHandler = ProfileErrorHandler(viewModel)
                    val wrappedError = RxExtensionsKt.ConsumerWrapper(errorHandler)
                    val doneHandler = ProfileDoneHandler()
                    val wrappedDone = RxExtensionsKt.ConsumerWrapper(doneHandler)
                    val observer = CallbackCompletableObserver(wrappedError, wrappedDone)
                    request.subscribe(observer)
                    // As in the first branch, the observer is kept in the host activity's
                    // disposables.
                    disposables.add(observer)
                }
            }
        }
    }
