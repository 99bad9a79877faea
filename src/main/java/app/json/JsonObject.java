/*
 * JSON object node that keeps its named members in a MemberMap and offers lookup, removal and
 * insertion over it. Every insertion goes through add, which stores JsonNull in place of null, so
 * no stored value is null. deepCopy relies on that when it asks each member for its own deep copy
 * and adds the copies to a new object.
 */
package app.json;

import java.util.Map;
import java.util.Set;

import jsonutil.MemberMap;

public final class JsonObject extends JsonElement {
    private final MemberMap<String, JsonElement> members = new MemberMap<>();

    public Set<Map.Entry<String, JsonElement>> entries() {
        return this.members.entrySet();
    }

    public JsonElement get(String property) {
        return this.members.get(property);
    }

    public JsonObject getObject(String property) {
        // An absent property yields null; a member of another element type makes the cast throw
        // ClassCastException.
        return (JsonObject) this.members.get(property);
    }

    public boolean has(String property) {
        return this.members.containsKey(property);
    }

    public JsonElement remove(String property) {
        return this.members.remove(property);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        // Equality is decided by the two member maps, as judged by MemberMap.equals.
        return o == this || ((o instanceof JsonObject) && ((JsonObject) o).members.equals(this.members));
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.members.hashCode();
    }

    public int size() {
        return this.members.size();
    }

    @Override // app.json.JsonElement
    public JsonObject deepCopy() {
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> member : this.members.entrySet()) {
            result.add(member.getKey(), member.getValue().deepCopy());
        }
        return result;
    }

    public void add(String property, JsonElement value) {
        // Null is stored as JsonNull so has() still reports the property and deepCopy never meets
        // a null value.
        if (value == null) {
            value = JsonNull.INSTANCE;
        }
        this.members.put(property, value);
    }

    public void addProperty(String property, Boolean value) {
        // A null Boolean is stored as JsonNull rather than dropped.
        add(property, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    public void addProperty(String property, String value) {
        add(property, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }
}
