package uniffi.minotia_client_sdk

/**
 * The next sign-in step after the login exchange.
 */
sealed class SignInStepUi {
    
    /**
     * A profile has to be picked from the offered ones.
     */
    
    data class ChooseProfile(
        /**
         * The profiles to choose between.
         */
        val `profiles`: List<ProfileUi>) : SignInStepUi() {
        /**
         * An empty companion object gives callers a place to hang extension functions. The same
         * holds for every case here.
         */
        companion object
    }
    
    
    /**
     * The first-phone choice: the phone limit allows several phones and this phone is
     * not yet enrolled — pick an existing one as a replacement, or add this one.
     */
    
    data class ChooseEnrollment(
        /**
         * The already-enrolled phones to replace.
         */
        val `phones`: List<PhoneUi>, 
        /**
         * The configured phone limit (`None` = unlimited).
         */
        @get:JvmName("getPhoneLimit_0hXNFcg") val `phoneLimit`: unnamed.OptionalUInt?, 
        /**
         * `true` when the limit is already reached (only replacement is possible).
         */
        val `atLimit`: kotlin.Boolean) : SignInStepUi() {
        constructor(phones: List<PhoneUi>, phoneLimit: unnamed.OptionalUInt?, atLimit: kotlin.Boolean, marker: unnamed.DefaultConstructorMarker?) : this(phones, phoneLimit, atLimit)
        companion object
    }
    
    
    /**
     * The pick needs the phone limit's switch confirmation before the switch may run.
     */
    
    data class PhoneLimit(
        /**
         * The currently-enrolled phones.
         */
        val `phones`: List<PhoneUi>, 
        /**
         * The configured phone limit.
         */
        @get:JvmName("getPhoneLimit_0hXNFcg") val `phoneLimit`: unnamed.OptionalUInt?) : SignInStepUi() {
        constructor(phones: List<PhoneUi>, phoneLimit: unnamed.OptionalUInt?, marker: unnamed.DefaultConstructorMarker?) : this(phones, phoneLimit)
        /**
         * Unlike ChooseEnrollment, this step has no atLimit flag, and a null phoneLimit is passed
         * through unchanged.
         */
        companion object
    }
    
    
    /**
     * The switch was refused; the sign-in flow ends.
     */
    
    data class SwitchRefused(
        val `membershipId`: kotlin.String) : SignInStepUi() {
        companion object
    }
    

    

    /**
     * Extensions on the sealed base apply to all four steps, so a when over them needs no else
     * branch.
     */
    companion object
}
