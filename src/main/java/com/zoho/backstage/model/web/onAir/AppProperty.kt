package com.zoho.backstage.model.web.onAir

/** The room member record (member id, profile id, role) that a member-joined event carries. */
data class AppProperty(val id: String? = null, val pId: String? = null, val role: Int? = null)
