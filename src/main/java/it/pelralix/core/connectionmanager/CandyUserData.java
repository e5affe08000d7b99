/*
 * Holds a user profile parsed from the cloud's user JSON and turns it back into the JSON sent on
 * update. The JSON constructor reads snake_case keys, under a "user" wrapper or not, plus the
 * three per-appliance favourite caches; toJSON writes the profile fields back but neither the
 * password nor the caches. isDifferent compares two profiles, treating null and empty text alike,
 * and the cache getters read model and timestamp out of the caches, giving null when a cache is
 * absent.
 */
package it.pelralix.core.connectionmanager;

import org.json.JSONObject;

import it.pelralix.core.activities.CandyPrivacyPolicy;

/**
 * The user's profile as the cloud returns it (GET users/me) and as it is kept on the device,
 * with the favourite caches of washer, oven and dishwasher that CandyUserSynchManager syncs.
 */
public class CandyUserData {

    /** Local broadcast actions sent around log in and log out. */
    public enum NotificationType {
        OnLogin,
        OnWillLogout,
        OnLogut
    }

    private String uid;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * Never filled from JSON and never written by toJSON; only setPassword sets it.
     */
    private String password;
    private String address;
    private String city;
    private String country;
    private String phone;
    private String avatar;

    public String acceptedPrivacyVer;
    public boolean acceptedFlurry;
    public String homeLatitude;
    public String homeLongitude;

    /** Favourite caches: {model, timestamp, programs: [...]} each, null when the cloud has none. */
    public JSONObject washerCache;
    public JSONObject ovenCache;
    public JSONObject dishwasherCache;

    public CandyUserData() {
    }

    /** Reads the user object of the cloud (snake_case keys, "user" wrapper optional). */
    public CandyUserData(JSONObject json) {
        // A null JSON leaves every field null and acceptedFlurry false, the same as the empty
        // constructor.
        if (json == null) return;
        // Falls back to the object itself when there is no "user" object, so {"user":{...}} and a
        // bare user object parse the same way.
        JSONObject u = json.optJSONObject("user") != null ? json.optJSONObject("user") : json;
        uid = opt(u, "id");
        firstName = opt(u, "first_name");
        lastName = opt(u, "last_name");
        email = opt(u, "email");
        address = opt(u, "address");
        city = opt(u, "city");
        country = opt(u, "country");
        phone = opt(u, "phone");
        avatar = opt(u, "avatar");
        acceptedPrivacyVer = opt(u, "privacy_version");
        // A missing flurry key reads as false.
        acceptedFlurry = u.optBoolean("flurry", false);
        homeLatitude = opt(u, "home_latitude");
        homeLongitude = opt(u, "home_longitude");
        JSONObject caches = u.optJSONObject("caches");
        // Without a caches object all three caches stay null, and their getters then return null.
        if (caches != null) {
            washerCache = caches.optJSONObject("washer");
            ovenCache = caches.optJSONObject("oven");
            dishwasherCache = caches.optJSONObject("dishwasher");
        }
    }

    private static String opt(JSONObject o, String key) {
        // isNull is true for a missing key and for JSON null alike, so either gives null here
        // instead of the text "null"; other values come back as their string form, e.g. a numeric
        // id 42 becomes "42".
        return o.isNull(key) ? null : o.optString(key, null);
    }

    /** The JSON the cloud accepts for PUT users/me. */
    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            // org.json's put with a null value removes the key, so fields that are null are left
            // out of the JSON instead of being sent as null.
            o.put("id", uid);
            o.put("first_name", firstName);
            o.put("last_name", lastName);
            o.put("email", email);
            o.put("address", address);
            o.put("city", city);
            o.put("country", country);
            o.put("phone", phone);
            o.put("avatar", avatar);
            o.put("privacy_version", acceptedPrivacyVer);
            o.put("flurry", acceptedFlurry);
            o.put("home_latitude", homeLatitude);
            o.put("home_longitude", homeLongitude);
        } catch (Exception ignored) {
        }
        return o;
    }

    public boolean acceptedCurrentPrivacy() {
        // True only when the stored version equals CandyPrivacyPolicy.PRIVACY_VERSION exactly; a
        // null stored version gives false.
        return CandyPrivacyPolicy.PRIVACY_VERSION.equals(acceptedPrivacyVer);
    }

    /** True when any profile field differs from other's. */
    public boolean isDifferent(CandyUserData other) {
        // A null other counts as different; uid, password and the three caches take no part in the
        // comparison.
        if (other == null) return true;
        return !eq(firstName, other.firstName) || !eq(lastName, other.lastName) || !eq(email, other.email)
                || !eq(address, other.address) || !eq(city, other.city) || !eq(country, other.country)
                || !eq(phone, other.phone) || !eq(avatar, other.avatar)
                || !eq(acceptedPrivacyVer, other.acceptedPrivacyVer)
                || !eq(homeLatitude, other.homeLatitude) || !eq(homeLongitude, other.homeLongitude)
                || acceptedFlurry != other.acceptedFlurry;
    }

    private static boolean eq(String a, String b) {
        // Null and "" count as equal, so a field the cloud omits and one left empty are not seen
        // as a change.
        String x = a == null ? "" : a, y = b == null ? "" : b;
        return x.equals(y);
    }

    private static String cacheField(JSONObject cache, String key) {
        // Null when the cache itself is missing, when the key is absent, or when it holds JSON
        // null.
        return cache == null || cache.isNull(key) ? null : cache.optString(key, null);
    }

    /**
     * Each cache getter reads one key through cacheField, so it returns null for a missing cache
     * instead of throwing.
     */
    public String getWasherCacheModel() { return cacheField(washerCache, "model"); }
    public String getWasherCacheTimestamp() { return cacheField(washerCache, "timestamp"); }
    public String getOvenCacheModel() { return cacheField(ovenCache, "model"); }
    public String getOvenCacheTimestamp() { return cacheField(ovenCache, "timestamp"); }
    public String getDishwasherModelParam() { return cacheField(dishwasherCache, "model"); }
    public String getDishwasherCacheTimestamp() { return cacheField(dishwasherCache, "timestamp"); }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
}
