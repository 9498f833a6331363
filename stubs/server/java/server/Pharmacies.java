// Stand-in for the pharmacies' program (not part of the app, and not part of the app's server): a
// pharmacy makes its offer on a customer's order, then sends it and finishes it. A person or a test
// runs these through Server.pharmacy(...), the /admin/<command>?... URL or `server.Main <command> ...`.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Pharmacies {
    final Data data;
    final Api api;

    Pharmacies(Data data, Api api) {
        this.data = data;
        this.api = api;
    }

    /**
     * offer order= pharmacy= price= [postage=] : the pharmacy's price (and its postage, for sending it);
     * send order= ; finish order= ; delete order= ; orders : every order, as the app sees it.
     */
    JsonElement command(String command, Map<String, String> a) {
        if (command.equals("orders")) {
            JsonArray list = new JsonArray();
            for (Data.Order o : data.orders.values()) {
                JsonObject json = api.orderHistoryJson(o);
                json.addProperty("mobile", o.user.mobile);
                json.addProperty("type", o.type);
                list.add(json);
            }
            return list;
        }
        Data.Order o = data.orders.get(Api.lng(a, "order"));
        if (o == null) {
            return Api.status(0, "There is no order " + Api.str(a, "order") + ".");
        }
        switch (command) {
            case "offer": return offer(o, data.pharmacy(Api.lng(a, "pharmacy")), Api.num(a, "price"), Api.num(a, "postage"));
            case "send":
                if (o.pay && !o.send && !o.cancel && !o.delete && !o.finish) {
                    o.send = true;
                    return Api.status(1, "Order " + o.id + " was sent.");
                }
                return Api.status(0, "Only a paid order that is not sent yet can be sent.");
            case "finish":
                if (o.pay && !o.cancel && !o.delete && !o.finish) {
                    o.finish = true;
                    return Api.status(1, "Order " + o.id + " is finished.");
                }
                return Api.status(0, "Only a paid order can be finished.");
            case "delete":
                o.delete = true;
                return Api.status(1, "Order " + o.id + " was deleted.");
            default: return Api.status(0, "Unknown command " + command + ".");
        }
    }

    JsonElement offer(Data.Order o, Data.Pharmacy p, int price, int postage) {
        if (!o.open() || o.accept || o.address == null) {
            return Api.status(0, "Order " + o.id + " is not waiting for offers.");
        }
        if (p == null || price <= 0 || postage < 0) {
            return Api.status(0, "Give a pharmacy's id and a price.");
        }
        if (o.rejected.contains(p.id)) {
            return Api.status(0, "The customer has rejected this pharmacy's offer.");
        }
        boolean favourite = false;
        for (long id : o.user.favouriteStores) {
            favourite |= id == p.id;
        }
        if (o.type == 3 && !favourite || !o.shops.isEmpty() && !o.shops.contains(String.valueOf(p.id))) {
            return Api.status(0, "This order is for other pharmacies.");
        }
        o.pharmacy = p;
        o.price = price;
        o.postage = p.canSendMedicine ? postage : 0;
        o.sendMethod = p.canSendMedicine ? o.sendMethod : 1;
        o.discount = 0;
        o.accept = true;
        return Api.status(1, p.name + " offered " + price + " for order " + o.id + ".");
    }
}
