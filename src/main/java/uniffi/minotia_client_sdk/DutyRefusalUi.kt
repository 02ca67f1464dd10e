/*
 * Gives why a duty request was declined: one of three singleton reasons, or Other with a numeric
 * code.
 */
package uniffi.minotia_client_sdk

sealed class DutyRefusalUi {
    object Unavailable : DutyRefusalUi()

    object NotAllowed : DutyRefusalUi()

    object EmergencyActive : DutyRefusalUi()

    data class Other(
        @get:JvmName("getCode_s_VKNKU") val `code`: kotlin.ULong
    ) : DutyRefusalUi() {
        /**
         * Takes a signed Long and keeps its bits via toULong; the marker is ignored.
         */
        constructor(code: Long, marker: unnamed.DefaultConstructorMarker?) : this(code.toULong())
        companion object
    }
    companion object
}
