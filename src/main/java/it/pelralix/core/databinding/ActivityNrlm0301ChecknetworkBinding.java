/*
 * Turns the activity_nrlm_03_01_checknetwork layout into a typed object that holds a direct
 * reference to each of its 42 identified child views plus the RelativeLayout root. Callers either
 * inflate the layout through one of the two inflate methods or hand an already inflated view to
 * bind. Both paths end in bind, which looks up every view by its R.id value and only then calls
 * the private constructor. Because the lookups run once, up front, later code that reads a field
 * does no search and never sees null. If any identified view is absent, bind throws
 * NullPointerException naming the first absent resource, so the layout and this class must change
 * together. Apart from attaching the root in inflate, nothing here changes a view or adds
 * listeners.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyProgressBall;

/**
 * Implements the androidx ViewBinding contract, whose only method is getRoot. Every field is final
 * and set once in the constructor, so an instance stays tied to the single view tree it was built
 * from and must be built again if the layout is inflated again.
 */
public final class ActivityNrlm0301ChecknetworkBinding implements ViewBinding {
  /**
   * Top view of the bound tree. bind casts the view it receives to RelativeLayout, so the layout's
   * root element must be a RelativeLayout. It stays private and is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its name matches R.id.RelativeLayout01 letter for letter, including the leading capital. Most
   * other fields drop the underscores of their ids and capitalise each word instead.
   */
  @NonNull
  public final RelativeLayout RelativeLayout01;

  @NonNull
  public final ImageView activityNrlm0301ChecknetworkApplianceIcon;

  @NonNull
  public final RelativeLayout activityNrlm0301ChecknetworkContainerButtonNext;

  @NonNull
  public final LinearLayout activityNrlm0301ChecknetworkContainerChecking;

  @NonNull
  public final RelativeLayout activityNrlm0301ChecknetworkContainerConnected;

  @NonNull
  public final LinearLayout activityNrlm0301ChecknetworkContainerHelptext;

  @NonNull
  public final RelativeLayout activityNrlm0301ChecknetworkContainerNotfound;

  @NonNull
  public final LinearLayout activityNrlm0301ChecknetworkHelp2Container;

  /**
   * The next, restart, register and yesstart controls are bound as ImageButton, while
   * closeButtonBar and the debug controls are bound as Button. Changing an element between these
   * classes in the layout requires changing the declared type here and in bind too.
   */
  @NonNull
  public final ImageButton activityNrlm0301ChecknetworkImagebuttonNext;

  @NonNull
  public final ImageButton activityNrlm0301ChecknetworkImagebuttonRestart;

  /**
   * The TextView fields only require the layout element to be a TextView or a subclass of it, so
   * an element such as a Button with one of these ids would still bind.
   */
  @NonNull
  public final TextView activityNrlm0301ChecknetworkLblApplianceConnection;

  @NonNull
  public final TextView activityNrlm0301ChecknetworkLblCheckingLbl;

  @NonNull
  public final TextView activityNrlm0301ChecknetworkLblConnectedLbl1;

  @NonNull
  public final TextView activityNrlm0301ChecknetworkLblConnectedLbl2;

  @NonNull
  public final TextView activityNrlm0301ChecknetworkLblHelp1;

  @NonNull
  public final TextView activityNrlm0301ChecknetworkLblHelp2;

  @NonNull
  public final TextView activityNrlm0301ChecknetworkLblHelp3;

  @NonNull
  public final TextView activityNrlm0301ChecknetworkLblNext;

  @NonNull
  public final TextView activityNrlm0301ChecknetworkLblNotfoundLbl1;

  @NonNull
  public final TextView activityNrlm0301ChecknetworkLblRestart;

  @NonNull
  public final RelativeLayout activityNrlm0301ChecknetworkNavarea;

  /**
   * Typed as the project's CandyProgressBall view rather than a framework class, so the element
   * with this id in the layout must be that view or a subclass of it.
   */
  @NonNull
  public final CandyProgressBall activityNrlm0301ChecknetworkProgressball;

  @NonNull
  public final ImageButton activityNrlm0301ChecknetworkRegister;

  @NonNull
  public final TextView activityNrlm0301ChecknetworkRegisterText;

  @NonNull
  public final RelativeLayout activityNrlm0301ChecknetworkRegisterbuttonContainer;

  @NonNull
  public final RelativeLayout activityNrlm0301ChecknetworkStartbuttonContainer;

  @NonNull
  public final TextView activityNrlm0301ChecknetworkText;

  @NonNull
  public final TextView activityNrlm0301ChecknetworkTextShouldregister;

  /**
   * Bound from R.id.activity_nrlm_03_01_checknetwork__textcontainer, which has a double underscore
   * before textcontainer. A text search for the single-underscore form will not find this id in
   * bind or in the layout.
   */
  @NonNull
  public final LinearLayout activityNrlm0301ChecknetworkTextcontainer;

  @NonNull
  public final ImageButton activityNrlm0301ChecknetworkYesstart;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final Button closeButtonBar;

  /**
   * The three debug Buttons are required like every other field, so removing them from the layout
   * makes bind throw instead of leaving these fields null.
   */
  @NonNull
  public final Button debugButtonChecking;

  @NonNull
  public final Button debugButtonFound;

  @NonNull
  public final Button debugButtonNotfound;

  @NonNull
  public final ImageView enrollGlass;

  /**
   * Each field ending in 1 (enrollGlass1, enrollmentTimer1, enrollmentTimerContainer1) is a
   * separate view found under its own id ending in _1. None is an alias of its unsuffixed
   * counterpart, so each pair is two distinct objects in the tree.
   */
  @NonNull
  public final ImageView enrollGlass1;

  @NonNull
  public final TextView enrollmentTimer;

  @NonNull
  public final TextView enrollmentTimer1;

  @NonNull
  public final LinearLayout enrollmentTimerContainer;

  @NonNull
  public final LinearLayout enrollmentTimerContainer1;

  /**
   * Last view in lookup order. bind checks it after all the others, so it is reported as missing
   * only when every earlier id was found.
   */
  @NonNull
  public final ImageView imageView1;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null value for
   * every parameter. Parameter order must stay in step with the argument list of the single call
   * in bind. Many parameters share a type, so a swapped pair would still compile but would put the
   * wrong view into a field.
   */
  private ActivityNrlm0301ChecknetworkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout01, @NonNull ImageView activityNrlm0301ChecknetworkApplianceIcon,
      @NonNull RelativeLayout activityNrlm0301ChecknetworkContainerButtonNext,
      @NonNull LinearLayout activityNrlm0301ChecknetworkContainerChecking,
      @NonNull RelativeLayout activityNrlm0301ChecknetworkContainerConnected,
      @NonNull LinearLayout activityNrlm0301ChecknetworkContainerHelptext,
      @NonNull RelativeLayout activityNrlm0301ChecknetworkContainerNotfound,
      @NonNull LinearLayout activityNrlm0301ChecknetworkHelp2Container,
      @NonNull ImageButton activityNrlm0301ChecknetworkImagebuttonNext,
      @NonNull ImageButton activityNrlm0301ChecknetworkImagebuttonRestart,
      @NonNull TextView activityNrlm0301ChecknetworkLblApplianceConnection,
      @NonNull TextView activityNrlm0301ChecknetworkLblCheckingLbl,
      @NonNull TextView activityNrlm0301ChecknetworkLblConnectedLbl1,
      @NonNull TextView activityNrlm0301ChecknetworkLblConnectedLbl2,
      @NonNull TextView activityNrlm0301ChecknetworkLblHelp1,
      @NonNull TextView activityNrlm0301ChecknetworkLblHelp2,
      @NonNull TextView activityNrlm0301ChecknetworkLblHelp3,
      @NonNull TextView activityNrlm0301ChecknetworkLblNext,
      @NonNull TextView activityNrlm0301ChecknetworkLblNotfoundLbl1,
      @NonNull TextView activityNrlm0301ChecknetworkLblRestart,
      @NonNull RelativeLayout activityNrlm0301ChecknetworkNavarea,
      @NonNull CandyProgressBall activityNrlm0301ChecknetworkProgressball,
      @NonNull ImageButton activityNrlm0301ChecknetworkRegister,
      @NonNull TextView activityNrlm0301ChecknetworkRegisterText,
      @NonNull RelativeLayout activityNrlm0301ChecknetworkRegisterbuttonContainer,
      @NonNull RelativeLayout activityNrlm0301ChecknetworkStartbuttonContainer,
      @NonNull TextView activityNrlm0301ChecknetworkText,
      @NonNull TextView activityNrlm0301ChecknetworkTextShouldregister,
      @NonNull LinearLayout activityNrlm0301ChecknetworkTextcontainer,
      @NonNull ImageButton activityNrlm0301ChecknetworkYesstart, @NonNull LinearLayout bar,
      @NonNull Button closeButtonBar, @NonNull Button debugButtonChecking,
      @NonNull Button debugButtonFound, @NonNull Button debugButtonNotfound,
      @NonNull ImageView enrollGlass, @NonNull ImageView enrollGlass1,
      @NonNull TextView enrollmentTimer, @NonNull TextView enrollmentTimer1,
      @NonNull LinearLayout enrollmentTimerContainer, @NonNull LinearLayout enrollmentTimerContainer1,
      @NonNull ImageView imageView1) {
    // Plain field stores with no checks, because bind has already proved that each reference is
    // non-null.
    this.rootView = rootView;
    this.RelativeLayout01 = RelativeLayout01;
    this.activityNrlm0301ChecknetworkApplianceIcon = activityNrlm0301ChecknetworkApplianceIcon;
    this.activityNrlm0301ChecknetworkContainerButtonNext = activityNrlm0301ChecknetworkContainerButtonNext;
    this.activityNrlm0301ChecknetworkContainerChecking = activityNrlm0301ChecknetworkContainerChecking;
    this.activityNrlm0301ChecknetworkContainerConnected = activityNrlm0301ChecknetworkContainerConnected;
    this.activityNrlm0301ChecknetworkContainerHelptext = activityNrlm0301ChecknetworkContainerHelptext;
    this.activityNrlm0301ChecknetworkContainerNotfound = activityNrlm0301ChecknetworkContainerNotfound;
    this.activityNrlm0301ChecknetworkHelp2Container = activityNrlm0301ChecknetworkHelp2Container;
    this.activityNrlm0301ChecknetworkImagebuttonNext = activityNrlm0301ChecknetworkImagebuttonNext;
    this.activityNrlm0301ChecknetworkImagebuttonRestart = activityNrlm0301ChecknetworkImagebuttonRestart;
    this.activityNrlm0301ChecknetworkLblApplianceConnection = activityNrlm0301ChecknetworkLblApplianceConnection;
    this.activityNrlm0301ChecknetworkLblCheckingLbl = activityNrlm0301ChecknetworkLblCheckingLbl;
    this.activityNrlm0301ChecknetworkLblConnectedLbl1 = activityNrlm0301ChecknetworkLblConnectedLbl1;
    this.activityNrlm0301ChecknetworkLblConnectedLbl2 = activityNrlm0301ChecknetworkLblConnectedLbl2;
    this.activityNrlm0301ChecknetworkLblHelp1 = activityNrlm0301ChecknetworkLblHelp1;
    this.activityNrlm0301ChecknetworkLblHelp2 = activityNrlm0301ChecknetworkLblHelp2;
    this.activityNrlm0301ChecknetworkLblHelp3 = activityNrlm0301ChecknetworkLblHelp3;
    this.activityNrlm0301ChecknetworkLblNext = activityNrlm0301ChecknetworkLblNext;
    this.activityNrlm0301ChecknetworkLblNotfoundLbl1 = activityNrlm0301ChecknetworkLblNotfoundLbl1;
    this.activityNrlm0301ChecknetworkLblRestart = activityNrlm0301ChecknetworkLblRestart;
    this.activityNrlm0301ChecknetworkNavarea = activityNrlm0301ChecknetworkNavarea;
    this.activityNrlm0301ChecknetworkProgressball = activityNrlm0301ChecknetworkProgressball;
    this.activityNrlm0301ChecknetworkRegister = activityNrlm0301ChecknetworkRegister;
    this.activityNrlm0301ChecknetworkRegisterText = activityNrlm0301ChecknetworkRegisterText;
    this.activityNrlm0301ChecknetworkRegisterbuttonContainer = activityNrlm0301ChecknetworkRegisterbuttonContainer;
    this.activityNrlm0301ChecknetworkStartbuttonContainer = activityNrlm0301ChecknetworkStartbuttonContainer;
    this.activityNrlm0301ChecknetworkText = activityNrlm0301ChecknetworkText;
    this.activityNrlm0301ChecknetworkTextShouldregister = activityNrlm0301ChecknetworkTextShouldregister;
    this.activityNrlm0301ChecknetworkTextcontainer = activityNrlm0301ChecknetworkTextcontainer;
    this.activityNrlm0301ChecknetworkYesstart = activityNrlm0301ChecknetworkYesstart;
    this.bar = bar;
    this.closeButtonBar = closeButtonBar;
    this.debugButtonChecking = debugButtonChecking;
    this.debugButtonFound = debugButtonFound;
    this.debugButtonNotfound = debugButtonNotfound;
    this.enrollGlass = enrollGlass;
    this.enrollGlass1 = enrollGlass1;
    this.enrollmentTimer = enrollmentTimer;
    this.enrollmentTimer1 = enrollmentTimer1;
    this.enrollmentTimerContainer = enrollmentTimerContainer;
    this.enrollmentTimerContainer1 = enrollmentTimerContainer1;
    this.imageView1 = imageView1;
  }

  /**
   * Returns the same RelativeLayout instance that was passed to bind. Its return type is narrower
   * than the View declared by the ViewBinding interface, so callers can use RelativeLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlm0301ChecknetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, LayoutInflater does not turn the
    // layout_ attributes on the root element into layout parameters, and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and can attach it. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly. When attachToParent is false, parent may be null; if
   * it is not, LayoutInflater uses it only to build layout parameters for the root.
   */
  @NonNull
  public static ActivityNrlm0301ChecknetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing true would make
    // LayoutInflater return the parent instead of the layout root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_nrlm_03_01_checknetwork, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws for a missing view, the root
      // has already been added to the parent.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the missing-view check and the RelativeLayout cast apply
    // to inflated and externally supplied views alike.
    return bind(root);
  }

  /**
   * Binds a tree inflated elsewhere. The view must be a RelativeLayout and must contain all 42 ids
   * below it; the root itself is not searched, only what lies beneath it.
   */
  @NonNull
  public static ActivityNrlm0301ChecknetworkBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that it still holds the id of the failed lookup when
    // control breaks out to the error path.
    int id;
    // Each step stores its id, searches for it, and breaks out of this labelled block on null.
    // Reaching the return inside the block means all 42 views were found; any break jumps straight
    // to the exception after the block.
    missingId: {
      // Lookups run in the constructor's parameter order, and only the first missing id is
      // reported. Fixing one missing view can therefore expose another on the next run.
      id = R.id.RelativeLayout01;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when nothing
      // matches. The result is assigned to a typed local, so a view of the wrong class throws
      // ClassCastException here, before the null check is reached.
      RelativeLayout RelativeLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout01 == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_appliance_icon;
      ImageView activityNrlm0301ChecknetworkApplianceIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkApplianceIcon == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_container_button_next;
      RelativeLayout activityNrlm0301ChecknetworkContainerButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkContainerButtonNext == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_container_checking;
      LinearLayout activityNrlm0301ChecknetworkContainerChecking = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkContainerChecking == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_container_connected;
      RelativeLayout activityNrlm0301ChecknetworkContainerConnected = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkContainerConnected == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_container_helptext;
      LinearLayout activityNrlm0301ChecknetworkContainerHelptext = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkContainerHelptext == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_container_notfound;
      RelativeLayout activityNrlm0301ChecknetworkContainerNotfound = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkContainerNotfound == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_help2_container;
      LinearLayout activityNrlm0301ChecknetworkHelp2Container = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkHelp2Container == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_imagebutton_next;
      ImageButton activityNrlm0301ChecknetworkImagebuttonNext = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkImagebuttonNext == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_imagebutton_restart;
      ImageButton activityNrlm0301ChecknetworkImagebuttonRestart = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkImagebuttonRestart == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_lbl_appliance_connection;
      TextView activityNrlm0301ChecknetworkLblApplianceConnection = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkLblApplianceConnection == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_lbl_checking_lbl;
      TextView activityNrlm0301ChecknetworkLblCheckingLbl = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkLblCheckingLbl == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_lbl_connected_lbl_1;
      TextView activityNrlm0301ChecknetworkLblConnectedLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkLblConnectedLbl1 == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_lbl_connected_lbl_2;
      TextView activityNrlm0301ChecknetworkLblConnectedLbl2 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkLblConnectedLbl2 == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_lbl_help_1;
      TextView activityNrlm0301ChecknetworkLblHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkLblHelp1 == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_lbl_help_2;
      TextView activityNrlm0301ChecknetworkLblHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkLblHelp2 == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_lbl_help_3;
      TextView activityNrlm0301ChecknetworkLblHelp3 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkLblHelp3 == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_lbl_next;
      TextView activityNrlm0301ChecknetworkLblNext = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkLblNext == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_lbl_notfound_lbl_1;
      TextView activityNrlm0301ChecknetworkLblNotfoundLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkLblNotfoundLbl1 == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_lbl_restart;
      TextView activityNrlm0301ChecknetworkLblRestart = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkLblRestart == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_navarea;
      RelativeLayout activityNrlm0301ChecknetworkNavarea = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkNavarea == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_progressball;
      // The lookup is generic, so only this assignment requires the element to be a
      // CandyProgressBall. A plain framework progress view with this id would be found but
      // rejected with ClassCastException.
      CandyProgressBall activityNrlm0301ChecknetworkProgressball = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkProgressball == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_register;
      ImageButton activityNrlm0301ChecknetworkRegister = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkRegister == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_register_text;
      TextView activityNrlm0301ChecknetworkRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkRegisterText == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_registerbutton_container;
      RelativeLayout activityNrlm0301ChecknetworkRegisterbuttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkRegisterbuttonContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_startbutton_container;
      RelativeLayout activityNrlm0301ChecknetworkStartbuttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkStartbuttonContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_text;
      TextView activityNrlm0301ChecknetworkText = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkText == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_text_shouldregister;
      TextView activityNrlm0301ChecknetworkTextShouldregister = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkTextShouldregister == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork__textcontainer;
      LinearLayout activityNrlm0301ChecknetworkTextcontainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkTextcontainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_03_01_checknetwork_yesstart;
      ImageButton activityNrlm0301ChecknetworkYesstart = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0301ChecknetworkYesstart == null) {
        break missingId;
      }

      // If an id occurs more than once beneath rootView, findChildViewById returns the first match
      // in traversal order. This matters for the short ids from here on, such as bar, enroll_glass
      // and enrollment_timer.
      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.close_button_bar;
      Button closeButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonBar == null) {
        break missingId;
      }

      // The debug buttons are looked up unconditionally, exactly like the others. Every
      // alternative version of this layout, such as a landscape or size-qualified one, must
      // contain them for bind to succeed.
      id = R.id.debug_button_checking;
      Button debugButtonChecking = ViewBindings.findChildViewById(rootView, id);
      if (debugButtonChecking == null) {
        break missingId;
      }

      id = R.id.debug_button_found;
      Button debugButtonFound = ViewBindings.findChildViewById(rootView, id);
      if (debugButtonFound == null) {
        break missingId;
      }

      id = R.id.debug_button_notfound;
      Button debugButtonNotfound = ViewBindings.findChildViewById(rootView, id);
      if (debugButtonNotfound == null) {
        break missingId;
      }

      id = R.id.enroll_glass;
      ImageView enrollGlass = ViewBindings.findChildViewById(rootView, id);
      if (enrollGlass == null) {
        break missingId;
      }

      id = R.id.enroll_glass_1;
      ImageView enrollGlass1 = ViewBindings.findChildViewById(rootView, id);
      if (enrollGlass1 == null) {
        break missingId;
      }

      id = R.id.enrollment_timer;
      TextView enrollmentTimer = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentTimer == null) {
        break missingId;
      }

      id = R.id.enrollment_timer_1;
      TextView enrollmentTimer1 = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentTimer1 == null) {
        break missingId;
      }

      id = R.id.enrollment_timer_container;
      LinearLayout enrollmentTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentTimerContainer == null) {
        break missingId;
      }

      id = R.id.enrollment_timer_container_1;
      LinearLayout enrollmentTimerContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentTimerContainer1 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded. A root that is not a
      // RelativeLayout therefore fails with ClassCastException here, not with the missing-view
      // message.
      return new ActivityNrlm0301ChecknetworkBinding((RelativeLayout) rootView, RelativeLayout01,
          activityNrlm0301ChecknetworkApplianceIcon, activityNrlm0301ChecknetworkContainerButtonNext,
          activityNrlm0301ChecknetworkContainerChecking, activityNrlm0301ChecknetworkContainerConnected,
          activityNrlm0301ChecknetworkContainerHelptext, activityNrlm0301ChecknetworkContainerNotfound,
          activityNrlm0301ChecknetworkHelp2Container, activityNrlm0301ChecknetworkImagebuttonNext,
          activityNrlm0301ChecknetworkImagebuttonRestart, activityNrlm0301ChecknetworkLblApplianceConnection,
          activityNrlm0301ChecknetworkLblCheckingLbl, activityNrlm0301ChecknetworkLblConnectedLbl1,
          activityNrlm0301ChecknetworkLblConnectedLbl2, activityNrlm0301ChecknetworkLblHelp1,
          activityNrlm0301ChecknetworkLblHelp2, activityNrlm0301ChecknetworkLblHelp3,
          activityNrlm0301ChecknetworkLblNext, activityNrlm0301ChecknetworkLblNotfoundLbl1,
          activityNrlm0301ChecknetworkLblRestart, activityNrlm0301ChecknetworkNavarea,
          activityNrlm0301ChecknetworkProgressball, activityNrlm0301ChecknetworkRegister,
          activityNrlm0301ChecknetworkRegisterText, activityNrlm0301ChecknetworkRegisterbuttonContainer,
          activityNrlm0301ChecknetworkStartbuttonContainer, activityNrlm0301ChecknetworkText,
          activityNrlm0301ChecknetworkTextShouldregister, activityNrlm0301ChecknetworkTextcontainer,
          activityNrlm0301ChecknetworkYesstart, bar, closeButtonBar, debugButtonChecking, debugButtonFound,
          debugButtonNotfound, enrollGlass, enrollGlass1, enrollmentTimer, enrollmentTimer1,
          enrollmentTimerContainer, enrollmentTimerContainer1, imageView1);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, so a missing bar yields "Missing required view with ID: " followed by
    // the app package and ":id/bar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind, and so of both inflate
    // methods, true on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
