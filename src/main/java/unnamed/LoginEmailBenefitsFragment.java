/*
 * Screen that explains the benefits of signing in by email and lets the user switch between a
 * ticket tab and an email tab. The layout is inflated in onCreateView, and onViewCreated then
 * finds its binding, reads a result receiver from the arguments and builds the view model with a
 * callback that closes the screen. It then wires the binding to the view lifecycle, sets both tab
 * icons and installs a listener that swaps the view model's icon and message on each tab change.
 * The binding and view model exist only after onViewCreated, so their getters throw until then.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public final class LoginEmailBenefitsFragment extends BaseFragment {
    public LoginEmailBenfitsFragmentBinding binding;
    public final String screenTitle = "LOGIN EMAIL BENEFITS";
    public LoginEmailViewModel viewModel;
    public ResultReceiver resultReceiver;

    @Override
    public final String getScreenTitle() {
        return this.screenTitle;
    }

    /**
     * Throws instead of returning null when called before onViewCreated has stored the binding.
     */
    public final LoginEmailBenfitsFragmentBinding getBinding() {
        LoginEmailBenfitsFragmentBinding loginEmailBenefitsBinding = this.binding;
        if (loginEmailBenefitsBinding != null) {
            return loginEmailBenefitsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Throws the same way if the view model has not yet been built in onViewCreated.
     */
    public final LoginEmailViewModel getViewModel() {
        LoginEmailViewModel loginEmailViewModel = this.viewModel;
        if (loginEmailViewModel != null) {
            return loginEmailViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is not stored here; onViewCreated looks it up again from the returned root
        // view.
        LoginEmailBenfitsFragmentBinding inflate = (LoginEmailBenfitsFragmentBinding) DataBindingUtil.inflate(layoutInflater,
                com.studymetro.attendee.R.layout.login_email_benfits_fragment, viewGroup, false);
        return inflate.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LoginEmailBenfitsFragmentBinding bind = (LoginEmailBenfitsFragmentBinding) DataBindingUtil.getBinding(view);
        // Without a binding, setup stops here and leaves binding and view model unset, so later
        // getter calls throw.
        if (bind == null) {
            return;
        }
        this.binding = bind;
        // requireArguments throws when the fragment has no arguments, and the receiver is null if
        // the key is absent.
        this.resultReceiver = (ResultReceiver) requireArguments().getParcelable("login_extra_result_receiver");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        ResultReceiver resultReceiver = this.resultReceiver;
        // Closes the screen by passing the back press to the hosting activity.
        final class BackPressAction extends Lambda implements Function0 {
            BackPressAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // If no activity can be found from the context, the back press is skipped
                // silently.
                Activity activity = ActivityUtils.findActivity(LoginEmailBenefitsFragment.this.getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
                return Unit.INSTANCE;
            }
        }
        BackPressAction backPressAction = new BackPressAction();
        this.viewModel = new LoginEmailViewModel(context, resultReceiver, backPressAction);
        ViewDataBinding binding = getBinding();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Ties LiveData updates in the layout to the view's lifecycle rather than the fragment's.
        binding.setLifecycleOwner(viewLifecycleOwner);
        getBinding().setViewModel(getViewModel());
        // Tab 0 takes the ticket icon and tab 1 the email icon; getTabAt returns null for a
        // missing index, so each is guarded.
        TabLayout.Tab tabAt = getBinding().tabLayout.getTabAt(0);
        if (tabAt != null) {
            tabAt.setIcon(getViewModel().ticketTabIcon);
        }
        TabLayout.Tab tabAt2 = getBinding().tabLayout.getTabAt(1);
        if (tabAt2 != null) {
            tabAt2.setIcon(getViewModel().emailTabIcon);
        }
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // The position is read from the layout, not the tab argument; only position 1
                // counts as the email tab and every other position takes the ticket branch.
                if (LoginEmailBenefitsFragment.this.getBinding().tabLayout.getSelectedTabPosition() == 1) {
                    LoginEmailViewModel loginEmailViewModel = LoginEmailBenefitsFragment.this.getViewModel();
                    loginEmailViewModel.icon.setValue(ColorResources.getDrawable(com.studymetro.attendee.R.drawable.checked_green_new));
                    String message = LanguageStrings.get("msg.login.with.email.or.ticket.mobile");
                    // When no translated string is returned, the message falls back to the bundled
                    // string resource.
                    loginEmailViewModel.message.setValue(message == null
                            ? loginEmailViewModel.context.getString(com.studymetro.attendee.R.string.sign_in_email_ticket_id)
                            : message);
                } else {
                    LoginEmailViewModel loginEmailViewModel = LoginEmailBenefitsFragment.this.getViewModel();
                    loginEmailViewModel.icon.setValue(ColorResources.getDrawable(com.studymetro.attendee.R.drawable.checked_not_red));
                    String message = LanguageStrings.get("lbl.login.with.ticket.and.name");
                    loginEmailViewModel.message.setValue(message == null
                            ? loginEmailViewModel.context.getString(com.studymetro.attendee.R.string.sign_in_ticket_id_name)
                            : message);
                }
            }

            // Unselecting or reselecting a tab leaves the icon and message unchanged.
            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
