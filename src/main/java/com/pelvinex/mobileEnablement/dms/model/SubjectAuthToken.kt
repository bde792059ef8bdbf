package com.pelvinex.mobileEnablement.dms.model

import java.io.Serializable

/**
 * An authentication token of the enrolled subject, as returned by enrolment.
 */
class SubjectAuthToken : Serializable
