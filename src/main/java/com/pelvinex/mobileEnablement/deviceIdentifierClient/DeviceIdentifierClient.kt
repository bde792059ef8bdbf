/*
 * Declares mutable, nullable properties for two Base64-text key strings and a DeviceIdentity,
 * which implementers must provide.
 */
package com.pelvinex.mobileEnablement.deviceIdentifierClient

interface DeviceIdentifierClient {
  var base64EncodedPrivateKey: String?
  var base64EncodedPublicKey: String?
  var deviceIdentity: DeviceIdentity?
}
