/*
 * Combines a client entity id and a user-property entity id into an immutable key. Equality and
 * hash depend only on those two longs, so keys built from the same pair match the same map entry.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.key;

/**
 * Key used to map analytics events by both client and property.
 * Provides value-based equality and hashing for reliable map lookups.
 */
public final class MepAnalyticsEventKey {

    private final long clientEntityId;
    private final long userPropertyEntityId;

    public MepAnalyticsEventKey(long clientEntityId, long userPropertyEntityId) {
        this.clientEntityId = clientEntityId;
        this.userPropertyEntityId = userPropertyEntityId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so this instanceof check keeps equals symmetric.
        if (!(o instanceof MepAnalyticsEventKey)) {
            return false;
        }
        MepAnalyticsEventKey other = (MepAnalyticsEventKey) o;
        return clientEntityId == other.clientEntityId
                && userPropertyEntityId == other.userPropertyEntityId;
    }

    @Override
    public int hashCode() {
        // Folds each long to an int with Long.hashCode, then combines them as first * 31 + second.
        // For ids (1, 2) this gives 1 * 31 + 2 = 33; int overflow simply wraps.
        return Long.hashCode(clientEntityId) * 31 + Long.hashCode(userPropertyEntityId);
    }

    @Override
    public String toString() {
        return "MepAnalyticsEventKey(" +
                "clientEntityId=" + clientEntityId +
                ", userPropertyEntityId=" + userPropertyEntityId +
                ')';
    }
}
