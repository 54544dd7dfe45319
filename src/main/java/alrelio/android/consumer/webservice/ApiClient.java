package alrelio.android.consumer.webservice;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The HTTP client that images are loaded through, with a disk cache in the app's cache folder.
 */
public class ApiClient {
    private static final long CACHE_SIZE = 20L * 1024 * 1024;
    private final OkHttpClient httpClient;

    public ApiClient(Context context) {
        httpClient = new OkHttpClient.Builder()
                .cache(new Cache(new File(context.getCacheDir(), "images"), CACHE_SIZE))
                .build();
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }
}
