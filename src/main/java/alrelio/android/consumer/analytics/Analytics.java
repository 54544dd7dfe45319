package alrelio.android.consumer.analytics;

import android.view.View;

import com.orhanobut.logger.Logger;

/**
 * Stand-in for the app's analytics service, which can't be had here: it logs each event.
 */
public class Analytics {

    public void trackEvent(String name, String screen, String label, Object value) {
        Logger.d("event %s on %s (%s, %s)", name, screen, label, value);
    }

    public void trackClick(View view, String page, String screen) {
        Logger.d("click on %s in %s, %s", view.getClass().getSimpleName(), page, screen);
    }
}
