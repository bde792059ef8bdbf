package com.pelvinex.mobileEnablement.tlcmService.remote.data

/**
 * The server's list of tokens, read from a JSON array.
 */
class ListTokenResponse : ArrayList<ListToken>()
