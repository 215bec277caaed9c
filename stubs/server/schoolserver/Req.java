// Part of the school server stand-in (see SchoolServer): reads form, query and multipart requests.
package schoolserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request's fields: query string, url-encoded form or multipart text parts, and file parts. */
final class Req {
    /**
     * One file part: the part's filename attribute as sent and its bytes, without the line break
     * that comes before the next boundary.
     */
    record Upload(String fileName, byte[] bytes) {
    }

    /**
     * Takes the boundary from Content-Type whether it is quoted or not, ending at a quote or a
     * semicolon.
     */
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    /**
     * The lookbehind keeps "filename=" from matching as a field name: in filename="a.png" the
     * "name=" follows the letter e and is skipped.
     */
    private static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    final Map<String, String> fields = new HashMap<>();
    final List<Upload> files = new ArrayList<>();

    /** The field's text, trimmed, or "" when it was not sent. */
    String p(String key) {
        String v = fields.get(key);
        return v == null ? "" : v.trim();
    }

    boolean has(String key) {
        return fields.containsKey(key);
    }

    /**
     * Query fields go in first and body fields are put over them, so a key sent in both places
     * keeps the body's value.
     */
    static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = type == null ? null : BOUNDARY.matcher(type);
        // Only a multipart type that names a boundary is split into parts; any other body,
        // whatever its type, is parsed as a url-encoded form.
        if (m != null && type.startsWith("multipart/") && m.find()) {
            r.multipart(body, m.group(1));
        } else {
            r.form(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private void form(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            // A pair without '=' gets an empty value; keys and values are percent-decoded as
            // UTF-8, with '+' read as a space.
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /**
     * Walks from one delimiter to the next. The closing "--B--" has no later delimiter, so the
     * loop ends there, and it also ends on a part whose blank line is missing or lies past the
     * next delimiter. Example: "--B\r\nContent-Disposition: form-data;
     * name=\"a\"\r\n\r\nhi\r\n--B--" gives the field a = "hi".
     */
    private void multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            // The 2 skips the CRLF after the delimiter.
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            // The +4 skips the blank line, and the -2 drops the CRLF in front of the next
            // delimiter.
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head);
            Matcher file = FILE_NAME.matcher(head);
            if (name.find()) {
                if (file.find()) {
                    files.add(new Upload(file.group(1), content));
                } else {
                    String v = new String(content, StandardCharsets.UTF_8);
                    // A text value wrapped in double quotes loses them, so "\"5\"" is stored as 5;
                    // a single quote character stays as it is.
                    fields.put(name.group(1), v.length() > 1 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v);
                }
            }
            pos = next;
        }
    }

    /**
     * Plain byte search starting at from; -1 when b does not occur or is longer than what remains.
     */
    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
