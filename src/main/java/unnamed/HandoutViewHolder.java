/*
 * Holds a handout document for display together with its click listener, precomputing the name
 * shown without extension and an icon picked from the file kind.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.studymetro.attendee.R;
import com.zoho.backstage.model.onAir.Documents;

public final class HandoutViewHolder extends ViewHolderBase {
   public final Documents documents;
   public final HandoutAdapter.ClickListener clickListener;
   public final String fileName;
   public final Drawable icon;

   public HandoutViewHolder(Context context, Documents documents, HandoutAdapter.ClickListener handoutItemClickListener) {
      super(context);
      this.documents = documents;
      this.clickListener = handoutItemClickListener;
      // Keeps the text before the first dot: report.v2.pdf gives report, a name with no dot is
      // kept whole, and a leading dot gives an empty name.
      this.fileName = (String)StringsKt.split(documents.getName(), new String[]{"."}, false, 0).get(0);
      int fileKind = documents.getFileKind();
      if (fileKind == JoinStatusConstants.FILE_KIND_PPT) {
         this.icon = ColorResources.getDrawable(R.drawable.ic_property_ppt);
      } else if (fileKind == JoinStatusConstants.FILE_KIND_VIDEO) {
         this.icon = ColorResources.getDrawable(R.drawable.ic_property_video);
      } else if (fileKind == JoinStatusConstants.FILE_KIND_PDF) {
         this.icon = ColorResources.getDrawable(R.drawable.ic_property_pdf);
      } else {
         // Every kind other than PPT, video and PDF falls back to the image icon.
         this.icon = ColorResources.getDrawable(R.drawable.ic_property_image);
      }
   }
}
