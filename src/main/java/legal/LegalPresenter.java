/*
 * Loads a legal text chosen by a type code and an id, converts its Markdown to HTML and hands it
 * to the view, with top notifications for loading and failure. setSelection must run before
 * loadLegal, because type stays -1 until then and loading is skipped. Each subscription is held in
 * a CompositeDisposable that onDestroy clears. loadIfNeeded uses the loaded flag, which is set
 * only on success, to avoid fetching again.
 */
package legal;

import app.util.LocaleHolder;
import com.commonsware.cwac.anddown.AndDown;
import com.renrizo.app.uitopnotification.TopNotification;
import mvp.BasePresenter;
import notification.NotificationParams;
import terms.TermsService;
import io.reactivex.disposables.CompositeDisposable;

public final class LegalPresenter extends BasePresenter<LegalView> {
    private final TermsService legalRepository;

    private final CompositeDisposable disposables;

    /**
     * Never reset, so after one success loadIfNeeded skips loading even if setSelection later
     * picks another text.
     */
    private boolean loaded;

    private int type;
    private int id;

    public LegalPresenter(TermsService legalRepository) {
        super();

        this.legalRepository = legalRepository;
        type = -1;
        id = -1;
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        disposables.clear();
    }

    public void setSelection(int type, int id) {
        this.type = type;
        this.id = id;
    }

    public void loadLegal() {
        if (this.type == -1) {
            return;
        }

        String language = LocaleHolder.language;
        // 1 fetches the privacy policy, 2 the terms and 3 the network terms for id. Any other
        // value subscribes to nothing.
        switch (type) {
            case 1:
                disposables.add(legalRepository.getPrivacyPolicy2(language).subscribe(detail -> {
                    showContent(detail);
                }, error -> {
                    showError(error);
                }));
                break;
            case 2:
                disposables.add(legalRepository.getTerms2(language).subscribe(terms -> {
                    showContent(terms);
                }, error -> {
                    showError(error);
                }));
                break;
            case 3:
                disposables.add(legalRepository.getNetworkTerms2(id, language).subscribe(terms -> {
                    showContent(terms);
                }, error -> {
                    showError(error);
                }));
        }
        // Reached for every type other than -1, including unknown codes that started no request.
        if (view != null) {
            // 10: loading notification
            NotificationParams notification = new TopNotification.Builder()
                    .setType(10)
                    .build();
            view.showTopNotification(notification);
        }
    }

    public void loadIfNeeded() {
        if (!loaded) {
            loadLegal();
        }
    }

    private void showContent(String terms) {
        // Set even with no view attached, so a result that arrives while detached is dropped and
        // loadIfNeeded will not fetch it again.
        this.loaded = true;

        if (view != null) {
            String html = new AndDown().markdownToHtml(terms);
            view.showTerms(html);
            view.hideLoading();
        }
    }

    /**
     * The error itself is not inspected: every failure gets the same notification, and loading is
     * not hidden here.
     */
    private void showError(Throwable error) {
        if (view != null) {
            // 21: connection error notification with refresh
            NotificationParams notification = new TopNotification.Builder()
                    .setType(21)
                    .build();
            view.showTopNotification(notification);
        }
    }
}
