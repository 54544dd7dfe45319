package alrelio.android.consumer.webservice;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * What the API's JSON needs from Gson.
 */
public final class GsonConfigurator {

    private GsonConfigurator() {
    }

    /**
     * The API's answers are read leniently, and nulls are sent as they are.
     */
    public static void registerAdapters(GsonBuilder builder) {
        builder.setLenient().serializeNulls();
    }

    /**
     * The API writes flags as true/false, 1/0 or as those words in strings.
     */
    public static void registerTypeAdapters(GsonBuilder builder) {
        TypeAdapter<Boolean> flag = new TypeAdapter<Boolean>() {
            @Override
            public void write(JsonWriter out, Boolean value) throws IOException {
                out.value(value);
            }

            @Override
            public Boolean read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                if (token == JsonToken.BOOLEAN) {
                    return in.nextBoolean();
                }
                String value = in.nextString();
                return value.equalsIgnoreCase("true") || value.equals("1");
            }
        };
        builder.registerTypeAdapter(Boolean.class, flag).registerTypeAdapter(boolean.class, flag);
    }
}
