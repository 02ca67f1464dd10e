package uniffi.minotia_client_sdk

/**
 * The body of a received or sent message. Sealed, so a `when` over the eight kinds needs no else
 * branch; the wire tags run 1 (Text) to 8 (Unsupported) in declaration order.
 */
sealed class MessageBodyUi {
    data class Text(
        val text: kotlin.String
    ) : MessageBodyUi() {
        companion object
    }

    /** A configured status entry, optionally aimed at one alias. */
    data class Status(
        val statusId: kotlin.String,
        val targetAliasId: kotlin.String?
    ) : MessageBodyUi() {
        companion object
    }

    data class Location(
        val location: MessageLocationUi
    ) : MessageBodyUi() {
        companion object
    }

    /** Only kind is required; id, text and location may each be null. */
    data class EmergencyAlert(
        val kind: EmergencyKindUi,
        val emergencyId: kotlin.String?,
        val text: kotlin.String?,
        val location: MessageLocationUi?
    ) : MessageBodyUi() {
        companion object
    }

    data class File(
        val attachment: AttachmentUi,
        val caption: kotlin.String?
    ) : MessageBodyUi() {
        companion object
    }

    /** A system notice, identified only by its numeric kind. */
    data class System(
        @get:JvmName("getSystemKind") val systemKind: kotlin.ULong
    ) : MessageBodyUi() {
        constructor(systemKind: Long, marker: unnamed.DefaultConstructorMarker?) : this(systemKind.toULong())
        companion object
    }

    /** The sender took the message back; the text is gone. */
    data class Recalled(
        val byUserId: kotlin.String,
        @get:JvmName("getAtMs") val atMs: kotlin.ULong
    ) : MessageBodyUi() {
        constructor(byUserId: kotlin.String, atMs: Long, marker: unnamed.DefaultConstructorMarker?) : this(byUserId, atMs.toULong())
        companion object
    }

    /** A body kind this client does not know; kind is its raw number. */
    data class Unsupported(
        @get:JvmName("getKind") val kind: kotlin.ULong
    ) : MessageBodyUi() {
        constructor(kind: Long, marker: unnamed.DefaultConstructorMarker?) : this(kind.toULong())
        companion object
    }

    companion object
}
