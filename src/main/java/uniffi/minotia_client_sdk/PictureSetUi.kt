package uniffi.minotia_client_sdk

/** Outcome of setting a picture. */
sealed class PictureSetUi {
    
    /** Saved. `hash` may be null. */
    data class Saved(
        val hash: kotlin.String?
    ) : PictureSetUi() {
        /**
         * Lets extensions be called as Saved.name(...).
         */
        companion object
    }
    
    /** This user is not allowed to set pictures. */
    object NotAllowed : PictureSetUi()
    
    /** The file is not an image. */
    object NotAnImage : PictureSetUi()
    
    /** The request timed out. */
    object Timeout : PictureSetUi()
    
    /** The file is too large. */
    object TooLarge : PictureSetUi()
    
    /** The service is unavailable. */
    object Unavailable : PictureSetUi()
    
    /** Not signed in — there is no account to set a picture on. */
    object NotSignedIn : PictureSetUi()
    
    /**
     * Same for PictureSetUi. The object cases need none, since each is its own single instance.
     */
    companion object
}
