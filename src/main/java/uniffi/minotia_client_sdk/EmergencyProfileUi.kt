package uniffi.minotia_client_sdk

/**
 * 긴급 호출 프로파일 표시 모델.
 */
data class EmergencyProfileUi(
    /**
     * 프로파일 식별자.
     */
    var profileId: String,
    /**
     * 프로파일 버전.
     */
    var profileVersion: ULong,
    /**
     * SOS 키 사용 여부.
     */
    var sosKey: Boolean,
    /**
     * SOS 키 long-press 지속시간(ms).
     */
    var sosHoldMs: UShort,
    /**
     * 사전 경보 길이(s).
     */
    var preAlarmS: UByte,
    /**
     * 화면 SOS 버튼 사용 여부.
     */
    var screenSos: Boolean,
    /**
     * Covert 플래그.
     */
    var covert: Boolean,
    /**
     * 오픈마이크 지속시간(s).
     */
    var openMicS: UByte,
    /**
     * 위치 업데이트 주기(s).
     */
    var locationPeriodS: UByte,
    /**
     * 추적 유지 기간(s).
     */
    var trackingS: UInt,
    /**
     * 폴백 플래그.
     */
    var fallback: Boolean,
) {
    /**
     * Kept empty so extension functions can target EmergencyProfileUi.Companion. The UByte second
     * fields hold at most 255 s, and sosHoldMs at most 65535 ms.
     */
    companion object
}
