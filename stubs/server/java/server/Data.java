// Stand-in for the app's server (not part of the app): the server's data. The catalogue (categories,
// brands, products, pharmacies, surveys, texts, discount codes, app version) is read from seed.json;
// users, orders and everything else the requests change live here, in memory, until the server stops.
package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Data {

    // ---- the seed, as seed.json spells it ----

    public static class Category { int id; String name; String image; int parentId; }

    public static class Brand { int id; String name; String image; }

    public static class Product {
        int id; String name; String comment; int price; int discountedPrice; int brandId; int categoryId;
        int inventory; String image; String added; int sold; int views; boolean special;
    }

    public static class Pharmacy {
        int id; String name; String phone; String address; double latitude; double longitude; boolean canSendMedicine;
    }

    public static class Survey { int id; String name; String question; List<Answer> answers; }

    public static class Answer { int id; String text; }

    /** type 1 is for prescription orders; a code with a mobile belongs to that user alone. */
    public static class DiscountCode { String code; int type; int percent; int amount; int minPrice; String mobile; }

    public static class AppVersion { int latest; int minimum; String url; }

    public static class Banner { int id; String image; String text; String url; }

    public static class SpecialCategory { int categoryId; String endsAt; }

    public static class Review {
        public int id, productId, star, isRecommended;
        public Long userId;
        public String userName, title, comment, date, time;
    }

    public static class Seed {
        List<Category> categories = new ArrayList<>();
        List<Brand> brands = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Pharmacy> pharmacies = new ArrayList<>();
        List<Survey> surveys = new ArrayList<>();
        List<DiscountCode> discountCodes = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<SpecialCategory> specialCategories = new ArrayList<>();
        List<Review> reviews = new ArrayList<>();
        Map<String, String> texts = new LinkedHashMap<>();
        AppVersion appVersion = new AppVersion();
        int inviteReward;
        int minimumCredit;
        boolean sendToUserActive;
        double serviceRadiusKm;
    }

    // ---- the state the requests change ----

    public static class User {
        public long id;
        public String mobile, name = "", lastName = "", email = "", presenter, presenterCode = "", pushId;
        public long credit;
        public boolean active;
        public long[] favouriteStores = new long[3];
        public Set<Integer> fancies = new LinkedHashSet<>();
        public Map<Integer, Integer> surveyAnswers = new LinkedHashMap<>();
        public int inviteReward;
    }

    public static class Address {
        public int id, plaque, floor, unit;
        public long userId, postalCode;
        public double latitude, longitude;
        public String city, text;
    }

    public static class Order {
        public long id;
        public User user;
        public int type, price, postage, sendMethod = 1, discount;
        public String image, date, time, refId = "";
        public Address address;
        public Pharmacy pharmacy;
        public boolean pay, accept, send, finish, cancel, delete;
        /** An order of the cart's products (Users/Buy with Items), priced by the catalogue. */
        public boolean cart;
        public Set<Integer> rejected = new LinkedHashSet<>();
        public List<String> shops = new ArrayList<>();

        int sendPrice() { return sendMethod == 2 ? postage : 0; }

        /** What the customer pays: the offer less the discount, plus postage when it is sent. */
        int lastPrice() { return price - discount + sendPrice(); }

        boolean open() { return !pay && !cancel && !delete && !finish; }
    }

    public static class Message {
        public Long userId;
        public String title, text, time;
    }

    public static class Invite {
        public long inviterId;
        public String phone, time;
    }

    public final Seed seed;
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new LinkedHashMap<>();
    /** The last login code sent to each phone, until it is used. */
    public final Map<Long, String> codes = new LinkedHashMap<>();
    public final Map<Integer, Address> addresses = new LinkedHashMap<>();
    public final Map<Long, Order> orders = new LinkedHashMap<>();
    public final List<Review> reviews;
    public final List<Invite> invites = new ArrayList<>();
    public final List<Message> reports = new ArrayList<>();
    public final List<Message> suggestions = new ArrayList<>();
    /** Prescription photos sent with orders, served under /img/ by name. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    long lastId;

    public Data(Path seedFile) throws IOException {
        seed = new Gson().fromJson(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8), Seed.class);
        reviews = new ArrayList<>(seed.reviews);
        for (Review review : reviews) {
            lastId = Math.max(lastId, review.id);
        }
    }

    long nextId() {
        return ++lastId;
    }

    User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    User userByMobile(long phone) {
        for (User user : users.values()) {
            if (Long.parseLong(user.mobile) == phone) {
                return user;
            }
        }
        return null;
    }

    Product product(int id) {
        for (Product product : seed.products) {
            if (product.id == id) {
                return product;
            }
        }
        return null;
    }

    Brand brand(int id) {
        for (Brand brand : seed.brands) {
            if (brand.id == id) {
                return brand;
            }
        }
        return null;
    }

    Category category(int id) {
        for (Category category : seed.categories) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
    }

    Pharmacy pharmacy(long id) {
        for (Pharmacy pharmacy : seed.pharmacies) {
            if (pharmacy.id == id) {
                return pharmacy;
            }
        }
        return null;
    }

    /** True when the category is the given one or lies anywhere below it. */
    boolean inCategory(int categoryId, int groupId) {
        for (int id = categoryId, depth = 0; id != 0 && depth < 100; depth++) {
            if (id == groupId) {
                return true;
            }
            Category category = category(id);
            id = category == null ? 0 : category.parentId;
        }
        return false;
    }

    /** A user may review once they have bought something: an order of theirs is paid. */
    boolean hasBought(User user) {
        for (Order order : orders.values()) {
            if (order.user == user && order.pay && !order.cancel && !order.delete) {
                return true;
            }
        }
        return false;
    }
}
