/*
 * Signs the user into an event portal and emits the access token as a Single. fetchAccessToken
 * chooses how to get the token, and only when no one is signed in does it start an interactive
 * flow on an activity. signIn adds work around that token when a login is needed or forced: a
 * progress dialog, user, event and session syncs, an event load, completion reporting on the UI
 * thread, and cleanup. The static signInInterface is shared state that a non-silent sign-in with
 * an activity requires.
 */
package unnamed;

import retrofit2.Response;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.zoho.backstage.model.EventData;
import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.loginSession.SessionIdEntity;

import java.util.Objects;

public final class SignInHelper {
   /**
    * It must be assigned before a non-silent signIn with an activity, or an uninitialized-property
    * exception is thrown; it receives true when the dialog appears.
    */
   public static EventHeaderViewModel.EnabledListener signInInterface;

   /**
    * Without a portalId it uses EventData's portal. When signed in it switches sessions, reuses a
    * stored session or falls back to the saved token; when signed out it asks the user.
    */
   public static final Single<String> fetchAccessToken(Context context, String portalId) {
      Intrinsics.checkNotNullParameter(context, "context");
      String currentPortalId = portalId == null ? EventData.getInstance().getPortalId() : portalId;
      if (isSignedIn()) {
         // A null or empty portal skips both portal-specific branches and ends at the saved auth
         // token.
         if (!(currentPortalId == null || currentPortalId.length() == 0)) {
            Intrinsics.checkNotNullExpressionValue(currentPortalId, "currentPortalId");
            if (needsSessionRefresh(currentPortalId)) {
               SessionIdEntity sessionEntity = BackstageDatabase.getInstance().sessionIdDao().getCurrentSession();
               String sessionPortalId = sessionEntity.getPortalId();
               sessionEntity.getSessionId();
               // The switch request sends the target portal, the current session's portal and the
               // current auth token.
               Single sessionRequest = ApiClientProvider.getApi().switchSiteUserSession(currentPortalId, sessionPortalId, UserSession.UserPrefsInstance.getAuthToken());
               // Takes the new session id from the response header, or fails the sign-in
               final class SessionTokenHandler extends Lambda implements Function1 {
                  SessionTokenHandler() {
                     super(1);
                  }

                  @Override
                  public final Object invoke(Object o) {
                     Response<?> response = (Response<?>) o;
                     Intrinsics.checkNotNullParameter(response, "it");
                     okhttp3.Response rawResponse = response.raw();
                     Single result;
                     // On success it marks the session as needing a refresh, then stores and emits
                     // the session-id header as the new auth token. A missing header fails the
                     // null check inside flatMap, so the Single errors.
                     if (rawResponse.isSuccessful()) {
                        rawResponse.headers().get("X-ZE-SITE-SESSIONID");
                        UserSession prefs = UserSession.UserPrefsInstance;
                        prefs.setNeedsRefresh(true);
                        String sessionId = response.raw().headers().get("X-ZE-SITE-SESSIONID");
                        Intrinsics.checkNotNull(sessionId);
                        prefs.setAuthToken(sessionId);
                        result = RxExtensionsKt.justValue(response.raw().headers().get("X-ZE-SITE-SESSIONID"));
                     } else {
                        Objects.toString(response.errorBody());
                        // On failure it emits an IllegalArgumentException when the context has no
                        // activity, and a SignInRequiredException otherwise.
                        result = ActivityUtils.findActivity(context) == null
                              ? Single.error(new IllegalArgumentException("Activity context should be passed"))
                              : Single.error(new SignInRequiredException());
                     }
                     return result;
                  }
               }
               SessionTokenHandler tokenHandler = new SessionTokenHandler();
               return sessionRequest.flatMap(response -> (Single<String>) tokenHandler.invoke(response));
            }
         }
         if (!(currentPortalId == null || currentPortalId.length() == 0)) {
            BackstageDatabase.InstanceHolder companion = BackstageDatabase.holder;
            SessionIdDao dao = companion.getInstance().sessionIdDao();
            Intrinsics.checkNotNullExpressionValue(currentPortalId, "currentPortalId");
            String sessionId = dao.findSessionIdForPortal(currentPortalId);
            if (sessionId != null) {
               // Reusing a portal's session that is not the current one also marks the session as
               // needing a refresh.
               if (!Intrinsics.areEqual(currentPortalId, companion.getInstance().sessionIdDao().getCurrentSession().getPortalId())) {
                  UserSession.UserPrefsInstance.setNeedsRefresh(true);
               }

               UserSession.UserPrefsInstance.setAuthToken(sessionId);
               return RxExtensionsKt.justValue(sessionId);
            }
         }
         // Reached for an empty portal or a portal with no stored session id.
         return RxExtensionsKt.justValue(UserSession.UserPrefsInstance.getAuthToken());
      }
      // The interactive flow needs an activity; a plain context fails at once.
      Activity activity = ActivityUtils.findActivity(context);
      if (activity == null) {
         return Single.error(new IllegalArgumentException("Activity context should be passed"));
      }
      // singleOrError fails unless TokenFetcher emits exactly one token; subscription happens on
      // the main thread.
      return Observable.create(new TokenFetcher(activity)).singleOrError().subscribeOn(AndroidSchedulers.mainThread());
   }

   /**
    * True only when this portal has no stored session but some other session exists. For example,
    * with sessions for portal A only, asking for B gives true, asking for A gives false, and with
    * no sessions it gives false.
    */
   public static final boolean needsSessionRefresh(String currentPortalId) {
      return BackstageDatabase.getInstance().sessionIdDao().hasSessionForPortal(currentPortalId) ?
              false : BackstageDatabase.getInstance().sessionIdDao().hasSession();
   }

   public static final boolean isSignedIn() {
      EventDetailsResponse eventDetailsResponse = EventDetailsResponse.Companion.getInstanceOrNull();
      SessionIdDao dao = BackstageDatabase.getInstance().sessionIdDao();
      // With loaded event details, only that event's portal counts; without them, any stored
      // session counts.
      return eventDetailsResponse == null ? dao.hasSession() : dao.hasSessionForPortal(eventDetailsResponse.getPortal().getId());
   }

   public static final Single<String> signIn(Context context, boolean forceGlobalSignIn, boolean isSilent, String eventId, String portalId) {
      Intrinsics.checkNotNullParameter(context, "context");
      // The token Single is built before needsLogin is read; both look at the sign-in state as it
      // is at call time.
      Single accessTokenObservable = fetchAccessToken(context, portalId);
      boolean needsLogin = !isSignedIn();
      // When sign-in is neither forced nor needed, the plain token Single is returned without
      // dialog or syncs.
      if (forceGlobalSignIn || needsLogin) {
         Activity activity = ActivityUtils.findActivity(context);
         // The reference is held in a box so the cleanup, created before any dialog exists, sees
         // the dialog that SignInStep sets later.
         Ref.ObjectRef<ProgressDialog> progressDialogRef = new Ref.ObjectRef<>();
         // observeOn(main) makes SignInStep, and so the dialog, run on the main thread.
         Single mainThreadToken = accessTokenObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread());
         // Shows the progress dialog, syncs the event data and hands the access token on
         final class SignInStep extends Lambda implements Function1 {
            SignInStep() {
               super(1);
            }

            @Override
            public final Object invoke(Object o) {
               String accessToken = (String) o;
               Intrinsics.checkNotNullParameter(accessToken, "accessToken");
               BaseActivity eventActivity = null;
               // A dialog is shown only for a non-silent sign-in whose context has an activity.
               if (!isSilent && activity != null) {
                  Ref.ObjectRef<ProgressDialog> dialogRef = progressDialogRef;
                  ProgressDialog dialog = new ProgressDialog(activity);
                  dialog.setMessage(context.getString(com.studymetro.attendee.R.string.signin_progress));
                  dialog.setIndeterminate(true);
                  dialog.setCancelable(false);
                  EventHeaderViewModel.EnabledListener listener = SignInHelper.signInInterface;
                  if (listener == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("signInInterface");
                     throw null;
                  }
                  listener.onEnabledChanged(true);
                  dialogRef.element = dialog;
                  Object shownDialog = progressDialogRef.element;
                  Intrinsics.checkNotNull(shownDialog);
                  ((ProgressDialog) shownDialog).show();
               }

               if (activity instanceof BaseActivity) {
                  eventActivity = (BaseActivity) activity;
               }
               String validEventId;
               // The ids come from a BaseActivity when there is one, and otherwise from the
               // arguments. A missing id throws inside flatMap, so the Single errors and the
               // cleanup still runs.
               if (eventActivity != null) {
                  validEventId = eventActivity.getEventId();
               } else {
                  validEventId = eventId;
                  if (validEventId == null) {
                     throw new IllegalStateException("Event Id should be passed or context should be of BaseEventActivity");
                  }
               }
               String validPortalId;
               if (eventActivity != null) {
                  validPortalId = eventActivity.getPortalId();
               } else {
                  validPortalId = portalId;
                  if (validPortalId == null) {
                     throw new IllegalStateException("Portal Id should be passed or context should be of BaseEventActivity");
                  }
               }
               EventRepository.OnAirActions repository = EventRepository.OnAirActions;
               Completable eventSync = EventRepository.refreshEvent(context, validEventId, validPortalId, false, false);
               // Event-refresh errors go to SyncErrorHandler, but session-refresh errors are not
               // caught here.
               Completable safeSync = eventSync.onErrorResumeNext(SyncErrorHandler.INSTANCE);
               Completable sessionSync = EventRepository.refreshSessions(context, validEventId, validPortalId, false);
               // The signed-in user (public/self) comes first: SessionLoginHandler stores the
               // session for this event and the login details, UserDetailsLoader the user's
               // details, reporting LOGGED_IN on a new sign-in.
               final String userEventId = validEventId;
               final String userPortalId = validPortalId;
               Completable userSync = ApiClientProvider.getApi()
                     .getSelfUserDetails(System.currentTimeMillis(), userEventId, userPortalId, accessToken)
                     .doOnSuccess(details -> new SessionLoginHandler(accessToken, userEventId, userPortalId).invoke(details))
                     .flatMap(details -> (Single) new UserDetailsLoader(userEventId + userPortalId, userEventId, userPortalId, needsLogin).invoke(details))
                     .ignoreElement();
               // concatArray runs user, event and session syncs in that order, then loads the
               // event; an error that is not handled stops the rest.
               Single eventLoad = Completable.concatArray(userSync, safeSync, sessionSync).andThen(repository.loadEvent(context, validEventId, validPortalId, true, false));
               // The loaded event is discarded and the original token is emitted.
               return eventLoad.map(event -> accessToken);
            }
         }

         SignInStep signInStep = new SignInStep();
         Single signInFlowable = mainThreadToken.flatMap(token -> (Single) signInStep.invoke(token)).subscribeOn(Schedulers.io());
         // Reports the finished sign-in on the UI thread
         final class SignInResultHandler extends Lambda implements Function1 {
            SignInResultHandler() {
               super(1);
            }

            @Override
            public final Object invoke(Object o) {
               String accessToken = (String) o;
               Activity current;
               // For a non-silent sign-in with an activity, SignInCompletionTask is told whether
               // this was a new login.
               if (!isSilent && (current = activity) != null) {
                  boolean newLogin = needsLogin;
                  current.runOnUiThread(new SignInCompletionTask(newLogin, current));
               } else if (needsLogin) {
                  throw new IllegalStateException("Context " + String.valueOf(context)
                          + " should be an instance of Activity on new login");
               }
               return Unit.INSTANCE;
            }
         }

         SignInResultHandler resultHandler = new SignInResultHandler();
         Single withSuccess = signInFlowable.doOnSuccess(token -> resultHandler.invoke(token));
         // Errors pass through unchanged to the subscriber.
         // Cleanup gets the dialog reference, which may still be empty.
         SignInCleanup cleanup = new SignInCleanup(isSilent, activity, progressDialogRef);
         // doFinally runs the cleanup after success, error or disposal.
         accessTokenObservable = withSuccess.doFinally(cleanup).subscribeOn(AndroidSchedulers.mainThread());
      }

      // Both paths, with and without sign-in work, go through observeOnMainSingle.
      return RxExtensionsKt.observeOnMainSingle(accessTokenObservable);
   }

   public static final Completable loginWithSavedEmail(boolean isSilent) {
      UserSession prefs = UserSession.UserPrefsInstance;
      // The email comes from the "UserDetails" preferences and defaults to an empty string.
      String email = AppContextProvider.getAppContext().getSharedPreferences("UserDetails", 0).getString("email", "");
      Intrinsics.checkNotNull(email);
      SavedEmailLogin login = new SavedEmailLogin(isSilent, email);
      // The saved-email login runs on the io scheduler when subscribed.
      return Completable.fromCallable(login).subscribeOn(Schedulers.io());
   }

   public static final boolean isAuthFailure(Context context, Throwable throwable){
      Intrinsics.checkNotNullParameter(context,"context");
      Intrinsics.checkNotNullParameter(throwable,"throwable");
      // Only a SessionExpiredException counts as an auth failure; the context is only
      // null-checked.
      if(throwable instanceof SessionExpiredException)
         return true;
        return false;
   }

   public static Single signInForPortal(Context context, String portalId, int mask) {
      // When the mask has bit value 16, the given portalId is replaced with null, so
      // fetchAccessToken uses EventData's portal. The call is never forced, never silent and has
      // no event id.
      if((mask & 16) != 0) {
         portalId = null;
      }

      return signIn(context, false, false, null, portalId);
   }
}
