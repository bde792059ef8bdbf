package com.pelvinex.mobileEnablement.dms.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeviceEnrollResponse(
    @SerializedName("tenancy_id") private val tenancyId: String,
    @SerializedName("product_code") private val productCode: String,
    @SerializedName("app_id") private val appId: String,
    @SerializedName("subject_id") private val subjectId: String,
    @SerializedName("subject_alias") private val subjectAlias: String,
    @SerializedName("subject_type") private val subjectType: String?,
    @SerializedName("subject_entity") private val subjectEntity: String,
    @SerializedName("subject_auth_names") private val subjectAuthNames: List<SubjectAuthName>?,
    @SerializedName("subject_auth_tokens") private val subjectAuthTokens: List<SubjectAuthToken>?,
    @SerializedName("subject_preferred_name") private val subjectPreferredName: String,
    @SerializedName("subject_keys") private val subjectKeys: List<SubjectKey>,
    @SerializedName("client_id") private val clientId: String?
) : Serializable;
