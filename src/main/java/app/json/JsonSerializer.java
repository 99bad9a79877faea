/*
 * Converts a value, given its declared type and a serialization context, into a JsonElement.
 */
package app.json;

import java.lang.reflect.Type;

public interface JsonSerializer<T> {
    JsonElement serialize(T value, Type type, JsonSerializationContext context);
}
