package com.zoho.backstage.myLeads.model

/**
 * Lead counts: all leads, and those of quality hot (0), warm (2) and cold (1).
 */
data class LeadReport(
    val totalLeads: Long = 0L,
    val hot: Long = 0L,
    val warm: Long = 0L,
    val cold: Long = 0L
) {
    /** Hot leads as a percentage of all leads; 0 when there are none. */
    fun hotPercent(): Float = percentOf(hot)

    /** Warm leads as a percentage of all leads; 0 when there are none. */
    fun warmPercent(): Float = percentOf(warm)

    /** Cold leads as a percentage of all leads; 0 when there are none. */
    fun coldPercent(): Float = percentOf(cold)

    private fun percentOf(count: Long): Float = if (totalLeads == 0L) 0f else count * 100f / totalLeads
}
