/*
 * Decrypts Base64 text that was encrypted with AES in CBC mode with PKCS5 padding, using a key
 * derived from a seed string. decryptDefault hashes a fixed seed with SHA-256 and keeps the first
 * 32 hex characters as the key string. It passes that key and a fixed IV string to crypt. crypt
 * copies their UTF-8 bytes into the instance's key and iv buffers, initialises the shared Cipher
 * and decodes the input. In decryptDefault any exception is printed and turned into a null result.
 */
package app.helper;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public Cipher cipher;

    /**
     * The buffer is fixed at 32 bytes, so the AES key is always 256 bits; crypt copies at most
     * this many bytes, and any bytes beyond a shorter key string keep their existing contents.
     */
    public byte[] key = new byte[32];
    // IV = Initialization Vector
    public byte[] iv = new byte[16];

    public AesCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    }

    public static String sha256Prefix(String salt, int prefixLength) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(salt.getBytes("UTF-8"));

        byte[] byteData = digest.digest();

        StringBuffer sb = new StringBuffer();
        for (byte b : byteData) {
            sb.append(String.format("%02x", b));
        }

        // Each digest byte becomes two hex characters, so SHA-256 yields 64 of them; a
        // prefixLength of 32 keeps the first 32, and any length above 64 returns the whole string.
        return prefixLength > sb.toString().length() ? sb.toString() : sb.toString().substring(0, prefixLength);
    }

    public static String decryptDefault(String text) {
        try {
            return new AesCipher().crypt(text, sha256Prefix("KEY_SEED_PLACEHOLDER", 32), "IV_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public String crypt(String text, String key, String iv) throws InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        String result = "";

        // At most 32 bytes of the key string's UTF-8 form are copied; a 32-character hex prefix is
        // exactly 32 bytes and fills the buffer, and the IV copy below caps at 16 bytes the same
        // way.
        System.arraycopy(key.getBytes("UTF-8"), 0, this.key, 0, key.getBytes("UTF-8").length > this.key.length ? this.key.length : key.getBytes("UTF-8").length);
        System.arraycopy(iv.getBytes("UTF-8"), 0, this.iv, 0, iv.getBytes("UTF-8").length > this.iv.length ? this.iv.length : iv.getBytes("UTF-8").length);

        SecretKeySpec secretKeySpec = new SecretKeySpec(this.key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(this.iv);

        if (2 == 1) {
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            result = Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.DEFAULT);
        }

        if (2 == 2) {
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // The input must be Base64 text; a wrong key, wrong IV or damaged data surfaces as an
            // exception such as BadPaddingException from doFinal, never as a partial result.
            byte[] decrypted = Base64.decode(text.getBytes(), Base64.DEFAULT);


            decrypted = cipher.doFinal(decrypted);
            // The plaintext bytes are turned into a String with the platform default charset.
            result = new String(decrypted);
        }

        return result;
    }
}
