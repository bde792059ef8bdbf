package com.pelvinex.mobileenablement.visapaymentpasskey

import kotlinx.serialization.Serializable

/**
 * Color scheme for customizing VPP UI appearance.
 */
@Serializable
data class VPPPalette(
    /** Primary brand color */
    val primaryColor: String,
    
    /** Background color */
    val backgroundColor: String,
    
    /** Primary text color */
    val textColor: String,
    
    /** Font family name */
    val fontFamily: String? = null,
    
    /** Border radius for UI elements */
    val borderRadius: String? = null,
    
    /** Success state color */
    val successColor: String? = null,
    
    /** Warning state color */
    val warningColor: String? = null,
    
    /** Error state color */
    val errorColor: String? = null,
    
    /** Info state color */
    val infoColor: String? = null
)
