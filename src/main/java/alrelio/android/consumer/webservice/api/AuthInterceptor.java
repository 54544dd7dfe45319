/*
 * Reads the stored auth token on every request. When a token is stored, it is set as the
 * Authorization header exactly as stored, with no scheme prefix. Without a token the request goes
 * out unchanged.
 */
package alrelio.android.consumer.webservice.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import alrelio.android.consumer.data.LocalDataStore;

/**
 * Sends the signed-in user's stored token with each request.
 */
public class AuthInterceptor implements Interceptor {
    private final LocalDataStore localDataStore;

    public AuthInterceptor(LocalDataStore localDataStore) {
        this.localDataStore = localDataStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = localDataStore.get(LocalDataStore.AUTH_TOKEN, String.class);
        Request request = chain.request();
        if (token != null) {
            request = request.newBuilder().header("Authorization", token).build();
        }
        return chain.proceed(request);
    }
}
