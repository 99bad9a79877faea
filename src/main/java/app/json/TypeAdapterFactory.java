/*
 * Supplies a TypeAdapter for a requested TypeToken, given the Gson instance asking.
 */
package app.json;

import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
