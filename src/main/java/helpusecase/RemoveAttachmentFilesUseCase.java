package helpusecase;

import android.content.Context;

import io.reactivex.Completable;

import java.io.File;

/**
 * Deletes the files that PrepareAttachmentUseCase copied, once a report is sent or its page is
 * left.
 */
public final class RemoveAttachmentFilesUseCase {
    private final Context context;

    public RemoveAttachmentFilesUseCase(Context context) {
        this.context = context;
    }

    /**
     * The work runs when subscribed. A missing folder completes with nothing to delete.
     */
    public final Completable execute() {
        return Completable.fromAction(() -> {
            File directory = new File(this.context.getCacheDir(), PrepareAttachmentUseCase.ATTACHMENTS_DIRECTORY);
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        });
    }
}
