/*
 * Builds one shared Retrofit and builds it again when the configured base URL changes; createApi
 * makes services from it, and every request they send passes through TokenInterceptor first.
 */
package obnovel.utils.api;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import obnovel.base.AccessToken;
import obnovel.model.AccessTokenCache;
import obnovel.model.AppConfig;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services. Requests go to AppConfig.getBaseUrl() (setBaseUrl changes it for
 * later services), answers are read with Gson and come as RxJava 2 Observables.
 * <p>
 * While a user is signed in, every request carries token=&lt;AccessTokenCache token&gt; and
 * token_type=&lt;its type, 1&gt;: as two more form fields on a form POST or a POST without body,
 * as query parameters on any other request (JSON or multipart body, GET).
 */
public class RxRetrofitMannager {
    /**
     * The cached instance and the base URL it was built with, compared on each createApi call.
     */
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static <T> T createApi(Class<T> service) {
        return retrofit().create(service);
    }

    /**
     * Nothing is rebuilt here; the next createApi sees the new URL and builds a fresh client and
     * Retrofit.
     */
    public static void setBaseUrl(String url) {
        AppConfig.setBaseUrl(url);
    }

    /**
     * Synchronized, so the cached instance and its URL are checked and replaced together.
     */
    private static synchronized Retrofit retrofit() {
        String baseUrl = AppConfig.getBaseUrl();
        // Builds on first use, and again whenever AppConfig reports a URL other than the one
        // stored in retrofitBaseUrl.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new TokenInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            AccessToken accessToken = AccessTokenCache.get();
            // Signed out (empty token): the request goes on unchanged.
            if (TextUtils.isEmpty(accessToken.getToken())) {
                return chain.proceed(request);
            }
            String token = accessToken.getToken();
            String tokenType = String.valueOf(accessToken.getTokenType());
            RequestBody body = request.body();
            // A POST is rebuilt as a form when it already is one, has no body or has an empty
            // body; for example, fields a=1 become a=1&token=..&token_type=.. .
            if ("POST".equals(request.method()) && (body instanceof FormBody || body == null || body.contentLength() == 0)) {
                FormBody.Builder form = new FormBody.Builder();
                if (body instanceof FormBody) {
                    FormBody old = (FormBody) body;
                    for (int i = 0; i < old.size(); i++) {
                        // Existing fields are copied in their encoded form with addEncoded, so
                        // they are not encoded a second time.
                        form.addEncoded(old.encodedName(i), old.encodedValue(i));
                    }
                }
                form.add("token", token);
                form.add("token_type", tokenType);
                // post() replaces the whole body, so an empty non-form body is dropped in favour
                // of the new form.
                request = request.newBuilder().post(form.build()).build();
            } else {
                // Any other request keeps its body and gets the two values added to the URL query,
                // so GET info?id=3 becomes info?id=3&token=..&token_type=.. .
                HttpUrl url = request.url().newBuilder()
                        .addQueryParameter("token", token)
                        .addQueryParameter("token_type", tokenType)
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
