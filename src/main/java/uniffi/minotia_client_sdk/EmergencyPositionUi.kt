package uniffi.minotia_client_sdk

/**
 * 긴급 상황의 단말 위치 표시 모델.
 */
data class EmergencyPositionUi(
    /**
     * Emergency alert id.
     */
    var emergencyId: String,
    /**
     * 단말 식별자.
     */
    var deviceId: String,
    /**
     * 아직 fix가 없으면 null.
     */
    var fix: EmergencyFixUi?,
    /**
     * true 면 긴급 상황 종료.
     */
    var ended: Boolean,
) {
    /**
     * Kept empty so extension functions can target EmergencyPositionUi.Companion.
     */
    companion object
}
