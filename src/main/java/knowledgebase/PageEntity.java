package knowledgebase;

import com.google.gson.annotations.SerializedName;
import help.HelpPage;
import kotlin.jvm.internal.Intrinsics;

public final class PageEntity {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    public final HelpPage toDomain() {
        String str = this.title;
        if (str == null) {
            str = "";
        }
        return new HelpPage(this.id, str);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageEntity)) {
            return false;
        }
        PageEntity pageEntity = (PageEntity) other;
        if (this.id != pageEntity.id) {
            return false;
        }
        return Intrinsics.areEqual(this.title, pageEntity.title);
    }

    @Override
    public int hashCode() {
        // Example: id 2 with a null title hashes to 2*31 + 0 = 62.
        int result = Integer.hashCode(this.id) * 31;
        String str = this.title;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "PageEntity(id=" + this.id + ", title=" + ((Object) this.title) + ')';
    }
}
