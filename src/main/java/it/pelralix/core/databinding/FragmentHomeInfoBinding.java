/*
 * Binds the views of the fragment_home_info layout into one object, so callers reach each child
 * through a typed public field instead of repeated lookups. A caller either inflates the layout
 * through an inflate overload, which hands the new root to bind, or passes an already inflated
 * root straight to bind. bind looks up every required child in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. A returned instance therefore always
 * has every field set, and it holds nothing but these final view references.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentHomeInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given root to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowLog;

  @NonNull
  public final ImageView arrowSendLog;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * This is a ConstraintLayout Group, so setting its visibility changes every view it references,
   * not just the group itself.
   */
  @NonNull
  public final Group helpOnlineGroup;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivArrow4;

  @NonNull
  public final Group quickGuideGroup;

  @NonNull
  public final TextView sendLog;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separatorLogs;

  @NonNull
  public final View separatorSendLogs;

  @NonNull
  public final TextView showLog;

  @NonNull
  public final View test;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvFAQ;

  @NonNull
  public final TextView tvOnlineHelp;

  @NonNull
  public final TextView tvQuickGuide;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument. The constructor stores the references and checks nothing.
   */
  private FragmentHomeInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowLog,
      @NonNull ImageView arrowSendLog, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Group helpOnlineGroup, @NonNull ImageView ivArrow1,
      @NonNull ImageView ivArrow2, @NonNull ImageView ivArrow3, @NonNull ImageView ivArrow4,
      @NonNull Group quickGuideGroup, @NonNull TextView sendLog, @NonNull View separator1,
      @NonNull View separator2, @NonNull View separator3, @NonNull View separator4,
      @NonNull View separatorLogs, @NonNull View separatorSendLogs, @NonNull TextView showLog,
      @NonNull View test, @NonNull TextView tvAppVersion, @NonNull TextView tvFAQ,
      @NonNull TextView tvOnlineHelp, @NonNull TextView tvQuickGuide) {
    this.rootView = rootView;
    this.arrowLog = arrowLog;
    this.arrowSendLog = arrowSendLog;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.helpOnlineGroup = helpOnlineGroup;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivArrow4 = ivArrow4;
    this.quickGuideGroup = quickGuideGroup;
    this.sendLog = sendLog;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separatorLogs = separatorLogs;
    this.separatorSendLogs = separatorSendLogs;
    this.showLog = showLog;
    this.test = test;
    this.tvAppVersion = tvAppVersion;
    this.tvFAQ = tvFAQ;
    this.tvOnlineHelp = tvOnlineHelp;
    this.tvQuickGuide = tvQuickGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentHomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout parameters from a parent, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach. With attachToRoot true it would return the
    // parent rather than the inflated root, and bind would then search the wrong view. A non-null
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_home_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block, skips the return and reaches the throw
    // below, with id still naming the view that was not found.
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if both arrowLog and
      // tv_FAQ were absent, only arrowLog would appear in the exception.
      id = R.id.arrowLog;
      // findChildViewById is generic, so the type of the variable decides the view type. A view
      // with this id but an unrelated class fails with a ClassCastException here, not with the
      // missing-view error.
      ImageView arrowLog = ViewBindings.findChildViewById(rootView, id);
      if (arrowLog == null) {
        break missingId;
      }

      id = R.id.arrowSendLog;
      ImageView arrowSendLog = ViewBindings.findChildViewById(rootView, id);
      if (arrowSendLog == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.helpOnlineGroup;
      Group helpOnlineGroup = ViewBindings.findChildViewById(rootView, id);
      if (helpOnlineGroup == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow4;
      ImageView ivArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow4 == null) {
        break missingId;
      }

      id = R.id.quickGuideGroup;
      Group quickGuideGroup = ViewBindings.findChildViewById(rootView, id);
      if (quickGuideGroup == null) {
        break missingId;
      }

      id = R.id.sendLog;
      TextView sendLog = ViewBindings.findChildViewById(rootView, id);
      if (sendLog == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separatorLogs;
      View separatorLogs = ViewBindings.findChildViewById(rootView, id);
      if (separatorLogs == null) {
        break missingId;
      }

      id = R.id.separatorSendLogs;
      View separatorSendLogs = ViewBindings.findChildViewById(rootView, id);
      if (separatorSendLogs == null) {
        break missingId;
      }

      id = R.id.showLog;
      TextView showLog = ViewBindings.findChildViewById(rootView, id);
      if (showLog == null) {
        break missingId;
      }

      id = R.id.test;
      View test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tv_appVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_FAQ;
      TextView tvFAQ = ViewBindings.findChildViewById(rootView, id);
      if (tvFAQ == null) {
        break missingId;
      }

      id = R.id.tv_onlineHelp;
      TextView tvOnlineHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineHelp == null) {
        break missingId;
      }

      id = R.id.tv_quickGuide;
      TextView tvQuickGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickGuide == null) {
        break missingId;
      }

      // This is reached only when all 23 lookups succeeded. The root is cast only now, so a
      // wrongly typed root that has every child fails with a ClassCastException.
      return new FragmentHomeInfoBinding((ConstraintLayout) rootView, arrowLog, arrowSendLog,
          guidelineEnd, guidelineStart, helpOnlineGroup, ivArrow1, ivArrow2, ivArrow3, ivArrow4,
          quickGuideGroup, sendLog, separator1, separator2, separator3, separator4, separatorLogs,
          separatorSendLogs, showLog, test, tvAppVersion, tvFAQ, tvOnlineHelp, tvQuickGuide);
    }
    // getResourceName gives the full package:type/entry form, so the message matches the XML id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example ending in id/arrowLog
    // when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
