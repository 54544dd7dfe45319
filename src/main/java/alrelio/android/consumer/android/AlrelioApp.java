package alrelio.android.consumer.android;

import android.app.Application;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import alrelio.android.consumer.AppComponent;

/**
 * Sets up the key-value store and the logger, then builds the app's object graph.
 */
public class AlrelioApp extends Application {
    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        Logger.addLogAdapter(new AndroidLogAdapter());
        component = new AppComponent(this);
    }

    public AppComponent getComponent() {
        return component;
    }
}
