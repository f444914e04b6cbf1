/*
 * Sends token-exchange and issue-report calls through TicketApi and rewrites their failures using
 * Gson. On error, both paths go through issueExceptionOrNull, which reads an HTTP error body,
 * parses it into an error response and builds an IssuesException from its first error. When any
 * step yields nothing, the original throwable is re-emitted instead. Issue reports are sent as
 * multipart form parts, with optional fields passed as null and each attachment file as a separate
 * part.
 */
package support;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.google.gson.Gson;

import domain.IssueReport;

import knowledgebase.IssueErrorEntity;
import knowledgebase.IssueErrorResponseEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;
import retrofit2.Response;

import support2.IssuesException;
import support2.TicketApi;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import kotlin.collections.CollectionsKt;

public final class IssuesRepositoryImpl implements IssuesRepository {
    private final TicketApi issuesApi;
    private final Gson gson;


    public IssuesRepositoryImpl(TicketApi issuesApi, Gson gson) {
        Intrinsics.checkNotNullParameter(issuesApi, "issuesApi");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.issuesApi = issuesApi;
        this.gson = gson;
    }

    @Override public Observable<String> exchangeToken(final String appPublicAccessKey,
                                                final String sobiOAuthToken) {
        // The error handler sits before map, so a failure is replaced by an error Observable that
        // never reaches extractToken, while success emits only the token string.
        Observable single = this.issuesApi
                .exchangeToken(appPublicAccessKey, sobiOAuthToken)
                .onErrorResumeNext((Function<Throwable, ObservableSource<TokenExchangeEntity>>) t -> onExchangeError(this, t))
                .map(it -> extractToken(it));
        return single;
    }

    /** Reports an issue; an error whose body can be parsed via Gson is emitted as IssuesException. */
    @Override
    public Completable reportIssue(final String oAuthToken, final String applicationId,
                           final IssueReport reportIssue) {


        // applicationId, category and email may be null and are then passed to createTicket as
        // null parts; the network id is sent as its decimal text.
        Completable completable = this.issuesApi
            .createTicket(
                oAuthToken,
                applicationId != null ? RequestBody.Companion.create(applicationId, MultipartBody.FORM) : null,
                RequestBody.Companion.create(String.valueOf(reportIssue.getNetworkId()), MultipartBody.FORM),
                RequestBody.Companion.create(reportIssue.getType(), MultipartBody.FORM),
                RequestBody.Companion.create(reportIssue.getSubject(), MultipartBody.FORM),
                RequestBody.Companion.create(reportIssue.getDescription(), MultipartBody.FORM),
                reportIssue.getCategory() != null ? RequestBody.Companion.create(reportIssue.getCategory(), MultipartBody.FORM) : null,
                reportIssue.getEmail() != null ? RequestBody.Companion.create(reportIssue.getEmail(), MultipartBody.FORM) : null,
                this.createAttachmentRequestFiles(reportIssue.getAttachments()))
            .onErrorResumeNext(t -> onReportError(this, t));
        return completable;
    }


    private List<MultipartBody.Part> createAttachmentRequestFiles(List<? extends File> fileList) {
        List<MultipartBody.Part> result;
        if (fileList == null) {
            result = null;
        } else {
            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fileList, 10));
            for (File file : fileList) {
                MultipartBody.Part part = MultipartBody.Part.Companion.createFormData(
                    "attachments[]",
                    file.getName(),
                    RequestBody.Companion.create(file, MediaType.Companion.parse("image/*")));
                result.add(part);
            }
        }

        return result;
    }

    /**
     * Returns null unless the throwable is a HttpException carrying a body that Gson parses and whose first
     * error is found. Callers then keep the original throwable.
     */
    private IssuesException issueExceptionOrNull(Throwable throwable, Gson gson) throws IOException {
        HttpException httpException = throwable instanceof HttpException ? (HttpException) throwable : null;
        IssuesException exception = null;
        IssueErrorResponseEntity errorResponse;
        String errorBody;
        // Only an HttpException with a response and a non-null error body reaches parsing. Reading
        // the body with string() consumes it, and an IOException from that read propagates out
        // instead of falling back.
        if (httpException != null && (errorBody = this.extractErrorBody(httpException)) != null) {
            errorResponse = this.parseErrorResponse(gson, errorBody);
        } else {
            errorResponse = null;
        }

        if (errorResponse != null) {
            IssueErrorEntity issue = this.firstIssueOrNull(errorResponse);
            if (issue != null) {
                // Only the first error's status and detail are kept; any further errors in the
                // response are ignored.
                exception = new IssuesException(issue.getStatus(), issue.getDetail());
            }
        }

        return exception;
    }

    private IssueErrorResponseEntity parseErrorResponse(Gson gson, String errorBody) {
        IssueErrorResponseEntity errorResponse;
        try {
            errorResponse = gson.fromJson(errorBody, IssueErrorResponseEntity.class);
        } catch (Exception e) {
            errorResponse = null;
        }

        return errorResponse;
    }

    private String extractErrorBody(HttpException httpException) throws IOException {
        Response response = httpException.response();
        String body;
        if (response != null) {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                body = errorBody.string();
            } else {
                body = null;
            }
        } else {
            body = null;
        }

        return body;
    }

    private IssueErrorEntity firstIssueOrNull(IssueErrorResponseEntity errorResponse) {
        List<IssueErrorEntity> errors = errorResponse.getErrors();
        // A null or empty errors list yields null, since getOrNull returns null for index 0 of an
        // empty list.
        return errors == null ? null : CollectionsKt.getOrNull(errors, 0);
    }


    /**
     * Wraps the rewritten error, or the original throwable when none was built, in an Observable
     * that emits only that error; parseErrorCompletable does the same for Completable.
     */
    private <T> Observable<T> parseErrorObservable(Throwable throwable, Gson gson) throws IOException {
        Throwable error = this.issueExceptionOrNull(throwable, gson);
        if (error == null) {
            error = throwable;
        }

        Observable<T> single = Observable.error(error);
        return single;
    }

    private Completable parseErrorCompletable(Throwable throwable, Gson gson) throws IOException {
        Throwable error = this.issueExceptionOrNull(throwable, gson);
        if (error == null) {
            error = throwable;
        }

        Completable completable = Completable.error(error);
        return completable;
    }


    /**
     * Unwraps the exchange response to its token, the only value exchangeToken emits.
     */
    private static String extractToken(TokenExchangeEntity it) {
        return it.getToken();
    }

    /**
     * Static bridges used by the error handlers, passing the repository's own Gson instance into
     * the parsing helpers.
     */
    private static CompletableSource onReportError(IssuesRepositoryImpl repository, Throwable t) throws IOException {
        return repository.parseErrorCompletable(t, repository.gson);
    }

    private static ObservableSource onExchangeError(IssuesRepositoryImpl repository, Throwable t) throws IOException {
        return repository.parseErrorObservable(t, repository.gson);
    }
}
