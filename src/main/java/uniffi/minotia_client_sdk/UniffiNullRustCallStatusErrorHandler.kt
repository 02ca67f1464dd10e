package uniffi.minotia_client_sdk

/**
 * For calls that declare no error type: a CALL_ERROR there is itself unexpected. An object, so
 * Kotlin names it bare and Java through INSTANCE.
 */
object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
