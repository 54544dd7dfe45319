package alrelio.android.consumer.webservice.api;

import alrelio.android.consumer.data.api.AlrelioApi;

/**
 * The Retrofit service that ApiServiceProvider builds: the app's API, AlrelioApi.
 */
public interface ApiService extends AlrelioApi {
}
