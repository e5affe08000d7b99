/*
 * Wraps the sf__login layout, whose root is a ScrollView, in an object with a typed field for each
 * required child view. Both inflate overloads end in bind, which looks up every child by id and
 * only then calls the private constructor. Because bind throws rather than return a partial
 * result, every public field is non-null once an instance exists.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class SfLoginBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout appBarLayout;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RelativeLayout sfAuthContainerPhone;

  @NonNull
  public final Button sfIdpLoginButton;

  @NonNull
  public final WebView sfOauthWebview;

  private SfLoginBinding(@NonNull ScrollView rootView, @NonNull FrameLayout appBarLayout,
      @NonNull ImageButton ibClose, @NonNull RelativeLayout sfAuthContainerPhone,
      @NonNull Button sfIdpLoginButton, @NonNull WebView sfOauthWebview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ibClose = ibClose;
    this.sfAuthContainerPhone = sfAuthContainerPhone;
    this.sfIdpLoginButton = sfIdpLoginButton;
    this.sfOauthWebview = sfOauthWebview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SfLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SfLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view separately lets a parent supply layout params without
    // attaching. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.sf__login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SfLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run in this order: appBarLayout, ib_close, sf__auth_container_phone,
    // sf__idp_login_button, sf__oauth_webview. If both ib_close and sf__oauth_webview are absent,
    // id still holds R.id.ib_close when the block is left, so only ib_close is reported.
    missingId: {
      id = R.id.appBarLayout;
      FrameLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.sf__auth_container_phone;
      RelativeLayout sfAuthContainerPhone = ViewBindings.findChildViewById(rootView, id);
      if (sfAuthContainerPhone == null) {
        break missingId;
      }

      id = R.id.sf__idp_login_button;
      Button sfIdpLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (sfIdpLoginButton == null) {
        break missingId;
      }

      id = R.id.sf__oauth_webview;
      WebView sfOauthWebview = ViewBindings.findChildViewById(rootView, id);
      if (sfOauthWebview == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ScrollView. Any other root type fails here with
      // ClassCastException.
      return new SfLoginBinding((ScrollView) rootView, appBarLayout, ibClose, sfAuthContainerPhone,
          sfIdpLoginButton, sfOauthWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
