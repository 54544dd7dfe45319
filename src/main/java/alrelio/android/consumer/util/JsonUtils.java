package alrelio.android.consumer.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Reads a bundled JSON file as the given type; null when it can't be read.
     */
    public static Object fromRawResource(Context context, int rawRes, Type type) {
        try (Reader reader = new InputStreamReader(
                context.getResources().openRawResource(rawRes), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            return null;
        }
    }
}
