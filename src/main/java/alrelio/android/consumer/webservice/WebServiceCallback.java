package alrelio.android.consumer.webservice;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import alrelio.android.consumer.webservice.model.AlrelioResponse;

/**
 * What RequestHelper tells the caller of a request, by the request's id.
 */
public interface WebServiceCallback {

    void onSuccess(String requestId, AlrelioResponse<?> content, HashMap<String, Object> customData);

    /**
     * The API answered that the request failed.
     */
    void onFailure(String requestId, AlrelioResponse<?> content, HashMap<String, Object> customData);

    void onError(String requestId, Throwable throwable, HashMap<String, Object> customData);

    void deleteSubscriberOnComplete(String requestId, Disposable disposable);

    void onSessionExpired();
}
