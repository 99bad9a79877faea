// Stand-in for the bank's data behind its public REST API: the in-memory store of BankServer, seeded from
// seed.json (users with phone, password, status, profile, address, account, cards, transactions, top-up cards,
// loyalty; shared content such as resources, support tree, cancel reasons, loyalty offers, marketplace), plus the
// live state the server makes: tokens, SMS / recovery / SCA codes, moved balances.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    public final JsonObject seed;
    public final JsonArray users;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, JsonObject> verifications = new HashMap<>();
    final Map<String, JsonObject> recoveries = new HashMap<>();
    final Map<String, JsonObject> scaOrders = new HashMap<>();
    /** Documents the scan server read, by scan id (the "document" of its scan reply). */
    final Map<String, JsonObject> scans = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int sequence = 1000;

    Store(JsonObject seed) {
        this.seed = seed;
        this.users = seed.getAsJsonArray("users");
    }

    public static Store fromSeed(Path file) {
        try {
            return new Store(JsonParser.parseString(BankServer.readSeed(file)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- JSON helpers ----

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double d(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static JsonObject amount(double value, String currency) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", round(value));
        o.addProperty("currency", currency == null ? "EUR" : currency);
        return o;
    }

    static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    // ---- users ----

    public JsonObject userById(String id) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A user by phone in any form: the username "+34600000001", "34600000001" or the bare "600000001". */
    public JsonObject userByPhone(String phone) {
        String wanted = digits(phone);
        if (wanted.isEmpty()) return null;
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if ("DELETED".equals(s(u, "status"))) continue;
            String bare = digits(s(u, "phone"));
            if (wanted.equals(bare) || wanted.equals(digits(s(u, "phonePrefix")) + bare)) return u;
        }
        return null;
    }

    public JsonObject account(JsonObject user) {
        return obj(user, "account");
    }

    public double balance(JsonObject user) {
        return d(account(user), "balance");
    }

    /** Moves the balance and books a movement, newest first. */
    public JsonObject book(JsonObject user, double amount, String name, String description, int category) {
        JsonObject acc = account(user);
        double after = round(d(acc, "balance") + amount);
        acc.addProperty("balance", after);
        JsonObject tx = new JsonObject();
        tx.addProperty("id", newId("tx"));
        tx.addProperty("datetime", now("yyyy-MM-dd HH:mm:ss"));
        tx.addProperty("amount", round(amount));
        tx.addProperty("name", name);
        tx.addProperty("description", description);
        tx.addProperty("category", category);
        tx.addProperty("balance", after);
        JsonArray list = arr(user, "transactions");
        JsonArray fresh = new JsonArray();
        fresh.add(tx);
        fresh.addAll(list);
        user.add("transactions", fresh);
        return tx;
    }

    // ---- tokens and codes ----

    public String login(JsonObject user) {
        String id = s(user, "id");
        // Earlier sessions stay valid: the app checks a password by logging in again and keeps its token.
        String token = UUID.randomUUID().toString();
        tokens.put(token, id);
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, id);
        user.addProperty("lastToken", token);
        user.addProperty("lastRefreshToken", refresh);
        return token;
    }

    public void logout(JsonObject user) {
        String id = s(user, "id");
        tokens.values().removeIf(id::equals);
        refreshTokens.values().removeIf(id::equals);
    }

    public JsonObject userForToken(String token) {
        String id = tokens.get(token);
        JsonObject user = id == null ? null : userById(id);
        return user == null || "DELETED".equals(s(user, "status")) ? null : user;
    }

    public String newId(String prefix) {
        return prefix + "-" + (++sequence);
    }

    /** Makes a fresh numeric code and "sends" it to the phone: kept in the outbox and printed. */
    public String sendCode(String phone, int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(random.nextInt(10));
        outbox.put(digits(phone), code.toString());
        System.out.println("[bank stand-in] SMS to " + phone + ": " + code);
        return code.toString();
    }

    public String lastCode(String phone) {
        String wanted = digits(phone);
        for (Map.Entry<String, String> e : outbox.entrySet()) {
            if (e.getKey().equals(wanted) || e.getKey().endsWith(wanted) || wanted.endsWith(e.getKey())) return e.getValue();
        }
        return null;
    }

    static String fullPhone(JsonObject user) {
        return String.valueOf(s(user, "phonePrefix")) + s(user, "phone");
    }
}
