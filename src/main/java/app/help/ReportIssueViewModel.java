/*
 * Keeps an issue-report screen's state in LiveData and fills it from Rx use cases that load page
 * details, prepare photo attachments, submit the report and delete attachment files. Loading,
 * attachment and submit requests call showProgress when subscribed. They end either in
 * resetLoadingState with their result or in showNotification after a failure. Their results are
 * observed on the Android main thread, which setValue requires. Every subscription goes into one
 * CompositeDisposable, and onCleared clears it so pending work stops once the view model is
 * discarded.
 */
package app.help;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;

import app.deeplink.LiveDataExtensionsKt;

import message.SnackbarMessage;

import attachment.HelpAttachment;

import help.FormActions;
import help.HelpPageDetails;

import helpusecase.LoadDetailsUseCase;
import helpusecase.PrepareAttachmentUseCase;
import helpusecase.RemoveAttachmentFilesUseCase;
import helpusecase.ReportIssueUseCase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import notification.NotificationParams;

import support2.IssuesException;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class ReportIssueViewModel extends ViewModel {
    private final LoadDetailsUseCase loadDetailsUseCase;
    private final ReportIssueUseCase reportIssueUseCase;
    private final PrepareAttachmentUseCase prepareAttachmentUseCase;
    private final RemoveAttachmentFilesUseCase removeAttachmentFilesUseCase;
    /**
     * Holds every subscription made here; clear() in onCleared disposes them but leaves the
     * container usable, so later add calls still succeed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<HelpPageDetails> pageDetails = new MutableLiveData<>();
    private final MutableLiveData<NotificationParams> topNotification = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> submitted = new MutableLiveData<>();
    private final MutableLiveData<Uri> photoUri = new MutableLiveData<>();
    private final MutableLiveData<SnackbarMessage> errorMessage = new MutableLiveData<>();
    /**
     * Starts as an empty list rather than null; submitReport still copes with a null value by
     * sending a null content list.
     */
    private final MutableLiveData<List<HelpAttachment>> attachments = new MutableLiveData<>(new ArrayList());

    public ReportIssueViewModel(LoadDetailsUseCase loadDetailsUseCase, ReportIssueUseCase reportIssueUseCase, PrepareAttachmentUseCase prepareAttachmentUseCase, RemoveAttachmentFilesUseCase removeAttachmentFilesUseCase) {
        Intrinsics.checkNotNullParameter(loadDetailsUseCase, "loadDetailsUseCase");
        Intrinsics.checkNotNullParameter(reportIssueUseCase, "reportIssueUseCase");
        Intrinsics.checkNotNullParameter(prepareAttachmentUseCase, "prepareAttachmentUseCase");
        Intrinsics.checkNotNullParameter(removeAttachmentFilesUseCase, "removeAttachmentFilesUseCase");
        this.loadDetailsUseCase = loadDetailsUseCase;
        this.reportIssueUseCase = reportIssueUseCase;
        this.prepareAttachmentUseCase = prepareAttachmentUseCase;
        this.removeAttachmentFilesUseCase = removeAttachmentFilesUseCase;
    }

    public final LiveData<NotificationParams> getTopNotification() {
        return this.topNotification;
    }

    public final LiveData<Boolean> isSubmitted() {
        return this.submitted;
    }

    public final LiveData<Boolean> isLoading() {
        return this.loading;
    }

    /**
     * Turns loading off and posts a top notification of type 21 when isError is true, else 22,
     * carrying action as its argument. Within this class showLoadError passes 1, onSubmitFailed 2
     * and onAttachmentFailed 3.
     */
    private final void showNotification(boolean isError, int action) {
        this.loading.setValue(Boolean.FALSE);
        this.topNotification.setValue(new TopNotification.Builder().setType(isError ? 21 : 22).setActionArg(action).build());
    }

    /**
     * Runs from doOnSubscribe, so loading turns true and the type-10 notification appears before
     * any result or error can arrive.
     */
    private final void showProgress() {
        this.loading.setValue(Boolean.TRUE);
        this.topNotification.setValue(new TopNotification.Builder().setType(10).build());
    }

    /**
     * The throwable is not inspected; every load failure gives the same error-type notification
     * with argument 1.
     */
    private final void showLoadError(Throwable error) {
        showNotification(true, 1);
    }

    /**
     * Clears progress first, so observers see loading false and no notification by the time the
     * details arrive.
     */
    private final void publishDetails(HelpPageDetails helpPageDetails) {
        resetLoadingState();
        this.pageDetails.setValue(helpPageDetails);
    }

    /**
     * Returns the result of CompositeDisposable.add, which is false only after dispose(); this
     * class only calls clear(), so it returns true here.
     */
    public final boolean loadPageDetails(int id, int articleId) {
        return this.disposables.add(this.loadDetailsUseCase.execute(id, articleId).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showProgress())
                .subscribe(details -> publishDetails(details), error -> showLoadError(error)));
    }

    /**
     * The settings action label is attached only when isCameraMode is true; otherwise the snackbar
     * shows the message alone.
     */
    public final void showCameraSettingsPrompt(boolean isCameraMode) {
        this.errorMessage.setValue(new SnackbarMessage(null, Integer.valueOf(R.string.to_take_photo_go_to_settings), isCameraMode ? Integer.valueOf(R.string.go_to_settings) : null, 1, null));
    }

    /**
     * Appends the prepared attachment through addItem, then ends the progress state started in
     * preparePhotoAttachment.
     */
    private final void insertAttachment(HelpAttachment helpAttachment) {
        LiveDataExtensionsKt.addItem(this.attachments, helpAttachment);
        resetLoadingState();
    }

    /**
     * Removes the given attachment from the attachments list through removeItem; no files are
     * deleted here.
     */
    public final void attachFile(HelpAttachment attachment) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        LiveDataExtensionsKt.removeItem(this.attachments, attachment);
    }

    /**
     * No scheduler, progress or notification is applied; the result of the removal is never shown.
     */
    public final void removeAttachmentFiles() {
        // Failures while deleting the files are ignored
        this.disposables.add(this.removeAttachmentFilesUseCase.execute().subscribe(() -> { }, error -> { }));
    }

    /**
     * Bit 2 of mask marks fromCamera as omitted and forces it to false; for example mask 2 with
     * fromCamera true still calls preparePhotoAttachment(uri, false). The marker argument is
     * unused.
     */
    public static void preparePhotoAttachment$default(ReportIssueViewModel reportIssueViewModel, Uri uri, boolean fromCamera, int mask, Object marker) {
        if ((mask & 2) != 0) {
            fromCamera = false;
        }
        reportIssueViewModel.preparePhotoAttachment(uri, fromCamera);
    }

    /**
     * A null uri is ignored with no progress or message. Otherwise preparation runs on the io
     * scheduler and its result is handled on the main thread.
     */
    public final void preparePhotoAttachment(Uri uri, boolean fromCamera) {
        if (uri != null) {
            this.disposables.add(this.prepareAttachmentUseCase.execute(uri, fromCamera).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showProgress())
                    .subscribe(attachment -> insertAttachment(attachment), error -> onAttachmentFailed(error)));
        }
    }

    /**
     * Shows the attachment error snackbar, then posts the non-error notification type with
     * argument 3, which also turns loading off. The exception is recorded in Crashlytics.
     */
    private final void onAttachmentFailed(Throwable error) {
        this.errorMessage.setValue(new SnackbarMessage(null, Integer.valueOf(R.string.an_error_has_occurred_while_adding_attachment), null, 5, null));
        showNotification(false, 3);
        FirebaseCrashlytics.getInstance().recordException(error);
    }

    public final LiveData<List<HelpAttachment>> getAttachments() {
        return this.attachments;
    }

    /**
     * Sends page kind, title, the action title (null when formActions is null) and the content of
     * each attachment in list order. andThen subscribes to the file removal only after the report
     * completes. A failure in either step goes to onSubmitFailed, and only full success reaches
     * onSubmitted.
     */
    public final void submitReport(int type, HelpPageDetails pageDetails, FormActions formActions, String description, String additionalInfo) {
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(pageDetails, "pageDetails");
        Intrinsics.checkNotNullParameter(description, "description");
        String pageType = pageDetails.getKind();
        String title = pageDetails.getTitle();
        String action = formActions == null ? null : formActions.getTitle();
        Iterable iterable = (List) this.attachments.getValue();
        if (iterable == null) {
            arrayList = null;
        } else {
            // Sizes the list to the attachment count when the value is a Collection, else to 10;
            // two attachments give a two-item list of their contents.
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(((HelpAttachment) it.next()).getContent());
            }
        }
        this.disposables.add(this.reportIssueUseCase.execute(type, pageType, title, description, additionalInfo, action, arrayList).andThen(this.removeAttachmentFilesUseCase.execute()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showProgress())
                .subscribe(() -> onSubmitted(), error -> onSubmitFailed(error)));
    }

    /**
     * Only a non-null, non-blank message reaches the snackbar; null, "" or "   " shows nothing.
     */
    private final void showApiError(String message) {
        boolean hasMessage = false;
        if (message != null && !StringsKt.isBlank(message)) {
            hasMessage = true;
        }
        if (hasMessage) {
            this.errorMessage.setValue(new SnackbarMessage(message, null, null, 6, null));
        }
    }

    private final void onSubmitted() {
        resetLoadingState();
        this.submitted.setValue(Boolean.TRUE);
    }

    /**
     * Posts the non-error notification type with argument 2. Server details are shown only when
     * the failure is an IssuesException; any other error gives just the notification.
     */
    private final void onSubmitFailed(Throwable error) {
        showNotification(false, 2);
        IssuesException issuesException = error instanceof IssuesException ? (IssuesException) error : null;
        showApiError(issuesException == null ? null : issuesException.getDetails());
    }

    /**
     * Sets the notification to null rather than to a value, so topNotification observers must
     * accept null.
     */
    private final void resetLoadingState() {
        this.loading.setValue(Boolean.FALSE);
        this.topNotification.setValue(null);
    }

    /**
     * A null uri is dropped, leaving the last published uri in place.
     */
    public final void publishPhotoUri(Uri uri) {
        if (uri != null) {
            this.photoUri.setValue(uri);
        }
    }

    public final LiveData<Uri> getPhotoUri() {
        return this.photoUri;
    }

    public final LiveData<SnackbarMessage> getErrorMessage() {
        return this.errorMessage;
    }

    public final LiveData<HelpPageDetails> getPageDetails() {
        return this.pageDetails;
    }

    /**
     * Clearing the disposables stops pending loads, uploads and submits so their callbacks no
     * longer touch this view model's LiveData.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }
}
