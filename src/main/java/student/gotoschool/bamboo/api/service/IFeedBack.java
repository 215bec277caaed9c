/*
 * Declares two Retrofit multipart overloads for the same feedback endpoint. One attaches a file
 * part, and the other sends only the content, contact and uid parts.
 */
package student.gotoschool.bamboo.api.service;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IFeedBack {
    @Multipart
    @POST("SchoolApi/Index/feedback")
    Observable<String> feedBack(@Part("content") String content,
                                @Part("contact") String contact,
                                @Part("uid") String useId,
                                @Part MultipartBody.Part file);

    /**
     * Used when there is no attachment; the server receives the same three named parts without a
     * file.
     */
    @Multipart
    @POST("SchoolApi/Index/feedback")
    Observable<String> feedBack(@Part("content") String content,
                                @Part("contact") String contact,
                                @Part("uid") String useId);
}
