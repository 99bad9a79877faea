// Stand-in for the rest of the bank API (part of BankServer): app resources, dashboard banners, support tree and
// help chat token, loyalty (cashback offers, balance, withdrawal), marketplace, cash withdrawal / top-up codes at
// shops, the crypto-transfer service (CLABE payees, orders), round-up, crypto balance and the B3X token wallet,
// foreign-resident documents and profile photo; the document SDK's credentials and its licence server, which always refuses.
package stubs.server;

import static stubs.server.BankServer.ok;
import static stubs.server.BankServer.top;
import static stubs.server.Store.amount;
import static stubs.server.Store.arr;
import static stubs.server.Store.d;
import static stubs.server.Store.obj;
import static stubs.server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

final class ContentHandlers {

    private ContentHandlers() {
    }

    static void register(BankServer server) {
        Store store = server.store;
        JsonObject seed = store.seed;

        server.route("GET", "public/resources", false, r -> top(obj(seed, "resources")));
        server.route("GET", "public/dashboard", true, r -> {
            JsonObject banners = obj(seed, "banners").deepCopy();
            if (s(r.user, "referralCode") == null) banners.remove("referralLbl");
            return banners;
        });
        server.route("GET", "public/dashboard-b3x", true, r -> obj(seed, "b3xDashboard"));

        // ---- support ----
        server.route("GET", "public/support/{userId}/decisions-tree/{type}", true, r -> {
            JsonElement tree = obj(seed, "supportTrees").get(r.var("type"));
            if (tree == null) throw new BankServer.ApiError(404, "TREE_NOT_FOUND", "No support tree " + r.var("type"));
            return ok(tree);
        });
        server.route("POST", "public/zendesk/chat", true, r -> {
            String claims = "{\"external_id\":\"" + s(r.user, "id") + "\",\"email\":\"" + s(r.user, "email") + "\"}";
            JsonObject o = new JsonObject();
            o.addProperty("jwt", "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes()) + ".");
            return o;
        });

        // ---- loyalty (cashback) ----
        server.route("POST", "public/paylead/users/{userId}", true, r -> {
            JsonObject loyalty = obj(r.user, "loyalty");
            loyalty.addProperty("active", true);
            loyalty.addProperty("personalOffers", "true".equals(r.str("personalOffers")));
            if (!loyalty.has("tier")) loyalty.addProperty("tier", "TIER_1");
            return ok(new JsonObject());
        });
        server.route("GET", "public/paylead/users/{userId}/active", true, r -> loyaltyActive(r.user));
        server.route("GET", "public/paylead/users/{userId}", true, r -> {
            JsonObject loyalty = activeLoyalty(r.user);
            JsonObject data = new JsonObject();
            data.addProperty("tier", s(loyalty, "tier"));
            data.addProperty("tierLogoUrl", s(tier(seed, s(loyalty, "tier")), "imageUrl"));
            return ok(data);
        });
        server.route("GET", "public/paylead/tiers", true, r -> ok(obj(seed, "loyaltyInfo")));
        server.route("GET", "public/paylead/tiers/{tierId}", true, r -> {
            JsonObject t = tier(seed, r.var("tierId"));
            if (t == null) throw new BankServer.ApiError(404, "TIER_NOT_FOUND", "Unknown tier");
            return ok(t);
        });
        server.route("GET", "public/paylead/balance/{userId}", true, r -> {
            JsonObject loyalty = activeLoyalty(r.user);
            double month = 0;
            String thisMonth = Store.now("yyyy-MM");
            for (JsonElement e : arr(r.user, "transactions")) {
                JsonObject tx = e.getAsJsonObject();
                if (d(tx, "amount") < 0 && s(tx, "datetime").startsWith(thisMonth)) month -= d(tx, "amount");
            }
            JsonObject purchase = new JsonObject();
            purchase.add("totalMonthlyBnextAmount", amount(month, "EUR"));
            purchase.add("upgradeLevelAmount", amount(Math.max(0, d(obj(seed, "limits"), "loyaltyUpgrade") - month), "EUR"));
            purchase.add("downgradeLevelAmount", amount(d(obj(seed, "limits"), "loyaltyDowngrade"), "EUR"));
            JsonObject data = new JsonObject();
            data.add("payleadBalanceAvailable", amount(d(loyalty, "balance"), "EUR"));
            data.add("purchaseInfo", purchase);
            return ok(data);
        });
        server.route("GET", "public/paylead/users/{userId}/offers", true, r -> {
            JsonObject loyalty = activeLoyalty(r.user);
            JsonArray consumed = arr(loyalty, "consumed");
            JsonArray offers = new JsonArray();
            for (JsonElement e : arr(seed, "loyaltyOffers")) {
                JsonObject full = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                for (String key : new String[]{"id", "offerTitle", "offerSubtitle", "merchantName", "imageUrl", "iconUrl", "offerType", "offerLevel", "categories"}) {
                    if (full.has(key)) o.add(key, full.get(key));
                }
                o.addProperty("isConsumed", consumed.contains(full.get("id")));
                offers.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("categoryList", arr(seed, "loyaltyCategories"));
            data.add("payleadOffersList", offers);
            data.add("bannerList", new JsonArray());
            return ok(data);
        });
        server.route("GET", "public/paylead/users/{userId}/offer/{offerId}", true, r -> {
            JsonObject loyalty = activeLoyalty(r.user);
            for (JsonElement e : arr(seed, "loyaltyOffers")) {
                if (r.var("offerId").equals(s(e.getAsJsonObject(), "id"))) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    JsonObject userTier = new JsonObject();
                    userTier.addProperty("userTierName", s(tier(seed, s(loyalty, "tier")), "name"));
                    o.add("userTier", userTier);
                    return ok(o);
                }
            }
            throw new BankServer.ApiError(404, "OFFER_NOT_FOUND", "Unknown offer");
        });
        server.route("GET", "public/paylead/users/{userId}/transactions", true, r -> {
            JsonArray days = new JsonArray();
            JsonObject day = null;
            for (JsonElement e : arr(activeLoyalty(r.user), "transactions")) {
                JsonObject tx = e.getAsJsonObject();
                String date = s(tx, "creationDateTime").substring(0, 10);
                if (day == null || !date.equals(s(day, "date"))) {
                    day = new JsonObject();
                    day.addProperty("date", date);
                    day.add("transactions", new JsonArray());
                    days.add(day);
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "iconUrl", "merchantName", "subtitle", "cashback", "status"}) row.add(key, tx.get(key));
                day.getAsJsonArray("transactions").add(row);
            }
            return ok(days);
        });
        server.route("GET", "public/paylead/users/{userId}/transactions/{transactionId}", true, r -> {
            for (JsonElement e : arr(activeLoyalty(r.user), "transactions")) {
                if (r.var("transactionId").equals(s(e.getAsJsonObject(), "id"))) return ok(e);
            }
            throw new BankServer.ApiError(404, "TRANSACTION_NOT_FOUND", "Unknown cashback");
        });
        server.route("POST", "public/paylead/withdraw", true, r -> {
            JsonObject loyalty = activeLoyalty(r.user);
            JsonObject op = r.obj("operationAmount");
            double value = op == null ? d(loyalty, "balance") : d(op, "amount");
            if (value <= 0 || value > d(loyalty, "balance")) throw new BankServer.ApiError(400, "INSUFFICIENT_FUNDS", "Not enough cashback");
            loyalty.addProperty("balance", Store.round(d(loyalty, "balance") - value));
            store.book(r.user, value, "Cashback", "Loyalty withdrawal", 12);
            return ok(new JsonObject());
        });

        // ---- marketplace ----
        JsonObject market = obj(seed, "marketplace");
        server.route("GET", "public/marketplace/{userId}/categories-version", true, r -> ok(s(market, "version")));
        server.route("GET", "public/marketplace/{userId}/categories", true, r -> {
            JsonObject data = new JsonObject();
            data.addProperty("version", s(market, "version"));
            data.addProperty("segment", r.user.has("premium") && r.user.get("premium").getAsBoolean() ? "premium" : "standard");
            data.add("categories", arr(market, "categories"));
            return ok(data);
        });
        server.route("GET", "public/marketplace/{userId}/products/{productId}", true, r -> {
            for (JsonElement e : arr(market, "products")) {
                JsonObject p = e.getAsJsonObject();
                if (!r.var("productId").equals(s(p, "code"))) continue;
                if (p.has("premium") && p.get("premium").getAsBoolean() && !(r.user.has("premium") && r.user.get("premium").getAsBoolean())) {
                    throw new BankServer.ApiError(403, "PREMIUM_ONLY", "This product is for premium users");
                }
                JsonObject data = new JsonObject();
                data.add("product", p);
                return ok(data);
            }
            throw new BankServer.ApiError(404, "PRODUCT_NOT_FOUND", "Unknown product");
        });
        server.route("GET", "public/marketplace/{userId}/init/{product}", true, r -> {
            JsonObject data = new JsonObject();
            data.addProperty("marketplace_token", Store.now("yyyyMMddHHmmss") + "-" + s(r.user, "id"));
            data.addProperty("marketplace_date", Store.now("yyyy-MM-dd HH:mm:ss"));
            data.addProperty("marketplace_view", "https://partner.example/" + r.var("product") + "?user=" + s(r.user, "id"));
            return ok(data);
        });
        server.route("GET", "public/marketplace/{userId}/dashboard", true, r -> {
            JsonObject data = new JsonObject();
            data.add("modules", arr(market, "modules"));
            return ok(data);
        });

        // ---- cash at shops: withdrawal and top-up codes ----
        JsonObject cash = obj(seed, "viaCash");
        server.route("GET", "public/bnext-cash/health-check", true, r -> {
            // A user flagged "cashService" (DISABLED, DOWN) gets that status; DISABLED comes with its screen texts.
            JsonObject o = new JsonObject();
            o.addProperty("service", r.user.has("cashService") ? s(r.user, "cashService") : "UP");
            if ("DISABLED".equals(s(o, "service"))) o.add("screenInfo", obj(cash, "notAllowed"));
            return o;
        });
        server.route("GET", "public/bnext-cash/users/check", true, r -> {
            if (!r.user.has("cashUser")) throw new BankServer.ApiError(404, "USER_NOT_FOUND", "Not registered for cash");
            return ok(new JsonObject());
        });
        server.route("POST", "public/bnext-cash/users", true, r -> {
            r.user.addProperty("cashUser", true);
            return new JsonObject();
        });
        server.route("GET", "public/bnext-cash/resources", true, r -> obj(cash, "resources"));
        server.route("GET", "public/bnext-cash/users/limits", true, r -> {
            JsonObject res = obj(cash, "resources");
            JsonObject o = new JsonObject();
            for (String kind : new String[]{"topup", "withdrawal"}) {
                JsonObject limits = obj(obj(res, kind), "limits");
                JsonObject max = new JsonObject();
                max.addProperty("amount", (int) Math.min(d(obj(obj(limits, "max"), "operation"), "amount"),
                        kind.equals("withdrawal") ? Math.floor(store.balance(r.user)) : Double.MAX_VALUE));
                max.addProperty("currency", "EUR");
                JsonObject min = new JsonObject();
                min.addProperty("amount", (int) d(obj(obj(limits, "min"), "operation"), "amount"));
                min.addProperty("currency", "EUR");
                JsonObject k = new JsonObject();
                k.add("max", max);
                k.add("min", min);
                if (kind.equals("topup")) k.addProperty("available", (int) d(obj(obj(limits, "number"), "daily"), "available"));
                o.add(kind, k);
            }
            return o;
        });
        server.route("POST", "public/bnext-cash/orders/withdrawal", true, r -> cashOrder(store, cash, r, "WITHDRAWAL"));
        server.route("POST", "public/bnext-cash/orders/topup", true, r -> cashOrder(store, cash, r, "TOPUP"));
        server.route("GET", "public/bnext-cash/orders", true, r -> {
            JsonArray pending = new JsonArray();
            for (JsonElement e : arr(r.user, "cashOrders")) if ("PENDING".equals(s(e.getAsJsonObject(), "status"))) pending.add(e);
            JsonObject pagination = new JsonObject();
            pagination.addProperty("page", 0);
            pagination.addProperty("size", pending.size());
            JsonObject o = new JsonObject();
            o.add("content", pending);
            o.addProperty("contentSize", pending.size());
            o.add("pagination", pagination);
            o.addProperty("totalPages", 1);
            o.addProperty("totalSize", pending.size());
            return o;
        });
        server.route("DELETE", "public/bnext-cash/orders/{id}", true, r -> {
            for (JsonElement e : arr(r.user, "cashOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (r.var("id").equals(s(order, "id")) && "PENDING".equals(s(order, "status"))) {
                    order.addProperty("status", "CANCELLED");
                    if ("WITHDRAWAL".equals(s(order, "type"))) {
                        JsonObject acc = store.account(r.user);
                        acc.addProperty("withheld", Store.round(d(acc, "withheld") - d(obj(order, "baseAmount"), "amount") - d(obj(order, "feeAmount"), "amount")));
                    }
                    return ok(new JsonObject());
                }
            }
            throw new BankServer.ApiError(404, "ORDER_NOT_FOUND", "Unknown pending order");
        });
        server.route("GET", "public/bnext-cash/stores/nearby", true, r -> {
            // The stores within 10 km of lat/lng, nearest first.
            double lat = Double.parseDouble(r.need("lat"));
            double lng = Double.parseDouble(r.need("lng"));
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : arr(cash, "stores")) if (km(e.getAsJsonObject(), lat, lng) <= 10) near.add(e.getAsJsonObject());
            near.sort(Comparator.comparingDouble(st -> km(st, lat, lng)));
            JsonArray out = new JsonArray();
            near.forEach(out::add);
            return out;
        });
        server.route("GET", "public/bnext-cash/stores/bounds", true, r -> {
            JsonArray inside = new JsonArray();
            double top = Double.parseDouble(r.need("top_left_lat"));
            double left = Double.parseDouble(r.need("top_left_lng"));
            double bottom = Double.parseDouble(r.need("bottom_right_lat"));
            double right = Double.parseDouble(r.need("bottom_right_lng"));
            for (JsonElement e : arr(cash, "stores")) {
                JsonObject at = obj(e.getAsJsonObject(), "location");
                double lat = d(at, "lat");
                double lng = d(at, "lng");
                if (lat <= top && lat >= bottom && lng >= left && lng <= right) inside.add(e);
            }
            return inside;
        });

        // ---- crypto transfer (to Mexican CLABE accounts and users) ----
        JsonObject crypto = obj(seed, "cryptoTransfer");
        server.route("GET", "public/crypto-transfer/health-check", true, r -> {
            JsonObject data = new JsonObject();
            data.addProperty("service", "UP");
            return ok(data);
        });
        server.route("GET", "public/crypto-transfer/users/{userId}/check", true, r -> {
            ctUser(r.user);
            return ok(new JsonObject());
        });
        server.route("POST", "public/crypto-transfer/users/{userId}", true, r -> {
            obj(r.user, "cryptoTransfer").addProperty("registered", true);
            return ok(new JsonObject());
        });
        server.route("GET", "public/crypto-transfer/resources", true, r -> ok(obj(crypto, "resources")));
        server.route("GET", "public/crypto-transfer/countries", true, r -> ok(arr(crypto, "countries")));
        server.route("GET", "public/crypto-transfer/dashboard", true, r -> ok(obj(crypto, "dashboard")));
        server.route("GET", "public/crypto-transfer/info/{userId}/{type}", true, r -> {
            JsonElement info = obj(crypto, "info").get(r.var("type"));
            if (info == null) throw new BankServer.ApiError(404, "INFO_NOT_FOUND", "Unknown info");
            return ok(info);
        });
        server.route("GET", "public/crypto-transfer/beneficiary-fields/{userId}", true, r -> ok(arr(crypto, "beneficiaryFields")));
        server.route("GET", "public/crypto-transfer/users/{userId}/limits", true, r -> {
            JsonObject ct = ctUser(r.user);
            double month = 0;
            double today = 0;
            String day = Store.now("yyyy-MM-dd");
            for (JsonElement e : arr(ct, "orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!"CONFIRMED".equals(s(o, "status"))) continue;
                double a = d(obj(obj(o, "from"), "totalAmount"), "amount");
                month += a;
                if (String.valueOf(s(o, "date")).startsWith(day)) today += a;
            }
            JsonObject lim = obj(crypto, "limits");
            JsonObject max = new JsonObject();
            max.add("sender", amount(Math.min(d(lim, "maxOperation"), store.balance(r.user)), "EUR"));
            max.add("receiver", amount(d(lim, "maxOperation") * d(crypto, "rate"), "MXN"));
            JsonObject daily = new JsonObject();
            daily.add("current", amount(today, "EUR"));
            daily.add("maximum", amount(d(lim, "daily"), "EUR"));
            JsonObject monthly = new JsonObject();
            monthly.add("current", amount(month, "EUR"));
            monthly.add("maximum", amount(d(lim, "monthly"), "EUR"));
            JsonObject totals = new JsonObject();
            totals.add("transfer", amount(month, "EUR"));
            totals.add("daily", daily);
            totals.add("monthly", monthly);
            JsonObject data = new JsonObject();
            data.add("minimumAmount", amount(d(lim, "minOperation"), "EUR"));
            data.add("maximumAmount", max);
            data.add("totalAmounts", totals);
            return ok(data);
        });
        server.route("GET", "public/crypto-transfer/exchange-rate/{userId}", true, r -> {
            JsonObject ct = ctUser(r.user);
            String rateId = store.newId("rate");
            ct.addProperty("rateId", rateId);
            JsonObject fee = new JsonObject();
            fee.addProperty("percentageOverBaseAmount", d(crypto, "feePercentage"));
            JsonObject data = new JsonObject();
            data.addProperty("transferOrderRateId", rateId);
            data.addProperty("currencyFromUnit", r.str("fromUnit") == null ? "EUR" : r.str("fromUnit"));
            data.addProperty("currencyTo", r.str("to") == null ? "MXN" : r.str("to"));
            data.addProperty("exchangeRate", d(crypto, "rate"));
            data.add("fee", fee);
            return ok(data);
        });
        server.route("GET", "public/crypto-transfer/payments/{userId}/spei-clabe", true, r -> {
            JsonArray all = arr(ctUser(r.user), "payees");
            JsonArray favorites = new JsonArray();
            for (JsonElement e : all) if (e.getAsJsonObject().has("favorite") && e.getAsJsonObject().get("favorite").getAsBoolean()) favorites.add(e);
            JsonObject data = new JsonObject();
            data.add("recent", all);
            data.add("favorites", favorites);
            return ok(data);
        });
        server.route("POST", "public/crypto-transfer/orders/{userId}/payment-address", true, r -> {
            JsonObject ct = ctUser(r.user);
            // The app's payee form sends the account as paymentAddress {type, number}: a CLABE or a debit card.
            JsonObject address = r.str("clabe") == null ? obj(r.params, "paymentAddress") : null;
            boolean card = address != null && "DEBIT_CARD".equals(s(address, "type"));
            String clabe = (address == null ? r.need("clabe") : String.valueOf(s(address, "number"))).replace(" ", "");
            if (card ? !validCard(clabe) : !validClabe(clabe)) throw new BankServer.ApiError(400, card ? "INVALID_CARD" : "INVALID_CLABE", card ? "The card number is not valid" : "The CLABE is not valid");
            JsonObject payee = new JsonObject();
            payee.addProperty("id", store.newId("payee"));
            for (String key : new String[]{"name", "lastName", "email", "address"}) payee.addProperty(key, r.str(key));
            payee.addProperty("clabe", clabe);
            payee.addProperty("favorite", false);
            payee.addProperty("blocked", false);
            arr(ct, "payees").add(payee);
            JsonObject data = new JsonObject();
            data.addProperty("id", s(payee, "id"));
            return ok(data);
        });
        server.route("PUT", "public/crypto-transfer/orders/{userId}/payment-address/{paymentAddressId}", true, r -> {
            JsonObject payee = payee(ctUser(r.user), r.var("paymentAddressId"));
            for (String key : new String[]{"name", "lastName", "email"}) if (r.str(key) != null) payee.addProperty(key, r.str(key));
            if (r.str("favorite") != null) payee.addProperty("favorite", Boolean.parseBoolean(r.str("favorite")));
            return ok(new JsonObject());
        });
        server.route("POST", "public/crypto-transfer/users/{userId}/contacts", true, r -> {
            JsonArray found = new JsonArray();
            if (r.body.isJsonArray()) {
                for (JsonElement e : r.body.getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject u = store.userByPhone(String.valueOf(s(c, "phonePrefix")) + s(c, "phone"));
                    if (u == null) u = store.userByPhone(s(c, "phone"));
                    if (u == null) u = store.userByPhone(s(c, "phoneNumber"));
                    if (u == null || u == r.user || !obj(u, "cryptoTransfer").has("registered")) continue;
                    JsonObject contact = new JsonObject();
                    contact.addProperty("id", s(u, "id"));
                    contact.addProperty("name", s(obj(u, "profile"), "firstName"));
                    contact.addProperty("lastName", s(obj(u, "profile"), "lastName"));
                    contact.addProperty("phonePrefix", s(u, "phonePrefix"));
                    contact.addProperty("phone", s(u, "phone"));
                    contact.addProperty("favorite", false);
                    contact.addProperty("blocked", "BLOCKED".equals(s(u, "status")));
                    found.add(contact);
                }
            }
            JsonObject data = new JsonObject();
            data.add("recent", new JsonArray());
            data.add("contacts", found);
            return ok(data);
        });
        server.route("POST", "public/crypto-transfer/orders/{userId}", true, r -> {
            JsonObject ct = ctUser(r.user);
            if (!r.need("transferOrderRateId").equals(s(ct, "rateId"))) throw new BankServer.ApiError(409, "RATE_EXPIRED", "The exchange rate has expired");
            double base = d(r.obj("amount"), "amount");
            double fee = Store.round(base * d(crypto, "feePercentage") / 100);
            JsonObject lim = obj(crypto, "limits");
            if (base < d(lim, "minOperation") || base > d(lim, "maxOperation")) throw new BankServer.ApiError(400, "INVALID_AMOUNT", "The amount is out of the limits");
            if (base + fee > store.balance(r.user)) throw new BankServer.ApiError(400, "INSUFFICIENT_FUNDS", "Not enough balance");
            JsonObject rate = new JsonObject();
            rate.addProperty("currencyFromUnit", "EUR");
            rate.addProperty("currencyTo", "MXN");
            rate.addProperty("rate", d(crypto, "rate"));
            JsonObject from = new JsonObject();
            from.addProperty("userId", s(r.user, "id"));
            from.add("baseAmount", amount(base, "EUR"));
            from.add("feeAmount", amount(fee, "EUR"));
            from.add("totalAmount", amount(base + fee, "EUR"));
            JsonObject to = new JsonObject();
            JsonObject toAddress = r.obj("toPaymentAddress");
            if (toAddress != null) {
                JsonObject p = payee(ct, s(toAddress, "id"));
                to.addProperty("id", s(p, "id"));
                to.addProperty("paymentAddressId", s(p, "id"));
                to.addProperty("name", s(p, "name"));
                to.addProperty("surname", s(p, "lastName"));
                to.addProperty("clabe", s(p, "clabe"));
            } else {
                JsonObject u = store.userById(s(r.obj("to"), "userId"));
                if (u == null) throw new BankServer.ApiError(404, "USER_NOT_FOUND", "Unknown recipient");
                to.addProperty("userId", s(u, "id"));
                to.addProperty("name", s(obj(u, "profile"), "firstName"));
                to.addProperty("surname", s(obj(u, "profile"), "lastName"));
                to.addProperty("phonePrefix", s(u, "phonePrefix"));
                to.addProperty("phoneNumber", s(u, "phone"));
            }
            to.add("amount", amount(base * d(crypto, "rate"), "MXN"));
            to.add("exchangeRate", rate);
            JsonObject order = new JsonObject();
            order.addProperty("id", store.newId("ord"));
            order.addProperty("type", r.str("type"));
            order.addProperty("status", "CREATED");
            order.addProperty("date", Store.now("yyyy-MM-dd HH:mm:ss"));
            order.add("from", from);
            order.add("to", to);
            arr(ct, "orders").add(order);
            JsonObject data = new JsonObject();
            data.addProperty("transferOrderId", s(order, "id"));
            data.addProperty("type", s(order, "type"));
            data.add("from", from);
            data.add(toAddress != null ? "toPaymentAddress" : "to", to);
            return ok(data);
        });
        server.route("PUT", "public/crypto-transfer/orders/{userId}/{transferOrderId}", true, r -> {
            JsonObject order = null;
            for (JsonElement e : arr(ctUser(r.user), "orders")) if (r.var("transferOrderId").equals(s(e.getAsJsonObject(), "id"))) order = e.getAsJsonObject();
            if (order == null || !"CREATED".equals(s(order, "status"))) throw new BankServer.ApiError(404, "ORDER_NOT_FOUND", "No open order");
            AuthHandlers.requireSca(store, r);
            double total = d(obj(obj(order, "from"), "totalAmount"), "amount");
            if (total > store.balance(r.user)) throw new BankServer.ApiError(400, "INSUFFICIENT_FUNDS", "Not enough balance");
            store.book(r.user, -total, s(obj(order, "to"), "name"), r.str("concept") == null ? "Crypto transfer" : r.str("concept"), 10);
            order.addProperty("status", "CONFIRMED");
            order.addProperty("concept", r.str("concept"));
            order.addProperty("confirmedAt", Store.now("yyyy-MM-dd HH:mm:ss"));
            return ok(new JsonObject());
        });
        server.route("GET", "public/crypto-transfer/dashboard/orders/{userId}", true, r -> {
            JsonArray orders = arr(ctUser(r.user), "orders");
            int limit = r.str("limit") == null ? 20 : Integer.parseInt(r.str("limit"));
            int page = r.str("page") == null ? 1 : Integer.parseInt(r.str("page"));
            JsonArray days = new JsonArray();
            JsonObject day = null;
            for (int i = orders.size() - 1 - Math.max(0, page - 1) * limit, n = 0; i >= 0 && n < limit; i--, n++) {
                JsonObject o = orders.get(i).getAsJsonObject();
                String date = s(o, "date").substring(0, 10);
                if (day == null || !date.equals(s(day, "date"))) {
                    day = new JsonObject();
                    day.addProperty("date", date);
                    day.add("orders", new JsonArray());
                    days.add(day);
                }
                day.getAsJsonArray("orders").add(o);
            }
            JsonObject pagination = new JsonObject();
            pagination.addProperty("page", page);
            pagination.addProperty("pageSize", limit);
            pagination.addProperty("totalItems", orders.size());
            JsonObject data = new JsonObject();
            data.add("data", days);
            data.add("pagination", pagination);
            return ok(data);
        });

        // ---- round-up into the crypto wallet; crypto balance ----
        server.route("GET", "public/multiplier", true, r -> arr(seed, "multipliers"));
        server.route("GET", "public/users/{userId}", true, r -> {
            JsonObject round = obj(r.user, "roundUp");
            if (!round.has("multiplier")) throw new BankServer.ApiError(404, "USER_NOT_FOUND", "Round-up not set up");
            JsonObject o = new JsonObject();
            o.addProperty("id", s(r.user, "id"));
            o.addProperty("enabled", round.get("enabled").getAsBoolean());
            o.addProperty("multiplier", s(round, "multiplier"));
            return o;
        });
        server.route("POST", "public/users", true, r -> {
            JsonObject round = obj(r.user, "roundUp");
            round.addProperty("multiplier", multiplier(seed, r.need("multiplier")));
            round.addProperty("enabled", true);
            return new JsonObject();
        });
        server.route("PATCH", "public/users/update", true, r -> {
            JsonObject round = obj(r.user, "roundUp");
            if (!round.has("multiplier")) throw new BankServer.ApiError(404, "USER_NOT_FOUND", "Round-up not set up");
            if (r.str("multiplier") != null) round.addProperty("multiplier", multiplier(seed, r.str("multiplier")));
            if (r.str("enabled") != null) round.addProperty("enabled", Boolean.parseBoolean(r.str("enabled")));
            return new JsonObject();
        });
        server.route("GET", "public/icex/wallets/crypto-balance", true, r -> {
            JsonObject o = new JsonObject();
            o.add("total", amount(d(r.user, "cryptoBalance") + d(obj(r.user, "b3x"), "tokens") * d(obj(seed, "b3x"), "rate"), "EUR"));
            return o;
        });

        // ---- B3X token wallet ----
        JsonObject b3x = obj(seed, "b3x");
        server.route("GET", "public/icex/resources", true, r -> obj(b3x, "resources"));
        server.route("GET", "public/icex/currencies/b3x/rate", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("expiredAt", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 60_000L)));
            o.add("rate", amount(d(b3x, "rate"), "EUR"));
            return o;
        });
        server.route("GET", "public/icex/holders/check", true, r -> {
            holder(r.user);
            return new JsonObject();
        });
        server.route("POST", "public/icex/holders", true, r -> {
            JsonObject h = obj(r.user, "b3x");
            h.addProperty("holder", true);
            h.addProperty("fundsSource", r.str("fundsSource"));
            if (!h.has("walletAddress")) h.addProperty("walletAddress", "0x" + Integer.toHexString(s(r.user, "id").hashCode()) + "b3x");
            return new JsonObject();
        });
        server.route("GET", "public/icex/wallets/address", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("address", s(holder(r.user), "walletAddress"));
            return o;
        });
        server.route("GET", "public/icex/wallets/b3x", true, r -> {
            JsonObject h = holder(r.user);
            JsonObject o = new JsonObject();
            o.addProperty("id", "wallet-" + s(r.user, "id"));
            o.addProperty("holderId", s(r.user, "id"));
            o.addProperty("currency", "B3X");
            o.add("balance", amount(d(h, "tokens"), "B3X"));
            o.add("fiatBalance", amount(d(h, "tokens") * d(b3x, "rate"), "EUR"));
            o.add("fiatTotalInvestment", amount(d(h, "invested"), "EUR"));
            o.add("rate", amount(d(b3x, "rate"), "EUR"));
            return o;
        });
        server.route("GET", "public/icex/holders/wallets/B3X/apr", true, r -> {
            JsonObject level = b3xLevel(b3x, d(holder(r.user), "invested"));
            JsonObject o = new JsonObject();
            o.add("total", amount(d(holder(r.user), "tokens") * d(b3x, "rate") * d(level, "apr") / 100, "EUR"));
            // The rate the user's level earns, in the shape of a reward.
            JsonObject reward = new JsonObject();
            reward.add("valueApplied", amount(d(level, "apr"), "%"));
            reward.addProperty("type", "APR");
            JsonObject movement = new JsonObject();
            movement.add("reward", reward);
            o.add("movement", movement);
            return o;
        });
        server.route("GET", "public/icex/holders/levels", true, r -> {
            double invested = d(holder(r.user), "invested");
            JsonArray levels = arr(b3x, "levels");
            JsonObject current = b3xLevel(b3x, invested);
            JsonObject next = null;
            for (JsonElement e : levels) if (d(e.getAsJsonObject(), "from") > invested && next == null) next = e.getAsJsonObject();
            JsonObject level = new JsonObject();
            level.add("current", tierInfo(current));
            level.add("next", next == null ? null : tierInfo(next));
            level.add("remaining", amount(next == null ? 0 : d(next, "from") - invested, "EUR"));
            JsonObject o = new JsonObject();
            o.addProperty("id", s(current, "id"));
            o.add("level", level);
            return o;
        });
        server.route("GET", "public/icex/rewards", true, r -> {
            JsonArray rewards = new JsonArray();
            for (JsonElement e : arr(b3x, "levels")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject lv = new JsonObject();
                lv.addProperty("name", s(l, "name"));
                lv.addProperty("position", rewards.size() + 1);
                lv.add("amountFrom", amount(d(l, "from"), "EUR"));
                JsonObject reward = new JsonObject();
                reward.add("valueApplied", amount(d(l, "apr"), "%"));
                reward.addProperty("type", "APR");
                reward.add("level", lv);
                rewards.add(reward);
            }
            return rewards;
        });
        server.route("GET", "public/icex/transactions", true, r -> {
            JsonArray all = arr(holder(r.user), "transactions");
            int size = r.str("size") == null ? 20 : Integer.parseInt(r.str("size"));
            int page = r.str("page") == null ? 0 : Integer.parseInt(r.str("page"));
            JsonArray content = new JsonArray();
            for (int i = all.size() - 1 - page * size; i >= 0 && content.size() < size; i--) content.add(all.get(i));
            JsonObject pagination = new JsonObject();
            pagination.addProperty("page", page);
            pagination.addProperty("size", size);
            JsonObject o = new JsonObject();
            o.add("pagination", pagination);
            o.addProperty("totalPages", (all.size() + size - 1) / Math.max(1, size));
            o.addProperty("totalSize", all.size());
            o.addProperty("contentSize", content.size());
            o.add("content", content);
            return o;
        });
        server.route("POST", "public/icex/transactions/b3x/purchase", true, r -> {
            JsonObject h = holder(r.user);
            double fiat = r.amount("fiatAmount");
            double fee = d(b3x, "fee");
            if (fiat < d(b3x, "minimum")) throw new BankServer.ApiError(400, "INVALID_AMOUNT", "The amount is below the minimum");
            if (fiat > store.balance(r.user)) throw new BankServer.ApiError(400, "INSUFFICIENT_FUNDS", "Not enough balance");
            double tokens = Store.round((fiat - fee) / d(b3x, "rate"));
            store.book(r.user, -fiat, "B3X", "Purchase of " + tokens + " B3X", 13);
            h.addProperty("tokens", Store.round(d(h, "tokens") + tokens));
            h.addProperty("invested", Store.round(d(h, "invested") + fiat - fee));
            String now = Store.now("yyyy-MM-dd'T'HH:mm:ss");
            JsonObject tx = new JsonObject();
            tx.addProperty("id", store.newId("b3x"));
            tx.addProperty("holderId", s(r.user, "id"));
            tx.add("amount", amount(tokens, "B3X"));
            tx.add("fiatAmount", amount(fiat, "EUR"));
            tx.add("rate", amount(d(b3x, "rate"), "EUR"));
            tx.addProperty("operationType", "BUY");
            tx.addProperty("status", "COMPLETED");
            tx.addProperty("exchangeCreatedAt", now);
            tx.addProperty("createdAt", now);
            tx.addProperty("updatedAt", now);
            arr(h, "transactions").add(tx);
            return tx;
        });

        // ---- documents for foreign residents, profile photo ----
        server.route("GET", "public/kyc-foreign/document/{userId}", true, r -> {
            if (!r.user.has("auxDocument")) throw new BankServer.ApiError(404, "DOCUMENT_NOT_FOUND", "No document sent");
            return r.user.get("auxDocument");
        });
        server.route("POST", "public/kyc-foreign/document/send/{userId}", true, r -> {
            JsonObject doc = new JsonObject();
            doc.addProperty("status", "PENDING");
            doc.addProperty("type", r.need("type"));
            doc.addProperty("path", "documents/" + s(r.user, "id") + "/" + r.str("type"));
            doc.addProperty("file", r.str("fileDocument"));
            r.user.add("auxDocument", doc);
            return new JsonObject();
        });
        server.route("PUT", "public/kyc-foreign/document/resend/{userId}", true, r -> {
            if (!r.user.has("auxDocument")) throw new BankServer.ApiError(404, "DOCUMENT_NOT_FOUND", "No document sent");
            r.user.getAsJsonObject("auxDocument").addProperty("status", "PENDING");
            return new JsonObject();
        });
        server.route("POST", "v5/user/photo", true, r -> {
            r.user.addProperty("photo", "photos/" + s(r.user, "id") + "-" + store.newId("p") + ".jpg");
            return top(new JsonObject());
        });

        // ---- the identity-document SDK's credentials: a licence id for the user and the scan server (this one) ----
        server.route("GET", "verifid/credentials", true, r -> {
            JsonObject c = new JsonObject();
            c.addProperty("License", "license-" + s(r.user, "id"));
            c.addProperty("Server", server.baseUrl());
            c.addProperty("ServerAgent", server.baseUrl());
            return top(c);
        });

        // ---- the identity-document SDK's licence server: always refuses ----
        BankServer.Handler refuse = r -> {
            throw new BankServer.ApiError(403, "LICENSE_INVALID", "The licence is not valid");
        };
        for (String method : new String[]{"GET", "POST"}) {
            server.route(method, "mobb-license/rsa/license/new/{licenseId}/device/{deviceId}/info/{deviceInfo}", false, refuse);
            server.route(method, "mobb-id/license.json", false, refuse);
        }
    }

    /** A store's distance in km from lat/lng (equirectangular: the stores are a few km apart). */
    private static double km(JsonObject store, double lat, double lng) {
        JsonObject at = obj(store, "location");
        double x = Math.toRadians(d(at, "lng") - lng) * Math.cos(Math.toRadians((d(at, "lat") + lat) / 2));
        return 6371 * Math.hypot(x, Math.toRadians(d(at, "lat") - lat));
    }

    private static JsonObject loyaltyActive(JsonObject user) {
        JsonObject o = ok(user.has("loyalty") && obj(user, "loyalty").has("active") && obj(user, "loyalty").get("active").getAsBoolean());
        return o;
    }

    private static JsonObject activeLoyalty(JsonObject user) {
        JsonObject loyalty = obj(user, "loyalty");
        if (!loyalty.has("active") || !loyalty.get("active").getAsBoolean()) {
            throw new BankServer.ApiError(404, "USER_NOT_REGISTERED", "Not registered in the loyalty programme");
        }
        return loyalty;
    }

    private static JsonObject tier(JsonObject seed, String name) {
        for (JsonElement e : arr(obj(seed, "loyaltyInfo"), "tiersInfo")) {
            JsonObject t = e.getAsJsonObject();
            if (String.valueOf(name).equals(s(t, "id")) || String.valueOf(name).equals(s(t, "name"))) return t;
        }
        return null;
    }

    private static JsonObject cashOrder(Store store, JsonObject cash, BankServer.Req r, String type) {
        if (!r.user.has("cashUser")) throw new BankServer.ApiError(404, "USER_NOT_FOUND", "Not registered for cash");
        double value = d(r.obj("amount"), "amount");
        JsonObject rules = obj(obj(cash, "resources"), type.equals("TOPUP") ? "topup" : "withdrawal");
        JsonObject limits = obj(rules, "limits");
        if (value < d(obj(obj(limits, "min"), "operation"), "amount") || value > d(obj(obj(limits, "max"), "operation"), "amount")) {
            throw new BankServer.ApiError(400, "INVALID_AMOUNT", "The amount is out of the limits");
        }
        JsonObject fee = obj(rules, "fee");
        double feeValue = fee.has("enabled") && fee.get("enabled").getAsBoolean()
                ? Math.max(d(obj(fee, "minimumAmount"), "amount"), Store.round(value * d(fee, "percentage") / 100)) : 0;
        JsonObject acc = store.account(r.user);
        if (type.equals("WITHDRAWAL")) {
            if (value + feeValue > store.balance(r.user) - d(acc, "withheld")) throw new BankServer.ApiError(400, "INSUFFICIENT_FUNDS", "Not enough balance");
            acc.addProperty("withheld", Store.round(d(acc, "withheld") + value + feeValue));
        }
        StringBuilder barCode = new StringBuilder();
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            int digit = (int) (Math.random() * 10);
            barCode.append(digit);
            sum += i % 2 == 0 ? digit : 3 * digit;
        }
        barCode.append((10 - sum % 10) % 10); // the EAN-13 check digit, as the barcode writer requires
        JsonObject order = new JsonObject();
        order.addProperty("id", store.newId("cash"));
        order.addProperty("barCode", barCode.toString());
        order.add("baseAmount", amount(value, "EUR"));
        order.add("feeAmount", amount(feeValue, "EUR"));
        order.addProperty("createdAt", Store.now("yyyy-MM-dd'T'HH:mm:ss"));
        order.addProperty("expiresAt", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 48 * 3600_000L)));
        order.addProperty("status", "PENDING");
        order.addProperty("type", type);
        order.addProperty("userId", s(r.user, "id"));
        arr(r.user, "cashOrders").add(order);
        return order;
    }

    private static JsonObject holder(JsonObject user) {
        JsonObject h = obj(user, "b3x");
        if (!h.has("holder")) throw new BankServer.ApiError(404, "HOLDER_NOT_FOUND", "No B3X wallet yet");
        return h;
    }

    private static JsonObject b3xLevel(JsonObject b3x, double invested) {
        JsonObject current = null;
        for (JsonElement e : arr(b3x, "levels")) if (d(e.getAsJsonObject(), "from") <= invested) current = e.getAsJsonObject();
        return current == null ? new JsonObject() : current;
    }

    private static JsonObject tierInfo(JsonObject level) {
        JsonObject t = new JsonObject();
        t.addProperty("id", s(level, "id"));
        t.addProperty("name", s(level, "name"));
        t.add("limitAmount", amount(d(level, "from"), "EUR"));
        return t;
    }

    private static JsonObject ctUser(JsonObject user) {
        JsonObject ct = obj(user, "cryptoTransfer");
        if (!ct.has("registered")) throw new BankServer.ApiError(404, "USER_NOT_FOUND", "Not registered for crypto transfers");
        return ct;
    }

    private static JsonObject payee(JsonObject ct, String id) {
        for (JsonElement e : arr(ct, "payees")) if (String.valueOf(id).equals(s(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        throw new BankServer.ApiError(404, "PAYEE_NOT_FOUND", "Unknown payee");
    }

    /** CLABE: 18 digits, the last a weighted check digit (weights 3, 7, 1). */
    /** A 16-digit card number with a valid Luhn check digit. */
    static boolean validCard(String number) {
        if (!number.matches("\\d{16}")) return false;
        int sum = 0;
        for (int i = 0; i < 16; i++) {
            int digit = number.charAt(15 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    static boolean validClabe(String clabe) {
        if (!clabe.matches("\\d{18}")) return false;
        int[] w = {3, 7, 1};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += ((clabe.charAt(i) - '0') * w[i % 3]) % 10;
        return (10 - sum % 10) % 10 == clabe.charAt(17) - '0';
    }

    private static String multiplier(JsonObject seed, String code) {
        for (JsonElement e : arr(seed, "multipliers")) {
            JsonObject m = e.getAsJsonObject();
            if (code.equals(s(m, "id")) || code.equals(s(m, "code"))) return s(m, "code");
        }
        throw new BankServer.ApiError(400, "INVALID_MULTIPLIER", "Unknown multiplier");
    }
}
