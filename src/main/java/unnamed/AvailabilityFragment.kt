package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.studymetro.attendee.R

/**
 * The user's meeting availability: the meeting settings in a list, with a progress bar shown
 * while a change is being saved.
 */
class AvailabilityFragment : Fragment() {

    private var binding: FragmentAvailabilityBinding? = null

    /** The view's binding; only valid between onCreateView and onDestroyView. */
    fun getBinding(): FragmentAvailabilityBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: FragmentAvailabilityBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_availability, container, false)
        binding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
