package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.studymetro.attendee.R

/**
 * The onboarding tour's pages: one page per segment of the tour animation, which the screen shows
 * above the pager; each page is an onboarding_content view.
 */
class OnBoardingPageAdapter : PagerAdapter() {

    override fun getCount(): Int = PAGE_COUNT

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<OnboardingContentBinding>(
            ActivityUtils.getInflater(container.context), R.layout.onboarding_content, container, false
        )
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }

    private companion object {
        /** The tour animation's segments (OnboardingAnimationController.frameRanges). */
        const val PAGE_COUNT = 6
    }
}
