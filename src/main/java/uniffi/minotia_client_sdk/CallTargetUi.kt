package uniffi.minotia_client_sdk

/**
 * Target for an outgoing call-alert.
 */
sealed class CallTargetUi {
    /** Call the user with this numeric id. */
    data class User(
        @get:JvmName("getUserId_s_VKNKU") val userId: ULong,
    ) : CallTargetUi() {
        constructor(userId: Long, marker: unnamed.DefaultConstructorMarker?) : this(userId.toULong())
    }
    /** Call the unit reached by this dialled string. */
    data class Unit(
        val dialled: String,
    ) : CallTargetUi()
    /** Call a contact by its id and kind. */
    data class Contact(
        val id: String,
        val kind: PartyKindUi,
    ) : CallTargetUi()
}
