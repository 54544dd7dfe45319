/*
 * Gathers Rx subscriptions into one composite that the app graph shares.
 */
package alrelio.android.consumer.base.disposable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the app's Rx subscriptions.
 */
public class DisposableManager {
    /**
     * AppComponent hands the same instance to all consumers.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }
}
