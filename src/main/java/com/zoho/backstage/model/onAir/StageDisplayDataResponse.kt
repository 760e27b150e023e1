package com.zoho.backstage.model.onAir

/**
 * A session's stage display data.
 */
data class StageDisplayDataResponse(
    val stageDisplayData: StageDisplayData = StageDisplayData()
)
