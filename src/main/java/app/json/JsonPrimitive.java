/*
 * Wraps a single JSON scalar held as a Boolean, a Number or a String, with each constructor
 * rejecting null through Checks.checkNotNull. Accessors convert on demand: numbers use Number's
 * own conversions, strings are parsed, and numberValue wraps a string in a StringBackedNumber.
 * equals and hashCode compare integral types by their long value and other numbers by their double
 * value, so Integer 5 and Long 5 are equal and both hash to 5.
 */
package app.json;

import java.math.BigInteger;

import jsonutil.Checks;
import jsonutil.StringBackedNumber;

public final class JsonPrimitive extends JsonElement {
    /**
     * Only a Boolean, Number or String reaches this field, since those are the only constructor
     * argument types.
     */
    private final Object value;

    public JsonPrimitive(Boolean bool) {
        this.value = Checks.checkNotNull(bool);
    }

    /**
     * Integral means BigInteger, Long, Integer, Short or Byte; BigDecimal, Double, Float and
     * string-backed numbers all give false.
     */
    private static boolean isIntegral(JsonPrimitive primitive) {
        Object obj = primitive.value;
        if (!(obj instanceof Number)) {
            return false;
        }
        Number number = (Number) obj;
        if (number instanceof BigInteger) {
            return true;
        }
        if (number instanceof Long) {
            return true;
        }
        if (number instanceof Integer) {
            return true;
        }
        if (number instanceof Short) {
            return true;
        }
        return number instanceof Byte;
    }

    public boolean isBoolean() {
        return this.value instanceof Boolean;
    }

    public boolean isNumber() {
        return this.value instanceof Number;
    }

    public boolean isString() {
        return this.value instanceof String;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            Class cls2 = JsonPrimitive.class;
            if (cls == cls2) {
                JsonPrimitive other = (JsonPrimitive) obj;
                if (this.value == null) {
                    if (other.value != null) {
                        return false;
                    }
                    return true;
                } else if (isIntegral(this) && isIntegral(other)) {
                    // Both integral: compared by longValue, so Byte 7 equals Long 7.
                    return numberValue().longValue() == other.numberValue().longValue();
                } else {
                    Object ownValue = this.value;
                    // If either side is not a number, plain equals decides, so the string "7"
                    // never equals the number 7.
                    if (!(ownValue instanceof Number) || !(other.value instanceof Number)) {
                        return ownValue.equals(other.value);
                    }
                    double a = numberValue().doubleValue();
                    double b = other.numberValue().doubleValue();
                    // Numbers are compared as doubles, so Double 0.5 equals Float 0.5f; the NaN
                    // test makes two NaN values equal, which == alone would not.
                    if (a != b && (!Double.isNaN(a) || !Double.isNaN(b))) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        if (this.value == null) {
            return 31;
        }
        long longValue;
        if (isIntegral(this)) {
            longValue = numberValue().longValue();
        } else {
            Object obj = this.value;
            if (!(obj instanceof Number)) {
                return obj.hashCode();
            }
            longValue = Double.doubleToLongBits(numberValue().doubleValue());
        }
        // Folds the 64-bit value into 32 bits by XORing its halves: for -1L both halves are all
        // ones and the result is 0, and for 2^32 the result is 1.
        return (int) ((longValue >>> 32) ^ longValue);
    }

    @Override // app.json.JsonElement
    public JsonPrimitive deepCopy() {
        // Returns itself, since the value field is final and nothing in this class changes it.
        return this;
    }

    public JsonPrimitive(Number number) {
        this.value = Checks.checkNotNull(number);
    }

    @Override // app.json.JsonElement
    public float getAsFloat() {
        // A string such as "2.5" is parsed; a boolean goes through its text "true", which fails to
        // parse and throws NumberFormatException.
        return isNumber() ? numberValue().floatValue() : Float.parseFloat(getAsString());
    }

    @Override // app.json.JsonElement
    public int getAsInt() {
        // A stored Double 3.7 truncates to 3, and a non-numeric string throws
        // NumberFormatException.
        return isNumber() ? numberValue().intValue() : Integer.parseInt(getAsString());
    }

    @Override // app.json.JsonElement
    public long getAsLong() {
        return isNumber() ? numberValue().longValue() : Long.parseLong(getAsString());
    }

    public JsonPrimitive(String string) {
        this.value = Checks.checkNotNull(string);
    }

    @Override // app.json.JsonElement
    public String getAsString() {
        // Numbers use their own toString, so Double 1.0 gives "1.0" and Integer 1 gives "1".
        if (isNumber()) {
            return numberValue().toString();
        }
        if (isBoolean()) {
            return ((Boolean) this.value).toString();
        }
        return (String) this.value;
    }

    public boolean getAsBoolean() {
        if (isBoolean()) {
            return ((Boolean) this.value).booleanValue();
        }
        // Other values go through their text: Boolean.parseBoolean accepts "true" in any case and
        // turns anything else, such as the number 1, into false.
        return Boolean.parseBoolean(getAsString());
    }

    public double getAsDouble() {
        return isNumber() ? numberValue().doubleValue() : Double.parseDouble(getAsString());
    }

    /**
     * A Boolean value reaches the cast and throws ClassCastException.
     */
    public Number numberValue() {
        Object obj = this.value;
        if (obj instanceof String) {
            return new StringBackedNumber((String) obj);
        }
        return (Number) obj;
    }
}
