/*
 * Implements DataRepository, whose interface declares no methods. It keeps the API service and the
 * local data source it is built with in final fields, set once in the constructor.
 */
package alrelio.android.consumer.data.source;

import alrelio.android.consumer.data.source.local.LocalDataSource;
import alrelio.android.consumer.webservice.api.ApiService;

public class DataRepositoryImpl implements DataRepository {
    private final ApiService apiService;
    private final LocalDataSource localDataSource;

    public DataRepositoryImpl(ApiService apiService, LocalDataSource localDataSource) {
        this.apiService = apiService;
        this.localDataSource = localDataSource;
    }
}
