/*
 * Declares Retrofit calls for self-study content: class books, book info, a book's catalog, school
 * classes, categories, books and banners. It also uploads a recorded answer and submits listening
 * answers. Form posts send string fields, the GET calls take no parameters, and every call emits
 * the response body as a String Observable.
 */
package student.gotoschool.bamboo.api.service;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ISelf {

    @FormUrlEncoded
    @POST("SchoolApi/Study/class_book")
    Observable<String> getList(@Field("study_id") String id,
                             @Field("id") String userId,
                             @Field("class_id") String classId);

    @FormUrlEncoded
    @POST("SchoolApi/Study/book_info")
    Observable<String> getBookList(@Field("study_id") String id);


    @FormUrlEncoded
    @POST("SchoolApi/Study/catalog")
    Observable<String> getBookLesson(@Field("id") String id, @Field("book_id") String book_id);


    @FormUrlEncoded
    @POST("SchoolApi/Study/school_class")
    Observable<String> getBookClassList(@Field("study_id") String id, @Field("id") String userId);


    /**
     * Multipart upload: the text parts uid, type, test_id, tq_id and num are sent beside a file
     * part that the caller builds as a MultipartBody.Part.
     */
    @Multipart
    @POST("SchoolApi/Paper/save_audio")
    Observable<String> saveVoice(@Part("uid") String useId,
                            @Part("type") String testType,
                            @Part("test_id") String testId,
                            @Part("tq_id") String tp_id,
                            @Part("num") String num,
                            @Part MultipartBody.Part file);

    @GET("SchoolApi/Study/category")
    Observable<String> getCategory();

    @GET("SchoolApi/Study/book")
    Observable<String> getBook();

    @GET("SchoolApi/Study/banner")
    Observable<String> getBanner();

    /**
     * answer_info travels as a single string, so the caller must serialize any structured answers
     * before making this call.
     */
    @FormUrlEncoded
    @POST("SchoolApi/Paper/save_questions_listen")
    Observable<String> submitAns(@Field("id") String userId,
                                 @Field("test_id") String testId,
                                 @Field("start_time") String time,
                                 @Field("answer_info") String answer,
                                 @Field("type") String testType);
}
