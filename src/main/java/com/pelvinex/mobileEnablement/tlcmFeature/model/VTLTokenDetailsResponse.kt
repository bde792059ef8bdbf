package com.pelvinex.mobileEnablement.tlcmFeature.model

/**
 * The tokens that [com.pelvinex.mobileEnablement.tlcmFeature.VisaTLCMInterface.listTokenDetails] found.
 */
class VTLTokenDetailsResponse : ArrayList<VTLTokenDetails>()
