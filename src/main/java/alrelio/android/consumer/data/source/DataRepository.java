package alrelio.android.consumer.data.source;

/**
 * The app's data, from the API and the local source.
 */
public interface DataRepository {
}
