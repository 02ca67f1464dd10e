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
    @get:JvmName("getProfileVersion_s_VKNKU") var profileVersion: ULong,
    /**
     * SOS 키 사용 여부.
     */
    var sosKey: Boolean,
    /**
     * SOS 키 long-press 지속시간(ms).
     */
    @get:JvmName("getSosHoldMs_Mh2AYeg") var sosHoldMs: UShort,
    /**
     * 사전 경보 길이(s).
     */
    @get:JvmName("getPreAlarmS_w2LRezQ") var preAlarmS: UByte,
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
    @get:JvmName("getOpenMicS_w2LRezQ") var openMicS: UByte,
    /**
     * 위치 업데이트 주기(s).
     */
    @get:JvmName("getLocationPeriodS_w2LRezQ") var locationPeriodS: UByte,
    /**
     * 추적 유지 기간(s).
     */
    @get:JvmName("getTrackingS_pVg5ArA") var trackingS: UInt,
    /**
     * 폴백 플래그.
     */
    var fallback: Boolean,
) {
    constructor(profileId: String, profileVersion: Long, sosKey: Boolean, sosHoldMs: Short, preAlarmS: Byte, screenSos: Boolean, covert: Boolean, openMicS: Byte, locationPeriodS: Byte, trackingS: Int, fallback: Boolean, marker: unnamed.DefaultConstructorMarker?) : this(profileId, profileVersion.toULong(), sosKey, sosHoldMs.toUShort(), preAlarmS.toUByte(), screenSos, covert, openMicS.toUByte(), locationPeriodS.toUByte(), trackingS.toUInt(), fallback)
    /**
     * Kept empty so extension functions can target EmergencyProfileUi.Companion. The UByte second
     * fields hold at most 255 s, and sosHoldMs at most 65535 ms.
     */
    companion object
}
