package schoolserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;

public class SchoolServerTest {
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    @Before
    public void setUp() {
        SchoolServer.reset();
    }

    private static JsonNode post(String path, String form) throws Exception {
        HttpRequest req = HttpRequest.newBuilder(URI.create("http://127.0.0.1:18080/SchoolApi/" + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        return SchoolServer.JSON.readTree(HTTP.send(req, HttpResponse.BodyHandlers.ofString()).body());
    }

    @Test
    public void loginTokenDecryptsWithTheAppKeyToTokenBeforeFirstBar() throws Exception {
        JsonNode student = post("Index/login", "mobile=13800000001&pass=123456").path("data").path("data");
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8), "AES"));
        String[] parts = new String(c.doFinal(Base64.getDecoder().decode(student.path("token").asText())),
                StandardCharsets.UTF_8).split("[||]");
        assertTrue(parts[0].matches("[0-9a-f]{32}"));
        assertEquals("1", parts[1]);
        assertEquals(400, post("Index/login", "mobile=13800000001&pass=wrong").path("code").asInt());
    }

    @Test
    public void answersAreScoredAgainstTheKey() throws Exception {
        // Key of paper 101: A B C A A D A; 5002 and 5006 are answered wrong.
        String answers = "{\"5001\":\"A\",\"5002\":\"C\",\"5003\":\"C\",\"5004\":\"A\",\"5005\":\"A\",\"5006\":\"A\",\"5007\":\"A\"}";
        assertEquals(200, post("Paper/save_questions", "id=1&test_id=101&start_time=1&answer_info="
                + URLEncoder.encode(answers, StandardCharsets.UTF_8)).path("code").asInt());
        JsonNode review = post("Paper/answer_details", "id=1&test_id=101").path("data");
        assertEquals("1", review.get(0).path("isRight").asText());
        assertEquals("2", review.get(1).path("isRight").asText());
        assertEquals("B", review.get(1).path("answer").asText());
        JsonNode done = post("Paper/find_all", "id=1&cid=5&is_answer=1").path("data").get(0).path("list");
        assertEquals("101", done.get(0).path("id").asText());
        assertEquals(71, done.get(0).path("studentScore").asInt());
    }
}
