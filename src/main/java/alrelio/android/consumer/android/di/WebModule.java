package alrelio.android.consumer.android.di;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import alrelio.android.consumer.webservice.ApiClient;

public class WebModule {

    ApiClient createApiClient(Context context) {
        return new ApiClient(context);
    }

    /**
     * Images are fetched through the ApiClient's HTTP client and its disk cache.
     */
    Picasso createPicasso(ApiClient apiClient, Context context) {
        return new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(apiClient.getHttpClient()))
                .build();
    }
}
