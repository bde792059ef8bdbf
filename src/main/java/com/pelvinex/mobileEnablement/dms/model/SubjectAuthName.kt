package com.pelvinex.mobileEnablement.dms.model

import java.io.Serializable

/**
 * An authentication name of the enrolled subject, as returned by enrolment.
 */
class SubjectAuthName : Serializable
