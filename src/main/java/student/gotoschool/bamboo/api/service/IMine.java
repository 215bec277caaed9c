/*
 * Declares Retrofit form posts for the profile area: user info, study records filtered by type, an
 * update check by type, and a password change.
 */
package student.gotoschool.bamboo.api.service;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IMine {
    @FormUrlEncoded
    @POST("SchoolApi/User/user_info")
    Observable<String> getPersonInfo(@Field("id") String id);

    @FormUrlEncoded
    @POST("SchoolApi/User/study_record")
    Observable<String> getRecord(@Field("id") String id, @Field("type") String type);

    @FormUrlEncoded
    @POST("SchoolApi/User/check_update")
    Observable<String> getCheck(@Field("type") String type);

    /**
     * The new password and its repeat are sent as two separate fields, together with the user id.
     */
    @FormUrlEncoded
    @POST("SchoolApi/User/edit_pass")
    Observable<String> modPass(@Field("pass") String pass, @Field("repeat_pass") String repeatPass, @Field("id") String id);
}
