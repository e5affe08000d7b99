/*
 * Shows a privacy notice in which one link phrase is underlined and opens
 * VC_00_PrivacyPolicyActivity when tapped, and reports confirmation to the target fragment.
 * onCreateDialog searches the notice text for the phrase, first in its given case and then
 * lower-cased. It puts an UnderlineSpan and a ClickableSpan over the match. The OK button calls
 * onCheckConfirm(true, statPosition) on a target implementing PrivacyDialogInterface. The dialog
 * closes either way.
 */
package it.pelralix.core.vacuumcleaner.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.vacuumcleaner.VC_00_PrivacyPolicyActivity;

public class PrivacyDialog extends DialogFragment {

  public final static String ITEM_POSITION = "itemPosition";

  /**
   * Copied from ITEM_POSITION, with 0 when absent. It is handed back unchanged in onCheckConfirm.
   */
  private int statPosition;

  public interface PrivacyDialogInterface {
    /**
     * The OK button passes true for ok. position echoes the ITEM_POSITION argument.
     */
    void onCheckConfirm(boolean ok, int position);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    final LayoutInflater inflater = getActivity().getLayoutInflater();

    // getArguments() is dereferenced without a null check, so arguments must be set before the
    // dialog is shown.
    if (getArguments().containsKey(ITEM_POSITION)) {
      statPosition  = getArguments().getInt(ITEM_POSITION);
    }

    View dialogView = inflater.inflate(R.layout.dialog_vc_privacy, null);

    TextView dialogTitle = (TextView)dialogView.findViewById(R.id.dialog_title);
    TextView textView = (TextView) dialogView.findViewById(R.id.dialog_text);
    String text = getString(R.string.RHAPSODY_CALORIES_BURNED_PRIVACY_TEXT);
    String privacyText = getString(R.string.RHAPSODY_CALORIES_BURNED_PRIVACY_URL_LINK);
    text.replace(privacyText, "<a href='privacy_link'><u>" + privacyText + "</u></a>");

    Spannable privacySpan = new SpannableString(text);
    // For example, with text "Read our Privacy Policy now." and phrase "Privacy Policy", pos is 9
    // and pos2 is 23. That is below the length of 28, so characters 9 to 22 get both spans.
    // Because the test is strict, a phrase that ends exactly at the end of the text gets no span.
    int pos = text.indexOf(privacyText);
    int pos2 = pos + privacyText.length();
    if(pos>=0 && pos2<text.length()) {
      privacySpan.setSpan(new UnderlineSpan(), pos, pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      privacySpan.setSpan(new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
          // getActivity() is evaluated at tap time, not when the span is created.
          VC_00_PrivacyPolicyActivity.startActivity(getActivity());
        }
      }, pos, pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    else{
      // Retry with the lower-case link phrase
      privacyText = privacyText.toLowerCase();
      // This search uses the lower-cased phrase on the same unchanged text. If it also fails, the
      // notice is shown plain with no link.
      pos = text.indexOf(privacyText);
      pos2 = pos + privacyText.length();
      if(pos>=0 && pos2<text.length()) {
        privacySpan.setSpan(new UnderlineSpan(), pos, pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacySpan.setSpan(new ClickableSpan() {
          @Override
          public void onClick(@NonNull View widget) {
            VC_00_PrivacyPolicyActivity.startActivity(getActivity());
          }
        }, pos, pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    textView.setText(privacySpan);

    textView.setLinksClickable(true);
    // The movement method is what delivers taps to the ClickableSpan. setLinksClickable alone does
    // not.
    textView.setMovementMethod(LinkMovementMethod.getInstance());

    ImageView closeBut = (ImageView)dialogView.findViewById(R.id.dialog_close_button);
    closeBut.setOnClickListener(v -> {
      dismiss();
    });

    TextView dialogButton = (TextView)dialogView.findViewById(R.id.positive_action);
    // The OK label is underlined through Html markup.
    dialogButton.setText(Html.fromHtml("<u>" + getString(R.string.GEN_OK) + "</u>"));
    dialogButton.setOnClickListener(v -> {
      Fragment parentFragment = getTargetFragment();
      // Confirmation reaches only a target fragment implementing PrivacyDialogInterface. The
      // dismiss call after this block still closes the dialog when no such target exists.
      if (parentFragment instanceof PrivacyDialogInterface) {
        ((PrivacyDialogInterface)parentFragment).onCheckConfirm(true, statPosition);
        dismiss();
      }

      dismiss();
    });

    builder.setView(dialogView);
    setCancelable(true);

    AlertDialog mDialog = builder.create();
    mDialog.setCanceledOnTouchOutside(true);

    return mDialog;
  }

}
