/*
 * Resolves the current event's logo URL once, at construction. It reads the event id from
 * EventData, loads the event through the Room event DAO and, when the event has a logo resource
 * id, builds the URL with AppConfig.buildResourceUrl; otherwise logoPath is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.zoho.backstage.model.EventData;
import com.zoho.backstage.model.site.Pages;
import com.zoho.backstage.room.BackstageDatabase;

public final class EventLogoResolver {
   public final String logoPath;

   public EventLogoResolver(String pageKey) {
      Pages page = PageRepository.getPage(pageKey);
      if(page != null) {
         page.getName();
      }

      String eventId = EventData.getInstance().getEventId();
      BaseEventDao eventDao = BackstageDatabase.holder.getInstance().eventDao();
      // A null current event id throws here, after the DAO is fetched but before any event lookup.
      Intrinsics.checkNotNullExpressionValue(eventId, "eventId");
      AppConfig appConfig;
      String logoUrl;
      // The event is looked up again for each use rather than held in a local.
      if(eventDao.getEvent(eventId).getLogoResourceId() != null) {
         appConfig = AppConfig.INSTANCE;
         String logoResourceId = eventDao.getEvent(eventId).getLogoResourceId();
         Intrinsics.checkNotNull(logoResourceId);
         logoUrl = appConfig.buildResourceUrl(logoResourceId, eventDao.getEvent(eventId));
      } else {
         logoUrl = null;
      }

      this.logoPath = logoUrl;
      String.format("#%06X", new Object[]{Integer.valueOf(16777215 & ResourceConstants.themeColor)});
   }
}
