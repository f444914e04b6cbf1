package knowledgebase;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import help.HelpPageDetails;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PageDetailsEntity {
    @SerializedName("page")
    private Content page;
    @SerializedName("inline_images")
    private List<InlineImage> inlineImages;

    public final HelpPageDetails toDomain() {
        int id = this.page.getId();
        String title = this.page.getTitle();
        if (title == null) {
            title = "";
        }
        String content = this.page.getContent();
        if (content == null) {
            content = "";
        }
        String kind = this.page.getKind();
        String kindText = kind != null ? kind : "";
        // Both flags pass through as read. Because they are primitives, a missing JSON key leaves
        // them false.
        boolean isShowMessageForm = this.page.isShowMessageForm();
        boolean isAllowAttachments = this.page.isAllowAttachments();
        List<InlineImage> list = this.inlineImages;
        // Also requires inlineImages to be non-null. An empty list gives an empty url list. The
        // output is sized to the image count.
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (InlineImage inlineImage : list) {
            String url = inlineImage.getUrl();
            // Example: images with urls "a" and null become ["a", ""]. Every image adds exactly
            // one entry, so positions line up with inlineImages.
            if (url == null) {
                url = "";
            }
            arrayList.add(url);
        }
        return new HelpPageDetails(id, title, content, kindText, isShowMessageForm, isAllowAttachments, arrayList);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageDetailsEntity)) {
            return false;
        }
        PageDetailsEntity pageDetailsEntity = (PageDetailsEntity) other;
        if (!Intrinsics.areEqual(this.page, pageDetailsEntity.page)) {
            return false;
        }
        return Intrinsics.areEqual(this.inlineImages, pageDetailsEntity.inlineImages);
    }

    @Override
    public int hashCode() {
        // Computes page hash times 31 plus the image list hash. Both fields must be non-null when
        // this runs.
        return (this.page.hashCode() * 31) + this.inlineImages.hashCode();
    }

    @Override
    public String toString() {
        return "PageDetailsEntity(content=" + this.page + ", images=" + this.inlineImages + ')';
    }

    public static final class Content {
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("kind")
        private String kind;
        @SerializedName("show_message_form")
        private boolean showMessageForm;
        @SerializedName("allow_attachments")
        private boolean allowAttachments;

        public final String getContent() {
            return this.content;
        }

        public final int getId() {
            return this.id;
        }

        public final String getKind() {
            return this.kind;
        }

        public final String getTitle() {
            return this.title;
        }

        public final boolean isAllowAttachments() {
            return this.allowAttachments;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Content)) {
                return false;
            }
            Content content = (Content) other;
            if (this.id != content.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, content.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.content, content.content)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.kind, content.kind)) {
                return false;
            }
            if (this.showMessageForm != content.showMessageForm) {
                return false;
            }
            return this.allowAttachments == content.allowAttachments;
        }

        public final boolean isShowMessageForm() {
            return this.showMessageForm;
        }

        @Override
        public int hashCode() {
            // Folds id, title, content and kind as h*31 plus each hash, with null as 0, then adds
            // each flag as 1 for true and 0 for false. For id 1, null strings and both flags true:
            // 31^4 = 923,521, then (923,521+1)*31 = 28,629,182, then +1 gives 28,629,183.
            int result = Integer.hashCode(this.id) * 31;
            String str = this.title;
            int withTitle = (result + (str == null ? 0 : str.hashCode())) * 31;
            String content = this.content;
            int withContent = (withTitle + (content == null ? 0 : content.hashCode())) * 31;
            String kind = this.kind;
            int withKind = (withContent + (kind == null ? 0 : kind.hashCode())) * 31;
            int withShowMessageForm = (withKind + (this.showMessageForm ? 1 : 0)) * 31;
            return withShowMessageForm + (this.allowAttachments ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Content(id=" + this.id + ", title=" + ((Object) this.title) + ", content=" + ((Object) this.content) + ", kind=" + ((Object) this.kind) + ", isShowMessageForm=" + this.showMessageForm + ", isAllowAttachments=" + this.allowAttachments + ')';
        }
    }

    public static final class InlineImage {
        @SerializedName("id")
        private int id;
        @SerializedName("page")
        private int page;
        @SerializedName("name")
        private String name;
        @SerializedName("type")
        private String type;
        /**
         * size is a boxed Long, so a missing value stays null and hashes as 0. The int id and page
         * read as 0 instead.
         */
        @SerializedName("size")
        private Long size;
        @SerializedName("url")
        private String url;

        public final String getUrl() {
            return this.url;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InlineImage)) {
                return false;
            }
            InlineImage inlineImage = (InlineImage) other;
            if (this.id != inlineImage.id) {
                return false;
            }
            if (this.page != inlineImage.page) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, inlineImage.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, inlineImage.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.size, inlineImage.size)) {
                return false;
            }
            return Intrinsics.areEqual(this.url, inlineImage.url);
        }

        @Override
        public int hashCode() {
            int result = ((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.page)) * 31;
            String str = this.name;
            int withName = (result + (str == null ? 0 : str.hashCode())) * 31;
            String type = this.type;
            int withType = (withName + (type == null ? 0 : type.hashCode())) * 31;
            Long size = this.size;
            int withSize = (withType + (size == null ? 0 : size.hashCode())) * 31;
            String url = this.url;
            return withSize + (url != null ? url.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "InlineImage(id=" + this.id + ", page=" + this.page + ", name=" + ((Object) this.name) + ", type=" + ((Object) this.type) + ", size=" + this.size + ", url=" + ((Object) this.url) + ')';
        }
    }
}
