/*
 * Stand-in for the Salesforce Mobile SDK (not the real thing): only the members the app calls,
 * doing their work against the appliance cloud stand-in (Constants.CANDY_SERVER_BASE_URL).
 */
package com.salesforce.androidsdk.accounts;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the SDK's UserAccount, which also carries the org id and the instance and login servers
 * among other fields, this stub holds only these eight values and an extra OAuth map that starts
 * empty.
 */
public class UserAccount {

    private final String userId;
    private final String email;
    private final String firstName;
    private final String lastName;
    private final String photoUrl;
    private final String communityUrl;
    private final String authToken;
    private final String refreshToken;
    private final Map<String, String> additionalOauthValues = new HashMap<>();

    public UserAccount(String userId, String email, String firstName, String lastName, String photoUrl,
                       String communityUrl, String authToken, String refreshToken) {
        this.userId = userId;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.photoUrl = photoUrl;
        this.communityUrl = communityUrl;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
    }

    public String getUserId() { return userId; }
    public String getEmail() { return email; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getPhotoUrl() { return photoUrl; }
    public String getCommunityUrl() { return communityUrl; }
    public String getAuthToken() { return authToken; }
    public String getRefreshToken() { return refreshToken; }
    public Map<String, String> getAdditionalOauthValues() { return additionalOauthValues; }

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("userId", userId);
            o.put("email", email);
            o.put("firstName", firstName);
            o.put("lastName", lastName);
            o.put("photoUrl", photoUrl);
            o.put("communityUrl", communityUrl);
            o.put("authToken", authToken);
            o.put("refreshToken", refreshToken);
        } catch (Exception ignored) {
        }
        return o;
    }

    static UserAccount fromJson(JSONObject o) {
        if (o == null) return null;
        return new UserAccount(o.optString("userId"), o.optString("email"), o.optString("firstName"), o.optString("lastName"),
                o.optString("photoUrl", null), o.optString("communityUrl"), o.optString("authToken"), o.optString("refreshToken"));
    }
}
