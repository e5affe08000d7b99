package it.pelralix.core.nfc.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.pelralix.core.databinding.NfcButtonWithIconBinding;

/**
 * A button of the NFC screens: an icon and a label (layout nfc_button_with_icon). A tap goes to
 * the delegate given to init, with this button as the view.
 */
public class CandyButtonWithIcon extends LinearLayout implements View.OnClickListener {

    public interface CandyButtonDelegate {
        void onTappedButton(View v);
    }

    private NfcButtonWithIconBinding binding;
    private CandyButtonDelegate delegate;

    public CandyButtonWithIcon(Context context) {
        super(context);
        setup();
    }

    public CandyButtonWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CandyButtonWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        binding = NfcButtonWithIconBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public CandyButtonWithIcon init(int idLogo, String txt, CandyButtonDelegate delegate) {
        this.delegate = delegate;
        getImageView().setImageResource(idLogo);
        getTextView().setText(txt);
        setOnClickListener(this);
        return this;
    }

    public TextView getTextView() {
        return binding.cellNfcButtonIconText;
    }

    public ImageView getImageView() {
        return binding.cellNfcButtonIconIcon;
    }

    @Override
    public void onClick(View v) {
        if (delegate != null) {
            delegate.onTappedButton(this);
        }
    }
}
