/*
 * Carries an integer status and a non-null details string as an unchecked exception, with value
 * equality over both fields. Two instances with the same status and details compare equal and hash
 * alike.
 */
package support2;

import kotlin.jvm.internal.Intrinsics;

public final class IssuesException extends RuntimeException {

    private final int status;
    private final String details;

    /**
     * super() gets no message, so details is reachable only through getDetails and toString, and
     * status has no getter at all. A null details throws before any field is set.
     */
    public IssuesException(int status, String details) {
        super();

        Intrinsics.checkNotNullParameter(details, "details");

        this.status = status;
        this.details = details;
    }

    public final String getDetails() {
        return details;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof IssuesException))
            return false;

        IssuesException issuesException = (IssuesException) other;

        if (status != issuesException.status)
            return false;

        if (!Intrinsics.areEqual(details, issuesException.details))
            return false;

        return true;
    }

    @Override
    public int hashCode() {

        // For status 404 and details "x", the result is 404 * 31 + 120 = 12644.
        int result = status;
        result = 31 * result + details.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "IssuesException(" +
                "status=" + status +
                ", details=" + details +
                ')';
    }
}
