/*
 * Replaces the cached countries with the response's list; clearing first stops entries from an
 * earlier response from piling up.
 */
package unnamed

import com.zoho.backstage.model.onAir.CountryMetaResponse
import kotlin.jvm.internal.Lambda

object CountryListUpdater : Lambda<Unit>(1), Function1<CountryMetaResponse, Unit> {
    override fun invoke(response: CountryMetaResponse) {
        val countries = response.countries
        NetworkTablesStore.countries.clear()
        NetworkTablesStore.countries.addAll(countries)
    }
}
