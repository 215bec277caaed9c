package student.gotoschool.bamboo.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    /**
     * Reverses the server's AES/ECB/PKCS5Padding encryption with the UTF-8 bytes of key; cipher is
     * Base64.
     */
    public static String Decrypt(String cipher, String key) throws Exception {
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return new String(aes.doFinal(Base64.decode(cipher, Base64.DEFAULT)), "UTF-8");
    }
}
