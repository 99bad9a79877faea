/*
 * Base for converters that stream a value of type T to and from JSON tokens, with subclasses
 * supplying read and write. nullSafe wraps an adapter so that JSON null and Java null map to each
 * other in both directions. toJsonTree runs write into an in-memory tree writer instead of a
 * stream and returns the tree it built.
 */
package app.json;

import com.google.gson.JsonIOException;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class TypeAdapter<T> {
    public abstract T read(JsonReader jsonReader) throws IOException;

    public abstract void write(JsonWriter jsonWriter, T value) throws IOException;

    /**
     * The wrapper handles null itself and forwards every other value and token to this adapter, so
     * the wrapped adapter never sees null.
     */
    public final TypeAdapter<T> nullSafe() {
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    TypeAdapter.this.write(out, value);
                }
            }

            @Override
            public T read(JsonReader reader) throws IOException {
                if (reader.peek() != JsonToken.NULL) {
                    return TypeAdapter.this.read(reader);
                }
                // The null token is consumed so the reader moves past it before null is returned.
                reader.nextNull();
                return null;
            }
        };
    }

    public final JsonElement toJsonTree(T value) {
        try {
            JsonTreeWriter jsonTreeWriter = new JsonTreeWriter();
            // The same write used for streams fills the tree writer, and get then returns the tree
            // it assembled.
            write(jsonTreeWriter, value);
            return jsonTreeWriter.get();
        } catch (IOException e) {
            // write declares IOException, so it is rethrown as the unchecked JsonIOException and
            // callers need no throws clause.
            throw new JsonIOException(e);
        }
    }
}
