/*
 * Turns Retrofit HTTP failures into the app's WebServiceException types and formats such errors
 * for display. mapError drives the conversion: it checks the arguments, reads the error body as
 * text, parses it with Gson into the given ApiError class, and builds the exception through a
 * reflective constructor. If any of these steps throws, the exception is printed and the original
 * Throwable is returned instead. wrapError, wrapErrorWithCode and toResult wrap the outcome in an
 * Observable, while getErrorMessage and formatErrorArray build text from string resource ids.
 */
package app.api;

import android.content.Context;
import android.util.SparseArray;

import io.reactivex.Observable;

import com.google.gson.Gson;
import com.renrizo.app.data.webservice.error.ApiError;

import app.error.MultiFieldException;
import app.error.WebServiceException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;

import retrofit2.HttpException;

import okhttp3.ResponseBody;

public class ErrorHelper {

    /**
     * Throws on null arguments or a Throwable that is not a HttpException. mapError catches both cases and
     * returns the original Throwable instead.
     */
    private static <T extends ApiError, S extends WebServiceException> void validateErrorArguments(Throwable t,
                                                                                                   Class<T> apiErrorClass,
                                                                                                   Class<S> exception)
            throws NullPointerException, IllegalArgumentException {
        if (t == null || apiErrorClass == null || exception == null) {
            throw new NullPointerException("Null arguments");
        }
        if (!(t instanceof HttpException)) {
            throw new IllegalArgumentException("Throwable is not an instance of HttpException");
        }
    }

    /**
     * Reading consumes the body stream, so a body can be read only once. A newline follows every
     * line including the last, so "a\r\nb" becomes "a\nb\n". An empty body throws, and both
     * callers catch that.
     */
    private static String readBody(ResponseBody body) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(body.byteStream()));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            stringBuilder.append(line).append("\n");
        }
        reader.close();
        if (stringBuilder.length() == 0) {
            throw new NullPointerException("Response is empty");
        }
        return stringBuilder.toString();
    }

    /**
     * code and subcode are string resource ids. If code resolves to "Error" and the message is
     * "timeout", the result is "Error: timeout". With no message, only the subcode text is
     * returned, or "" if that is null too.
     */
    public static String getErrorMessage(Context context, WebServiceException error) {
        if (context != null && error != null) {
            Integer code = error.getErrorCode();
            String message = error.getErrorMessage();
            if (message != null) {
                return code != null ? context.getResources().getString(code) + ": " + message
                        : message;
            } else {
                Integer subcode = error.getErrorSubcode();
                return subcode != null ? context.getResources().getString(subcode) : "";
            }
        }
        return "";
    }

    /**
     * Keys are string resource ids naming fields; values are the messages. Entries come in the
     * SparseArray's ascending key order, separated by newlines, e.g. "Name: required\nEmail:
     * invalid". Empty or null input gives "".
     */
    public static String formatErrorArray(Context context, SparseArray<String> fieldsList) {
        if (context == null || fieldsList == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        // Starting at -1 keeps a newline off the first entry; after that, field holds the previous
        // key.
        int field = -1;
        for (int i = 0; i < fieldsList.size(); i++) {
            if (field != -1) {
                stringBuilder.append("\n");
            }
            field = fieldsList.keyAt(i);
            String fieldName = context.getResources().getString(field);
            stringBuilder.append(fieldName);
            stringBuilder.append(": ");
            stringBuilder.append(fieldsList.get(field));
        }
        return stringBuilder.toString();
    }

    public static <T extends ApiError, S extends WebServiceException, U> Observable<U>
    wrapError(Throwable t, Class<T> apiError, Class<S> exception) {
        // -1 stands in as the default error code when the caller supplies none.
        return wrapErrorWithCode(t, apiError, exception, -1);
    }

    public static <T extends ApiError, S extends WebServiceException, U> Observable<U>
    wrapErrorWithCode(Throwable t, Class<T> apiError, Class<S> exception, int defaultError) {
        // mapError catches exceptions raised during conversion, so this Observable errors with
        // either the mapped exception or the original Throwable.
        return Observable.error(mapError(t, apiError, exception, defaultError));
    }

    private static <T extends ApiError, S extends WebServiceException>
    Throwable mapError(Throwable t, Class<T> apiError, Class<S> exception, int defaultError) {
        try {
            // Argument checks, body parsing and construction all throw on failure, and the catch
            // below turns every such failure into a fallback to t.
            validateErrorArguments(t, apiError, exception);
            T error = parseErrorBody(t, apiError);
            return instantiateError(t, error, apiError, exception, defaultError);
        } catch (Exception e) {
            e.printStackTrace();
            return t;
        }
    }

    private static <T extends ApiError> T parseErrorBody(Throwable t, Class<T> apiError) throws Exception {
        // The error body is consumed here; malformed JSON makes Gson throw, which mapError catches
        // like any other failure.
        ResponseBody errorBody = ((HttpException) t).response().errorBody();
        String errorString = readBody(errorBody);
        Gson gson = new Gson();
        return gson.fromJson(errorString, apiError);
    }

    /**
     * Non-throwing form of readBody: any read failure, including an empty body, returns "".
     */
    public static String readResponseText(ResponseBody body) {
        try {
            return readBody(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static <T extends ApiError, S extends WebServiceException>
    S instantiateError(Throwable cause, T error, Class<T> apiError, Class<S> exception,
                       int defaultError) throws Exception {
        // The exception class must declare a constructor taking exactly (HttpException, the apiError class,
        // int). Otherwise the lookup throws and mapError falls back to the original Throwable.
        Constructor<S> ctor = exception.getDeclaredConstructor(HttpException.class, apiError,
                Integer.TYPE);
        // An exception thrown inside the constructor arrives wrapped in InvocationTargetException
        // and is handled by mapError's catch.
        return ctor.newInstance(cause, error, defaultError);
    }

    /**
     * Returns Observable<Object> so the placeholder success value fits; every other outcome,
     * including an unmapped original Throwable, becomes an error.
     */
    public static <T extends ApiError, S extends WebServiceException> Observable<Object> toResult(
            Throwable t, Class<T> apiError, Class<S> exception, int defaultError) {
        Throwable error = mapError(t, apiError, exception, defaultError);
        if (error instanceof MultiFieldException) {
            MultiFieldException multiError = (MultiFieldException) error;
            String message = multiError.getErrorMessage();
            // A MultiFieldException without a message does not produce Observable.error. It produces Observable.just
            // with a placeholder object instead.
            return message == null ? Observable.just(new Object()) : Observable.error(error);
        } else {
            return Observable.error(error);
        }
    }
}
