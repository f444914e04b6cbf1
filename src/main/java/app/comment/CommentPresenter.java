/*
 * Drives a comment screen. submitComment stores the text as a draft in the AccountProvider, shows
 * a notification, and passes the post id and text to AppRepository.checkPassword. The result goes
 * to onSubmitSuccess or onSubmitError. clearComment wipes the draft and resets the input. Every
 * method after the constructor uses the inherited view without a null check.
 */
package app.comment;

import app.api.ErrorHelper;
import app.error.MultiFieldException;
import app.repository.AppRepository;
import app.util.AccountProvider;

import com.renrizo.app.app.App;
import com.renrizo.app.uitopnotification.TopNotification;

import mvp.BasePresenter;

public class CommentPresenter extends BasePresenter<CommentView> {
    private AppRepository repository;
    private AccountProvider draftStore;

    public CommentPresenter(AppRepository repository, AccountProvider draftStore) {
        this.repository = repository;
        this.draftStore = draftStore;
    }

    /**
     * MultiFieldException gets a type-13 notification plus a message built by ErrorHelper, and any
     * other failure gets only a type-22 notification. Exceptions thrown while updating the view
     * are printed and swallowed.
     */
    private void onSubmitError(Throwable throwable) {
        try {
            view.setLoading(true);
            if (throwable instanceof MultiFieldException) {
                view.showOption(new TopNotification.Builder().setType(13).build());
                view.showError(ErrorHelper.getErrorMessage(App.getAppContext(), (MultiFieldException) throwable));
            } else {
                view.showOption(new TopNotification.Builder().setType(22).build());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onSubmitSuccess(Object o) {
        view.showLoading();
        view.setLoading(true);
        view.showEmptyState();
    }


    public void clearComment() {
        draftStore.setCommentDraft(null);
        view.dismissProgress();
        view.clearInput();
    }

    public void submitComment(String comment) {
        // Only null is rejected; an empty string still becomes the draft and is sent.
        if (comment == null) {
            return;
        }
        // The draft is stored before the request, and only clearComment sets it back to null, so
        // it is kept after both success and failure.
        draftStore.setCommentDraft(comment);
        int postId = draftStore.getPostId();
        view.showOption(new TopNotification.Builder().setType(11).build());
        view.setLoading(false);

        repository.checkPassword(postId, comment)
                .subscribe(this::onSubmitSuccess, this::onSubmitError);
    }

    public void setSubmitEnabled(boolean submitEnabled) {
        view.setSubmitEnabled(submitEnabled);
    }

}
