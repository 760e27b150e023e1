package com.zoho.backstage.model.web.onAir

/**
 * The "event" part of the plan's flags ([PlanFlagsJson.event]): the event module's plan switches.
 * No code reads them through this model; MyLeadsRepository reads the same switches by name from
 * PlanFlagsResponse.
 */
class Event
