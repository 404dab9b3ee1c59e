package app.network;

import com.lorvevia.api.http.common.ExceptionHandler;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The transformers every backend call is composed with.
 */
public final class RxTransformers {

    private RxTransformers() {
    }

    /** Work on the io scheduler, results on the main thread. */
    public static <T> ObservableTransformer<T, T> ioToMainThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Any failure reaches the observer as a ResponseThrowable (category code and user message). */
    public static <T> ObservableTransformer<T, T> handleResult() {
        return upstream -> upstream.onErrorResumeNext(e -> Observable.error(ExceptionHandler.toResponseThrowable(e)));
    }

    /** Ends the stream with the activity's or fragment's lifecycle (the matching closing event). */
    public static <T> LifecycleTransformer<T> bindLifecycle(LifecycleProvider provider) {
        return provider.bindToLifecycle();
    }

    /** Ends the stream when the activity or fragment stops. */
    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindUntilStop(LifecycleProvider provider) {
        return provider.bindUntilEvent(provider instanceof RxFragment ? FragmentEvent.STOP : ActivityEvent.STOP);
    }
}
