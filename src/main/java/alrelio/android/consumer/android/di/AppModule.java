/*
 * Supplies the graph with the Context of the Application passed in.
 */
package alrelio.android.consumer.android.di;

import android.app.Application;
import android.content.Context;

public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Context provideContext() {
        // The application context lives as long as the process.
        return application.getApplicationContext();
    }
}
