package alrelio.android.consumer.common.error;

/**
 * The app's error handler, shared by the presenters that the graph builds.
 */
public class ErrorHandler {
}
