// Stand-in for the Google Play Billing library (a billing service, not served by the registry): a purchase as the Play Store reports it, read from its JSON.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    /** The purchase's JSON as the store sent it. */
    public final String a;
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.a = json;
        this.c = new JSONObject(json);
    }

    /** The product ids the purchase holds. */
    public ArrayList<String> a() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) products.add(ids.optString(i));
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    /** The purchase state: 1 purchased, 2 pending (the store writes 4 for pending). */
    public int b() {
        return c.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }

    public String c() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public ArrayList<String> getProducts() {
        return a();
    }

    public int getPurchaseState() {
        return b();
    }

    public String getPurchaseToken() {
        return c();
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged", true);
    }
}
