/*
 * Holds one error entry, a numeric status and a detail text read from the JSON keys "status" and
 * "detail", with value equality over both fields.
 */
package knowledgebase;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class IssueErrorEntity {
    @SerializedName("status")
    private int status;
    @SerializedName("detail")
    private String detail;

    public final String getDetail() {
        return this.detail;
    }

    /**
     * status is a primitive int, so it reads as 0 when the JSON has no "status" key. detail stays
     * null in that case.
     */
    public final int getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IssueErrorEntity)) {
            return false;
        }
        IssueErrorEntity issueErrorEntity = (IssueErrorEntity) other;
        if (this.status != issueErrorEntity.status) {
            return false;
        }
        // Null-safe comparison: two null details count as equal.
        return Intrinsics.areEqual(this.detail, issueErrorEntity.detail);
    }

    @Override
    public int hashCode() {
        // detail may be null here. equals accepts a null detail, and this line hashes
        // one as 0.
        return (Integer.hashCode(this.status) * 31) + (this.detail == null ? 0 : this.detail.hashCode());
    }

    @Override
    public String toString() {
        return "IssueErrorEntity(status=" + this.status + ", detail=" + ((Object) this.detail) + ')';
    }
}
