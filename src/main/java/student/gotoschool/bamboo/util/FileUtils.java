/*
 * Turns a recording's path into a multipart part named file, using the file's own name and an
 * audio/wav body read from that path.
 */
package student.gotoschool.bamboo.util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUtils {
    /**
     * A recording as the multipart file part "file".
     */
    public static MultipartBody.Part getPart(String path) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("audio/wav"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
