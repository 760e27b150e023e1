/*
 * Abstract data-binding base for a speaker row that keeps the avatar and four text views in final
 * fields, plus a view-model variable. The constructor stores the views in argument order: name,
 * avatar, role, subtitle, time. It passes 1 to ViewDataBinding as the local field observer count.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.AvatarView;

public abstract class SpeakerItemBinding extends ViewDataBinding {
    
    public static final int NO_FLAGS = 0;
    
    public final AvatarView avatarIv;
    public SpeakerItemViewModel viewModel;

    public SpeakerItemBinding(Object obj, View view, ZTextView zTextView, AvatarView avatarView, ZTextView zTextView2, ZTextView zTextView3, ZTextView zTextView4) {
        super(obj, view, 1);
        this.nameTv = zTextView;
        this.avatarIv = avatarView;
        this.roleTv = zTextView2;
        this.subtitleTv = zTextView3;
        this.timeTv = zTextView4;
    }

    public final ZTextView nameTv;

    public final ZTextView roleTv;

    public final ZTextView subtitleTv;

    public final ZTextView timeTv;
}
