/*
 * Saves downloaded terms and conditions: each resource response is transformed and the whole list
 * is inserted through the portal DAO.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.zoho.backstage.model.termsAndConditions.TermsAndConditionResponse;
import com.zoho.backstage.model.termsAndConditions.TermsAndConditionsResourceResponse;
import com.zoho.backstage.room.PortalDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public final class TermsSaver extends Lambda implements Function1 {
  public static final TermsSaver INSTANCE = new TermsSaver();

  @Override
  public final Object invoke(Object obj) {
    Iterable termsResource = ((TermsAndConditionResponse) obj).getTermsAndConditionsResources();
    // A null resource list skips the insert, while an empty list still inserts an empty batch.
    if (termsResource != null) {
      // The capacity is the collection's size, or 10 when it is not a Collection.
      ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(termsResource, 10));
      Iterator it = termsResource.iterator();
      while (it.hasNext()) {
        arrayList.add(((TermsAndConditionsResourceResponse) it.next()).transform());
      }
      PortalDatabase.holder.getInstance().getPortalDao().insertTermsAndConditions(arrayList);
    }
    // Returns Unit because the function is used only for its effect.
    return Unit.INSTANCE;
  }

  public TermsSaver() {
    super(1);
  }
}
