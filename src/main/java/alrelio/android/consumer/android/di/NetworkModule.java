/*
 * Holds the construction logic for the networking stack: an OkHttpClient with fixed timeouts,
 * certificate pinning and three interceptors, the Gson converter, the RxJava2 call adapter, the
 * ApiService, the base URL and the data sources. Each method builds or fetches its object on every
 * call and the class keeps no fields, so any sharing depends on how callers reuse the results.
 * DataRepositoryImpl is assembled from an ApiService and a LocalDataSource passed in.
 */
package alrelio.android.consumer.android.di;

import android.content.Context;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;
import alrelio.android.consumer.R;
import alrelio.android.consumer.base.disposable.DisposableManager;
import alrelio.android.consumer.data.LocalDataStore;
import alrelio.android.consumer.data.source.DataRepository;
import alrelio.android.consumer.data.source.DataRepositoryImpl;
import alrelio.android.consumer.data.source.local.LocalDataSource;
import alrelio.android.consumer.webservice.GsonConfigurator;
import alrelio.android.consumer.webservice.HeaderInterceptor;
import alrelio.android.consumer.webservice.api.ApiService;
import alrelio.android.consumer.webservice.api.ApiServiceProvider;
import alrelio.android.consumer.webservice.api.AuthInterceptor;

public class NetworkModule {


    okhttp3.OkHttpClient provideOkHttpClient(Context context, AuthInterceptor authInterceptor, okhttp3.logging.HttpLoggingInterceptor loggingInterceptor) {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        // Connect, read and write timeouts are each 90 seconds; a phase that takes longer makes
        // the call fail with a timeout.
        builder.connectTimeout(90L, TimeUnit.SECONDS).readTimeout(90L, TimeUnit.SECONDS).writeTimeout(90L, TimeUnit.SECONDS);
        // Pins the certificates of both API domains
        okhttp3.CertificatePinner certificatePinner = new okhttp3.CertificatePinner.Builder()
                .add(context.getString(R.string.alrelio_in_domain_name), context.getString(R.string.alrelio_in_ssl_key))
                .add(context.getString(R.string.alrelio_tech_domain_name), context.getString(R.string.alrelio_tech_ssl_key))
                .build();
        // Connections to the two configured hosts fail unless the server's certificate chain
        // matches a pin read from string resources.
        builder.certificatePinner(certificatePinner);
        // OkHttp runs application interceptors in the order added. The logging interceptor
        // therefore sees each request before AuthInterceptor and HeaderInterceptor act on it, and
        // sees the response after they do.
        return builder.addInterceptor(loggingInterceptor)
                .addInterceptor(authInterceptor)
                .addInterceptor(new HeaderInterceptor()).build();
    }

    okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor(okhttp3.logging.HttpLoggingInterceptor.Level level) {
        okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor();
        interceptor.setLevel(level);
        return interceptor;
    }

    /**
     * Provides the logging level.
     * @return the logging level.
     */
    okhttp3.logging.HttpLoggingInterceptor.Level provideLogLevel() {
        return okhttp3.logging.HttpLoggingInterceptor.Level.NONE;
    }

    GsonConverterFactory provideConverterFactory() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Adapters must be registered before create is called, because GsonBuilder settings apply
        // only to Gson objects built afterwards.
        GsonConfigurator.registerAdapters(gsonBuilder);
        GsonConfigurator.registerTypeAdapters(gsonBuilder);
        return GsonConverterFactory.create(gsonBuilder.create());
    }


    retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory provideRxCallAdapterFactory() {
        return retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
    }

    ApiService provideApiService(ApiServiceProvider apiServiceProvider) {
        return apiServiceProvider.getApiService();
    }

    public String provideApiBaseUrl(LocalDataStore localDataStore) {
        return localDataStore.getBaseUrl();
    }

    public LocalDataSource provideLocalDataSource(Context context, DisposableManager disposableManager) {
        return new LocalDataSource(context, disposableManager);
    }

    public DataRepository provideRepository(ApiService apiService, LocalDataSource localDataSource) {
        return new DataRepositoryImpl(apiService, localDataSource);
    }
}
