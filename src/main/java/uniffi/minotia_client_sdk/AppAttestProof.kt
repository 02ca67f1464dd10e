package uniffi.minotia_client_sdk

/**
 * An App Attest proof: key id, attestation object and device nonce.
 */
public data class AppAttestProof (
        /** The App Attest key id. */
        public var keyId: kotlin.ByteArray,
        /** The App Attest attestation object. */
        public var attestation: kotlin.ByteArray,
        /** The device nonce. */
        public var deviceNonce: kotlin.ByteArray
) {
    /**
     * Data-class equals and hashCode compare these ByteArray fields by identity, not content.
     */
    public companion object
}
