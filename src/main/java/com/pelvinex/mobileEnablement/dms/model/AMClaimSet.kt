/*
 * Builds an authenticated message's claim set through its Builder. Each setter stores one value
 * and returns the same builder, so calls chain. build copies the builder's current values into
 * read-only properties, so changing the builder afterwards does not alter a set that was already
 * built. toString serializes the set with Gson under the SerializedName names; Gson leaves out
 * null fields by default, so unset claims do not appear.
 */
package com.pelvinex.mobileEnablement.dms.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Claim set of an authenticated message; its JSON (toString) is the payload that is signed.
 */
class AMClaimSet private constructor(builder: Builder) : Serializable {
    /**
     * The array reference is shared with the builder's, so changing its elements after build also
     * changes this claim.
     */
    @SerializedName("aud") val aud: Array<String>? = builder.aud
    @SerializedName("cnf") val confirmationClaim: ConfirmationClaim? = builder.confirmationClaim
    @SerializedName("authorization") val authorization: Auth? = builder.authorization
    @SerializedName("query_params") val queryParamList: Params? = builder.queryParamList
    @SerializedName("body") val body: String? = builder.body
    @SerializedName("body_hash") val bodyHash: String? = builder.bodyHash
    @SerializedName("method") val method: String? = builder.method
    @SerializedName("path") val path: String? = builder.path
    @SerializedName("iss") val iss: String? = builder.iss
    @SerializedName("iss_knd") val issKnd: String? = builder.issKnd
    @SerializedName("sub") val sub: String? = builder.sub
    /**
     * iat and exp serialize as JSON numbers, while nbf is a String and serializes as a JSON
     * string.
     */
    @SerializedName("iat") val issuedAt: Long? = builder.issuedAt
    @SerializedName("exp") val expiry: Long? = builder.expiry
    @SerializedName("nbf") val nbf: String? = builder.nbf
    @SerializedName("jti") val jti: String? = builder.jti

    /**
     * Renaming a SerializedName or changing a field's type changes this text and so the payload.
     */
    override fun toString(): String = Gson().toJson(this)

    /**
     * Setters for method, path, iss, issKnd and sub accept null and can clear a value; the other
     * setters take non-null values, so once set those fields cannot be reset to null.
     */
    class Builder {
        internal var aud: Array<String>? = null
        internal var confirmationClaim: ConfirmationClaim? = null
        internal var authorization: Auth? = null
        internal var queryParamList: Params? = null
        internal var body: String? = null
        internal var bodyHash: String? = null
        internal var method: String? = null
        internal var path: String? = null
        internal var iss: String? = null
        internal var issKnd: String? = null
        internal var sub: String? = null
        internal var issuedAt: Long? = null
        internal var expiry: Long? = null
        internal var nbf: String? = null
        internal var jti: String? = null

        fun setAud(aud: Array<String>): Builder = apply { this.aud = aud }
        fun setConfirmationClaim(confirmationClaim: ConfirmationClaim): Builder = apply { this.confirmationClaim = confirmationClaim }
        fun setAuthorization(authorization: Auth): Builder = apply { this.authorization = authorization }
        fun setQueryParamList(queryParamList: Params): Builder = apply { this.queryParamList = queryParamList }
        fun setBody(body: String): Builder = apply { this.body = body }
        fun setBodyHash(bodyHash: String): Builder = apply { this.bodyHash = bodyHash }
        // Despite the name, addMethod and addPath replace the stored value rather than append to
        // it.
        fun addMethod(method: String?): Builder = apply { this.method = method }
        fun addPath(path: String?): Builder = apply { this.path = path }
        fun setIss(iss: String?): Builder = apply { this.iss = iss }
        fun setIssKnd(issKnd: String?): Builder = apply { this.issKnd = issKnd }
        fun setSub(sub: String?): Builder = apply { this.sub = sub }
        fun setIssuedAt(issuedAt: Long): Builder = apply { this.issuedAt = issuedAt }
        fun setExpiry(expiry: Long): Builder = apply { this.expiry = expiry }
        fun setNbf(nbf: String): Builder = apply { this.nbf = nbf }
        fun setJti(jti: String): Builder = apply { this.jti = jti }

        // Each call makes a new set from the current values, so one builder can produce several
        // sets.
        fun build(): AMClaimSet = AMClaimSet(this)
    }
}
