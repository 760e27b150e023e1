/*
 * Shows and hides a floating text toolbar over a view through a platform ActionMode. show stores
 * the anchor bounds and the four menu callbacks in the shared ActionModeMenuCallbacks object. It
 * then either starts a new action mode or invalidates the running one so that it rereads those
 * fields. hide finishes the mode and resets status, and a callback given to the menu callbacks can
 * also drop the stored mode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import android.view.ActionMode;
import android.view.View;

public final class ActionModeHandler implements TextToolbarController {
	/**
	 * Set to 1 when show starts a mode, and to 2 after construction or hide.
	 */
	public int status;
	public ActionMode actionMode;
	public final ActionModeMenuCallbacks menuCallbacks;
	public final View view;
	
	public ActionModeHandler(View view) {
		this.view = view;
		
		final class ClearActionModeCallback extends Lambda implements Callback {
			ClearActionModeCallback() {
				super(0);
			}

			@Override
			public final Object invoke() {
				// Dropping the reference makes the next show start a new mode instead of
				// invalidating one that has ended.
				ActionModeHandler.this.actionMode = null;
				return Unit.INSTANCE;
			}
		}
		Callback clearActionModeCallback = new ClearActionModeCallback();
		menuCallbacks = new ActionModeMenuCallbacks(clearActionModeCallback);
		status = 2;
		
	}
	
	@Override
	public final void hide() {
		status = 2;
		ActionMode actionMode = this.actionMode;
		if (actionMode != null) {
			actionMode.finish();
		}
		
		// Cleared after finish so that the next show starts a new mode rather than invalidating a
		// finished one.
		this.actionMode = null;
	}
	
	@Override
	public final void show(AnchorBounds anchorDp, Callback<Unit> onCutRequested, Callback<Unit> onCopyRequested, Callback<Unit> onPasteRequested, Callback<Unit> onSelectAllRequested) {
		this.menuCallbacks.anchorBounds = anchorDp;
		this.menuCallbacks.onCutRequested = onCutRequested;
		this.menuCallbacks.onPasteRequested = onPasteRequested;
		this.menuCallbacks.onCopyRequested = onCopyRequested;
		this.menuCallbacks.onSelectAllRequested = onSelectAllRequested;
		if (this.actionMode == null) {
			this.status = 1;
			// The new callback wraps the same menuCallbacks object, so later show calls only need
			// to update its fields and invalidate.
			this.actionMode = ActionModeStarter.INSTANCE.startActionMode(this.view, new FloatingActionModeCallback(this.menuCallbacks), 1);
		} else {
			this.actionMode.invalidate();
		}
		
	}
	
	@Override
	public final int getStatus() {
		return this.status;
	}
}
