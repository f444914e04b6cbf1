package support;

import bi.b_2;
import bi.d_2;
import bi.g_2;
import bi.h_2;

import com.google.gson.Gson;

import domain.IssueReport;

import knowledgebase.IssueErrorEntity;
import knowledgebase.IssueErrorResponseEntity;
import knowledgebase.TokenResponseEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kj.i_2;

import mk.j_2;
import mk.t_2;

import support2.IssuesException;
import support2.TicketApi;

import uj.a0_2;
import uj.e0_2;
import uj.g0_2;
import uj.z_2;

import zi.l_2;

public final class IssuesRepositoryImpl implements IssuesRepository {
    private final TicketApi issuesApi;
    private final Gson gson;


    public IssuesRepositoryImpl(TicketApi issuesApi, Gson gson) {
        i_2.e(issuesApi, "issuesApi");
        i_2.e(gson, "gson");
        this.issuesApi = issuesApi;
        this.gson = gson;
    }

    /**
     * Failures go through onExchangeError, so they get the same IssuesException translation as
     * reportIssue. A success yields only the token string.
     */
    @Override public g_2<String> exchangeToken(final String appPublicAccessKey,
                                                final String sobiOAuthToken) {
        g_2 single = this.issuesApi
                .exchangeToken(appPublicAccessKey, sobiOAuthToken)
                .X(t -> onExchangeError(this, t))
                .S(it -> extractToken(it));
        return single;
    }

    /** Reports an issue; an error whose body can be parsed via Gson is emitted as IssuesException. */
    @Override
    public b_2 reportIssue(final String oAuthToken, final String applicationId,
                           final IssueReport reportIssue) {


        b_2 completable = this.issuesApi
            .reportIssue(
                oAuthToken,
                applicationId != null ? e0_2.Companion.c(applicationId, a0_2.g) : null,
                e0_2.Companion.c(String.valueOf(reportIssue.getNetworkId()), a0_2.g),
                e0_2.Companion.c(reportIssue.getType(), a0_2.g),
                e0_2.Companion.c(reportIssue.getSubject(), a0_2.g),
                e0_2.Companion.c(reportIssue.getDescription(), a0_2.g),
                reportIssue.getEmail() != null ? e0_2.Companion.c(reportIssue.getEmail(), a0_2.g) : null,
                reportIssue.getCategory() != null ? e0_2.Companion.c(reportIssue.getCategory(), a0_2.g) : null,
                this.createAttachmentRequestFiles(reportIssue.getAttachments()))
            .m(t -> onReportError(this, t));
        return completable;
    }


    private List<a0_2.c_2> createAttachmentRequestFiles(List<? extends File> fileList) {
        List<a0_2.c_2> result;
        if (fileList == null) {
            result = null;
        } else {
            result = new ArrayList<>(l_2.n(fileList, 10));
            for (File file : fileList) {
                a0_2.c_2 part = a0_2.c_2.c.c(
                    "attachments[]",
                    file.getName(),
                    e0_2.Companion.b(file, z_2.f.b("image/*")));
                result.add(part);
            }
        }

        return result;
    }

    /**
     * Returns null unless the throwable is a j_2 carrying a body that Gson parses and whose first
     * error is found. Callers then keep the original throwable.
     */
    private IssuesException issueExceptionOrNull(Throwable throwable, Gson gson) throws IOException {
        j_2 httpException = throwable instanceof j_2 ? (j_2) throwable : null;
        IssuesException exception = null;
        IssueErrorResponseEntity errorResponse;
        String errorBody;
        if (httpException != null && (errorBody = this.extractErrorBody(httpException)) != null) {
            errorResponse = this.parseErrorResponse(gson, errorBody);
        } else {
            errorResponse = null;
        }

        if (errorResponse != null) {
            IssueErrorEntity issue = this.firstIssueOrNull(errorResponse);
            if (issue != null) {
                // Only the first error's status and detail are kept; any further errors are
                // dropped.
                exception = new IssuesException(issue.getStatus(), issue.getDetail());
            }
        }

        return exception;
    }

    /**
     * Any parse failure yields null, so a malformed body falls back to the original error instead
     * of raising a new one.
     */
    private IssueErrorResponseEntity parseErrorResponse(Gson gson, String errorBody) {
        IssueErrorResponseEntity errorResponse;
        try {
            errorResponse = gson.fromJson(errorBody, IssueErrorResponseEntity.class);
        } catch (Exception e) {
            errorResponse = null;
        }

        return errorResponse;
    }

    /**
     * The declared IOException is not caught here and propagates through issueExceptionOrNull to
     * the error handlers.
     */
    private String extractErrorBody(j_2 httpException) throws IOException {
        t_2 response = httpException.c();
        String body;
        if (response != null) {
            g0_2 errorBody = response.d();
            if (errorBody != null) {
                body = errorBody.H();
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
        // A null error list means no issue can be built.
        return errors == null ? null : l_2.B(errors, 0);
    }


    /**
     * The emitted error is the IssuesException when one was built, otherwise the original
     * throwable unchanged.
     */
    private <T> g_2<T> parseErrorObservable(Throwable throwable, Gson gson) throws IOException {
        Throwable error = this.issueExceptionOrNull(throwable, gson);
        if (error == null) {
            error = throwable;
        }

        g_2<T> single = g_2.A(error);
        return single;
    }

    /**
     * Completable counterpart of parseErrorObservable, used by reportIssue.
     */
    private b_2 parseErrorCompletable(Throwable throwable, Gson gson) throws IOException {
        Throwable error = this.issueExceptionOrNull(throwable, gson);
        if (error == null) {
            error = throwable;
        }

        b_2 completable = b_2.h(error);
        return completable;
    }


    private static String extractToken(TokenResponseEntity it) {
        return it.getToken();
    }

    private static d_2 onReportError(IssuesRepositoryImpl repository, Throwable t) throws IOException {
        return repository.parseErrorCompletable(t, repository.gson);
    }

    private static h_2 onExchangeError(IssuesRepositoryImpl repository, Throwable t) throws IOException {
        return repository.parseErrorObservable(t, repository.gson);
    }
}
