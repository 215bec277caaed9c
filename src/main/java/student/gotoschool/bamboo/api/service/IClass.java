/*
 * Declares a Retrofit form post that joins a user, by uid, to the class that matches the given
 * class_uniqid code.
 */
package student.gotoschool.bamboo.api.service;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IClass {

    @FormUrlEncoded
    @POST("SchoolApi/User/joinclass")
    Observable<String> addClass(@Field("uid") String userId, @Field("class_uniqid") String code);
}
