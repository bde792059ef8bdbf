package com.pelvinex.mobileEnablement.pushProvisioning.session

/** The state of a SwooPay session. */
enum class SessionStatus { ACTIVE }
