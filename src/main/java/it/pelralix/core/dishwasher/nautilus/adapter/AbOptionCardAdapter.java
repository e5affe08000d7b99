/*
 * A RecyclerView adapter that shows program options as cards. Each card is bound from a
 * VisualProgramOption for its name, image, enabled state and selected state, and card clicks go to
 * an OptionSelectionListener. Options are added one at a time with addOption or replaced all at
 * once with resetOptions. Neither method notifies the adapter, so the caller must trigger the
 * refresh.
 */
package it.pelralix.core.dishwasher.nautilus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.model.VisualProgramOption;

import java.util.ArrayList;
import java.util.List;

public class AbOptionCardAdapter extends RecyclerView.Adapter<AbOptionCardAdapter.ViewHolder> {

    private List<VisualProgramOption> mOptions;
    private OptionSelectionListener mSelectionListener;

    public AbOptionCardAdapter() {
        mOptions = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_nautilus_option, viewGroup, false);

        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final VisualProgramOption option = mOptions.get(position);
        // The position is the one captured at bind time. The listener is called without a null
        // check, so setSelectionListener must run before any card can be clicked.
        viewHolder.mListenerAnchor.setOnClickListener(view -> mSelectionListener.onOptionSelected(option, position));
        viewHolder.mOptionCardLinearLayout.setEnabled(option.isEnabled());
        viewHolder.mOptionCardLinearLayout.setSelected(option.isSelected());
        viewHolder.mOptionCardTextView.setText(option.getName());
        viewHolder.mOptionCardImageView.setImageResource(option.getImageResId());
    }

    @Override
    public int getItemCount() {
        return mOptions.size();
    }

    public void addOption(VisualProgramOption option) {
        // Null options are skipped, so this path never puts a null entry into the list.
        if (option != null)
            mOptions.add(option);
    }

    public void resetOptions(List<VisualProgramOption> options) {
        // Stores the caller's list by reference, replacing the current list and any options added
        // earlier.
        mOptions = options;
    }

    public void setSelectionListener(OptionSelectionListener listener) {
        mSelectionListener = listener;
    }

    public interface OptionSelectionListener {
        void onOptionSelected(VisualProgramOption option, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View mListenerAnchor;
        private LinearLayout mOptionCardLinearLayout;
        private ImageView mOptionCardImageView;
        private TextView mOptionCardTextView;

        public ViewHolder(View view) {
            super(view);
            mListenerAnchor = view.findViewById(R.id.option_card);
            mOptionCardLinearLayout = view.findViewById(R.id.option_card_linearLayout);
            mOptionCardImageView = view.findViewById(R.id.option_card_imageView);
            mOptionCardTextView = view.findViewById(R.id.option_card_textView);
        }
    }
}
