package com.pelvinex.mobileenablement.modulecore.utils

import com.google.gson.Gson
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPTheme

/**Generate the theme JSON string from the VPPTheme object*/
fun VPPTheme.toJSONString(): String {
    return Gson().toJson(this)
}
