package unnamed;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;

import com.zoho.backstage.model.onAir.OnAirRoomQnReplies;
import com.zoho.backstage.model.onAir.ProfileMetas;

/**
 * One reply to a question as ReplyItemBinding shows it: the reply, its author's name and profile
 * card, the avatar's fallback drawable and when it was written.
 */
public final class ReplyItemViewModel extends BaseObservable {
    public final OnAirRoomQnReplies reply;
    public final String userName;
    public final ProfileMetas profileMeta;
    public final Drawable fallbackDrawable;
    public final TimeStampValue timeStamp;

    public ReplyItemViewModel(OnAirRoomQnReplies reply, String userName, ProfileMetas profileMeta, Drawable fallbackDrawable, TimeStampValue timeStamp) {
        this.reply = reply;
        this.userName = userName;
        this.profileMeta = profileMeta;
        this.fallbackDrawable = fallbackDrawable;
        this.timeStamp = timeStamp;
    }
}
