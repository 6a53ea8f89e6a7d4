package obnovel.utils.api;

import io.reactivex.Observer;

/**
 * Observer of a request whose failures arrive as an {@link ApiException} in onError(ApiException).
 */
public abstract class ECObserver<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {
        onError(ApiException.handle(e));
    }

    protected abstract void onError(ApiException ex);
}
