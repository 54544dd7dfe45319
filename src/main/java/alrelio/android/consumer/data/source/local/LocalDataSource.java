/*
 * Keeps the Android context and the DisposableManager it is built with in final fields. Both are
 * set once in the constructor and never replaced.
 */
package alrelio.android.consumer.data.source.local;

import android.content.Context;

import alrelio.android.consumer.base.disposable.DisposableManager;

/**
 * The data that the app keeps on the device.
 */
public class LocalDataSource {
    private final Context context;
    private final DisposableManager disposableManager;

    public LocalDataSource(Context context, DisposableManager disposableManager) {
        this.context = context;
        this.disposableManager = disposableManager;
    }
}
