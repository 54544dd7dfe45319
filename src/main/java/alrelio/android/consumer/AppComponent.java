/*
 * Builds the app's dependency graph by hand in one constructor pass: first the HTTP client and the
 * API service provider, then the local data source and repository, then the home presenters that
 * take them. Screens get their shared fields through the inject overloads when they start, and
 * other callers fetch the API, disposables, Picasso or presenters through the getters. The shared
 * instances are field initializers, so they exist before the constructor starts wiring them in.
 */
package alrelio.android.consumer;

import android.content.Context;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import alrelio.android.consumer.analytics.Analytics;
import alrelio.android.consumer.android.AlrelioApp;
import alrelio.android.consumer.android.di.ApiBaseUrlFactory;
import alrelio.android.consumer.android.di.ApiClientFactory;
import alrelio.android.consumer.android.di.ApiServiceFactory;
import alrelio.android.consumer.android.di.AppContextFactory;
import alrelio.android.consumer.android.di.AppModule;
import alrelio.android.consumer.android.di.ConverterFactory;
import alrelio.android.consumer.android.di.CreateHomePresenterFactory;
import alrelio.android.consumer.android.di.HomeModule;
import alrelio.android.consumer.android.di.HomePresenterFactory;
import alrelio.android.consumer.android.di.HomeScreenPresenterFactory;
import alrelio.android.consumer.android.di.LocalDataSourceFactory;
import alrelio.android.consumer.android.di.LogLevelFactory;
import alrelio.android.consumer.android.di.LoggingInterceptorFactory;
import alrelio.android.consumer.android.di.NetworkModule;
import alrelio.android.consumer.android.di.OkHttpClientFactory;
import alrelio.android.consumer.android.di.PicassoFactory;
import alrelio.android.consumer.android.di.RepositoryFactory;
import alrelio.android.consumer.android.di.RxCallAdapterFactory;
import alrelio.android.consumer.android.di.WebModule;
import alrelio.android.consumer.base.activity.BaseActivity;
import alrelio.android.consumer.base.disposable.DisposableManager;
import alrelio.android.consumer.base.fragment.BaseFragment;
import alrelio.android.consumer.common.bottomSheet.BottomSheetActivity;
import alrelio.android.consumer.common.error.ErrorHandler;
import alrelio.android.consumer.data.LocalDataStore;
import alrelio.android.consumer.data.api.AlrelioApi;
import alrelio.android.consumer.data.source.DataRepository;
import alrelio.android.consumer.data.source.local.LocalDataSource;
import alrelio.android.consumer.home.HomePresenter;
import alrelio.android.consumer.home.HomeScreenPresenter;
import alrelio.android.consumer.onboarding.OnboardingFragment;
import alrelio.android.consumer.onboarding.PagerOnboardingActivity;
import alrelio.android.consumer.webservice.api.ApiService;
import alrelio.android.consumer.webservice.api.ApiServiceProvider;
import alrelio.android.consumer.webservice.api.AuthInterceptor;

/**
 * The app's object graph, joined by hand through the module factories. Objects that the app shares
 * (store, client, service provider, disposables, analytics, Picasso) are made once here; the
 * factories build the rest anew on each get().
 */
@SuppressWarnings("unchecked")
public class AppComponent {
    /**
     * Field initializers run before the constructor body, so the lambdas below that return these
     * fields never return null.
     */
    private final LocalDataStore localDataStore = new LocalDataStore();
    private final DisposableManager disposableManager = new DisposableManager();
    private final Analytics analytics = new Analytics();
    private final ErrorHandler errorHandler = new ErrorHandler();
    /**
     * Holds the API service; getAlrelioApi hands out whatever this provider gives.
     */
    private final Provider<ApiService> apiServiceProvider;
    private final PicassoFactory picassoFactory;
    /**
     * Null until getPicasso first runs; only read and written under that method's lock.
     */
    private Picasso picasso;
    private final Provider<HomePresenter> homePresenterProvider;
    private final Provider<HomePresenter> createHomePresenterProvider;
    private final Provider<HomeScreenPresenter> homeScreenPresenterProvider;

    public AppComponent(AlrelioApp app) {
        AppModule appModule = new AppModule(app);
        NetworkModule networkModule = new NetworkModule();
        WebModule webModule = new WebModule();
        HomeModule homeModule = new HomeModule();

        // Every factory below gets this same Context provider, backed by the application context.
        Provider<Context> contextProvider = AppContextFactory.create(appModule);
        // These lambdas return the one shared instance on each call, so all consumers of these
        // providers see the same store, disposables and error handler.
        Provider<LocalDataStore> localDataStoreProvider = () -> localDataStore;
        Provider<DisposableManager> disposableManagerProvider = () -> disposableManager;
        Provider<ErrorHandler> errorHandlerProvider = () -> errorHandler;

        // The client is built once, here, rather than per request; the auth interceptor lambda
        // gives it the shared store, and makes a new interceptor each time it is called.
        OkHttpClient client = OkHttpClientFactory.create(networkModule, contextProvider,
                () -> new AuthInterceptor(localDataStore),
                LoggingInterceptorFactory.create(networkModule, LogLevelFactory.create(networkModule)))
                .provideOkHttpClient();
        // This local has the same name as the field; the base URL is looked up through the shared
        // store, and the () -> client lambda hands every call the one client built above.
        ApiServiceProvider apiServiceProvider = new ApiServiceProvider(
                ApiBaseUrlFactory.create(networkModule, localDataStoreProvider),
                () -> client,
                ConverterFactory.create(networkModule),
                RxCallAdapterFactory.create(networkModule));
        // The field is assigned here, and the lambda always returns the single provider built
        // above.
        this.apiServiceProvider = ApiServiceFactory.create(networkModule, () -> apiServiceProvider);

        // The data source and repository providers are passed on to all three presenter factories.
        Provider<LocalDataSource> localDataSourceProvider =
                LocalDataSourceFactory.create(networkModule, contextProvider, disposableManagerProvider);
        Provider<DataRepository> repositoryProvider =
                RepositoryFactory.create(networkModule, this.apiServiceProvider, localDataSourceProvider);

        // Only the factory is kept; the image client and Picasso are built later, by getPicasso.
        picassoFactory = PicassoFactory.create(webModule,
                ApiClientFactory.create(webModule, contextProvider), contextProvider);
        // The providers follow the parameter order of HomeModule.provideHomePresenter, with the
        // error handler before the store; the two factories below take the store first, as their
        // module methods do.
        homePresenterProvider = HomePresenterFactory.create(homeModule, repositoryProvider,
                localDataSourceProvider, disposableManagerProvider, contextProvider,
                errorHandlerProvider, localDataStoreProvider);
        createHomePresenterProvider = CreateHomePresenterFactory.create(homeModule, repositoryProvider,
                localDataSourceProvider, disposableManagerProvider, contextProvider,
                localDataStoreProvider, errorHandlerProvider);
        homeScreenPresenterProvider = HomeScreenPresenterFactory.create(homeModule, repositoryProvider,
                localDataSourceProvider, disposableManagerProvider, contextProvider,
                localDataStoreProvider, errorHandlerProvider);
    }

    /**
     * Each overload goes to the injectBase for the screen's base type, chosen at compile time;
     * BaseActivity calls inject from onCreate, so the store is set before sessionExpired can use
     * it.
     */
    public void inject(BottomSheetActivity activity) {
        injectBase(activity);
    }

    public void inject(PagerOnboardingActivity activity) {
        injectBase(activity);
    }

    public void inject(OnboardingFragment fragment) {
        injectBase(fragment);
    }

    private void injectBase(BaseActivity activity) {
        activity.localDataStore = localDataStore;
    }

    /**
     * Fragments get only the analytics, and activities get only the store.
     */
    private void injectBase(BaseFragment fragment) {
        fragment.analytics = analytics;
    }

    /**
     * ApiService is returned as AlrelioApi, the same interface under another name.
     */
    public AlrelioApi getAlrelioApi() {
        return apiServiceProvider.get();
    }

    public DisposableManager getDisposableManager() {
        return disposableManager;
    }

    /**
     * One Picasso for the app, made on first use: each one holds its own threads and disk cache.
     */
    public synchronized Picasso getPicasso() {
        // The lock makes the check and the assignment one step, so two threads can't both see null
        // and build two instances.
        if (picasso == null) {
            picasso = picassoFactory.providePicasso();
        }
        return picasso;
    }

    public HomePresenter getHomePresenter() {
        return homePresenterProvider.get();
    }

    /**
     * Builds a HomePresenter from the same arguments as getHomePresenter; the two differ only in
     * which HomeModule method the factory calls.
     */
    public HomePresenter createHomePresenter() {
        return createHomePresenterProvider.get();
    }

    public HomeScreenPresenter getHomeScreenPresenter() {
        return homeScreenPresenterProvider.get();
    }
}
