/*
 * Builds the settings screen: it injects dependencies, then inflates the data-bound layout, styles
 * the toolbar, fills the version label and settings list, and links view-model live data to a
 * loader dialog, the account-settings list callback and a logout observer. Both binding and
 * viewModel are lazy, and building the binding also builds the view model, so both need injection
 * to have run first. Translated labels fall back to bundled string resources.
 */
package com.zoho.backstage.appSettings

import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.studymetro.attendee.R
import com.zoho.backstage.PortalApplication
import javax.inject.Inject
import unnamed.AccountObserver
import unnamed.ActivityAppSettingsBinding
import unnamed.ActivityUtils
import unnamed.AppSettingsListCallback
import unnamed.ColorResources
import androidx.databinding.DataBindingUtil
import unnamed.DialogObserver
import unnamed.GsonProvider
import unnamed.ListDataSource
import unnamed.SettingsAdapter
import unnamed.SettingsItemCallback
import unnamed.ToggleOwner
import unnamed.ViewModelFactory
import unnamed.translate

class AppSettingsActivity : AppCompatActivity() {
    /**
     * Inflated on first access, which also sets it as the content view; that first access happens
     * in onCreate.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityAppSettingsBinding>(
            this,
            R.layout.activity_app_settings
        ).apply {
            setLifecycleOwner(this@AppSettingsActivity)
            // creates the view model before the bindings run
            this@AppSettingsActivity.viewModel
            executePendingBindings()
        }
    }
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var flavorCommunicator: ListDataSource

    /**
     * Built with the injected factory; repeat calls for this store return the same instance.
     */
    val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(ToggleOwner::class.java)
    }

    var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as PortalApplication).component().inject(this)
        ActivityUtils.applyInsets(this,binding.root)
        binding.toolbar.run {
            // White on a dark primary colour, black otherwise, so the title and navigation icon
            // stay readable.
            val titleColor = if (ActivityUtils.isDarkColor(ColorResources.getColor("primaryColor", null))) {
                Color.WHITE
            } else {
                Color.BLACK
            }
            setTitleTextColor(titleColor)
            navigationIcon?.setColorFilter(PorterDuffColorFilter(titleColor, PorterDuff.Mode.SRC_IN))
            title = "lbl.settings".translate() ?: getString(R.string.settings)
            // Converts 4 dp to pixels by screen density; at density 2.0 this gives 8 px.
            val elevationDP = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                GsonProvider.getContext().resources.displayMetrics
            )
            ViewCompat.setElevation(this, elevationDP)
            setSupportActionBar(this)
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
        // A translation such as "Version" yields "Version 1.0"; without one, the version resource
        // is formatted with 1.0.
        binding.versionText.text = "lbl.app.version".translate()?.let {
            "$it 1.0"
        } ?: getString(R.string.version, "1.0")
        binding.recyclerView.adapter =
            SettingsAdapter(flavorCommunicator, SettingsItemCallback(this))

        // This loader dialog cannot be cancelled and is handed to DialogObserver, which receives
        // each loadingState value.
        val dialog = Dialog(this, R.style.myDialogTheme)
        dialog.setCancelable(false)
        dialog.setContentView(LayoutInflater.from(dialog.context).inflate(R.layout.loader_dialog, null))
        viewModel.loadingState.observe(this, DialogObserver(dialog))
        // Defaults to false when the extra is absent or the intent is null.
        val showAccountSettings = intent?.getBooleanExtra("show account settings", false) ?: false
        viewModel.showAccountSettings.observe(this, AppSettingsListCallback(showAccountSettings, this))
        viewModel.logoutEvent.observe(this, AccountObserver(this))
    }
}
