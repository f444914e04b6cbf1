package attachment;

import android.graphics.Bitmap;

import java.io.File;

/**
 * A photo attached to an issue report: the file that is sent and the thumbnail that is shown.
 */
public final class HelpAttachment {
    private final File content;
    private final Bitmap bitmap;

    public HelpAttachment(File content, Bitmap bitmap) {
        this.content = content;
        this.bitmap = bitmap;
    }

    public final File getContent() {
        return this.content;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }
}
