/*
 * Keeps one Retrofit-built ApiService and hands it out. The base URL is read from its provider on
 * every call, so a changed stored setting takes effect on the next request without restarting
 * anything. The client, converter and call-adapter providers are asked only when a new service is
 * built.
 */
package alrelio.android.consumer.webservice.api;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit service on the stored base URL, again only when that URL has changed.
 */
public class ApiServiceProvider {
    private final Provider<String> baseUrlProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<? extends Converter.Factory> converterFactoryProvider;
    private final Provider<? extends CallAdapter.Factory> callAdapterFactoryProvider;
    private String baseUrl;
    private ApiService apiService;

    public ApiServiceProvider(Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider,
            Provider<? extends Converter.Factory> converterFactoryProvider,
            Provider<? extends CallAdapter.Factory> callAdapterFactoryProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.clientProvider = clientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    }

    /**
     * This method is synchronized so that the URL check and the update of apiService and baseUrl
     * happen together, and two callers can't interleave builds for different URLs.
     */
    public synchronized ApiService getApiService() {
        String url = baseUrlProvider.get();
        // The service is rebuilt on first use or when the URL text differs. For example, a stored
        // URL moving from a server's root to its /v2/ path gives a new service.
        if (apiService == null || !url.equals(baseUrl)) {
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(clientProvider.get())
                    .addConverterFactory(converterFactoryProvider.get())
                    .addCallAdapterFactory(callAdapterFactoryProvider.get())
                    .build()
                    .create(ApiService.class);
            // The URL is recorded only after create returns. If the build throws, the old service
            // and URL pair stay in place and the next call tries again.
            baseUrl = url;
        }
        return apiService;
    }
}
