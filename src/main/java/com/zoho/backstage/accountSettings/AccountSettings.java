/*
 * Activity for account settings of the event that EventData currently holds. The binding and the
 * content view are both lazy, and the content view's initializer reads the binding, so whichever
 * is asked for first inflates the layout and attaches its click listener. initViews starts an
 * event refresh on an io thread, logs its errors and ties its observer to the activity's
 * disposables, then wires the toolbar, back navigation, session list and app-bar offset listener.
 * The options menu opens ProfileEditActivity or, when online, asks to confirm sign-out using texts
 * from the event's language strings.
 */
package com.zoho.backstage.accountSettings;

import androidx.databinding.DataBindingUtil;
import unnamed.JoinDialogs;
import unnamed.NetworkUtil;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.zoho.backstage.accountSettings.edit.ProfileEditActivity;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.ActivityAccountSettingsBinding;
import android.content.Intent;
import com.zoho.backstage.model.EventData;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BindingClickListener;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import unnamed.DialogCancelListener;
import unnamed.DialogStyling;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.LoggingErrorHandler;
import unnamed.EventRepository;
import unnamed.ActivityUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.LanguageStrings;
import kotlin.LazyKt;
import unnamed.MenuRunnable;
import unnamed.MenuExtensionsKt;
import unnamed.BackClickListener;
import unnamed.OffsetChangedListener;
import unnamed.RxExtensionsKt;
import unnamed.ConsumerWrapper;
import unnamed.SessionAdapter;
import unnamed.SignOutClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AccountSettings extends BaseActivity {
    public static final int DEFAULT_INDEX;
    public final Lazy binding;
    public final Lazy contentView;

    static {
        DEFAULT_INDEX = 0;
    }

    public AccountSettings() {
        // Runs on the first getBinding call: it inflates without a parent and points the layout's
        // click listener at this activity.
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                LayoutInflater inflater = ActivityUtils.getInflater(AccountSettings.this);
                ActivityAccountSettingsBinding binding = (ActivityAccountSettingsBinding) DataBindingUtil.inflate(inflater,
                        com.studymetro.attendee.R.layout.activity_account_settings, null, false);
                AccountSettings settings = AccountSettings.this;
                binding.setClickListener(new BindingClickListener(settings));
                return binding;
            }

            public BindingInitializer() {
                super(0);
            }
        }
        binding = LazyKt.lazy(new BindingInitializer());
        // Reads the binding, so both lazies return the same root however they are first reached.
        final class ContentViewInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                AccountSettings settings = AccountSettings.this;
                int index = AccountSettings.DEFAULT_INDEX;
                return settings.getBinding().getRoot();
            }

            public ContentViewInitializer() {
                super(0);
            }
        }
        contentView = LazyKt.lazy(new ContentViewInitializer());
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        CompositeDisposable disposables = getDisposables();
        // delayUntilVisible wraps the refresh together with this activity; the refresh itself is
        // subscribed on an io thread.
        Completable completable = RxExtensionsKt.delayUntilVisible(
                EventRepository.refreshEvent(this, getEventId(), getPortalId(), false, false), this)
                .subscribeOn(Schedulers.io());
        AccountSettings$EmptyRunnable onComplete = new AccountSettings$EmptyRunnable();
        LoggingErrorHandler errorHandler = new LoggingErrorHandler(true);
        ConsumerWrapper onError = new ConsumerWrapper(errorHandler);
        // Completion does nothing; errors go to a LoggingErrorHandler wrapped as a consumer.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        completable.subscribe(observer);
        // Registered with the base activity's disposables, so the refresh is owned and disposed
        // with them.
        disposables.add(observer);
        // The bound toolbar becomes the action bar that onCreateOptionsMenu fills.
        setSupportActionBar(getBinding().toolbar);
        getBinding().toolbar.setNavigationOnClickListener(new BackClickListener(this, 1));
        ActivityAccountSettingsBinding viewBinding = getBinding();
        viewBinding.recyclerView.setAdapter(new SessionAdapter(getEventId(), getPortalId()));
        AppBarLayout layout = viewBinding.appBarLayout;
        OffsetChangedListener listener = new OffsetChangedListener(viewBinding, this);
        layout.addOnOffsetChangedListener(listener);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.studymetro.attendee.R.menu.account_settings_menu, menu);
        MenuExtensionsKt.enableIconsInMenu(menu, null);
        // The no-argument Handler posts to the current thread's looper, so MenuRunnable runs on
        // that thread one second after the menu is built.
        new Handler().postDelayed(new MenuRunnable(menu, 19), 1000L);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == com.studymetro.attendee.R.id.edit) {
            startActivity(new Intent(this, ProfileEditActivity.class));
        } else if (itemId == com.studymetro.attendee.R.id.sign_out) {
            // Sign-out needs a network; without one only a toast is shown and no dialog opens.
            if (!NetworkUtil.isConnected(null)) {
                JoinDialogs.showToast(com.studymetro.attendee.R.string.no_internet);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The event's language pack gives the texts; without it, the app's own.
                String message = textOr("msg.want.to.sign.out", com.studymetro.attendee.R.string.sign_out_confirm);
                builder.setMessage(message);
                builder.setPositiveButton(textOr("lbl.sign.out", com.studymetro.attendee.R.string.sign_out), new SignOutClickListener(this, 0));
                builder.setNegativeButton(textOr("lbl.cancel", com.studymetro.attendee.R.string.cancel), DialogCancelListener.INSTANCE);
                DialogStyling.withColor(builder.show());
            }
        }
        // Returns true for every item, including ones neither branch handles.
        return true;
    }

    /**
     * For example, if the language strings have no entry for "lbl.cancel", get returns null and
     * the button shows the app's R.string.cancel text.
     */
    private String textOr(String key, int fallback) {
        String text = LanguageStrings.get(key);
        return text != null ? text : getString(fallback);
    }

    @Override
    public final View getContentView() {
        return (View) contentView.getValue();
    }

    /** The event the account settings are shown for: the one the app is in. */
    @Override
    public final String getEventId() {
        return EventData.getInstance().getEventId();
    }

    /** The portal of that event. */
    @Override
    public final String getPortalId() {
        return EventData.getInstance().getPortalId();
    }

    /**
     * Typed access to the lazy binding; the first call inflates the layout.
     */
    public final ActivityAccountSettingsBinding getBinding() {
        return (ActivityAccountSettingsBinding) binding.getValue();
    }
}
