/*
 * Prepares a profile for display: it records whether description and designation are present,
 * derives a role label and a value from it, renders the description as HTML text, and looks up the
 * user's event preference in the database to decide whether direct chat is offered.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.text.Html;

import com.zoho.backstage.model.onAir.OnAirPreferenceSettings;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.onair.EventUserPreferenceEntity;

public final class ProfileItem extends ViewHolderBase {
   public final ProfileMetas profile;
   public final Boolean hasDescription;
   public final Boolean hasDesignation;
   public final String preferenceKey;
   public final int count;
   public final CharSequence description;
   public final boolean allowDirectChat;

   public ProfileItem(Context context, ProfileMetas profile) {
      super(context);
      this.profile = profile;
      String descriptionText = profile.getDescription();
      // The presence flags are three-valued: null when the field is missing, false when it is
      // empty, true otherwise.
      if (descriptionText != null) {
         this.hasDescription = Boolean.valueOf(descriptionText.length() > 0);
      } else {
         this.hasDescription = null;
      }

      String designation = profile.getDesignation();
      if (designation != null) {
         this.hasDesignation = Boolean.valueOf(designation.length() > 0);
      } else {
         this.hasDesignation = null;
      }

      BackstageDatabase.InstanceHolder holder = BackstageDatabase.holder;
      holder.getInstance().userProfileDao().loadById(profile.getId());
      // The same key then drives the value stored in count.
      String key = LabelUtils.roleLabel(context, profile.getId(), eventId);
      this.preferenceKey = key;
      this.count = LabelUtils.roleColor(context, key);
      CharSequence text;
      // On API 24 and above, flag 63 is FROM_HTML_MODE_COMPACT, and parsing happens only for a
      // non-empty description. Below 24, the description is passed as is, even when empty; a null
      // description gives empty text.
      if (Build.VERSION.SDK_INT >= 24) {
         // areEqual treats a null flag as not TRUE, so a missing description yields empty text
         // here.
         if (Intrinsics.areEqual(this.hasDescription, Boolean.TRUE)) {
            text = Html.fromHtml(profile.getDescription(), 63);
         } else {
            text = "";
         }
      } else {
         text = descriptionText != null ? Html.fromHtml(descriptionText) : "";
      }

      this.description = text;
      OnAirPreferenceSettings settings = OnAirPreferenceSettings.INSTANCE;
      EventUserPreferenceEntity preference = holder.getInstance().eventUserPreferenceDao().findByUserId(profile.getId());
      boolean allowed;
      // Direct chat needs the event-wide setting on, a stored preference row for this user, and
      // that row allowing direct messages; a user without a row is never offered it.
      if (settings.getIsDirectChatEnabled() && preference != null && preference.getAllowDirectMessage()) {
         allowed = true;
      } else {
         allowed = false;
      }

      this.allowDirectChat = allowed;
   }
}
