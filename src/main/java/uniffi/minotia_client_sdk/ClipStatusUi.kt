/*
 * Models a clip's send state: Pending, Sending with a percent, Sent with its delivery, or NotSent
 * with a ClipFailureUi reason.
 */
package uniffi.minotia_client_sdk

// Send-side clip status.
sealed class ClipStatusUi {
    object Pending : ClipStatusUi()

    data class Sent(
        val `delivery`: ClipDeliveryUi
    ) : ClipStatusUi() {
        companion object
    }

    // Mid-upload progress.
    data class Sending(
        @get:JvmName("getPercent_w2LRezQ") val `percent`: kotlin.UByte
    ) : ClipStatusUi() {
        /**
         * Reads the signed byte as unsigned, so -56 gives 200; the marker is ignored.
         */
        constructor(percent: Byte, marker: unnamed.DefaultConstructorMarker?) : this(percent.toUByte())
        companion object
    }

    data class NotSent(
        val `reason`: ClipFailureUi
    ) : ClipStatusUi() {
        companion object
    }

    companion object
}
