package app.crypto

/** An enrolment challenge: the enrolled subject, the id of its key and the device profiling URL. */
class Challenge(private val subjectId: String, private val kid: String, private val url: String) {
    fun challengeId(): String = subjectId

    fun challengeData(): String = kid

    fun profilingUrl(): String = url
}
