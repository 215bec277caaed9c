/*
 * Declares a Retrofit form post that fetches one page of news; the page number is sent as a string
 * field.
 */
package student.gotoschool.bamboo.api.service;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface INews {
    @FormUrlEncoded
    @POST("SchoolApi/Notice/news")
    Observable<String> getNews(@Field("page") String page);
}
