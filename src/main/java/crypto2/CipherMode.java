package crypto2;

/**
 * Lists the two directions a cipher can run in: encrypt and decrypt.
 */
public enum CipherMode {
    ENCRYPT,
    DECRYPT
}
