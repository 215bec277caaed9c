package student.gotoschool.bamboo.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit instance for every service; bodies are read and String parts sent as plain text.
 * Not validated eagerly: IAccount.getAccount has no path.
 */
public class Api {
    public static final String BASE_URL = "http://127.0.0.1:18080/";

    private static final Retrofit RETROFIT = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    public static <T> T with(Class<T> service) {
        return RETROFIT.create(service);
    }
}
