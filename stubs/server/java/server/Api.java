// Stand-in for the app's server (not part of the app): the POST endpoints under /api/ that
// com.peltavel.pharmacy.customer.network.ApiInterface calls, with its form field names, and the two
// payment pages the app opens in a browser. Every answer is JSON with the keys of the app's models;
// the outcome is in "status", as the screens read it.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Api {
    static final Gson GSON = new Gson();
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    final Data data;
    final Sms sms;
    volatile Gateway gateway = Gateway.UNPAID;
    final SecureRandom random = new SecureRandom();

    Api(Data data, Sms sms) {
        this.data = data;
        this.sms = sms;
    }

    /** Answers POST /api/<path>; f holds the form fields, body the raw body. Null for an unknown path. */
    JsonElement call(String path, Map<String, String> f, String body) {
        Data.User u = data.userByToken(f.get("token"));
        switch (path) {
            case "Users/UserLogin": return f.containsKey("verifyCode") ? verify(f) : login(f);
            case "Users/CheckUserAppVersion": return checkVersion(num(f, "version"));
            case "Users/CustomMessage": return text(num(f, "witch"));
            case "Users/UserInformation": return userJson(u, f.get("token"));
            case "Users/UpdateUser": return u == null ? loginAgain() : updateUser(u, f);
            case "Users/UserPhoneId": return u == null ? loginAgain() : pushId(u, f.get("phoneId"));
            case "Users/Survey": return surveys(u);
            case "Users/AnswerToSurvey": return u == null ? loginAgain() : answerSurvey(u, num(f, "id"), num(f, "answerId"));
            case "Users/SendInviteSMS": return u == null ? loginAgain() : invite(u, lng(f, "phone"));
            case "Users/UserInvited": return invited(u);
            case "Users/NewSuggest": return report(u, str(f, "title"), str(f, "what"));
            case "Users/GalleZa": return suggest(u, str(f, "productName"), str(f, "brandName"));
            case "Users/AddAddress": return addAddress(data.userByToken(f.get("Token")), f);
            case "Users/ShowUserAddress": return addresses(u);
            case "Users/RemoveAddress": return u == null ? loginAgain() : removeAddress(u, num(f, "id"));
            case "Users/ShowUserPharmacies": return favouritePharmacies(u);
            case "Users/CategoryMethodTwo": return categories();
            case "Users/Brand": return brands();
            case "Users/BrandCat": return brandCategories(num(f, "id"), num(f, "count"));
            case "Users/CategoryObjects":
                return products(p -> data.inCategory(p.categoryId, num(f, "id")), num(f, "sortBy"), num(f, "count"));
            case "Users/BrandCatObjects":
                return products(p -> p.brandId == num(f, "brandId") && data.inCategory(p.categoryId, num(f, "groupId")),
                        num(f, "sortBy"), num(f, "count"));
            case "Users/DiscountedObjects": return products(p -> p.price > p.discountedPrice, num(f, "sortBy"), num(f, "count"));
            case "Users/SpecialObjects": return products(p -> p.special, num(f, "sortBy"), num(f, "count"));
            case "Users/NewObjects": return newProducts(num(f, "sortBy"), num(f, "count"));
            case "Users/SimilarObjects": return similar(num(f, "id"), num(f, "sortBy"), num(f, "count"));
            case "Users/Search": return search(str(f, "text").trim().toLowerCase(), num(f, "sortBy"), num(f, "count"));
            case "Users/SpecialCategory": return specialCategories(num(f, "sortBy"), num(f, "count"));
            case "Users/Banner": return banners();
            case "Users/UserFancies": return u == null ? new JsonArray() : limit(toJson(fancies(u)), num(f, "count"));
            case "Users/AddFancy": return u == null ? loginAgain() : fancy(u, num(f, "objectId"), true);
            case "Users/RemoveFancy": return u == null ? loginAgain() : fancy(u, num(f, "objectId"), false);
            case "Users/ObjectComments":
                return reviews(u, num(f, "objectId"), num(f, "listSize"), f.containsKey("lastObjectId") ? num(f, "lastObjectId") : -1);
            case "Users/NewComment": return u == null ? loginAgain() : newReview(u, f);
            case "Users/NewMedicineRequest": return u == null ? orderResponse(0, "Please log in again.", null) : medicineRequest(u, f);
            case "Users/Buy": return buy(JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject());
            case "Users/UserBuyRecords": return orderList(u, f.containsKey("id") ? lng(f, "id") : null, true);
            case "Users/UserBuys": return orderList(u, null, false);
            case "Users/BuyInforamtion": return orderInfo(u, f.get("id"));
            case "Users/CancelBuy": return u == null ? loginAgain() : cancel(u, lng(f, "id"));
            case "Users/CancelPharmacyRequest": return u == null ? loginAgain() : reject(u, lng(f, "id"));
            case "Pays/PayWithUserCash": return u == null ? loginAgain() : payWithCredit(u, lng(f, "requestId"));
            default: return null;
        }
    }

    // ---- login and profile ----

    JsonElement login(Map<String, String> f) {
        long phone = lng(f, "phone");
        if (!isMobile(phone)) {
            return status(0, "Enter a valid mobile number.");
        }
        String code = String.format("%05d", random.nextInt(100000));
        data.codes.put(phone, code);
        sms.send("0" + phone, "Your login code: " + code);
        return status(2, "A code was sent to 0" + phone + ".");
    }

    /** The app sends the code as an int, so a code's leading zeros are gone: compare numbers. */
    JsonElement verify(Map<String, String> f) {
        long phone = lng(f, "phone");
        String code = data.codes.get(phone);
        if (code == null || !f.get("verifyCode").trim().matches("\\d+")
                || Integer.parseInt(code) != Integer.parseInt(f.get("verifyCode").trim())) {
            return status(0, "The code is wrong.");
        }
        data.codes.remove(phone);
        Data.User user = data.userByMobile(phone);
        if (user == null) {
            user = new Data.User();
            user.id = data.nextId();
            user.mobile = "0" + phone;
            user.presenter = newInviteCode();
            data.users.put(user.id, user);
        }
        String token = randomText("0123456789abcdef", 32);
        data.tokens.put(token, user);
        JsonObject answer = status(1, "Welcome.");
        answer.add("profile", userJson(user, token));
        return answer;
    }

    JsonElement updateUser(Data.User u, Map<String, String> f) {
        if (f.containsKey("choicePharmacyFirstId")) {
            long[] ids = {lng(f, "choicePharmacyFirstId"), lng(f, "choicePharmacySecondId"), lng(f, "choicePharmacyThirdId")};
            for (long id : ids) {
                if (id != 0 && data.pharmacy(id) == null) {
                    return status(0, "No pharmacy has the code " + id + ".");
                }
            }
            u.favouriteStores = ids;
            return status(1, "Your pharmacies were saved.");
        }
        String name = str(f, "name").trim();
        String lastName = str(f, "lastname").trim();
        if (name.isEmpty() || lastName.isEmpty()) {
            return status(0, "Enter your name and last name.");
        }
        u.name = name;
        u.lastName = lastName;
        u.email = str(f, "email").trim();
        u.active = true;
        String code = str(f, "presentorCode").trim();
        if (!code.isEmpty() && !code.equalsIgnoreCase(u.presenterCode)) {
            if (!u.presenterCode.isEmpty()) {
                return status(0, "Your profile was saved; the code of who invited you can't be changed.");
            }
            Data.User inviter = null;
            for (Data.User other : data.users.values()) {
                if (other != u && other.presenter.equalsIgnoreCase(code)) {
                    inviter = other;
                }
            }
            if (inviter == null) {
                return status(0, "Your profile was saved, but no user has the invite code " + code + ".");
            }
            u.presenterCode = inviter.presenter;
            u.inviteReward = data.seed.inviteReward;
            inviter.credit += data.seed.inviteReward;
        }
        return status(1, "Your profile was saved.");
    }

    JsonElement pushId(Data.User u, String pushId) {
        if (pushId == null || pushId.isEmpty()) {
            return status(0, "No device id was sent.");
        }
        u.pushId = pushId;
        return status(1, "Device registered.");
    }

    JsonElement checkVersion(int version) {
        Data.AppVersion v = data.seed.appVersion;
        int status = version <= 0 ? 0 : version >= v.latest ? 1 : version < v.minimum ? 3 : 2;
        return obj("status", status, "url", v.url);
    }

    JsonElement text(int witch) {
        String text = data.seed.texts.get(String.valueOf(witch));
        return text == null ? status(0, "There is no such text.") : status(1, text);
    }

    // ---- surveys, invitations, reports ----

    JsonElement surveys(Data.User u) {
        JsonArray list = new JsonArray();
        for (Data.Survey s : data.seed.surveys) {
            if (u != null && !u.surveyAnswers.containsKey(s.id)) {
                JsonArray answers = new JsonArray();
                for (Data.Answer a : s.answers) {
                    answers.add(obj("Id", a.id, "Asnwer", a.text));
                }
                list.add(obj("Id", s.id, "Name", s.name, "Question", s.question, "Answer", answers));
            }
        }
        return list;
    }

    JsonElement answerSurvey(Data.User u, int surveyId, int answerId) {
        for (Data.Survey s : data.seed.surveys) {
            if (s.id == surveyId) {
                if (u.surveyAnswers.containsKey(surveyId)) {
                    return status(0, "You have answered this survey already.");
                }
                for (Data.Answer a : s.answers) {
                    if (a.id == answerId) {
                        u.surveyAnswers.put(surveyId, answerId);
                        return status(1, "Thank you for your answer.");
                    }
                }
                return status(0, "This answer is not one of the survey's.");
            }
        }
        return status(0, "There is no such survey.");
    }

    JsonElement invite(Data.User u, long phone) {
        if (!isMobile(phone)) {
            return status(0, "Enter a valid mobile number.");
        }
        if (data.userByMobile(phone) != null) {
            return status(0, "0" + phone + " is a member already.");
        }
        sms.send("0" + phone, (u.name + " " + u.lastName).trim() + " invites you to the pharmacy app. Your invite code: "
                + u.presenter + " " + data.seed.appVersion.url);
        Data.Invite invite = new Data.Invite();
        invite.inviterId = u.id;
        invite.phone = "0" + phone;
        invite.time = LocalDateTime.now().withNano(0).toString();
        data.invites.add(invite);
        return status(1, "The invitation was sent to 0" + phone + ".");
    }

    JsonElement invited(Data.User u) {
        JsonArray list = new JsonArray();
        for (Data.User other : data.users.values()) {
            if (u != null && other.presenterCode.equals(u.presenter)) {
                list.add(obj("Name", other.name, "Lastname", other.lastName, "Price", other.inviteReward));
            }
        }
        return list;
    }

    JsonElement report(Data.User u, String title, String text) {
        if (text.trim().isEmpty()) {
            return status(0, "Write what the problem is.");
        }
        data.reports.add(message(u, title, text));
        return status(1, "Your report was sent.");
    }

    JsonElement suggest(Data.User u, String productName, String brandName) {
        if (productName.trim().isEmpty() || brandName.trim().isEmpty()) {
            return status(0, "Write the product's name and brand.");
        }
        data.suggestions.add(message(u, productName, brandName));
        return status(1, "Your request was sent.");
    }

    Data.Message message(Data.User u, String title, String text) {
        Data.Message m = new Data.Message();
        m.userId = u == null ? null : u.id;
        m.title = title;
        m.text = text;
        m.time = LocalDateTime.now().withNano(0).toString();
        return m;
    }

    // ---- addresses and favourite pharmacies ----

    JsonElement addAddress(Data.User u, Map<String, String> f) {
        if (u == null) {
            return loginAgain();
        }
        Data.Address a = new Data.Address();
        a.latitude = dbl(f, "Latitude");
        a.longitude = dbl(f, "Longitude");
        a.plaque = num(f, "Plaque");
        a.floor = num(f, "Floor");
        a.unit = num(f, "Unit");
        a.city = str(f, "City").trim();
        a.text = str(f, "Discription").trim();
        a.postalCode = lng(f, "PostalCode");
        if (a.latitude == 0 || a.longitude == 0) {
            return status(0, "Choose the place on the map.");
        }
        if (a.city.isEmpty() || a.text.isEmpty()) {
            return status(0, "Write the city and the address.");
        }
        a.id = (int) data.nextId();
        a.userId = u.id;
        data.addresses.put(a.id, a);
        return status(1, "The address was saved.");
    }

    JsonElement addresses(Data.User u) {
        JsonArray list = new JsonArray();
        for (Data.Address a : data.addresses.values()) {
            if (u != null && a.userId == u.id) {
                list.add(addressJson(a));
            }
        }
        return list;
    }

    JsonElement removeAddress(Data.User u, int id) {
        Data.Address a = data.addresses.get(id);
        if (a == null || a.userId != u.id) {
            return status(0, "There is no such address.");
        }
        data.addresses.remove(id);
        return status(1, "The address was removed.");
    }

    JsonElement favouritePharmacies(Data.User u) {
        JsonArray list = new JsonArray();
        for (long id : u == null ? new long[0] : u.favouriteStores) {
            Data.Pharmacy p = data.pharmacy(id);
            if (id != 0 && p != null) {
                list.add(obj("id", p.id, "name", p.name));
            }
        }
        return list;
    }

    // ---- catalogue ----

    JsonElement categories() {
        JsonArray list = new JsonArray();
        for (Data.Category c : data.seed.categories) {
            list.add(obj("Id", c.id, "Name", c.name, "Image", c.image, "ParentId", c.parentId));
        }
        return list;
    }

    JsonElement brands() {
        JsonArray list = new JsonArray();
        for (Data.Brand b : data.seed.brands) {
            list.add(brandJson(b.id, b.name, b.image));
        }
        return list;
    }

    /** A brand's categories: those that hold its products, shaped as brands; an Id is a groupId of BrandCatObjects. */
    JsonElement brandCategories(int brandId, int count) {
        JsonArray list = new JsonArray();
        for (Data.Category c : data.seed.categories) {
            for (Data.Product p : data.seed.products) {
                if (p.brandId == brandId && p.categoryId == c.id) {
                    list.add(brandJson(c.id, c.name, c.image));
                    break;
                }
            }
        }
        return limit(list, count);
    }

    JsonElement products(Predicate<Data.Product> which, int sortBy, int count) {
        List<Data.Product> list = new ArrayList<>();
        for (Data.Product p : data.seed.products) {
            if (which.test(p)) {
                list.add(p);
            }
        }
        return limit(toJson(sort(list, sortBy)), count);
    }

    /** The newest products (count of them), in the order sortBy asks. */
    JsonElement newProducts(int sortBy, int count) {
        List<Data.Product> list = sort(new ArrayList<>(data.seed.products), 1);
        list = list.subList(0, count <= 0 ? list.size() : Math.min(count, list.size()));
        return toJson(sort(new ArrayList<>(list), sortBy));
    }

    JsonElement similar(int productId, int sortBy, int count) {
        Data.Product product = data.product(productId);
        return products(p -> product != null && p != product && p.categoryId == product.categoryId, sortBy, count);
    }

    JsonElement search(String text, int sortBy, int count) {
        return products(p -> !text.isEmpty() && (p.name.toLowerCase().contains(text)
                || data.brand(p.brandId).name.toLowerCase().contains(text)
                || p.comment.toLowerCase().contains(text)), sortBy, count);
    }

    JsonElement specialCategories(int sortBy, int count) {
        JsonArray list = new JsonArray();
        for (Data.SpecialCategory s : data.seed.specialCategories) {
            long seconds = java.time.Duration.between(LocalDateTime.now(), LocalDateTime.parse(s.endsAt)).getSeconds();
            Data.Category c = data.category(s.categoryId);
            if (seconds > 0 && c != null) {
                list.add(obj("CategoryId", c.id, "CategoryName", c.name, "RemainingTime", (int) Math.min(seconds, Integer.MAX_VALUE),
                        "Objects", products(p -> data.inCategory(p.categoryId, c.id), sortBy, count)));
            }
        }
        return list;
    }

    JsonElement banners() {
        JsonArray list = new JsonArray();
        for (Data.Banner b : data.seed.banners) {
            list.add(obj("Id", b.id, "Image", b.image, "Text", b.text, "URL", b.url));
        }
        return list;
    }

    List<Data.Product> fancies(Data.User u) {
        List<Data.Product> list = new ArrayList<>();
        for (int id : u.fancies) {
            list.add(data.product(id));
        }
        return list;
    }

    JsonElement fancy(Data.User u, int productId, boolean add) {
        if (data.product(productId) == null) {
            return status(0, "There is no such product.");
        }
        if (add ? !u.fancies.add(productId) : !u.fancies.remove(productId)) {
            return status(0, add ? "This product is in your favourites already." : "This product is not in your favourites.");
        }
        return status(1, add ? "Added to your favourites." : "Removed from your favourites.");
    }

    /** Sorts by the app's sortBy codes: 0 as listed, 1 newest, 2 oldest, 3 cheapest, 4 dearest,
     * 5 top selling, 6 top viewed, 7 top discount. */
    List<Data.Product> sort(List<Data.Product> list, int sortBy) {
        Comparator<Data.Product> order;
        switch (sortBy) {
            case 1: order = Comparator.comparing((Data.Product p) -> p.added).reversed(); break;
            case 2: order = Comparator.comparing(p -> p.added); break;
            case 3: order = Comparator.comparingInt(p -> p.discountedPrice); break;
            case 4: order = Comparator.comparingInt((Data.Product p) -> p.discountedPrice).reversed(); break;
            case 5: order = Comparator.comparingInt((Data.Product p) -> p.sold).reversed(); break;
            case 6: order = Comparator.comparingInt((Data.Product p) -> p.views).reversed(); break;
            case 7: order = Comparator.comparingDouble((Data.Product p) -> (p.price - p.discountedPrice) / (double) Math.max(p.price, 1)).reversed(); break;
            default: order = Comparator.comparingInt(p -> p.id);
        }
        list.sort(order.thenComparingInt(p -> p.id));
        return list;
    }

    // ---- reviews ----

    JsonElement reviews(Data.User u, int productId, int listSize, int lastObjectId) {
        List<Data.Review> list = new ArrayList<>();
        Data.Review own = null;
        for (Data.Review r : data.reviews) {
            if (r.productId == productId) {
                list.add(r);
                if (u != null && r.userId != null && r.userId == u.id) {
                    own = r;
                }
            }
        }
        list.sort(Comparator.comparingInt((Data.Review r) -> r.id).reversed());
        JsonArray page = new JsonArray();
        boolean started = lastObjectId < 0;
        for (Data.Review r : list) {
            if (started && (listSize <= 0 || page.size() < listSize)) {
                page.add(reviewJson(r));
            }
            started |= r.id == lastObjectId;
        }
        JsonArray answer = new JsonArray();
        answer.add(obj("UserReviews", page, "CanSendReview", u != null && data.hasBought(u),
                "OldReview", own == null ? JsonNull.INSTANCE : reviewJson(own)));
        return answer;
    }

    /** Writes the user's review of a product, or rewrites their earlier one. */
    JsonElement newReview(Data.User u, Map<String, String> f) {
        int star = num(f, "star");
        int recommended = num(f, "isRecommended");
        if (data.product(num(f, "objectId")) == null) {
            return status(0, "There is no such product.");
        }
        if (!data.hasBought(u)) {
            return status(0, "Only customers who have bought from us can write a review.");
        }
        if (star < 0 || star > 5 || recommended < -1 || recommended > 1) {
            return status(0, "The rating must be from 0 to 5.");
        }
        Data.Review r = null;
        for (Data.Review old : data.reviews) {
            if (old.productId == num(f, "objectId") && old.userId != null && old.userId == u.id) {
                r = old;
            }
        }
        if (r == null) {
            r = new Data.Review();
            r.id = (int) data.nextId();
            r.productId = num(f, "objectId");
            r.userId = u.id;
            data.reviews.add(r);
        }
        r.userName = (u.name + " " + u.lastName).trim().isEmpty() ? "Customer" : (u.name + " " + u.lastName).trim();
        r.title = str(f, "title");
        r.comment = str(f, "comment");
        r.star = star;
        r.isRecommended = recommended;
        r.date = LocalDate.now().format(DATE);
        r.time = LocalTime.now().format(TIME);
        return status(1, "Your review was saved.");
    }

    // ---- orders ----

    JsonElement medicineRequest(Data.User u, Map<String, String> f) {
        if (f.containsKey("type")) {
            return newOrder(u, num(f, "type"), str(f, "image"), 0, false, new ArrayList<>());
        }
        Data.Order o = data.orders.get(lng(f, "buyId"));
        if (o == null || o.user != u) {
            return orderResponse(0, "There is no such order.", null);
        }
        if (f.containsKey("address")) {
            Data.Address a = data.addresses.get(num(f, "address"));
            if (!o.open() || o.accept) {
                return orderResponse(0, "The address of this order can't change now.", o);
            }
            if (a == null || a.userId != u.id) {
                return orderResponse(0, "There is no such address.", o);
            }
            if (nearestPharmacyKm(a) > data.seed.serviceRadiusKm) {
                return orderResponse(6, "We have no pharmacy near this address yet.", o);
            }
            o.address = a;
            return orderResponse(2, "Your order was registered; pharmacies will send their offers.", o);
        }
        if (!o.open() || !o.accept) {
            return orderResponse(0, "This order has no offer to pay for.", o);
        }
        if (f.containsKey("sendMethod")) {
            int method = num(f, "sendMethod");
            if (method != 1 && method != 2) {
                return orderResponse(0, "Choose how to get the medicine.", o);
            }
            if (method == 2 && !(data.seed.sendToUserActive && o.pharmacy.canSendMedicine)) {
                return orderResponse(0, "This pharmacy can't send the medicine; pick it up there.", o);
            }
            o.sendMethod = method;
            return orderResponse(22, "The send method was saved.", o);
        }
        if (f.containsKey("discountCode")) {
            return discount(u, o, str(f, "discountCode").trim());
        }
        return orderResponse(0, "Nothing to do.", o);
    }

    Data.Order create(Data.User u, int type, String image) {
        Data.Order o = new Data.Order();
        o.id = data.nextId();
        o.user = u;
        o.type = type;
        o.date = LocalDate.now().format(DATE);
        o.time = LocalTime.now().format(TIME);
        byte[] bytes = decodeImage(image);
        if (bytes != null) {
            o.image = "rx-" + o.id + (bytes[0] == (byte) 0x89 ? ".png" : ".jpg");
            data.uploads.put(o.image, bytes);
        }
        return o;
    }

    /** type 1 nearest pharmacies, 2 rare medicine, 3 the user's favourite pharmacies. */
    JsonElement newOrder(Data.User u, int type, String image, int addressId, boolean send, List<String> shops) {
        if (type < 1 || type > 3) {
            return orderResponse(0, "Choose the order type.", null);
        }
        if (type == 3 && u.favouriteStores[0] == 0 && u.favouriteStores[1] == 0 && u.favouriteStores[2] == 0) {
            return orderResponse(0, "Choose your favourite pharmacies first.", null);
        }
        Data.Address a = data.addresses.get(addressId);
        if (addressId != 0 && (a == null || a.userId != u.id)) {
            return orderResponse(0, "There is no such address.", null);
        }
        Data.Order o = create(u, type, image);
        if (o.image == null && shops.isEmpty()) {
            return orderResponse(0, "Send the prescription's photo.", null);
        }
        o.address = a;
        o.sendMethod = send ? 2 : 1;
        o.shops = shops;
        data.orders.put(o.id, o);
        return orderResponse(1, "Your order was registered.", o);
    }

    /** Users/Buy: the order as a JSON body (OrderJm). */
    JsonElement buy(JsonObject b) {
        Data.User u = data.userByToken(b.has("Token") ? b.get("Token").getAsString() : null);
        if (u == null) {
            return orderResponse(0, "Please log in again.", null);
        }
        if (b.has("Items")) {
            return cartOrder(u, b);
        }
        List<String> shops = new ArrayList<>();
        if (b.has("ShopsCode") && b.get("ShopsCode").isJsonArray()) {
            for (JsonElement shop : b.getAsJsonArray("ShopsCode")) {
                shops.add(shop.getAsString());
            }
        }
        return newOrder(u, b.has("OrderType") ? b.get("OrderType").getAsInt() : 1,
                b.has("ItemImage") && !b.get("ItemImage").isJsonNull() ? b.get("ItemImage").getAsString() : "",
                b.has("AddressId") ? b.get("AddressId").getAsInt() : 0,
                b.has("SendToAddress") && b.get("SendToAddress").getAsBoolean(), shops);
    }

    /**
     * Users/Buy with the cart's lines (OrderJm's Items: ObjectId, Count): the catalogue prices them, the
     * pharmacy nearest the address takes the order at that price, and a shop discount code (type 2) in
     * DiscountCode is applied. The order is then paid like an accepted prescription order.
     */
    JsonElement cartOrder(Data.User u, JsonObject b) {
        Data.Address a = data.addresses.get(b.has("AddressId") ? b.get("AddressId").getAsInt() : 0);
        if (a == null || a.userId != u.id) {
            return orderResponse(0, "Choose an address for the order.", null);
        }
        Data.Pharmacy pharmacy = null;
        for (Data.Pharmacy p : data.seed.pharmacies) {
            if (pharmacy == null || distanceKm(a.latitude, a.longitude, p.latitude, p.longitude)
                    < distanceKm(a.latitude, a.longitude, pharmacy.latitude, pharmacy.longitude)) {
                pharmacy = p;
            }
        }
        if (pharmacy == null || nearestPharmacyKm(a) > data.seed.serviceRadiusKm) {
            return orderResponse(6, "We have no pharmacy near this address yet.", null);
        }
        int price = 0;
        for (JsonElement line : b.getAsJsonArray("Items")) {
            Data.Product product = data.product(line.getAsJsonObject().get("ObjectId").getAsInt());
            int count = line.getAsJsonObject().get("Count").getAsInt();
            if (product == null || count <= 0 || count > product.inventory) {
                return orderResponse(0, "Some products in your cart are no longer available.", null);
            }
            price += product.discountedPrice * count;
        }
        if (price == 0) {
            return orderResponse(0, "Your cart is empty.", null);
        }
        Data.Order o = create(u, 0, "");
        o.cart = true;
        o.address = a;
        o.pharmacy = pharmacy;
        o.price = price;
        o.accept = true;
        String code = b.has("DiscountCode") && !b.get("DiscountCode").isJsonNull() ? b.get("DiscountCode").getAsString().trim() : "";
        if (!code.isEmpty()) {
            JsonObject answer = discount(u, o, code).getAsJsonObject();
            if (answer.get("status").getAsInt() != 1) {
                answer.add("data", JsonNull.INSTANCE);
                return answer;
            }
        }
        data.orders.put(o.id, o);
        return orderResponse(1, "Your order was registered.", o);
    }

    JsonElement discount(Data.User u, Data.Order o, String code) {
        Data.DiscountCode d = null;
        for (Data.DiscountCode c : data.seed.discountCodes) {
            if (c.code.equalsIgnoreCase(code)) {
                d = c;
            }
        }
        if (d == null) {
            return orderResponse(4, "The discount code is wrong.", o);
        }
        if (d.type != (o.cart ? 2 : 1)) {
            return orderResponse(15, o.cart ? "This code is not for shop orders." : "This code is not for prescription orders.", o);
        }
        if (d.mobile != null && !d.mobile.isEmpty() && !d.mobile.equals(u.mobile)) {
            return orderResponse(9, "This discount code is not yours.", o);
        }
        if (o.price < d.minPrice) {
            return orderResponse(5, "This code needs an order of at least " + d.minPrice + ".", o);
        }
        o.discount = d.amount > 0 ? Math.min(d.amount, o.price) : o.price * d.percent / 100;
        return orderResponse(1, "The discount was applied.", o);
    }

    JsonElement orderList(Data.User u, Long id, boolean history) {
        List<Data.Order> list = new ArrayList<>();
        for (Data.Order o : data.orders.values()) {
            if (u != null && o.user == u && (id == null || o.id == id)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong((Data.Order o) -> o.id).reversed());
        JsonArray answer = new JsonArray();
        for (Data.Order o : list) {
            answer.add(history ? orderHistoryJson(o) : orderDataJson(o));
        }
        return answer;
    }

    JsonElement orderInfo(Data.User u, String id) {
        Data.Order o = id != null && id.trim().matches("\\d+") ? data.orders.get(Long.parseLong(id.trim())) : null;
        if (u == null || o == null || o.user != u) {
            return orderResponse(0, "There is no such order.", null);
        }
        return orderResponse(1, "", o);
    }

    JsonElement cancel(Data.User u, long id) {
        Data.Order o = data.orders.get(id);
        if (o == null || o.user != u) {
            return status(0, "There is no such order.");
        }
        if (!o.open()) {
            return status(0, "This order can't be cancelled now.");
        }
        o.cancel = true;
        return status(1, "The order was cancelled.");
    }

    /** The customer turns the pharmacy's offer down: the order waits for another pharmacy's offer. */
    JsonElement reject(Data.User u, long id) {
        Data.Order o = data.orders.get(id);
        if (o == null || o.user != u) {
            return status(0, "There is no such order.");
        }
        if (!o.open() || !o.accept) {
            return status(0, "This order has no offer to reject.");
        }
        o.rejected.add(o.pharmacy.id);
        o.accept = false;
        o.pharmacy = null;
        o.price = 0;
        o.postage = 0;
        o.discount = 0;
        o.sendMethod = 1;
        return status(1, "The offer was rejected.");
    }

    JsonElement payWithCredit(Data.User u, long id) {
        Data.Order o = data.orders.get(id);
        if (o == null || o.user != u) {
            return status(0, "There is no such order.");
        }
        if (!o.open() || !o.accept) {
            return status(0, "This order can't be paid now.");
        }
        if (u.credit < o.lastPrice()) {
            return status(10, "Your credit is not enough.");
        }
        u.credit -= o.lastPrice();
        o.pay = true;
        o.refId = "C" + o.id;
        return status(1, "The order was paid from your credit.");
    }

    // ---- the payment pages (GET, opened in a browser; they end with a golino:// link back to the app) ----

    /** Pays/PayNewUserBuy?token=&id= and Pays/IncreaseUserPrice?token=&price=: the golino link to send the user back with. */
    String page(String path, Map<String, String> q) {
        Data.User u = data.userByToken(q.get("token"));
        if (u == null) {
            return back("payment", 0, "Please log in again.");
        }
        if (path.equals("Pays/IncreaseUserPrice")) {
            long price = lng(q, "price");
            if (price < data.seed.minimumCredit) {
                return back("credit", 0, "The amount must be at least " + data.seed.minimumCredit + ".");
            }
            if (gateway.charge(price, "credit for " + u.mobile) == null) {
                return back("credit", 0, "The payment was not made.");
            }
            u.credit += price;
            return back("credit", 1, "Your credit was increased.");
        }
        Data.Order o = data.orders.get(lng(q, "id"));
        if (o == null || o.user != u || !o.open() || !o.accept) {
            return back("payment", 0, "This order can't be paid now.");
        }
        String ref = gateway.charge(o.lastPrice(), "order " + o.id);
        if (ref == null) {
            return back("payment", 0, "The payment was not made.");
        }
        o.pay = true;
        o.refId = ref;
        return back("payment", 1, "The order was paid.");
    }

    static String back(String host, int status, String message) {
        return "golino://" + host + "?status=" + status + "&message=" + URLEncoder.encode(message, StandardCharsets.UTF_8).replace("+", "%20");
    }

    // ---- JSON as the app's models spell it ----

    JsonObject userJson(Data.User u, String token) {
        if (u == null) {
            return obj("tokenStatus", 0);
        }
        return obj("token", token, "tokenStatus", 1, "isActive", u.active, "name", u.name, "lastname", u.lastName,
                "email", u.email, "phone", u.mobile, "presentorCode", u.presenterCode, "presenter", u.presenter,
                "credit", u.credit, "isSendToUserActive", data.seed.sendToUserActive,
                "choicePharmacyFirstId", u.favouriteStores[0], "choicePharmacySecondId", u.favouriteStores[1],
                "choicePharmacyThirdId", u.favouriteStores[2]);
    }

    static JsonObject addressJson(Data.Address a) {
        return obj("Id", a.id, "Latitude", a.latitude, "Longitude", a.longitude, "Plaque", a.plaque, "Floor", a.floor,
                "Unit", a.unit, "City", a.city, "Discription", a.text, "PostalCode", a.postalCode);
    }

    JsonObject productJson(Data.Product p) {
        int count = 0;
        float stars = 0;
        for (Data.Review r : data.reviews) {
            if (r.productId == p.id) {
                count++;
                stars += r.star;
            }
        }
        Data.Brand b = data.brand(p.brandId);
        return obj("Id", p.id, "Name", p.name, "Comment", p.comment, "DiscountedPrice", p.discountedPrice,
                "Price", p.price, "Star", count == 0 ? 0 : Math.round(stars / count * 10) / 10f, "CountComment", count,
                "IconImage", p.image, "Image", p.image, "Quantity", 0, "InventoryCount", p.inventory,
                "SmallSizeImage", p.image, "Brand", brandJson(b.id, b.name, b.image));
    }

    JsonArray toJson(List<Data.Product> products) {
        JsonArray list = new JsonArray();
        for (Data.Product p : products) {
            list.add(productJson(p));
        }
        return list;
    }

    static JsonObject brandJson(int id, String name, String image) {
        return obj("Id", id, "Name", name, "Image", image);
    }

    static JsonObject reviewJson(Data.Review r) {
        return obj("Id", r.id, "UserName", r.userName, "Title", r.title, "Comment", r.comment, "Star", r.star,
                "IsRecommended", r.isRecommended, "Time", r.time, "Date", r.date);
    }

    JsonElement storeJson(Data.Order o) {
        Data.Pharmacy p = o.pharmacy;
        if (p == null) {
            return JsonNull.INSTANCE;
        }
        double km = o.address == null ? 0 : distanceKm(o.address.latitude, o.address.longitude, p.latitude, p.longitude);
        return obj("id", p.id, "pharmacyName", p.name, "phone", p.phone, "address", p.address,
                "longitude", String.valueOf(p.longitude), "latitude", String.valueOf(p.latitude),
                "canSendMedicine", p.canSendMedicine, "distance", Math.round(km * 10) / 10.0);
    }

    JsonObject orderDataJson(Data.Order o) {
        return obj("id", o.id, "date", o.date, "time", o.time, "pharmacyId", o.pharmacy == null ? 0 : o.pharmacy.id,
                "price", o.price, "discount", o.discount, "lastPrice", o.lastPrice(), "sendPrice", o.sendPrice(),
                "refId", o.refId, "isFinish", o.finish, "isCancel", o.cancel, "isSend", o.send, "isPay", o.pay,
                "isAccept", o.accept, "isDelete", o.delete,
                "address", o.address == null ? JsonNull.INSTANCE : addressJson(o.address),
                "pharmacy", storeJson(o), "medicine", obj("image", o.image == null ? "" : o.image));
    }

    JsonObject orderHistoryJson(Data.Order o) {
        JsonObject json = orderDataJson(o);
        json.add("pahrmacyId", json.remove("pharmacyId"));
        json.add("refID", json.remove("refId"));
        json.addProperty("sendMethod", o.sendMethod);
        return json;
    }

    JsonObject orderResponse(int status, String message, Data.Order o) {
        JsonObject answer = status(status, message);
        answer.add("data", o == null ? JsonNull.INSTANCE : orderDataJson(o));
        return answer;
    }

    static JsonObject status(int status, String message) {
        return obj("status", status, "message", message);
    }

    static JsonObject loginAgain() {
        return status(0, "Please log in again.");
    }

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            json.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return json;
    }

    /** The first count elements; the app sends 0 and Integer.MAX_VALUE for all of them. */
    static JsonArray limit(JsonArray list, int count) {
        if (count <= 0 || count >= list.size()) {
            return list;
        }
        JsonArray first = new JsonArray();
        for (int i = 0; i < count; i++) {
            first.add(list.get(i));
        }
        return first;
    }

    // ---- helpers ----

    double nearestPharmacyKm(Data.Address a) {
        double nearest = Double.MAX_VALUE;
        for (Data.Pharmacy p : data.seed.pharmacies) {
            nearest = Math.min(nearest, distanceKm(a.latitude, a.longitude, p.latitude, p.longitude));
        }
        return nearest;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** The app's phone numbers come as longs without their leading 0: ten digits starting with 9. */
    static boolean isMobile(long phone) {
        return phone / 1_000_000_000L == 9;
    }

    /** The photo comes as a Base64-encoded JPEG or PNG (a data: prefix and line breaks allowed); null when there is none. */
    static byte[] decodeImage(String image) {
        String base64 = image.substring(image.indexOf(',') + 1);
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64);
            boolean jpeg = bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
            boolean png = bytes.length > 2 && bytes[0] == (byte) 0x89 && bytes[1] == 'P';
            return jpeg || png ? bytes : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    String newInviteCode() {
        while (true) {
            String code = randomText("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
            boolean used = false;
            for (Data.User u : data.users.values()) {
                used |= code.equals(u.presenter);
            }
            if (!used) {
                return code;
            }
        }
    }

    String randomText(String alphabet, int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return text.toString();
    }

    static String str(Map<String, String> f, String key) {
        return f.getOrDefault(key, "");
    }

    static int num(Map<String, String> f, String key) {
        return (int) lng(f, key);
    }

    static long lng(Map<String, String> f, String key) {
        try {
            return Long.parseLong(str(f, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(Map<String, String> f, String key) {
        try {
            return Double.parseDouble(str(f, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
