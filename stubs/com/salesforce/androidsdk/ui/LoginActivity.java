/*
 * Stand-in for the Salesforce Mobile SDK (not the real thing): only the members the app calls,
 * doing their work against the appliance cloud stand-in (Constants.CANDY_SERVER_BASE_URL).
 */
package com.salesforce.androidsdk.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.accounts.UserAccountManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import it.pelralix.core.connectionmanager.Constants;

/**
 * The community login page: e-mail and password, checked by the login server
 * (POST services/oauth2/token.json). On success the account is signed in and the screen closes,
 * so the screen that asked for a login resumes with it.
 */
public class LoginActivity extends AppCompatActivity {

    protected EditText emailField;
    protected EditText passwordField;
    protected Button loginButton;
    protected TextView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Log in");
        emailField = new EditText(this);
        emailField.setHint("E-mail");
        emailField.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        passwordField = new EditText(this);
        passwordField.setHint("Password");
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        loginButton = new Button(this);
        loginButton.setText("Log in");
        messageView = new TextView(this);
        root.addView(title);
        root.addView(emailField);
        root.addView(passwordField);
        root.addView(loginButton);
        root.addView(messageView);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loginButton.setOnClickListener(v -> login(emailField.getText().toString(), passwordField.getText().toString()));
    }

    /**
     * The Salesforce Mobile SDK's LoginActivity signs in through an OAuth page in a web view; this
     * stub instead posts the typed e-mail and password as JSON to Constants.CANDY_SERVER_BASE_URL
     * and builds the UserAccount from the fields of the reply.
     */
    protected void login(final String email, final String password) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JSONObject r = post("services/oauth2/token.json", new JSONObject().put("email", email).put("password", password));
                UserAccount account = new UserAccount(r.getString("user_id"), r.optString("email", email), r.optString("first_name"),
                        r.optString("last_name"), r.optString("photo_url", null), Constants.CANDY_SERVER_BASE_URL + "community",
                        r.getString("access_token"), r.getString("refresh_token"));
                main.post(() -> {
                    // the identity's custom attributes become the account's admin settings, as the SDK keeps them
                    JSONObject custom = r.optJSONObject("custom_attributes");
                    if (custom != null) {
                        java.util.Map<String, String> prefs = com.salesforce.androidsdk.app.SalesforceSDKManager.getInstance().getAdminSettingsManager().getPrefs(account);
                        for (java.util.Iterator<String> k = custom.keys(); k.hasNext(); ) {
                            String name = k.next();
                            prefs.put(name, custom.optString(name));
                        }
                        com.salesforce.androidsdk.app.SalesforceSDKManager.getInstance().getAdminSettingsManager().setPrefs(prefs, account);
                    }
                    UserAccountManager.getInstance().signIn(account);
                    finish();
                });
            } catch (Exception e) {
                main.post(() -> messageView.setText("Login failed"));
            }
        }, "login").start();
    }

    private static JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.CANDY_SERVER_BASE_URL + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        int code = c.getResponseCode();
        if (code / 100 != 2) throw new Exception("login refused: " + code);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) > 0) buf.write(b, 0, n);
            return new JSONObject(buf.toString("UTF-8"));
        } finally {
            c.disconnect();
        }
    }
}
