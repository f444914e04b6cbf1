/*
 * Sends each OkHttp log line to the app Logger under the Http tag.
 */
package app.di;

import logging.Logger;
import okhttp3.logging.HttpLoggingInterceptor;

final class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Logger.setTag("Http");
        Logger.log(message);
    }
}
