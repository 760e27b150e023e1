package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.studymetro.attendee.R
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity
import org.webrtc.SurfaceViewRenderer

/**
 * The card of one member on stage in the session screen: the room [member] it shows (known by its
 * room user id [userId]), the [renderer] its video is drawn on, its audio [stream] and the mic
 * icon that follows that stream. [count] is the number of cards when it was made.
 */
class SessionCard(
    @JvmField val context: Context,
    @JvmField val subscriber: Subscriber?,
    @JvmField val renderer: SurfaceViewRenderer,
    @JvmField val member: OnAirRoomMemberEntity,
    @JvmField var stream: SessionCallbacks?,
    @JvmField var count: Int
) {

    /** The member's room user id; ruIds are decimal longs. */
    val userId: Long = member.ruId.toLong()

    /** The member's role on stage, empty for an attendee. */
    val role: String = LabelUtils.roleLabel(context, member.profile, null)

    /** The mic icon: filled while the member's audio stream is active, else muted. */
    @JvmField
    val iconLiveData = ObservableField<Drawable>(micIcon())

    fun micIcon(): Drawable? = ContextCompat.getDrawable(
        context,
        if (stream?.isActive == true) R.drawable.ic_mic_filled else R.drawable.ic_mic_mute_filled
    )
}
