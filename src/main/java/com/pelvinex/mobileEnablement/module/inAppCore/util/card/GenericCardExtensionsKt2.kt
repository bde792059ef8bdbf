package com.pelvinex.mobileEnablement.module.inAppCore.util.card

internal val alwaysTrue: (GenericCard) -> Boolean = { true }
