/*
 * Symmetric AES helpers. encrypt turns UTF-8 text into Base64 ciphertext, and decrypt reverses it.
 * Text only round-trips when both calls are given an identical key string.
 */
package ar.com.syrador.utiles;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.bind.DatatypeConverter;

public class AESEncription {

    private static String CIPHER_PROVIDER = "SunJCE";
    private static String CIPHER_ALGORITHM = "AES";

    public static String encrypt(String plainText, String encryptionKey)
            throws GeneralSecurityException, UnsupportedEncodingException {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM, CIPHER_PROVIDER);
        // The key string's UTF-8 bytes are used directly as the AES key, so they must be 16, 24 or
        // 32 bytes long; any other length makes init throw InvalidKeyException.
        SecretKeySpec key = new SecretKeySpec(encryptionKey.getBytes("UTF-8"), CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return DatatypeConverter.printBase64Binary(cipher.doFinal(plainText.getBytes("UTF-8")));
    }

    public static String decrypt(String cipherText, String encryptionKey)
            throws GeneralSecurityException, UnsupportedEncodingException {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM, CIPHER_PROVIDER);
        SecretKeySpec key = new SecretKeySpec(encryptionKey.getBytes("UTF-8"), CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(DatatypeConverter.parseBase64Binary(cipherText)), "UTF-8");
    }
}
