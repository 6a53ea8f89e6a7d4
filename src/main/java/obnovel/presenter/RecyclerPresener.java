package obnovel.presenter;

/**
 * Presenter base for list screens. It keeps the view until destroy(); the other lifecycle
 * callbacks have nothing to do here.
 */
public class RecyclerPresener implements BasePresenter {
    protected BaseView baseView;

    public RecyclerPresener(BaseView view) {
        this.baseView = view;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
        baseView = null;
    }
}
