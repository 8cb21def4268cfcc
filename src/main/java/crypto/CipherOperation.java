/*
 * Single-method contract that maps input bytes to output bytes for an integer cipher mode.
 * Implementations report algorithm, padding, key, parameter, block size and padding-check failures
 * through the checked JCE exceptions listed on transform.
 */
package crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface CipherOperation {
    /**
     * Transforms the given input using the given cipher mode.
     */
    byte[] transform(int mode, byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
