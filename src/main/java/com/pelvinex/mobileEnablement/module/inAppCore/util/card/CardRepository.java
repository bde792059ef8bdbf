package com.pelvinex.mobileEnablement.module.inAppCore.util.card;

import com.pelvinex.mobileEnablement.validatePayloadService.model.SupportedFeature;
import com.pelvinex.mobileEnablement.validatePayloadService.model.SupportedProperty;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * This is a repository to provide card information.
 */
public interface CardRepository {
    /**
     * Lookups suspend and deliver their results through the continuation; only clear runs
     * synchronously.
     */
    Object hasCards(Continuation<? super Boolean> continuation);

    Object needsSync(Continuation<? super Boolean> continuation);

    /**
     * @return find card for a masked account id.
     */
    Object findCard(String maskedAccountId, Continuation<? super GenericCard> continuation);

    /**
     * @return list of all the cards
     */
    Object getAllCards(Continuation<? super List<? extends GenericCard>> continuation);

    /**
     * @return supported properties for a card
     */
    Object getSupportedProperties(String maskedAccountId, Continuation<? super List<SupportedProperty>> continuation);

    /**
     * @return supported features for a card
     */
    Object getSupportedFeatures(String maskedAccountId, Continuation<? super List<SupportedFeature>> continuation);

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    void clear();

}
