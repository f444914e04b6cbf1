package knowledgebase;

import b5.c_2;
import help.HelpPage;
import kj.i_2;

/**
 * A page entry listed under a category, carrying only an id and a title.
 */
public final class PageEntity {
    @c_2("id")
    private int id;
    @c_2("title")
    private String title;

    /**
     * A null title becomes "", so HelpPage always receives a non-null title.
     */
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
        return i_2.a(this.title, pageEntity.title);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        String str = this.title;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "PageEntity(id=" + this.id + ", title=" + ((Object) this.title) + ')';
    }
}
