package mvp;

/**
 * A presenter that drives one view while it is attached.
 */
public interface MvpPresenter<V> {
    void attachView(V view);

    void detachView();

    void onDestroy();
}
