/*
 * Flow that turns each list emitted by the source into its size, collecting the source anew each
 * time it is collected itself.
 */
package com.zoho.backstage.myLeads.viewModels

import com.zoho.backstage.model.onAir.expo.ExhibitorLeads
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Reactive count of leads in the source list. */
class MyLeadsViewModelSpecialInlinedMap1(
    private val source: Flow<List<ExhibitorLeads>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(MyLeadsViewModelSpecialInlinedMap1Collector(collector))
    }
}
