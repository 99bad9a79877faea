// Stand-in for the bank API's account endpoints (part of BankServer): balance and movements, account details,
// sending and requesting money between users, external transfers, top-ups with saved cards, contacts matched by
// phone, referrals, cancel reasons and account deletion. Money moves between the balances of the store.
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

/**
 * The bank API's account routes, all registered on a BankServer by register() and working on the
 * JSON users and seed data of its Store. Money moves through store.book, once per side of each
 * movement. The private helpers below look up movements, requests and saved cards and check
 * amounts, throwing BankServer.ApiError so the handler stops before anything is written.
 */
final class AccountHandlers {

    private AccountHandlers() {
    }

    /**
     * Binds every account route at once. The limits object is looked up here a single time and
     * then shared by all the handlers that read topup, send and transfer bounds from it.
     */
    static void register(BankServer server) {
        Store store = server.store;
        JsonObject limits = obj(store.seed, "limits");

        // ---- balance, movements, details ----
        server.route("GET", "public/v2/users/{userId}/balance", true, r -> {
            JsonObject acc = store.account(r.user);
            String cur = s(acc, "currency");
            double withheld = d(acc, "withheld");
            // Only outgoing movements (negative amounts) count as spending. A movement is matched
            // by the start of its datetime: the full "yyyy-MM-dd" prefix for today, its first
            // seven characters ("yyyy-MM") for the month. For example, a movement of -12.5 stamped
            // today adds 12.5 to both totals, while one from earlier in the month adds only to
            // spentMonth.
            double spentToday = 0;
            double spentMonth = 0;
            String today = Store.now("yyyy-MM-dd");
            for (JsonElement e : arr(r.user, "transactions")) {
                JsonObject tx = e.getAsJsonObject();
                double a = d(tx, "amount");
                if (a >= 0) continue;
                if (s(tx, "datetime").startsWith(today)) spentToday -= a;
                if (s(tx, "datetime").startsWith(today.substring(0, 7))) spentMonth -= a;
            }
            JsonObject b = new JsonObject();
            // The available balance is the booked balance less what is withheld. For example, a
            // balance of 100 with 30 withheld gives availableBalance 70 and totalBalance 100.
            b.add("availableBalance", amount(d(acc, "balance") - withheld, cur));
            b.add("totalBalance", amount(d(acc, "balance"), cur));
            b.add("withheldBalance", amount(withheld, cur));
            b.add("spentToday", amount(spentToday, cur));
            b.add("spentThisMonth", amount(spentMonth, cur));
            // The single balance object is sent inside a one-element array.
            JsonArray list = new JsonArray();
            list.add(b);
            return ok(list);
        });
        server.route("GET", "public/users/{userId}/dashboard", true, r -> dashboard(store, r));
        server.route("GET", "public/accounts/{userId}/details", true, r -> {
            JsonObject profile = obj(r.user, "profile");
            JsonObject data = new JsonObject();
            // trim drops the stray edge space left when the first or the last name is empty.
            data.addProperty("holderName", (s(profile, "firstName") + " " + s(profile, "lastName")).trim());
            data.addProperty("accountNumber", s(store.account(r.user), "iban"));
            data.addProperty("destinationBank", s(obj(obj(store.seed, "resources"), "transfers"), "pecunia_bank"));
            return ok(data);
        });
        server.route("GET", "public/dashboard/{userId}/actions-tell-me", true, r -> {
            JsonArray actions = new JsonArray();
            // The top-up hint is offered only when the balance is zero or below; otherwise the
            // list is empty.
            if (store.balance(r.user) <= 0) {
                JsonObject a = new JsonObject();
                a.addProperty("title", "Add money");
                a.addProperty("description", "Top up your account to start using your card");
                a.addProperty("image", "");
                JsonObject button = new JsonObject();
                button.addProperty("buttonCaption", "Top up");
                button.addProperty("buttonType", "deeplink");
                button.addProperty("buttonUri", "bnext://topup");
                a.add("buttonInformation", button);
                actions.add(a);
            }
            return ok(actions);
        });
        server.route("POST", "public/accounts/{userId}/receipts/refund", true, r -> {
            // Only a flag is set on the movement; no money moves. An unknown operationUUID gives a
            // 404 from transaction().
            JsonObject tx = transaction(r.user, r.str("operationUUID"));
            tx.addProperty("refundRequested", true);
            return ok(new JsonObject());
        });
        server.route("POST", "public/payment-initiated/action/{paymentId}/accept", true, r -> decide(r, "ACCEPTED"));
        server.route("POST", "public/payment-initiated/action/{paymentId}/reject", true, r -> decide(r, "REJECTED"));

        // ---- limits for top-ups and sending ----
        server.route("GET", "public/users/{userId}/topup-info", true, r -> {
            // These bounds go out as bare numbers, while sendmoney-info and check-limits wrap
            // theirs with amount().
            JsonObject o = new JsonObject();
            o.addProperty("min_value", d(limits, "topupMin"));
            o.addProperty("max_value", d(limits, "topupMax"));
            return top(o);
        });
        server.route("GET", "public/users/{userId}/sendmoney-info", true, r -> {
            JsonObject data = new JsonObject();
            data.add("minAmount", amount(d(limits, "sendMin"), "EUR"));
            // The ceiling is the smaller of sendMax and the booked balance. For example, sendMax
            // 500 with a balance of 120 gives 120. The withheld part is not subtracted here,
            // although checkAmount subtracts it.
            data.add("maxAmount", amount(Math.min(d(limits, "sendMax"), store.balance(r.user)), "EUR"));
            return ok(data);
        });

        // ---- money between users ----
        server.route("POST", "public/accounts/{userId}/payments/send/{userTargetId}", true, r -> {
            // A target_user_id in the body takes precedence over the path id. If no user matches,
            // the path id is tried as a phone number. Sending to yourself is rejected with the
            // same 404 as an unknown user.
            JsonObject target = store.userById(r.str("target_user_id") != null ? r.str("target_user_id") : r.var("userTargetId"));
            if (target == null) target = store.userByPhone(r.var("userTargetId"));
            if (target == null || target == r.user) throw new BankServer.ApiError(404, "USER_NOT_FOUND", "Unknown recipient");
            double value = r.amount("amount");
            // The amount, funds and blocked checks all run before requireSca is called, and the
            // two bookings come last. That way a rejected request books nothing. Both sides are
            // booked with category 9, each naming the other party.
            checkAmount(store, r.user, value, d(limits, "sendMin"), d(limits, "sendMax"));
            AuthHandlers.requireSca(store, r);
            String concept = r.str("concept") == null ? "" : r.str("concept");
            store.book(r.user, -value, name(target), concept, 9);
            store.book(target, value, name(r.user), concept, 9);
            return ok(new JsonObject());
        });
        server.route("POST", "public/accounts/{userId}/payments/request/{userTargetId}", true, r -> {
            // Here the path id comes first and the body's mobile is the phone fallback. This is
            // the reverse of the send route.
            JsonObject target = store.userById(r.var("userTargetId"));
            if (target == null) target = store.userByPhone(r.str("mobile"));
            if (target == null || target == r.user) throw new BankServer.ApiError(404, "USER_NOT_FOUND", "Unknown user");
            double value = r.amount("amount");
            // A request only needs a positive amount. No limits or funds are checked and no money
            // moves until the request is accepted.
            if (value <= 0) throw new BankServer.ApiError(400, "INVALID_AMOUNT", "Invalid amount");
            JsonObject p = new JsonObject();
            p.addProperty("core20RequestPaymentId", store.newId("req"));
            p.addProperty("fromUserId", s(r.user, "id"));
            p.addProperty("toUserId", s(target, "id"));
            p.addProperty("state", "SENT");
            p.addProperty("dateRequested", Store.now("yyyy-MM-dd HH:mm:ss"));
            p.add("amount", amount(value, "EUR"));
            p.addProperty("concept", r.str("concept"));
            // Requests are kept in the shared seed, not under either user, so both parties can
            // find them.
            arr(store.seed, "paymentRequests").add(p);
            return ok(new JsonObject());
        });
        server.route("PUT", "public/accounts/{userId}/payments/received/{paymentId}/accept", true, r -> {
            // request() returns only SENT requests addressed to this user, so accepting the same
            // request a second time fails with a 404. The bounds 0 and Double.MAX_VALUE leave only
            // the positive, funds and blocked checks in force. The state changes only after both
            // bookings.
            JsonObject p = request(store, r);
            double value = d(p.getAsJsonObject("amount"), "amount");
            checkAmount(store, r.user, value, 0, Double.MAX_VALUE);
            AuthHandlers.requireSca(store, r);
            JsonObject from = store.userById(s(p, "fromUserId"));
            String concept = r.str("response_concept") != null ? r.str("response_concept") : s(p, "concept");
            store.book(r.user, -value, name(from), concept, 9);
            store.book(from, value, name(r.user), concept, 9);
            p.addProperty("state", "ACCEPTED");
            return ok(new JsonObject());
        });
        server.route("PUT", "public/accounts/{userId}/payments/received/{paymentId}/reject", true, r -> {
            // Like accept, this works only on a SENT request addressed to this user; no money
            // moves.
            request(store, r).addProperty("state", "REJECTED");
            return ok(new JsonObject());
        });
        server.route("GET", "public/accounts/{userId}/payments/dashboard", true, r -> {
            JsonArray received = new JsonArray();
            JsonArray sent = new JsonArray();
            for (JsonElement e : arr(store.seed, "paymentRequests")) {
                // A deep copy is taken so that the added userData never lands in the stored
                // request.
                JsonObject p = e.getAsJsonObject().deepCopy();
                // Requests addressed to this user are listed as received and those sent by this
                // user as sent; any other request is skipped.
                boolean mine = s(r.user, "id").equals(s(p, "toUserId"));
                if (!mine && !s(r.user, "id").equals(s(p, "fromUserId"))) continue;
                JsonObject other = store.userById(s(p, mine ? "fromUserId" : "toUserId"));
                JsonObject userData = new JsonObject();
                userData.addProperty("firstName", s(obj(other, "profile"), "firstName"));
                userData.addProperty("lastName", s(obj(other, "profile"), "lastName"));
                userData.addProperty("photo", s(other, "photo"));
                p.add("userData", userData);
                (mine ? received : sent).add(p);
            }
            JsonObject o = new JsonObject();
            o.add("received", received);
            o.add("sent", sent);
            o.add("cashOrders", arr(r.user, "cashOrders"));
            return top(o);
        });

        // ---- external transfers (to an IBAN) ----
        server.route("GET", "public/accounts/{userId}/transfers/favorites", true, r -> {
            JsonArray favorites = new JsonArray();
            // One favourite per destination account, keeping the first transfer in list order. The
            // amount is stripped from the copy, leaving the stored transfer intact.
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement e : arr(r.user, "outerTransfers")) {
                JsonObject t = e.getAsJsonObject();
                if (seen.add(s(t, "destinationAccount"))) {
                    JsonObject f = t.deepCopy();
                    f.remove("amount");
                    favorites.add(f);
                }
            }
            return ok(favorites);
        });
        server.route("GET", "public/accounts/{userId}/transfers/outer", true, r -> ok(arr(r.user, "outerTransfers")));
        server.route("GET", "public/accounts/{userId}/transfers/transfer-out-price", true, r -> {
            JsonObject data = new JsonObject();
            // Users whose premium flag is true pay no fee; everyone else pays the transferFee
            // limit.
            double fee = r.user.has("premium") && r.user.get("premium").getAsBoolean() ? 0 : d(limits, "transferFee");
            data.addProperty("feeApplication", fee > 0);
            data.add("feeAmount", amount(fee, "EUR"));
            return ok(data);
        });
        server.route("GET", "public/accounts/{userId}/transfers/check-limits", true, r -> {
            JsonObject data = new JsonObject();
            data.add("minAmount", amount(d(limits, "transferMin"), "EUR"));
            data.add("maxAmount", amount(Math.min(d(limits, "transferMax"), store.balance(r.user)), "EUR"));
            data.add("dailyLimit", amount(d(limits, "transferDaily"), "EUR"));
            data.add("monthlyLimit", amount(d(limits, "transferMonthly"), "EUR"));
            return ok(data);
        });
        server.route("POST", "public/accounts/{userId}/transfers/check", true, r -> {
            JsonObject data = new JsonObject();
            // iban() is used here as well, so the check sees the same spaceless, upper-case form
            // that confirm books.
            data.addProperty("isValidDestinationAccount", validIban(iban(r)));
            return ok(data);
        });
        server.route("POST", "public/accounts/{userId}/transfers/confirm", true, r -> {
            String iban = iban(r);
            if (!validIban(iban)) throw new BankServer.ApiError(400, "INVALID_IBAN", "The account number is not valid");
            double value = r.amount("amount");
            double fee = r.user.has("premium") && r.user.get("premium").getAsBoolean() ? 0 : d(limits, "transferFee");
            // Both the funds check and the minimum apply to value plus fee. The maximum is raised
            // by the fee, so the cap still limits the value alone. For example, with transferMax
            // 1000 and a fee of 2, sending 1000 checks 1002 against 1002 and passes, and the
            // balance must cover 1002.
            checkAmount(store, r.user, value + fee, d(limits, "transferMin"), d(limits, "transferMax") + fee);
            AuthHandlers.requireSca(store, r);
            String recipient = r.str("recipient") == null ? iban : r.str("recipient");
            // The transfer is booked with category 10. The fee is a separate category 11 movement
            // whose description is the recipient. Category 11 is what the commission report sums.
            store.book(r.user, -value, recipient, r.str("concept") == null ? "" : r.str("concept"), 10);
            if (fee > 0) store.book(r.user, -fee, "Transfer fee", recipient, 11);
            JsonObject t = new JsonObject();
            t.addProperty("id", store.newId("out"));
            t.addProperty("name", recipient);
            t.addProperty("lastname", "");
            t.addProperty("destinationAccount", iban);
            t.add("amount", amount(value, "EUR"));
            // The record is added to outerTransfers, which is where the favourites and outer
            // routes read from.
            arr(r.user, "outerTransfers").add(t);
            return ok(new JsonObject());
        });
        server.route("GET", "public/v2/users/commission/report/{year}", true, r -> {
            double fees = 0;
            for (JsonElement e : arr(r.user, "transactions")) {
                JsonObject tx = e.getAsJsonObject();
                // Only category 11 movements whose datetime starts with the path year count. Fees
                // are booked as negative amounts, so subtracting them gives a positive total. For
                // example, two fees of -2 give a total of 4.
                if (d(tx, "category") == 11 && s(tx, "datetime").startsWith(r.var("year"))) fees -= d(tx, "amount");
            }
            JsonObject data = new JsonObject();
            data.addProperty("year", r.var("year"));
            data.add("total", amount(fees, "EUR"));
            // The report itself is a document the app opens.
            data.addProperty("url", "https://bank.example/documents/commissions/" + s(r.user, "id") + "/" + r.var("year") + ".pdf");
            return ok(data);
        });

        // ---- top-ups with cards ----
        server.route("GET", "public/topups/{userId}/tokens", true, r -> ok(arr(r.user, "topupCards")));
        server.route("POST", "public/topups/{userId}/tokens", true, r -> {
            double value = r.amount("amount");
            checkTopup(limits, value);
            // Nothing is booked here. A pending payment is stored in the user's payments under a
            // fresh id, and the same id is returned as the uuid and at the end of the url.
            String pending = store.newId("pay");
            JsonObject p = new JsonObject();
            p.addProperty("id", pending);
            p.addProperty("amount", value);
            obj(r.user, "payments").add(pending, p);
            JsonObject data = new JsonObject();
            data.addProperty("url", "about:blank#payment/" + pending);
            data.addProperty("uuid", pending);
            return ok(data);
        });
        server.route("POST", "public/topups/{userId}/tokens/{tokenId}", true, r -> {
            JsonObject card = topupCard(r);
            double value = r.amount("amount");
            checkTopup(limits, value);
            // A saved card is charged at once as a category 8 movement. A user still in
            // PENDING_TOPUP becomes ACTIVE on this first charge.
            store.book(r.user, value, "Top-up " + s(card, "brand") + " " + s(card, "lastDigits"), r.str("concept") == null ? "" : r.str("concept"), 8);
            if ("PENDING_TOPUP".equals(s(r.user, "status"))) r.user.addProperty("status", "ACTIVE");
            // Charged at once: no payment page, so no url (the app reads a missing url as "charged").
            JsonObject data = new JsonObject();
            // The uuid is echoed from the request body, so it is null when the body has none.
            data.addProperty("uuid", r.str("uuid"));
            return ok(data);
        });
        server.route("DELETE", "public/topups/{userId}/tokens/{tokenId}", true, r -> {
            // topupCard() throws a 404 for an unknown token, so only a stored card is ever
            // removed.
            arr(r.user, "topupCards").remove(topupCard(r));
            return top(new JsonObject());
        });
        server.route("PUT", "public/topups/{userId}/tokens/{tokenId}", true, r -> {
            JsonObject card = topupCard(r);
            // need() is used for the alias, unlike the optional str() reads elsewhere.
            card.addProperty("alias", r.need("alias"));
            return ok(card);
        });

        // ---- contacts, referrals ----
        server.route("POST", "public/contacts/{userId}/match", true, r -> {
            JsonArray matched = new JsonArray();
            // Anything other than a JSON array body gives an empty match list.
            if (r.body.isJsonArray()) {
                for (JsonElement e : r.body.getAsJsonArray()) {
                    JsonObject contact = e.getAsJsonObject();
                    JsonObject u = store.userByPhone(s(contact, "phone"));
                    // Contacts whose phone matches no user, or matches the caller, are left out.
                    // The name and phone come from the contact, while the id and photo come from
                    // the matched user.
                    if (u == null || u == r.user) continue;
                    JsonObject c = new JsonObject();
                    c.addProperty("id", s(u, "id"));
                    c.addProperty("core20_id", s(u, "id"));
                    c.addProperty("phone", s(contact, "phone"));
                    c.addProperty("name", s(contact, "name"));
                    c.addProperty("photo", s(u, "photo") == null ? "" : s(u, "photo"));
                    c.addProperty("blocked", "BLOCKED".equals(s(u, "status")) ? 1 : 0);
                    matched.add(c);
                }
            }
            return ok(matched);
        });
        server.route("GET", "public/referrals/{userId}/information", true, r -> ok(obj(store.seed, "referralInfo")));
        server.route("GET", "public/referrals/{userId}/share-referral", true, r -> {
            String code = s(r.user, "referralCode");
            JsonObject data = new JsonObject();
            // Sharing needs a referral code and a status other than BLOCKED. Without a code, the
            // link and share text are null.
            data.addProperty("canShare", code != null && !"BLOCKED".equals(s(r.user, "status")));
            data.addProperty("referralCampaign", code);
            data.addProperty("referralLink", code == null ? null : "https://invite.example/" + code);
            data.addProperty("shareText", code == null ? null : "Join me with the code " + code);
            data.addProperty("title", "Invite your friends");
            return ok(data);
        });
        server.route("GET", "public/referrals/{userId}/invitations", true, r -> {
            JsonArray pending = new JsonArray();
            JsonArray completed = new JsonArray();
            // Every user is scanned for a referredBy equal to the caller's id. ACTIVE referrals
            // count as completed and all other statuses as pending. Each one is worth the same
            // reward, so the totals are reward times the count. For example, a reward of 10 with 3
            // pending gives amountPending 30.
            double reward = d(obj(store.seed, "referralInfo"), "reward");
            for (JsonElement e : store.users) {
                JsonObject u = e.getAsJsonObject();
                if (!s(r.user, "id").equals(s(u, "referredBy"))) continue;
                JsonObject p = new JsonObject();
                p.addProperty("firstName", s(obj(u, "profile"), "firstName"));
                p.addProperty("lastName", s(obj(u, "profile"), "lastName"));
                p.addProperty("infoStatus", s(u, "status"));
                p.add("amountReferral", amount(reward, "EUR"));
                ("ACTIVE".equals(s(u, "status")) ? completed : pending).add(p);
            }
            JsonObject users = new JsonObject();
            users.add("pending", pending);
            users.add("completed", completed);
            JsonObject amounts = new JsonObject();
            amounts.add("amountPending", amount(reward * pending.size(), "EUR"));
            amounts.add("amountComplete", amount(reward * completed.size(), "EUR"));
            JsonObject info = new JsonObject();
            info.addProperty("referralTitle", "Invite your friends");
            info.addProperty("referralInformation", s(obj(store.seed, "referralInfo"), "information"));
            info.addProperty("invitationsInformation", "Friends who joined with your code");
            JsonObject data = new JsonObject();
            data.add("information", info);
            data.add("users", users);
            data.add("amount", amounts);
            return ok(data);
        });

        // ---- leaving ----
        server.route("GET", "public/users/{userId}/cancel-reasons", true, r -> ok(arr(store.seed, "cancelReasons")));
        server.route("DELETE", "public/v2/users/{userId}", true, r -> {
            // The cancel reason is read first, so a missing reason fails before the withheld and
            // balance checks.
            String reason = r.need("cancelReason");
            // Any withheld money blocks deletion with a 409.
            if (d(store.account(r.user), "withheld") > 0) {
                throw new BankServer.ApiError(409, "PENDING_OPERATIONS", "Cancel the pending operations first");
            }
            double left = store.balance(r.user);
            // A positive balance must first be sent to a valid IBAN, after strong authentication,
            // as a category 10 movement. A zero or negative balance skips this step. The IBAN is
            // booked as it was sent; it is not normalised as iban() would do.
            if (left > 0) {
                String iban = r.str("destinationAccount");
                if (!validIban(iban)) throw new BankServer.ApiError(400, "INVALID_IBAN", "An account for the remaining balance is needed");
                AuthHandlers.requireSca(store, r);
                store.book(r.user, -left, iban, "Account closing", 10);
            }
            // The user is only marked DELETED and logged out; the record stays in the store.
            r.user.addProperty("status", "DELETED");
            r.user.addProperty("cancelReason", reason);
            r.user.addProperty("deletedAt", Store.now("yyyy-MM-dd'T'HH:mm:ss"));
            store.logout(r.user);
            return ok(new JsonObject());
        });
    }

    /** Movements grouped by day, newest first, one page at a time (page from 1, or after lastFetchedId). */
    private static JsonObject dashboard(Store store, BankServer.Req r) {
        JsonArray all = arr(r.user, "transactions");
        // records defaults to 20 and page to 1. Values that are not numbers make parseInt throw,
        // and nothing here catches it.
        int records = r.str("records") == null ? 20 : Integer.parseInt(r.str("records"));
        int page = r.str("page") == null ? 1 : Integer.parseInt(r.str("page"));
        // page 0 or below is clamped to the first row. For example, page 3 with 20 records starts
        // at row 40.
        int from = Math.max(0, page - 1) * records;
        String last = r.str("lastFetchedId");
        if (last != null && !last.isEmpty()) {
            // A lastFetchedId found in the list overrides the page and starts just after the last
            // row with that id. An unknown id leaves the page offset in place.
            for (int i = 0; i < all.size(); i++) if (last.equals(s(all.get(i).getAsJsonObject(), "id"))) from = i + 1;
        }
        JsonArray statements = new JsonArray();
        JsonObject day = null;
        // Rows are taken in stored order. A new day group starts whenever the date differs from
        // the previous row's, so a date split by other dates appears in more than one group.
        for (int i = from; i < Math.min(all.size(), from + records); i++) {
            JsonObject tx = all.get(i).getAsJsonObject();
            // Every datetime must be at least ten characters long here, or substring throws.
            String date = s(tx, "datetime").substring(0, 10);
            if (day == null || !date.equals(s(day, "date"))) {
                day = new JsonObject();
                day.addProperty("date", date);
                day.add("data", new JsonArray());
                statements.add(day);
            }
            JsonObject row = new JsonObject();
            row.addProperty("idCore20", s(tx, "id"));
            row.addProperty("operationUuid", s(tx, "id"));
            row.addProperty("valueDatetime", s(tx, "datetime"));
            row.addProperty("paymentDatetime", s(tx, "datetime"));
            row.addProperty("valueDate", date);
            row.addProperty("paymentDate", date);
            row.addProperty("amount", d(tx, "amount"));
            row.addProperty("amountForeign", d(tx, "amount"));
            row.addProperty("name", s(tx, "name"));
            row.addProperty("description", s(tx, "description"));
            row.addProperty("bnextCategory", (int) d(tx, "category"));
            row.addProperty("categorizationBnext", (int) d(tx, "category"));
            row.addProperty("balance", d(tx, "balance"));
            row.addProperty("logo", s(tx, "logo") == null ? "" : s(tx, "logo"));
            // A card payment names its card (by its number), any other movement the account.
            row.addProperty("accountNumber", s(tx, "card") != null ? s(tx, "card") : s(store.account(r.user), "iban"));
            day.getAsJsonArray("data").add(row);
        }
        JsonObject account = new JsonObject();
        account.addProperty("iban", s(store.account(r.user), "iban"));
        account.addProperty("balance", store.balance(r.user));
        account.add("statements", statements);
        JsonArray accounts = new JsonArray();
        accounts.add(account);
        JsonObject bank = new JsonObject();
        bank.add("accounts", accounts);
        JsonArray banks = new JsonArray();
        banks.add(bank);
        JsonObject o = new JsonObject();
        o.add("banks", banks);
        o.addProperty("scaStatements", "OK");
        // hasMore is true while rows remain past this page. For example, with 45 movements and 20
        // records, page 2 (from 20) gives true, since 40 < 45, and page 3 (from 40) gives false.
        o.addProperty("hasMore", from + records < all.size());
        return top(o);
    }

    /**
     * Only the state of the movement named by paymentId changes; no money moves.
     */
    private static JsonObject decide(BankServer.Req r, String state) {
        JsonObject tx = transaction(r.user, r.var("paymentId"));
        tx.addProperty("state", state);
        return ok(new JsonObject());
    }

    /**
     * Returns the first movement of this user with that id; a failed search throws a 404.
     */
    private static JsonObject transaction(JsonObject user, String id) {
        for (JsonElement e : arr(user, "transactions")) {
            if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new BankServer.ApiError(404, "TRANSACTION_NOT_FOUND", "Unknown movement");
    }

    /**
     * A request matches only if its id equals the path paymentId, it is addressed to this user and
     * it is still SENT.
     */
    private static JsonObject request(Store store, BankServer.Req r) {
        for (JsonElement e : arr(store.seed, "paymentRequests")) {
            JsonObject p = e.getAsJsonObject();
            if (r.var("paymentId").equals(s(p, "core20RequestPaymentId")) && s(r.user, "id").equals(s(p, "toUserId"))
                    && "SENT".equals(s(p, "state"))) return p;
        }
        throw new BankServer.ApiError(404, "PAYMENT_NOT_FOUND", "Unknown payment request");
    }

    /**
     * Saved cards are matched by their tokenUuid against the path tokenId.
     */
    private static JsonObject topupCard(BankServer.Req r) {
        for (JsonElement e : arr(r.user, "topupCards")) {
            if (r.var("tokenId").equals(s(e.getAsJsonObject(), "tokenUuid"))) return e.getAsJsonObject();
        }
        throw new BankServer.ApiError(404, "CARD_NOT_FOUND", "Unknown saved card");
    }

    private static void checkTopup(JsonObject limits, double value) {
        // Both bounds are inclusive: an amount equal to topupMin or topupMax passes.
        if (value < d(limits, "topupMin") || value > d(limits, "topupMax")) {
            throw new BankServer.ApiError(400, "INVALID_AMOUNT", "The amount is out of the top-up limits");
        }
    }

    /**
     * The checks run in order: amount bounds, then funds, then blocked status. So a blocked user
     * who is also short of money gets INSUFFICIENT_FUNDS. Funds are the balance less what is
     * withheld. For example, a balance of 50 with 20 withheld rejects a value of 40, since 40 >
     * 30.
     */
    private static void checkAmount(Store store, JsonObject user, double value, double min, double max) {
        if (value <= 0 || value < min || value > max) throw new BankServer.ApiError(400, "INVALID_AMOUNT", "The amount is out of the limits");
        if (value > store.balance(user) - d(store.account(user), "withheld")) {
            throw new BankServer.ApiError(400, "INSUFFICIENT_FUNDS", "Not enough balance");
        }
        if ("BLOCKED".equals(s(user, "status"))) throw new BankServer.ApiError(403, "USER_BLOCKED", "The user is blocked");
    }

    private static String iban(BankServer.Req r) {
        // The first of these body keys that is present wins. Its value has spaces removed and is
        // upper-cased; null comes back if none is present.
        for (String key : new String[]{"iban", "destinationAccount", "accountNumber", "account"}) {
            if (r.str(key) != null) return r.str(key).replace(" ", "").toUpperCase();
        }
        return null;
    }

    /** IBAN check digits (ISO 13616 mod 97). */
    static boolean validIban(String iban) {
        // The text must have two letters, two digits, then 10 to 30 letters or digits. The first
        // four characters are moved to the end, and letters count as 10 to 35.
        if (iban == null) return false;
        String s = iban.replace(" ", "").toUpperCase();
        if (!s.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}")) return false;
        String moved = s.substring(4) + s.substring(0, 4);
        int rem = 0;
        for (char c : moved.toCharArray()) {
            int v = Character.isDigit(c) ? c - '0' : c - 'A' + 10;
            // The remainder is taken one character at a time to avoid a huge number. A letter's
            // value has two digits, so it shifts the remainder by 100, not 10. For example,
            // remainder 5 followed by 'B' (11) gives (500 + 11) % 97 = 26. The IBAN is valid when
            // the final remainder is 1.
            rem = v > 9 ? (rem * 100 + v) % 97 : (rem * 10 + v) % 97;
        }
        return rem == 1;
    }

    static String name(JsonObject user) {
        JsonObject p = obj(user, "profile");
        // Missing name parts count as empty. When both are missing, the user's full phone from
        // Store.fullPhone is used instead.
        String n = ((s(p, "firstName") == null ? "" : s(p, "firstName")) + " " + (s(p, "lastName") == null ? "" : s(p, "lastName"))).trim();
        return n.isEmpty() ? Store.fullPhone(user) : n;
    }
}
