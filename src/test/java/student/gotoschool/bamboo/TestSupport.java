package student.gotoschool.bamboo;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import schoolserver.SchoolServer;

/** Shared by the Robolectric tests: the school server stand-in, waiting on the paused main looper, a logged-in pupil. */
public final class TestSupport {
    /** Seeded pupils (stubs/server/data.json): uid 1 has a profile and class 三年级1班; uid 2 has username "0". */
    public static final String PUPIL = "13800000001";
    public static final String PUPIL_PASS = "123456";
    public static final String NEW_PUPIL = "13800000002";
    public static final String NEW_PUPIL_PASS = "654321";
    /** The SharedPreferences file of util.SharedPreferencesHelper and AppUtils. */
    public static final String PREFS = "bamboo_prefs";

    private TestSupport() {
    }

    /**
     * Starts the server once (port 18080) and puts its state back to its data file. The screens that
     * earlier tests left open stay subscribed to the default EventBus, so a new one is made, as a new
     * process of the app would have.
     */
    public static void resetServer() {
        SchoolServer.reset();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper every 10 ms until cond holds; fails after 60 s, a bound for a stuck test only. */
    public static void await(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 60000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 60 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs the pupil in at the server and writes the prefs that the login screens write. */
    public static void loginAs(String mobile, String password) {
        JsonNode s = loginReply(mobile, password).path("data").path("data");
        String token;
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8), "AES"));
            token = new String(c.doFinal(Base64.getDecoder().decode(s.path("token").asText())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, 0);
        prefs.edit().putString("id", s.path("uid").asText()).putString("token", token.split("[||]")[0])
                .putString("name", s.path("username").asText()).putString("ename", s.path("englishName").asText())
                .putString("avatar", s.path("avatar").asText()).putString("school", s.path("school").asText()).commit();
    }

    private static JsonNode loginReply(String mobile, String password) {
        SchoolServer.startOnce();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/SchoolApi/Index/login").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("mobile=" + mobile + "&pass=" + password).getBytes(StandardCharsets.UTF_8));
            }
            JsonNode reply = new ObjectMapper().readTree(c.getInputStream());
            if (reply.path("code").asInt() != 200) {
                throw new AssertionError("login failed: " + reply);
            }
            return reply;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
