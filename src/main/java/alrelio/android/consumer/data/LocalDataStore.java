package alrelio.android.consumer.data;

import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * The app's key-value store, kept by Hawk.
 */
public class LocalDataStore {
    public static final String BASE_URL = "baseUrl";
    public static final String AUTH_TOKEN = "authToken";
    /**
     * The live API, used until the base-URL setting is stored.
     */
    public static final String DEFAULT_BASE_URL = "https://api.alrelio.in/";

    public String getBaseUrl() {
        return Hawk.get(BASE_URL, DEFAULT_BASE_URL);
    }

    public <T> T get(String key, Class<T> clazz) {
        return clazz.cast(Hawk.get(key));
    }

    @SuppressWarnings("unused")
    public <T> List<T> getList(String key, Class<T> clazz) {
        return Hawk.get(key);
    }

    /**
     * A null value removes the key.
     */
    public void save(String key, Object value) {
        Hawk.put(key, value);
    }
}
