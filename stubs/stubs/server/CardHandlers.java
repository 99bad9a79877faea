// Stand-in for the bank API's card and address endpoints (part of BankServer): the user's cards (list, block /
// unblock, name, PIN, activation of a physical card, new virtual card, details, wallet data), the card catalogue
// and eligibility, and the user's postal and shipment addresses.
package stubs.server;

import static stubs.server.BankServer.ok;
import static stubs.server.BankServer.top;
import static stubs.server.Store.arr;
import static stubs.server.Store.d;
import static stubs.server.Store.obj;
import static stubs.server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Base64;
import java.util.Map;

final class CardHandlers {

    private CardHandlers() {
    }

    /** Card fields the server keeps for itself. */
    private static final String[] PRIVATE = {"pin", "activationCode", "shipmentAddress"};

    static void register(BankServer server) {
        Store store = server.store;

        server.route("GET", "public/bcards/{userId}/1.0", true, r -> {
            JsonArray physical = new JsonArray();
            JsonArray virtual = new JsonArray();
            for (JsonElement e : arr(r.user, "cards")) {
                JsonObject c = shown(e.getAsJsonObject());
                ("VIRTUAL".equals(s(c, "type")) ? virtual : physical).add(c);
            }
            JsonObject o = new JsonObject();
            o.add("PHYSICAL", physical);
            o.add("VIRTUAL", virtual);
            return top(o);
        });
        server.route("POST", "public/bcards/{userId}/1.0/block-unblock/{numMp}", true, r -> {
            JsonObject card = card(r.user, r.var("numMp"));
            card.addProperty("blocked", card.get("blocked").getAsInt() == 1 ? 0 : 1);
            JsonObject o = new JsonObject();
            o.addProperty("blocked", card.get("blocked").getAsInt());
            return top(o);
        });
        server.route("PUT", "public/bcards/{userId}/1.0/cards/{mp}", true, r -> {
            JsonObject card = card(r.user, r.var("mp"));
            obj(card, "core20").addProperty("custom_name", r.need("customName"));
            return ok(shown(card));
        });
        server.route("POST", "public/bcards/{userId}/1.0/verify-pin-format", true, r -> {
            checkPin(r.need("pin"), r.need("pin"));
            return ok("OK");
        });
        server.route("PUT", "public/bcards/{userId}/1.0/pin/{mp}", true, r -> {
            JsonObject card = card(r.user, r.var("mp"));
            checkPin(r.need("pin"), r.str("confirmPin"));
            card.addProperty("pin", r.str("pin"));
            card.addProperty("modifiedPin", true);
            return ok(new JsonObject());
        });
        server.route("POST", "public/bcards/{userId}/check-mp-validity", true, r -> {
            pending(r.user, r.need("mp"));
            return ok(new JsonObject());
        });
        server.route("POST", "public/bcards/{userId}/1.0/physical", true, r -> {
            JsonObject card = pending(r.user, r.need("mp"));
            checkPin(r.need("pin"), r.str("confirmPin"));
            card.addProperty("pin", r.str("pin"));
            card.addProperty("status", "ACTIVE");
            obj(card, "core20").addProperty("status", "ACTIVE");
            return top(new JsonObject());
        });
        server.route("GET", "public/bcards/{userId}/1.0/encrypted-details/{mp}", true, r -> {
            JsonObject card = card(r.user, r.var("mp"));
            AuthHandlers.requireSca(store, r);
            JsonObject data = new JsonObject();
            data.addProperty("pan", s(card, "fullPan") == null ? s(card, "pan") : s(card, "fullPan"));
            data.addProperty("cv2", s(card, "cvv2"));
            data.addProperty("expirationDate", s(card, "expiration_date"));
            return ok(data);
        });
        server.route("POST", "public/bcards/{cardUuid}/google-pay-info", true, r -> {
            JsonObject card = null;
            for (JsonElement e : arr(r.user, "cards")) {
                if (r.var("cardUuid").equals(s(e.getAsJsonObject().getAsJsonObject("core20"), "card_uuid"))) card = e.getAsJsonObject();
            }
            if (card == null) throw new BankServer.ApiError(404, "CARD_NOT_FOUND", "Unknown card");
            String plain = s(card, "pan") + "|" + s(card, "expiration_date") + "|" + Store.fullPhone(r.user);
            JsonObject data = new JsonObject();
            data.addProperty("cardDataEncrypted", Base64.getEncoder().encodeToString(plain.getBytes()));
            return ok(data);
        });
        server.route("GET", "public/bcards/{userId}/1.0/user-available-cards", true, r -> ok(arr(store.seed, "availableCards")));
        server.route("GET", "public/bcards/{userId}/1.0/allow-request-card", true, r -> {
            int virtual = 0;
            for (JsonElement e : arr(r.user, "cards")) if ("VIRTUAL".equals(s(e.getAsJsonObject(), "type"))) virtual++;
            boolean active = "ACTIVE".equals(s(r.user, "status"));
            JsonObject data = new JsonObject();
            data.addProperty("canRequestCardPhysical", active);
            data.addProperty("canRequestCardVirtual", active && virtual < maxVirtual(store));
            // A seeded refusal (cardRefusal: the error screen's mainScreen and detailScreen) turns the request down.
            JsonObject refusal = r.user.getAsJsonObject("cardRefusal");
            data.addProperty("canRequestCard", active && refusal == null);
            if (refusal != null) for (Map.Entry<String, JsonElement> e : refusal.entrySet()) data.add(e.getKey(), e.getValue());
            return ok(data);
        });
        server.route("POST", "public/bcards/{userId}/1.0/cards/virtual", true, r -> {
            int virtual = 0;
            for (JsonElement e : arr(r.user, "cards")) if ("VIRTUAL".equals(s(e.getAsJsonObject(), "type"))) virtual++;
            if (virtual >= maxVirtual(store)) throw new BankServer.ApiError(400, "MAX_CARDS_REACHED", "No more virtual cards allowed");
            issueVirtualCard(store, r.user);
            return top(new JsonObject());
        });
        server.route("GET", "public/policy", true, r -> obj(store.seed, "insurance"));

        // ---- addresses ----
        server.route("GET", "public/addresses/{userId}/addresses", true, r -> ok(arr(r.user, "addresses")));
        server.route("POST", "public/addresses/{userId}/addresses", true, r -> {
            JsonObject a = address(r, new JsonObject());
            a.addProperty("id", store.newId("addr"));
            arr(r.user, "addresses").add(a);
            return ok(a);
        });
        server.route("PUT", "public/addresses/{userId}/addresses/{addressId}", true, r -> {
            for (JsonElement e : arr(r.user, "addresses")) {
                if (r.var("addressId").equals(s(e.getAsJsonObject(), "id"))) return ok(address(r, e.getAsJsonObject()));
            }
            throw new BankServer.ApiError(404, "ADDRESS_NOT_FOUND", "Unknown address");
        });
        server.route("GET", "public/addresses/{userId}/shipment/{shipmentId}", true, r -> ok(shipment(r)));
        server.route("PUT", "public/addresses/{userId}/shipment/{shipmentId}", true, r -> {
            JsonObject card = shipmentCard(r);
            // The address may change while the card is on its way: until it is delivered (activated).
            String status = s(obj(card, "core20"), "status");
            if ("ACTIVE".equals(status) || "BLOCKED".equals(status)) {
                throw new BankServer.ApiError(409, "ALREADY_DELIVERED", "The card has already been delivered");
            }
            return ok(address(r, obj(card, "shipmentAddress")));
        });
        server.route("GET", "public/addresses/{userId}/predictions", true, r -> {
            String input = r.need("input").toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement e : arr(store.seed, "streets")) {
                JsonObject street = e.getAsJsonObject();
                if (s(street, "description").toLowerCase().contains(input)) found.add(street);
            }
            return ok(found);
        });
        server.route("GET", "public/addresses/{userId}/parse", true, r -> {
            for (JsonElement e : arr(store.seed, "streets")) {
                if (r.need("place_id").equals(s(e.getAsJsonObject(), "placeId"))) return ok(e);
            }
            throw new BankServer.ApiError(404, "PLACE_NOT_FOUND", "Unknown place");
        });
    }

    private static JsonObject shown(JsonObject card) {
        JsonObject c = card.deepCopy();
        for (String key : PRIVATE) c.remove(key);
        c.remove("fullPan");
        return c;
    }

    static JsonObject card(JsonObject user, String mp) {
        for (JsonElement e : arr(user, "cards")) {
            if (mp.equals(s(e.getAsJsonObject(), "num_mp"))) return e.getAsJsonObject();
        }
        throw new BankServer.ApiError(404, "CARD_NOT_FOUND", "Unknown card");
    }

    /** A card waiting for activation, named by its number or by the code sent with it. */
    private static JsonObject pending(JsonObject user, String mp) {
        for (JsonElement e : arr(user, "cards")) {
            JsonObject c = e.getAsJsonObject();
            if ((mp.equals(s(c, "num_mp")) || mp.equalsIgnoreCase(String.valueOf(s(c, "activationCode"))))
                    && !"ACTIVE".equals(s(c, "status"))) return c;
        }
        throw new BankServer.ApiError(404, "CARD_NOT_FOUND", "No card waiting for activation with this code");
    }

    private static void checkPin(String pin, String confirm) {
        if (!pin.matches("\\d{4}")) throw new BankServer.ApiError(400, "INVALID_PIN_FORMAT", "The PIN must have 4 digits");
        if (pin.chars().distinct().count() == 1 || "0123456789".contains(pin) || "9876543210".contains(pin)) {
            throw new BankServer.ApiError(400, "INVALID_PIN_FORMAT", "The PIN is too easy to guess");
        }
        if (confirm != null && !confirm.equals(pin)) throw new BankServer.ApiError(400, "PINS_DIFFER", "The PINs differ");
    }

    private static int maxVirtual(Store store) {
        return (int) d(obj(obj(obj(store.seed, "resources"), "standard"), "max_cards"), "free_virtual");
    }

    private static JsonObject shipmentCard(BankServer.Req r) {
        for (JsonElement e : arr(r.user, "cards")) {
            JsonObject c = e.getAsJsonObject();
            if (r.var("shipmentId").equals(s(c.getAsJsonObject("core20"), "shipment_uuid"))) return c;
        }
        throw new BankServer.ApiError(404, "SHIPMENT_NOT_FOUND", "Unknown shipment");
    }

    private static JsonObject shipment(BankServer.Req r) {
        JsonObject card = shipmentCard(r);
        if (!card.has("shipmentAddress")) {
            JsonArray addresses = arr(r.user, "addresses");
            card.add("shipmentAddress", addresses.size() > 0 ? addresses.get(0).deepCopy() : new JsonObject());
        }
        return card.getAsJsonObject("shipmentAddress");
    }

    private static JsonObject address(BankServer.Req r, JsonObject into) {
        for (Map.Entry<String, JsonElement> e : r.params.entrySet()) into.add(e.getKey(), e.getValue());
        into.addProperty("userId", s(r.user, "id"));
        return into;
    }

    /** Issues a new active virtual card to the user. */
    static void issueVirtualCard(Store store, JsonObject user) {
        String mp = String.valueOf(70000000 + (int) (Math.random() * 9999999));
        JsonObject card = new JsonObject();
        card.addProperty("id", Long.parseLong(mp));
        card.addProperty("user_id", s(user, "id"));
        card.addProperty("num_mp", mp);
        card.addProperty("type", "VIRTUAL");
        card.addProperty("pan", "5375 **** **** " + mp.substring(4));
        card.addProperty("expiration_date", "12/30");
        card.addProperty("cvv2", mp.substring(5));
        card.addProperty("status", "ACTIVE");
        card.addProperty("blocked", 0);
        JsonObject core = obj(card, "core20");
        core.addProperty("card_uuid", store.newId("card"));
        core.addProperty("num_mp", mp);
        core.addProperty("status", "ACTIVE");
        arr(user, "cards").add(card);
    }
}
