package app.crypto

/** Registration metadata kept on-device. */
data class RegistrationInfo(
    val subjectId: String,
    val keyId: String,
    val environment: String?
)
