/*
 * Runs the onboarding tour screen: it binds the layout, raises the illustration, attaches adapters
 * to the pager and its indicator list, and builds an OnboardingAnimationController from the
 * illustration, the pager and a callback that moves the indicator highlight. The subscription to
 * the controller's frame stream is kept in pageState and disposed in onDestroy, so the tour stops
 * when the activity is destroyed. The action button closes the screen, and its label reads "exit"
 * when the launching intent carries the take-a-tour flag.
 */
package com.zoho.backstage.onboarding

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import com.studymetro.attendee.R
import com.zoho.backstage.AppComponent
import javax.inject.Inject
import unnamed.ActivityUtils
import unnamed.AppContextProvider
import io.reactivex.disposables.Disposable
import androidx.databinding.DataBindingUtil
import unnamed.IdentityManager
import unnamed.OnBoardingPageAdapter
import unnamed.OnboardingAnimationController
import unnamed.ActivityOnboardingBinding
import unnamed.OnBoardingIndicatorAdapter
import unnamed.wrapErrors

class OnBoardingActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject lateinit var lassiUserManager: IdentityManager

    /**
     * The binding is lazy, so the first access in onCreate calls setContentView and inflates the
     * layout; code that runs before that access has no views to use.
     */
    private val binding: ActivityOnboardingBinding by lazy {
        DataBindingUtil.setContentView<ActivityOnboardingBinding>(this, R.layout.activity_onboarding)
    }

    private var pageState: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills the lateinit lassiUserManager; reading it before this call throws
        // UninitializedPropertyAccessException.
        AppComponent.getInstance().inject(this)
        with (binding) {
            ActivityUtils.applyInsets(this@OnBoardingActivity, root)
            with (illustration) {
                // Shift the illustration up by 40dp.
                translationY -= TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40F,
                    AppContextProvider.getAppContext().resources.displayMetrics
                )
            }
            pageState = viewPager.run {
                adapter = OnBoardingPageAdapter()
                indicatorRecycler.adapter = OnBoardingIndicatorAdapter()
                // Stores the new position, then notifies both the old and the new item so that
                // both rebind; a move from page 1 to page 2 redraws indicators 1 and 2.
                val pageUpdater: (Int) -> Unit = { newPosition ->
                    with (indicatorRecycler.adapter as OnBoardingIndicatorAdapter) {
                        val oldPosition = selectedPosition
                        selectedPosition = newPosition
                        notifyItemChanged(oldPosition)
                        notifyItemChanged(newPosition)
                    }
                }
                val onboardingAnimationController =
                    OnboardingAnimationController(illustration, this, pageUpdater)
                // The Disposable from subscribe is the value of the run block, so it becomes
                // pageState; stream errors are logged as a warning and do not crash the screen.
                onboardingAnimationController
                        .frameStream
                        .wrapErrors()
                        .subscribe({ }, { Log.w("OnBoardingActivity", "Tour animation stopped", it) })
            }
            // Without the extra the flag defaults to false and the layout's own button text stays.
            if(intent.getBooleanExtra("extra_from_take_a_tour", false)){
                actionButton.text = getString(R.string.exit)
            }

            actionButton.setOnClickListener { finish() }
        }
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops frame callbacks from reaching views that are
        // being torn down.
        pageState?.dispose()
        super.onDestroy()
    }

}
