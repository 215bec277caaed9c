/*
 * Declares Retrofit form posts for homework papers. They list papers and questions, fetch paper
 * and listening details, read answer records, submit answers and fetch lesson reading content.
 * Each call emits the response body as a String Observable.
 */
package student.gotoschool.bamboo.api.service;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ITask {


    /**
     * is_answer is passed as a String here but as an int in getMyTaskList and getTaskListenList;
     * Retrofit sends both as text form fields.
     */
    @FormUrlEncoded
    @POST("SchoolApi/Paper/find_all")
    Observable<String> getAllTask(@Field("id") String userId,
                                  @Field("cid") String cid,
                                  @Field("is_answer") String is_answer);


    @FormUrlEncoded
    @POST("SchoolApi/Paper/paper_details")
    Observable<String> getTaskDetail(@Field("test_id") String testId);


    @FormUrlEncoded
    @POST("SchoolApi/Paper/paper_listen_details")
    Observable<String> getReadDetail(@Field("test_id") String testId);


    /**
     * Returns the answer records for one user and one test, so both ids must be supplied.
     */
    @FormUrlEncoded
    @POST("SchoolApi/Paper/answer_details")
    Observable<String> getRecordList(@Field("id") String id,
                                      @Field("test_id") String testId);


    @FormUrlEncoded
    @POST("SchoolApi/Paper/paper")
    Observable<String> getTaskList(@Field("id") String id,
                                   @Field("is_answer") String isAnswer);

    @FormUrlEncoded
    @POST("SchoolApi/Paper/paper_question")
    Observable<String> getMyTaskList(@Field("id") String id,
                                   @Field("is_answer") int isAnswer);

    @FormUrlEncoded
    @POST("SchoolApi/Paper/answer_listen_details")
    Observable<String> getReadAnswerDetail(@Field("id") String id,
                                           @Field("test_id") String test_id,
                                           @Field("type") String type);

    /**
     * start_time and answer_info are plain strings; the caller must encode any timestamp or answer
     * structure before sending.
     */
    @FormUrlEncoded
    @POST("SchoolApi/Paper/save_questions")
    Observable<String> submitTask(@Field("id") String id,
                                  @Field("test_id") String testId,
                                  @Field("start_time") String startTime,
                                  @Field("answer_info") String answerInfo);

    @FormUrlEncoded
    @POST("SchoolApi/Paper/paper_listen")
    Observable<String> getTaskListenList(@Field("id") String id,
                                   @Field("is_answer") int isAnswer);

    /**
     * Fetches reading content by user id and catalog_id, under the Study path rather than the
     * Paper path.
     */
    @FormUrlEncoded
    @POST("SchoolApi/Study/content")
    Observable<String> getReadLessonReadDetail(@Field("id") String id, @Field("catalog_id") String catalog_id);
}
