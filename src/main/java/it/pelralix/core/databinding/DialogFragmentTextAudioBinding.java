/*
 * Binds the dialog_fragment_text_audio layout's views to typed fields: a cancel button, an
 * editable text field, a microphone button and a send button. inflate builds the tree and passes
 * its root to bind. bind resolves the four children in order, and only when all are found does it
 * construct the binding around the LinearLayout root. A missing view stops bind with a
 * NullPointerException naming its id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class DialogFragmentTextAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * An EditText, so callers read and set its text through this field.
   */
  @NonNull
  public final EditText editText;

  /**
   * Both image buttons are required; bind does not construct the binding without them.
   */
  @NonNull
  public final ImageButton microphoneButton;

  @NonNull
  public final ImageButton sendButton;

  /**
   * Private, so only bind can call it, with views it has already checked for null.
   */
  private DialogFragmentTextAudioBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull EditText editText,
      @NonNull ImageButton microphoneButton, @NonNull ImageButton sendButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.editText = editText;
    this.microphoneButton = microphoneButton;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTextAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTextAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_text_audio, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTextAudioBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Order cancel, editText, microphone, send decides which id the exception names when several
    // are missing.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.microphone_button;
      ImageButton microphoneButton = ViewBindings.findChildViewById(rootView, id);
      if (microphoneButton == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root element is a LinearLayout.
      return new DialogFragmentTextAudioBinding((LinearLayout) rootView, cancelButton, editText,
          microphoneButton, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
