package alrelio.android.consumer.util;

import java.util.List;

import javax.inject.Provider;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * The list, or defaultValue where it is null.
     */
    public static <T> Provider<List<T>> orDefault(List<T> value, List<T> defaultValue) {
        return () -> value != null ? value : defaultValue;
    }
}
