package obnovel.utils.api;

/**
 * {@link ECObserver} that hands each answer body to onResult.
 */
public abstract class XObserver<T> extends ECObserver<T> {

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public abstract void onResult(T t);
}
