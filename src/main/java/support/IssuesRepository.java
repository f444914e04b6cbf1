/*
 * Contract for exchanging an app key and token for another token and for reporting an issue, plus
 * a static helper that applies default arguments to reportIssue.
 */
package support;

import io.reactivex.Completable;
import io.reactivex.Observable;

import domain.IssueReport;

public interface IssuesRepository {
    Observable<String> exchangeToken(String appPublicAccessKey, String sobiOAuthToken);
    Completable reportIssue(
        String oAuthToken,
        String applicationId,
        IssueReport reportIssue);

    public static final class DefaultImpls {
        /** Replaces the arguments selected by the mask with their default value null. */
        public static Completable reportIssue$default(
            IssuesRepository repository, String oAuthToken, String applicationId, IssueReport reportIssue, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportIssue");
            }
            // Bit 1 nulls oAuthToken and bit 2 nulls applicationId. Mask 3 nulls both, mask 0
            // passes everything, and reportIssue is never replaced.
            return repository.reportIssue(
                (mask & 1) != 0 ? null : oAuthToken,
                (mask & 2) != 0 ? null : applicationId,
                reportIssue);
        }
    }
}
