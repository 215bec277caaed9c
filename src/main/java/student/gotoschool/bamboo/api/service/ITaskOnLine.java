/*
 * Declares Retrofit calls for online practice. One is a multipart audio upload keyed by user,
 * type, question and an int sort order, and the other is a form post that submits answer info for
 * a question.
 */
package student.gotoschool.bamboo.api.service;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ITaskOnLine {

    @Multipart
    @POST("SchoolApi/Online/save_audio")
    Observable<String> saveVoice(
            @Part("user_id") String userId,
            @Part("type") String type,
            @Part("question_id") String questionId,
            @Part("sort") int sort,
            @Part MultipartBody.Part file);

    /**
     * The Java parameter testId is sent under the question_id field name.
     */
    @FormUrlEncoded
    @POST("SchoolApi/Online/online_practice_answer11")
    Observable<String> submitAudio(
            @Field("user_id") String userId,
            @Field("type") String type,
            @Field("question_id") String testId,
            @Field("answer_info") String answerInfo);
}
