/*
 * Finds a speaker row's avatar and three texts in layout item_session_speaker and fills them in
 * setSpeaker, which also hides the designation and description when they have nothing to show. The
 * views are set directly in that method; the rebinding overrides do nothing and setVariable takes
 * no value.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.backstage.view.imageView.AvatarView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/item_session_speaker.xml: a speaker's picture, name, designation and
 * description, filled from a {@link SpeakerProfileDialog}.
 */
public class ItemSessionSpeakerBinding extends ViewDataBinding {
    public final AvatarView speakerAvatar;
    public final TextView speakerName;
    public final TextView speakerDesignation;
    public final TextView speakerDescription;

    public ItemSessionSpeakerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.speakerAvatar = root.findViewById(R.id.speaker_avatar);
        this.speakerName = root.findViewById(R.id.speaker_name);
        this.speakerDesignation = root.findViewById(R.id.speaker_designation);
        this.speakerDescription = root.findViewById(R.id.speaker_description);
        root.setTag(null);
        setRootTag(root);
    }

    public static ItemSessionSpeakerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_session_speaker, null, false);
    }

    /** Shows the speaker: the designation only when there is one. */
    public void setSpeaker(SpeakerProfileDialog speaker) {
        speakerAvatar.setProfileMeta(speaker.profile);
        speakerName.setText(speaker.name);
        speakerDesignation.setText(speaker.designation);
        // Visibility follows the hasDesignation flag, not the designation text itself, so a set
        // flag shows the view even if its text is empty.
        speakerDesignation.setVisibility(speaker.hasDesignation ? View.VISIBLE : View.GONE);
        // The description comes only from the profile; without a profile it is null and hidden.
        String description = speaker.profile != null ? speaker.profile.getDescription() : null;
        speakerDescription.setText(description);
        // Blank text counts as none: a description of three spaces trims to empty and the view is
        // GONE, so it takes no space.
        speakerDescription.setVisibility(description == null || description.trim().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
