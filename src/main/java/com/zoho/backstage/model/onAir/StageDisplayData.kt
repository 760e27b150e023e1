package com.zoho.backstage.model.onAir

/**
 * What the stage display shows: a poll id or a question id.
 */
data class StageDisplayData(
    val poll: String? = null,
    val question: String? = null
)
