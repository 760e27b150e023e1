/*
 * Collector that forwards the size of each received lead list downstream, so an empty list emits
 * 0.
 */
package com.zoho.backstage.myLeads.viewModels

import com.zoho.backstage.model.onAir.expo.ExhibitorLeads
import kotlinx.coroutines.flow.FlowCollector

class MyLeadsViewModelSpecialInlinedMap1Collector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<List<ExhibitorLeads>> {
    override suspend fun emit(value: List<ExhibitorLeads>) {
        downstream.emit(value.size)
    }
}
