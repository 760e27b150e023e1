/*
 * Runnable that re-applies the user's chosen language to an EventActivity. It rebuilds the header
 * view model, finds the selected language among the session's languages, passes that language's
 * code to the web view's script, and then posts a LayoutRunnable for the root layout. It does
 * nothing once the activity is finishing or destroyed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Handler;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.model.site.Languages;

import java.util.Iterator;

public final class LanguageChangeRunnable implements Runnable {
	public final Activity activity;
	public final EventActivity eventActivity;
	public final boolean refreshRequired;

	@Override
	public final void run() {
		if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
			EventActivity eventActivity = this.eventActivity;
			int i = EventActivity.defaultFlag;
			ActivityEventBaseBinding binding = eventActivity.getBinding();
			if (this.refreshRequired) {
				this.eventActivity.closeDrawer();
			}
			this.eventActivity.getBinding().eventHeader.setViewModel(new EventHeaderViewModel(this.eventActivity, this.eventActivity.getLanguageCallback()));
			Iterable languages = AppSession.getInstance().languages;
			Intrinsics.checkNotNullExpressionValue(languages, "getInstance().languages");
			Iterator it = languages.iterator();
			Object obj;
			// Linear search for the language whose id equals the stored language id; if none
			// matches, obj ends up null and checkNotNull throws.
			do {
				if (!it.hasNext()) {
					obj = null;
					break;
				}
				obj = it.next();
			} while (!Intrinsics.areEqual((Object) ((Languages) obj).getId(), (Object) UserSession.UserPrefsInstance.getLanguageId()));
			Intrinsics.checkNotNull(obj);
			String code = ((Languages) obj).getCode();
			this.eventActivity.getBinding().webView.evaluateJavascript("javascript: AppUtil.changeLanguage(\"" + code + "\");", null);
			ConstraintLayout constraintLayout = binding.rootLayout;
			// A Handler built with no arguments uses the current thread's Looper, so run must
			// execute on a thread that has one.
			new Handler().post(new LayoutRunnable(constraintLayout, this.eventActivity, binding));
		}
	}

	public LanguageChangeRunnable(Activity activity, EventActivity eventActivity) {
		this.activity = activity;
		this.eventActivity = eventActivity;
		this.refreshRequired = false;
	}
}
