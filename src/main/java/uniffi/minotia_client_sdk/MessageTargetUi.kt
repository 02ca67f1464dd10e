/*
 * Names a message recipient as one of five cases: conversation, user, incident or alias by string
 * id, or talkgroup by unsigned 64-bit id.
 */
package uniffi.minotia_client_sdk

sealed class MessageTargetUi {
    data class Conversation(
        val conversationId: kotlin.String
    ) : MessageTargetUi() {
        companion object
    }

    data class User(
        val userId: kotlin.String
    ) : MessageTargetUi() {
        companion object
    }

    data class Incident(
        val incidentId: kotlin.String
    ) : MessageTargetUi() {
        companion object
    }

    data class Alias(
        val aliasId: kotlin.String
    ) : MessageTargetUi() {
        companion object
    }

    data class Talkgroup(
        @get:JvmName("getTalkgroupId") val talkgroupId: kotlin.ULong
    ) : MessageTargetUi() {
        /**
         * toULong keeps the bits, so -1L maps to 18446744073709551615; marker is ignored.
         */
        constructor(talkgroupId: Long, marker: unnamed.DefaultConstructorMarker?) : this(talkgroupId.toULong())
        companion object
    }

    companion object
}
