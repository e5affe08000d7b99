/*
 * Compound control that shows a two-digit number between increase and decrease buttons. It stores
 * no value of its own. Button clicks go to a SelectionListener, which decides the new number and
 * must call setTextValue to display it. enableChange shows or hides both buttons together.
 */
package it.pelralix.core.dishwasher.nautilus.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import it.pelralix.core.R;

public class NautilusMaterialNumberPicker extends FrameLayout {

    private Context mContext;
    private TextView mNumberTextView;
    /**
     * Null until setListener is called. Clicks before then do nothing.
     */
    private SelectionListener mListener;

    public NautilusMaterialNumberPicker(Context context) {
        super(context);

        init(context, null, 0);
    }

    public NautilusMaterialNumberPicker(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    public NautilusMaterialNumberPicker(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    public void enableChange(boolean enable) {
        if (enable) {
            findViewById(R.id.increase).setVisibility(View.VISIBLE);
            findViewById(R.id.decrease).setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden buttons stop taking up layout space.
            findViewById(R.id.increase).setVisibility(View.GONE);
            findViewById(R.id.decrease).setVisibility(View.GONE);
        }
    }

    private void init(final Context context, final AttributeSet attributes, final int defStyle) {
        mContext = context;
        inflate(getContext(), R.layout.material_number_picker, this);

        mNumberTextView = (TextView) findViewById(R.id.number);
        ImageButton increaseButton = (ImageButton) findViewById(R.id.increase);
        ImageButton decreaseButton = (ImageButton) findViewById(R.id.decrease);
        // The buttons only forward clicks. Any range limits or wrap-around belong in the listener.
        increaseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                increase();
            }
        });
        decreaseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                decrease();
            }
        });
    }

    private void increase() {
        if (mListener != null) {
            mListener.increase();
        }
    }

    private void decrease() {
        if (mListener != null) {
            mListener.decrease();
        }
    }

    public void setListener(SelectionListener listener) {
        mListener = listener;
    }

    public void setTextValue(int number) {
        // Zero-padded to at least two characters: 7 shows as 07, 123 stays 123, and -5 shows as
        // -5.
        mNumberTextView.setText(String.format("%02d", number));
    }

    /**
     * Callbacks for button presses. Implementers change their own value and then refresh the
     * display through setTextValue.
     */
    public interface SelectionListener {
        void decrease();
        void increase();
    }
}
