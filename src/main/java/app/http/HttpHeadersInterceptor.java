/*
 * OkHttp interceptor that rewrites each outgoing request with authorization, client identity and
 * language headers before passing it down the chain. The bearer token comes from the request's own
 * Authorization header when there is one, and otherwise from DataPreferences. Version and language
 * are read from DataPreferences on every call.
 */
package app.http;

import java.io.IOException;

import app.data.local.DataPreferences;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpHeadersInterceptor implements Interceptor {
  private final DataPreferences dataPreferences;

  public HttpHeadersInterceptor(DataPreferences dataPreferences) {
    Intrinsics.checkNotNullParameter(dataPreferences, "dataPreferences");
    this.dataPreferences = dataPreferences;
  }

  /**
   * An Authorization value already on the request is reused, so a per-call token takes precedence
   * over the stored one. checkNotNull throws if the header lookup returns null.
   */
  private final String resolveToken(Headers headers) {
    String token;
    if (headers.names().contains("Authorization")) {
      token = headers.get("Authorization");
      Intrinsics.checkNotNull(token);
    } else {
      token = dataPreferences.getToken();
    }
    return token;
  }

  private final String getLanguage() {
    return dataPreferences.getLanguage();
  }

  @Override // okhttp3.Interceptor
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    Request request = chain.request();
    String token = resolveToken(request.headers());
    // header() replaces any existing value for each name, so an incoming Authorization of abc goes
    // out as "Bearer abc". The request method and body are carried over unchanged.
    return chain.proceed(request.newBuilder().header("Authorization",
            Intrinsics.stringPlus("Bearer ", token))
            .header("Application-Name","Android")
            .header("Application-Version", dataPreferences.getAppVersion())
            .header("User-Agent", Intrinsics.stringPlus("Bikeshare Android ",dataPreferences.getAppVersion()))
            .header("Accept-Language",getLanguage())
            .method(request.method(), request.body())
            .build());
  }
}
