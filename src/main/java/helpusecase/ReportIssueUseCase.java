package helpusecase;

import app.data.local.DataPreferences;

import domain.IssueReport;

import io.reactivex.Completable;

import java.io.File;
import java.util.List;

import support.IssuesRepository;

/**
 * Sends an issue report as a ticket: the signed-in user's token is exchanged for an issues-service
 * token, which then authorises the ticket.
 */
public final class ReportIssueUseCase {
    /**
     * The issues service's public key for this app, a deployment setting like the OAuth client
     * keys: the system property renrizo.issues.key or the environment variable RENRIZO_ISSUES_KEY.
     */
    private static final String ACCESS_KEY_PROPERTY = "renrizo.issues.key";
    private static final String ACCESS_KEY_VARIABLE = "RENRIZO_ISSUES_KEY";

    private final IssuesRepository issuesRepository;
    private final DataPreferences dataPreferences;

    public ReportIssueUseCase(IssuesRepository issuesRepository, DataPreferences dataPreferences) {
        this.issuesRepository = issuesRepository;
        this.dataPreferences = dataPreferences;
    }

    /**
     * type is the help page's kind, subject its title and category the name of the category it is
     * listed under. The ticket goes without an application id.
     */
    public final Completable execute(int networkId, String type, String subject, String description, String email, String category, List<File> attachments) {
        IssueReport report = new IssueReport(networkId, type, subject, description, email, category, attachments);
        String accessKey = System.getProperty(ACCESS_KEY_PROPERTY, System.getenv(ACCESS_KEY_VARIABLE));
        return this.issuesRepository
                .exchangeToken(accessKey, this.dataPreferences.getToken())
                .flatMapCompletable(token -> this.issuesRepository.reportIssue("Bearer " + token, null, report));
    }
}
