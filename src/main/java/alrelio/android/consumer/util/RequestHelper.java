/*
 * Runs one RxJava request and routes its outcome to a WebServiceCallback under the caller's
 * request id, handing customData back unchanged. A response with its status flag set goes to
 * onSuccess, any other response to onFailure, and errors other than 401 to onError.
 */
package alrelio.android.consumer.util;

import java.net.HttpURLConnection;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;
import alrelio.android.consumer.base.disposable.DisposableManager;
import alrelio.android.consumer.webservice.WebServiceCallback;
import alrelio.android.consumer.webservice.model.AlrelioResponse;

public final class RequestHelper {

    private RequestHelper() {
    }

    /**
     * Runs the request off the main thread and answers on it. An HTTP 401 means the user is no
     * longer signed in.
     */
    public static void call(final String requestId,
            Observable<? extends AlrelioResponse<?>> observable,
            DisposableManager disposables, final WebServiceCallback callback,
            final HashMap<String, Object> customData) {
        // A one-element array lets the doFinally lambda reach the Disposable that subscribe
        // returns, since a lambda can capture only effectively final locals.
        final Disposable[] subscription = new Disposable[1];
        // doFinally runs after success, error or disposal, and tells the callback to drop this
        // subscription under its request id.
        subscription[0] = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> callback.deleteSubscriberOnComplete(requestId, subscription[0]))
                .subscribe(response -> {
                    // A response can arrive successfully over HTTP yet still report failure
                    // through its status flag; that case goes to onFailure, not onError.
                    if (response.isStatus()) {
                        callback.onSuccess(requestId, response, customData);
                    } else {
                        callback.onFailure(requestId, response, customData);
                    }
                }, throwable -> {
                    if (throwable instanceof HttpException
                            && ((HttpException) throwable).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // onSessionExpired gets neither the request id nor customData.
                        callback.onSessionExpired();
                    } else {
                        callback.onError(requestId, throwable, customData);
                    }
                });
        // The subscription is handed to the DisposableManager only after subscribe has already
        // started the request.
        disposables.add(subscription[0]);
    }
}
