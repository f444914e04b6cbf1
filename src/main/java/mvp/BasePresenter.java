package mvp;

/**
 * Holds the attached view; it is null before attachView and after detachView.
 */
public abstract class BasePresenter<V> implements MvpPresenter<V> {
    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void onDestroy() {
        detachView();
    }

    /**
     * Called when the screen comes back to the front; presenters with work to redo override it.
     */
    public void resume() {
    }
}
