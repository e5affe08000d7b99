package it.pelralix.core.nfc.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import it.pelralix.core.databinding.CellCreateProgramSectionBinding;

/**
 * One step of the create-program wizard (layout cell_create_program_section): its number, its
 * title and, once chosen, its value. Steps before the current one show title and value; the
 * current and later ones show only the title. A tap goes to the delegate.
 */
public class NFCCreateProgramStepHeader extends LinearLayout implements View.OnClickListener {

    public interface NFCCreateProgramStepHeaderDelegate {
        void onTappedHeader(View v);
    }

    private CellCreateProgramSectionBinding binding;
    private NFCCreateProgramStepHeaderDelegate delegate;
    private int number;
    private String value;

    public NFCCreateProgramStepHeader(Context context) {
        super(context);
        setup();
    }

    public NFCCreateProgramStepHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        binding = CellCreateProgramSectionBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setOnClickListener(this);
    }

    /**
     * number counts from 1; the header belongs to step number - 1.
     */
    public void init(int number, String title, NFCCreateProgramStepHeaderDelegate delegate) {
        this.number = number;
        this.delegate = delegate;
        binding.cellCreateProgramStepNumber.setText(String.valueOf(number));
        binding.cellCreateProgramTitle.setText(title);
        binding.cellCreateProgramNanTitle.setText(title);
        reset();
    }

    public void setValue(String value) {
        this.value = value;
        binding.cellCreateProgramValue.setText(value);
    }

    public String getValue() {
        return value;
    }

    public void reset() {
        setValue(null);
        binding.cellCreateProgramTitlevalueContainer.setVisibility(View.GONE);
        binding.cellCreateProgramNanTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Shows this header as done, current or still to come for the given wizard step.
     */
    public NFCCreateProgramStepHeader updateStatus(int step) {
        int myStep = number - 1;
        boolean done = myStep < step && value != null;
        binding.cellCreateProgramTitlevalueContainer.setVisibility(done ? View.VISIBLE : View.GONE);
        binding.cellCreateProgramNanTitle.setVisibility(done ? View.GONE : View.VISIBLE);
        binding.cellCreateProgramNanTitle.setEnabled(myStep <= step);
        setAlpha(myStep <= step ? 1f : 0.5f);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (delegate != null) {
            delegate.onTappedHeader(this);
        }
    }
}
