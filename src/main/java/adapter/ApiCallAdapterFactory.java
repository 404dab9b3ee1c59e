package adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Lets a service method return an RxJava 3 type (Observable, Single, ...), subscribed on the io
 * scheduler. It declines {@code Call<T>}, which Retrofit's default adapter keeps handling, with the
 * callbacks on the main thread.
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {
    private final CallAdapter.Factory rxFactory = RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io());

    private ApiCallAdapterFactory() {
    }

    public static ApiCallAdapterFactory create() {
        return new ApiCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return rxFactory.get(returnType, annotations, retrofit);
    }
}
