/*
 * Builds ReportIssueViewModel instances for a ViewModelProvider from four use cases that it
 * null-checks and keeps. create hands the same four instances to every view model it makes, so
 * they are shared among them.
 */
package app.help;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import helpusecase.LoadDetailsUseCase;
import helpusecase.PrepareAttachmentUseCase;
import helpusecase.RemoveAttachmentFilesUseCase;
import helpusecase.ReportIssueUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class ReportIssueViewModelFactory implements ViewModelProvider.Factory {
    private final LoadDetailsUseCase loadDetailsUseCase;
    private final ReportIssueUseCase reportIssueUseCase;
    private final PrepareAttachmentUseCase prepareAttachmentUseCase;
    private final RemoveAttachmentFilesUseCase removeAttachmentFilesUseCase;

    public ReportIssueViewModelFactory(LoadDetailsUseCase loadDetailsUseCase, ReportIssueUseCase reportIssueUseCase, PrepareAttachmentUseCase prepareAttachmentUseCase, RemoveAttachmentFilesUseCase removeAttachmentFilesUseCase) {
        Intrinsics.checkNotNullParameter(loadDetailsUseCase, "loadDetailsUseCase");
        Intrinsics.checkNotNullParameter(reportIssueUseCase, "reportIssueUseCase");
        Intrinsics.checkNotNullParameter(prepareAttachmentUseCase, "prepareAttachmentUseCase");
        Intrinsics.checkNotNullParameter(removeAttachmentFilesUseCase, "removeAttachmentFilesUseCase");
        this.loadDetailsUseCase = loadDetailsUseCase;
        this.reportIssueUseCase = reportIssueUseCase;
        this.prepareAttachmentUseCase = prepareAttachmentUseCase;
        this.removeAttachmentFilesUseCase = removeAttachmentFilesUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts ReportIssueViewModel itself or any supertype such as ViewModel,
        // which keeps the unchecked cast to T sound. Any other class, including an unrelated
        // ViewModel subclass, throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ReportIssueViewModel.class)) {
            return (T) new ReportIssueViewModel(this.loadDetailsUseCase, this.reportIssueUseCase, this.prepareAttachmentUseCase, this.removeAttachmentFilesUseCase);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
