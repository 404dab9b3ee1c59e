package observer;

import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.api.http.common.ExceptionHandler;
import com.lorvevia.api.http.common.ResponseThrowable;
import com.lorvevia.api.util.AppToastUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer of one backend answer: onResponse gets every envelope (the caller checks its code); a
 * failure is turned into a ResponseThrowable (if handleResult has not done so) and its message
 * shown as a toast.
 */
public abstract class ResponseObserver<T> implements Observer<BaseRep<T>> {

    public abstract void onResponse(BaseRep<T> rep);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseRep<T> rep) {
        onResponse(rep);
    }

    @Override
    public void onError(Throwable e) {
        ResponseThrowable throwable = e instanceof ResponseThrowable
                ? (ResponseThrowable) e : ExceptionHandler.toResponseThrowable(e);
        AppToastUtils.showToast(throwable.message);
    }

    @Override
    public void onComplete() {
    }
}
