/*
 * Declares one Retrofit form post that fetches notices for the given id and emits the body as a
 * String.
 */
package student.gotoschool.bamboo.api.service;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IDiscover {
    @FormUrlEncoded
    @POST("SchoolApi/Notice/notices")
    Observable<String> getNotices(@Field("id") String id);
}
