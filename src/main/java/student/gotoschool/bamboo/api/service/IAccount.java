/*
 * Declares Retrofit calls for account actions: password login, SMS code request, registration with
 * a code, password reset and reporting online time. Each call posts form-encoded fields and emits
 * the response body as a String through an RxJava Observable.
 */
package student.gotoschool.bamboo.api.service;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IAccount {
    @FormUrlEncoded
    @POST("SchoolApi/Index/login")
    Observable<String> onLogin(@Field("mobile") String mobilePhone, @Field("pass") String password);

    @FormUrlEncoded
    @POST("SchoolApi/Index/sendSMS")
    Observable<String> getCaptcha(@Field("mobile") String mobilePhone, @Field("type") String type);

    @FormUrlEncoded
    @POST("SchoolApi/Index/register")
    Observable<String> onRegisterLogin(@Field("mobile") String mobilePhone, @Field("smsCode") String smsCode);

    @FormUrlEncoded
    @POST("SchoolApi/Index/resetpwd")
    Observable<String> onResetPass(@Field("mobile") String mobilePhone, @Field("smsCode") String smsCode, @Field("pass") String password);

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the path of the base URL.
     */
    @FormUrlEncoded
    @POST("/SchoolApi/User/online_time")
    Observable<String> onLineTime(@Field("id") String userId, @Field("time") String onLineTime);

    @FormUrlEncoded
    @POST
    Observable<String> getAccount();
}
