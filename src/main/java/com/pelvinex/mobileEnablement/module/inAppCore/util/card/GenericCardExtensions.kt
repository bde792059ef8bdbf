package com.pelvinex.mobileEnablement.module.inAppCore.util.card

internal val alwaysTrue: (GenericCard) -> Boolean = { true }

/** True when the card supports every one of the feature codes. */
fun GenericCard.supportsAllFeatures(featureCodes: List<String>): Boolean =
    featureCodes.all { code -> supportedFeatures.any { feature -> feature.code == code } }

/** True when the card supports the feature on the named platform. */
fun GenericCard.supportsFeatureForPlatform(featureCode: String, platform: String): Boolean =
    supportedFeatures.any { feature ->
        feature.code == featureCode && feature.supportivePlatforms.any { it.name == platform }
    }

/** True when the card supports every one of the features on the named platform. */
fun GenericCard.supportsAllFeaturesForPlatform(featureCodes: List<String>, platform: String): Boolean =
    featureCodes.all { code -> supportsFeatureForPlatform(code, platform) }
