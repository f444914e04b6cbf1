/*
 * Wraps the list of IssueErrorEntity entries found under the JSON key "errors", and compares and
 * hashes instances by that list alone.
 */
package knowledgebase;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class IssueErrorResponseEntity {
    @SerializedName("errors")
    private List<IssueErrorEntity> errors;

    public final List<IssueErrorEntity> getErrors() {
        // Returns null, not an empty list, when the key is absent, so callers must check before
        // iterating.
        return this.errors;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IssueErrorResponseEntity)) {
            return false;
        }
        return Intrinsics.areEqual(this.errors, ((IssueErrorResponseEntity) other).errors);
    }

    @Override
    public int hashCode() {
        List<IssueErrorEntity> list = this.errors;
        if (list == null) {
            // A null list hashes to 0, which keeps it consistent with equals, where two null lists
            // are equal.
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public String toString() {
        return "IssueErrorResponseEntity(errors=" + this.errors + ')';
    }
}
