package com.pelvinex.mobileEnablement.module.inAppCore.util.card

import com.pelvinex.mobileEnablement.validatePayloadService.model.SupportedFeature
import com.pelvinex.mobileEnablement.validatePayloadService.model.SupportedProperty

/**
 * Interface for card utility services that provide access to Visa card information.
 * Defines the contract for querying and retrieving card data based on various criteria.
 */
interface VisaCardUtility {
    /**
     * Checks if the visa card data is available.
     *
     * @return `true` if data is available, `false` otherwise
     */
    suspend fun isDataAvailable(): Boolean

    /**
     * Refreshes the card data.
     *
     * @return `true` if refresh was successful, `false` otherwise
     */
    suspend fun refreshData(): Boolean

    /**
     * Retrieves all generic cards.
     *
     * @return List of all generic cards
     */
    suspend fun getAllCards(): List<GenericCard>

    /**
     * Retrieves a specific generic card by its ID.
     *
     * @param cardId The unique identifier of the card
     * @return The generic card if found, `null` otherwise
     */
    suspend fun getCardById(cardId: String): GenericCard?

    /**
     * Gets a property value from a loaded generic card property object associated
     * with a generic card Id.
     *
     * @param cardId Card ID
     * @param propertyName Name of the property
     * @return Property value or null if not found
     */
    @Throws(ClassNotFoundException::class)
    suspend fun getPropertyValue(cardId: String, propertyName: String): String?

    /**
     * Find all generic card IDs matching a specific feature code.
     *
     * @param featureCode The feature code to search for
     * @return List of matching card IDs
     */
    suspend fun getCardIdsWithFeature(featureCode: String): List<String>

    /**
     * Find all generic cards matching a specific feature code.
     *
     * @param featureCode The feature code to search for
     * @return List of matching generic cards
     */
    suspend fun getCardsWithFeature(featureCode: String): List<GenericCard>

    /**
     * Find all generic cards matching a specific feature code and platform capability.
     *
     * @param featureCode The feature code to search for
     * @param platformName The platform name to check
     * @return List of matching generic cards that support both the feature and platform capability
     */
    suspend fun getCardsWithFeatureForPlatform(featureCode: String, platformName: String): List<GenericCard>

    /**
     * Find all generic card IDs matching ALL provided feature codes.
     *
     * @param featureCodes List of feature codes to search for
     * @return List of card IDs that support ALL specified features
     */
    suspend fun getCardIdsWithFeatures(featureCodes: List<String>): List<String>

    /**
     * Find all generic cards matching ALL provided feature codes.
     *
     * @param featureCodes List of feature codes to search for
     * @return List of matching generic cards that support ALL specified features
     */
    suspend fun getCardsWithFeatures(featureCodes: List<String>): List<GenericCard>

    /**
     * Find all generic cards matching ALL provided feature codes and support specified platform capability.
     *
     * @param featureCodes List of feature codes to search for
     * @param platformName The platform name to check
     * @return List of matching generic cards that support ALL specified features and the platform capability
     */
    suspend fun getCardsWithFeaturesForPlatform(featureCodes: List<String>, platformName: String): List<GenericCard>

    /**
     * Get supported properties for a specific generic card.
     *
     * @param cardId The identifier of the generic card to query
     * @return List of supported properties
     */
    suspend fun getSupportedPropertiesForCard(cardId: String): List<SupportedProperty>

    /**
     * Get supported features for a specific generic card.
     *
     * @param cardId The identifier of the generic card to query
     * @return List of supported features
     */
    suspend fun getSupportedFeaturesForCard(cardId: String): List<SupportedFeature>

    /**
     * Clears the cached card data.
     */
    fun clearCache()
}
