package uniffi.minotia_client_sdk

// Result of looking up a channel by number.
sealed class ChannelLookupUi {
    /**
     * Only case carrying data; match with `is` to reach the channel.
     */
    data class Found(
        val channel: ChannelUi
    ) : ChannelLookupUi() {
        companion object
    }

    // Not a number at all.
    object NotANumber : ChannelLookupUi()

    // The number is not one of your channels.
    object NotOnYourChannels : ChannelLookupUi()

    companion object
}
