package com.zoho.backstage.myLeads.screens

import unnamed.h60
import unnamed.qm2

// Camera and image-analysis instances shared by the scan-leads screen; assigned before first use.
lateinit var imageAnalysis: qm2

/**
 * Reading this before assignment throws UninitializedPropertyAccessException.
 */
lateinit var myLeadsCamera: h60
