package uniffi.minotia_client_sdk

/**
 * What this phone's build reports about itself, sent with the settings. A null field means the
 * value could not be read.
 */
data class DeviceBuildUi(
    var manufacturer: kotlin.String,
    var model: kotlin.String,
    var hardware: kotlin.String,
    var androidRelease: kotlin.String,
    /** The SDK level; null when unknown. */
    @get:JvmName("getApiLevel_7PGSa80") var apiLevel: unnamed.UnsignedByte?,
    var securityPatch: kotlin.String,
    var fingerprint: kotlin.String,
    /** Whether the radio survey works on this build; null when not probed. */
    var surveySupported: kotlin.Boolean?,
    var buildDisplay: kotlin.String,
    /** How many cameras the phone has; null when unknown. */
    @get:JvmName("getCameras_7PGSa80") var cameras: unnamed.UnsignedByte?,
    var appPackage: kotlin.String
) {
    constructor(manufacturer: kotlin.String, model: kotlin.String, hardware: kotlin.String, androidRelease: kotlin.String, apiLevel: unnamed.UnsignedByte?, securityPatch: kotlin.String, fingerprint: kotlin.String, surveySupported: kotlin.Boolean?, buildDisplay: kotlin.String, cameras: unnamed.UnsignedByte?, appPackage: kotlin.String, marker: unnamed.DefaultConstructorMarker?) : this(manufacturer, model, hardware, androidRelease, apiLevel, securityPatch, fingerprint, surveySupported, buildDisplay, cameras, appPackage)
    /**
     * Empty, but it lets extension functions be declared on DeviceBuildUi.Companion.
     */
    companion object
}
