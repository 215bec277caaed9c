/*
 * Declares Retrofit calls that all post to the same updateuserinfo endpoint. Each sends uid plus a
 * different set of profile fields, or a file part in the multipart overload. The method chosen
 * decides which fields the server receives, so a single-field edit sends only that field.
 */
package student.gotoschool.bamboo.api.service;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IUser {

    @FormUrlEncoded
    @POST("SchoolApi/User/updateuserinfo")
    Observable<String> modUserInfo(@Field("uid") String id,
                                   @Field("sex") String sex,
                                   @Field("username") String userName,
                                   @Field("english_name") String enName,
                                   @Field("birthday") String birthday);

    /**
     * In this multipart overload, uid travels as a text part beside the caller-built file part,
     * and no other profile fields are sent.
     */
    @Multipart
    @POST("SchoolApi/User/updateuserinfo")
    Observable<String> modUserInfo(@Part("uid") String id,
                                   @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("SchoolApi/User/updateuserinfo")
    Observable<String> modSex(@Field("uid") String id,
                              @Field("sex") String sex);

    @FormUrlEncoded
    @POST("SchoolApi/User/updateuserinfo")
    Observable<String> modUserName(@Field("uid") String id,
                                   @Field("username") String userName);

    @FormUrlEncoded
    @POST("SchoolApi/User/updateuserinfo")
    Observable<String> modBirthday(@Field("uid") String id,
                                   @Field("birthday") String birthday);

    @FormUrlEncoded
    @POST("SchoolApi/User/updateuserinfo")
    Observable<String> modEnName(@Field("uid") String id,
                                 @Field("english_name") String enName);
}
