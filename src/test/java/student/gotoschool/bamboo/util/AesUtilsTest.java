package student.gotoschool.bamboo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login token arrives AES/ECB/PKCS5-encrypted with the login screens' key literal, in Base64. */
@RunWith(RobolectricTestRunner.class)
public class AesUtilsTest {
    private static final String KEY = "AES_KEY_16_BYTES";

    private static String encrypt(String plain, String key) throws Exception {
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(aes.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void decryptsTheServersTokenAndRefusesAnotherKey() throws Exception {
        String token = "f3a9c0e1d2b4|1700000000|令牌";
        String cipher = encrypt(token, KEY);
        assertEquals(token, AesUtils.Decrypt(cipher, KEY));
        assertThrows(Exception.class, () -> AesUtils.Decrypt(encrypt(token, "ANOTHER_KEY_16_B"), KEY));
    }
}
