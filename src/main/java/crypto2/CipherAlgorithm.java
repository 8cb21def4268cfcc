package crypto2;

/**
 * Lists the two cipher choices: AES with a 256-bit key in GCM mode, and RSA.
 */
public enum CipherAlgorithm {
    AES_256_GCM,
    RSA
}
