// Stand-in for the bank API's identity endpoints (part of BankServer): SMS verification, login / logout,
// password recovery and change, registration and KYC steps, the user's own data and strong customer
// authentication by SMS.
package stubs.server;

import static stubs.server.BankServer.ok;
import static stubs.server.BankServer.top;
import static stubs.server.Store.obj;
import static stubs.server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.UUID;

final class AuthHandlers {

    private AuthHandlers() {
    }

    /** Fields of a user the server keeps for itself and never returns in the user's data. */
    private static final String[] PRIVATE = {"password", "account", "cards", "transactions", "topupCards", "loyalty",
            "referrals", "roundUp", "cryptoTransfer", "cashOrders", "payments", "lastToken", "lastRefreshToken", "emailCode", "smsToken",
            "sca", "premium", "referralCode", "referredBy", "cashUser", "cryptoBalance", "outerTransfers", "blockedReason", "actions",
            "b3x", "auxDocument", "cancelReason"};

    static void register(BankServer server) {
        Store store = server.store;

        // ---- SMS verification of a phone ----
        server.route("POST", "public/verification/sms", false, r -> {
            String username = r.need("username");
            JsonObject v = new JsonObject();
            v.addProperty("username", username);
            v.addProperty("code", store.sendCode(username, 6));
            String token = UUID.randomUUID().toString();
            store.verifications.put(token, v);
            JsonObject data = new JsonObject();
            data.addProperty("verificationToken", token);
            return ok(data);
        });
        server.route("POST", "public/verification/sms/confirm", false, r -> {
            JsonObject v = store.verifications.get(r.need("verificationToken"));
            if (v == null) throw new BankServer.ApiError(404, "VERIFICATION_NOT_FOUND", "Verification not found");
            if (!r.need("verificationCode").equals(s(v, "code"))) {
                throw new BankServer.ApiError(400, "INVALID_CODE", "The code is not valid");
            }
            String temporary = UUID.randomUUID().toString();
            v.addProperty("confirmed", true);
            v.addProperty("temporaryToken", temporary);
            JsonObject data = new JsonObject();
            data.addProperty("userExists", store.userByPhone(s(v, "username")) != null);
            data.addProperty("temporaryToken", temporary);
            return ok(data);
        });

        // ---- login, logout ----
        server.route("POST", "public/auth/mobile/login", false, r -> {
            JsonObject user = store.userByPhone(r.need("username"));
            if (user == null || !r.need("password").equals(s(user, "password"))) {
                throw new BankServer.ApiError(400, "INVALID_CREDENTIALS", "Wrong phone or password");
            }
            store.login(user);
            return ok(tokens(user));
        });
        server.route("POST", "public/auth/{userId}/logout", true, r -> {
            store.logout(r.user);
            return ok(new JsonObject());
        });

        // ---- password: recovery by SMS, reset, change, verify ----
        server.route("POST", "public/auth/password-recovery/verification", false, r -> {
            JsonObject user = userOf(store, r);
            String id = UUID.randomUUID().toString();
            JsonObject rec = new JsonObject();
            rec.addProperty("userId", s(user, "id"));
            rec.addProperty("code", store.sendCode(Store.fullPhone(user), 6));
            store.recoveries.put(id, rec);
            JsonObject data = new JsonObject();
            data.addProperty("verificationId", id);
            return ok(data);
        });
        server.route("POST", "public/auth/password-recovery/confirmation", false, r -> {
            JsonObject user = userOf(store, r);
            JsonObject rec = store.recoveries.get(r.need("verificationId"));
            if (rec == null || !s(user, "id").equals(s(rec, "userId"))) {
                throw new BankServer.ApiError(404, "VERIFICATION_NOT_FOUND", "Verification not found");
            }
            if (!r.need("pin").equals(s(rec, "code"))) throw new BankServer.ApiError(400, "INVALID_CODE", "The code is not valid");
            String temporary = UUID.randomUUID().toString();
            rec.addProperty("temporaryToken", temporary);
            JsonObject data = new JsonObject();
            data.addProperty("exists", true);
            data.addProperty("temporaryToken", temporary);
            return ok(data);
        });
        server.route("POST", "public/auth/password-recovery/reset", false, r -> {
            JsonObject user = userOf(store, r);
            String temporary = r.need("temporaryToken");
            JsonObject rec = null;
            for (JsonObject candidate : store.recoveries.values()) {
                if (temporary.equals(s(candidate, "temporaryToken")) && s(user, "id").equals(s(candidate, "userId"))) rec = candidate;
            }
            if (rec == null) throw new BankServer.ApiError(400, "INVALID_TOKEN", "The recovery token is not valid");
            setPassword(store, user, r.need("password"), r.str("confirmPassword"));
            store.recoveries.values().remove(rec);
            return top(new JsonObject());
        });
        server.route("PUT", "public/auth/mobile/password/change/{userId}", true, r -> {
            if (!r.need("oldPassword").equals(s(r.user, "password"))) {
                throw new BankServer.ApiError(400, "INVALID_PASSWORD", "The current password is wrong");
            }
            setPassword(store, r.user, r.need("newPassword"), r.str("confirmPassword"));
            store.login(r.user);
            return top(tokens(r.user));
        });
        server.route("POST", "public/auth/{userId}/password/verify", true, r -> {
            if (!r.need("password").equals(s(r.user, "password"))) {
                throw new BankServer.ApiError(400, "INVALID_PASSWORD", "The password is wrong");
            }
            return ok(new JsonObject());
        });

        // ---- registration ----
        server.route("POST", "public/v2/users", false, r -> {
            String username = r.need("username");
            JsonObject verified = null;
            for (JsonObject v : store.verifications.values()) {
                if (v.has("confirmed") && Store.digits(username).equals(Store.digits(s(v, "username")))) verified = v;
            }
            if (verified == null) throw new BankServer.ApiError(403, "PHONE_NOT_VERIFIED", "The phone has not been verified");
            if (store.userByPhone(username) != null) throw new BankServer.ApiError(409, "USER_ALREADY_EXISTS", "The user already exists");
            String password = r.need("password");
            if (password.length() < 6) throw new BankServer.ApiError(400, "INVALID_PASSWORD", "The password is too short");
            String digits = Store.digits(username);
            JsonObject user = new JsonObject();
            user.addProperty("id", store.newId("user"));
            user.addProperty("phonePrefix", "+" + digits.substring(0, Math.max(0, digits.length() - 9)));
            user.addProperty("phone", digits.substring(Math.max(0, digits.length() - 9)));
            user.addProperty("email", r.str("email"));
            user.addProperty("status", "REGISTER");
            user.addProperty("origin", "ANDROID");
            user.addProperty("password", password);
            user.addProperty("smsToken", s(verified, "temporaryToken"));
            user.add("validations", r.obj("validations") == null ? new JsonObject() : r.obj("validations"));
            boolean emailValidated = "true".equals(s(obj(verified, "validations"), "email"))
                    && s(verified, "email") != null && s(verified, "email").equalsIgnoreCase(String.valueOf(r.str("email")));
            obj(user, "validations").addProperty("email", emailValidated);
            user.add("profile", new JsonObject());
            user.add("addresses", new JsonArray());
            user.addProperty("createdAt", Store.now("yyyy-MM-dd'T'HH:mm:ss"));
            JsonObject account = obj(user, "account");
            // The IBAN's two check digits are always 00 here, while an IBAN under ISO 13616
            // carries check digits computed from the rest of the number. The 20 digits that follow
            // come from the hash of the phone digits, zero-padded.
            account.addProperty("iban", "ES00" + String.format("%020d", Math.abs(digits.hashCode())));
            account.addProperty("balance", 0.0);
            account.addProperty("currency", "EUR");
            store.users.add(user);
            String token = store.login(user);
            JsonObject data = new JsonObject();
            data.addProperty("id", s(user, "id"));
            data.addProperty("status", s(user, "status"));
            JsonObject auth = new JsonObject();
            auth.addProperty("token", token);
            data.add("authorization", auth);
            return ok(data);
        });
        // The app validates the email before it creates the user: then the confirmed phone verification holds it.
        server.route("POST", "public/users/{smsToken}/validate-email", false, r -> {
            JsonObject user = userBySmsToken(store, r.var("smsToken"));
            String phone = user.has("id") ? Store.fullPhone(user) : s(user, "username");
            user.addProperty("email", r.need("email"));
            user.addProperty("emailCode", store.sendCode(phone, 6));
            return ok(new JsonObject());
        });
        server.route("PUT", "public/users/{smsToken}/validate-email", false, r -> {
            JsonObject user = userBySmsToken(store, r.var("smsToken"));
            if (!r.need("email").equals(s(user, "email")) || !r.need("code").equals(s(user, "emailCode"))) {
                throw new BankServer.ApiError(400, "INVALID_CODE", "The code is not valid");
            }
            obj(user, "validations").addProperty("email", true);
            return ok(new JsonObject());
        });
        server.route("GET", "public/users/myself", true, r -> top(myself(r.user)));
        server.route("PATCH", "public/users/{userId}", true, r -> {
            JsonObject u = r.user;
            JsonObject profile = r.obj("profile");
            if (profile != null) merge(obj(u, "profile"), profile);
            JsonObject identity = r.obj("identity");
            if (identity != null) merge(obj(u, "identity"), identity);
            JsonObject address = r.obj("address");
            if (address != null) {
                if (!address.has("addressType")) address.addProperty("addressType", "HOME");
                JsonArray list = Store.arr(u, "addresses");
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (s(address, "addressType").equals(s(list.get(i).getAsJsonObject(), "addressType"))) list.remove(i);
                }
                list.add(address);
            }
            for (String key : new String[]{"clientType", "complianceInfo", "communications"}) {
                if (r.obj(key) != null) u.add(key, r.obj(key));
            }
            if (r.str("phone") != null) {
                JsonObject other = store.userByPhone(r.str("phone_prefix") + r.str("phone"));
                if (other != null && other != u) throw new BankServer.ApiError(409, "PHONE_IN_USE", "The phone belongs to another user");
                u.addProperty("phonePrefix", r.str("phone_prefix") == null ? s(u, "phonePrefix") : r.str("phone_prefix"));
                u.addProperty("phone", r.str("phone"));
            }
            u.addProperty("updatedAt", Store.now("yyyy-MM-dd'T'HH:mm:ss"));
            return ok(publicUser(u));
        });

        // ---- KYC steps of the registration ----
        server.route("GET", "public/kyc/{userId}/allow-init", true, r -> {
            JsonObject data = new JsonObject();
            data.addProperty("allowed", !r.user.has("identity") || !"VALIDATED".equals(s(r.user.getAsJsonObject("identity"), "status")));
            return ok(data);
        });
        server.route("POST", "public/v2/users/{userId}/kyc", true, r -> {
            JsonObject identity = obj(r.user, "identity");
            identity.addProperty("scanId", r.need("scanId"));
            identity.addProperty("documentType", r.str("documentType"));
            identity.addProperty("status", "PENDING");
            // The document the scan server read for this scan fills the profile the data review shows.
            JsonObject doc = store.scans.get(r.need("scanId"));
            if (doc != null) {
                JsonObject profile = obj(r.user, "profile");
                String[] surnames = (s(doc, "surname") == null ? "" : s(doc, "surname")).trim().split("\\s+", 2);
                profile.addProperty("firstName", s(doc, "name"));
                profile.addProperty("lastName", surnames[0]);
                profile.addProperty("secondLastName", surnames.length > 1 ? surnames[1] : "");
                profile.addProperty("birthDate", isoDate(s(doc, "dateOfBirth")));
                profile.addProperty("nationality", s(doc, "nationality"));
                // The identity check records the country of birth as the document's country when none is known.
                if (s(profile, "birthCountry") == null) profile.addProperty("birthCountry", s(doc, "nationality"));
                identity.addProperty("number", s(doc, "personalNumber") != null ? s(doc, "personalNumber") : s(doc, "documentNumber"));
                identity.addProperty("expirationDate", isoDate(s(doc, "dateOfExpiry")));
            }
            return ok(new JsonObject());
        });
        server.route("POST", "public/users/{userId}/signs/bnext_agreement", true, r -> {
            String signId = store.newId("sign");
            JsonObject agreement = obj(r.user, "thirdPartyAgreement");
            agreement.addProperty("id", signId);
            agreement.addProperty("status", "SIGNED");
            JsonObject data = new JsonObject();
            data.addProperty("signId", signId);
            // The signing URL is a fixed empty page, about:blank with the sign id as its fragment.
            // No document to sign comes from it.
            data.addProperty("url", "about:blank#" + signId);
            return ok(data);
        });
        server.route("POST", "public/users/{userId}/kyc/confirm-data", true, r -> {
            obj(r.user, "identity").addProperty("status", "VALIDATED");
            if ("REGISTER".equals(s(r.user, "status"))) r.user.addProperty("status", "PENDING_TOPUP");
            return ok(new JsonObject());
        });
        server.route("POST", "public/v2/users/{userId}/actions", true, r -> {
            Store.arr(r.user, "actions").add(r.str("type") == null ? "SELECT_CARD" : r.str("type"));
            // The card chosen is issued at once: a virtual card the user holds from now on.
            if ("SELECT_CARD".equals(r.str("type")) || r.str("type") == null) CardHandlers.issueVirtualCard(store, r.user);
            return ok(new JsonObject());
        });
        server.route("GET", "public/users/{userId}/blocked-compliance-info", true, r -> {
            boolean blocked = "BLOCKED".equals(s(r.user, "status"));
            JsonObject data = new JsonObject();
            data.addProperty("status", s(r.user, "status"));
            data.addProperty("reason", blocked ? s(r.user, "blockedReason") : "");
            data.addProperty("title", blocked ? "Your account is blocked" : "");
            data.addProperty("body", blocked ? "Contact support to unblock it" : "");
            return ok(data);
        });
        server.route("GET", "public/v2/users/{userId}/updating-kyc-info", true, r -> {
            String status = s(obj(r.user, "identity"), "status");
            JsonObject data = new JsonObject();
            data.addProperty("status", status == null ? "NONE" : status);
            data.addProperty("title", "VALIDATED".equals(status) ? "Identity verified" : "Identity pending");
            data.addProperty("message", "VALIDATED".equals(status) ? "" : "We are checking your documents");
            return ok(data);
        });

        // ---- strong customer authentication by SMS ----
        server.route("POST", "public/verification/validate_sms_sca", false, r -> {
            JsonObject order = scaOrder(store, r.need("uuid"));
            if (!r.need("code").equals(s(order, "code"))) throw new BankServer.ApiError(400, "INVALID_CODE", "The code is not valid");
            order.addProperty("validated", true);
            return ok(scaData(r.str("uuid"), null));
        });
        server.route("POST", "public/verification/resend_sms_sca", false, r -> {
            JsonObject order = scaOrder(store, r.need("uuid"));
            order.addProperty("code", store.sendCode(Store.fullPhone(store.userById(s(order, "userId"))), 6));
            return ok(scaData(r.str("uuid"), null));
        });
    }

    /**
     * Strong customer authentication for an operation: passes when the request carries the uuid of an order
     * validated for this user (used once), else answers 406 with a new order whose code goes out by SMS.
     */
    static void requireSca(Store store, BankServer.Req r) {
        if (!r.user.has("sca") || !r.user.get("sca").getAsBoolean()) return;
        JsonObject done = r.scaUuid == null ? null : store.scaOrders.get(r.scaUuid);
        if (done != null && done.has("validated") && s(r.user, "id").equals(s(done, "userId"))) {
            store.scaOrders.remove(r.scaUuid);
            return;
        }
        String uuid = UUID.randomUUID().toString();
        JsonObject order = new JsonObject();
        order.addProperty("userId", s(r.user, "id"));
        order.addProperty("code", store.sendCode(Store.fullPhone(r.user), 6));
        store.scaOrders.put(uuid, order);
        JsonObject auth = new JsonObject();
        auth.addProperty("uuid", uuid);
        // As with signing, the URL given for the authentication is a fixed empty page. The order
        // only passes through validate_sms_sca with the code that sendCode produced.
        auth.addProperty("url", "about:blank#sca/" + uuid);
        JsonObject errorData = new JsonObject();
        errorData.add("authentication", auth);
        throw new BankServer.ApiError(406, "sms", "Strong customer authentication required", errorData);
    }

    private static JsonObject scaOrder(Store store, String uuid) {
        JsonObject order = store.scaOrders.get(uuid);
        if (order == null) throw new BankServer.ApiError(404, "SCA_NOT_FOUND", "Authentication not found");
        return order;
    }

    private static JsonObject scaData(String uuid, String code) {
        JsonObject auth = new JsonObject();
        auth.addProperty("uuid", uuid);
        auth.addProperty("code", code);
        JsonObject data = new JsonObject();
        data.add("authentication", auth);
        return data;
    }

    private static JsonObject tokens(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("token", s(user, "lastToken"));
        data.addProperty("refreshToken", s(user, "lastRefreshToken"));
        return data;
    }

    private static JsonObject userOf(Store store, BankServer.Req r) {
        String prefix = r.str("phonePrefix");
        JsonObject user = store.userByPhone((prefix == null ? "" : prefix) + r.need("phone"));
        if (user == null) throw new BankServer.ApiError(404, "USER_NOT_FOUND", "No user with this phone");
        return user;
    }

    private static JsonObject userBySmsToken(Store store, String token) {
        for (JsonElement e : store.users) {
            if (token.equals(s(e.getAsJsonObject(), "smsToken"))) return e.getAsJsonObject();
        }
        for (JsonObject v : store.verifications.values()) {
            if (v.has("confirmed") && token.equals(s(v, "temporaryToken")) && store.userByPhone(s(v, "username")) == null) return v;
        }
        throw new BankServer.ApiError(404, "USER_NOT_FOUND", "No user for this token");
    }

    private static void setPassword(Store store, JsonObject user, String password, String confirm) {
        if (confirm != null && !confirm.equals(password)) throw new BankServer.ApiError(400, "PASSWORDS_DIFFER", "The passwords differ");
        if (password.length() < 6) throw new BankServer.ApiError(400, "INVALID_PASSWORD", "The password is too short");
        user.addProperty("password", password);
        store.logout(user);
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getValue().isJsonNull()) into.add(e.getKey(), e.getValue());
        }
    }

    /** The user as the API shows it: everything but the server's own fields. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject out = user.deepCopy();
        for (String key : PRIVATE) out.remove(key);
        return out;
    }

    /** The user's own data, with the legacy snake-case names the older user model reads as well. */
    static JsonObject myself(JsonObject user) {
        JsonObject out = publicUser(user);
        JsonObject profile = obj(out, "profile");
        out.addProperty("phone_prefix", s(user, "phonePrefix"));
        out.addProperty("phone_verified", true);
        out.addProperty("id_api", s(user, "id"));
        for (String key : new String[]{"nationality", "birthCountry", "birthCity"}) {
            if (!out.has(key) && s(profile, key) != null) out.addProperty(key, s(profile, key));
        }
        JsonArray roles = new JsonArray();
        roles.add(user.has("premium") && user.get("premium").getAsBoolean() ? "PREMIUM" : "STANDARD");
        out.add("roles", roles);
        JsonObject data = new JsonObject();
        data.addProperty("email", s(user, "email"));
        data.addProperty("email_verified", user.has("validations") && Boolean.TRUE.equals(bool(user.getAsJsonObject("validations"), "email")));
        data.addProperty("first_name", s(profile, "firstName"));
        data.addProperty("last_name", s(profile, "lastName"));
        data.addProperty("second_last_name", s(profile, "secondLastName"));
        data.addProperty("birthday", s(profile, "birthDate"));
        JsonObject identity = user.has("identity") ? user.getAsJsonObject("identity") : new JsonObject();
        data.addProperty("identification", s(identity, "number"));
        data.addProperty("identification_type", s(identity, "documentType"));
        JsonArray addresses = Store.arr(out, "addresses");
        if (addresses.size() > 0) data.add("address", addresses.get(0));
        out.add("data", data);
        return out;
    }

    /** A scanned date (dd/MM/yyyy or yyyy-MM-dd) in the server's yyyy-MM-dd form. */
    private static String isoDate(String date) {
        if (date == null || !date.matches("\\d{2}[/.-]\\d{2}[/.-]\\d{4}")) return date;
        return date.substring(6) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2);
    }

    private static Boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsBoolean() : null;
    }
}
