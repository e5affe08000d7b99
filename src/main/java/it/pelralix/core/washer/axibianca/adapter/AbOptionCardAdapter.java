package it.pelralix.core.washer.axibianca.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.VisualProgramOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a RecyclerView of option cards. Each card shows the enabled and selected flags of its
 * VisualProgramOption, and taps are passed to OptionSelectionListener with the option and its
 * position.
 */
public class AbOptionCardAdapter extends RecyclerView.Adapter<AbOptionCardAdapter.ViewHolder> {

	/**
	 * The list of options cards
	 */
	private List<VisualProgramOption> mOptions = new ArrayList<>();

	/**
	 * The Listener that intercepts events on the single cards
	 */
	private OptionSelectionListener mSelectionListener;


	/**
	 * The class represents a ViewHolder.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {

		/**
		 * The view that receives the click for the mSelectionListener.
		 */
		private View	  		  mListenerAnchor;

		/**
		 * Options of programs
 	     */
		private LinearLayout 	  mOptionCardLinearLayout;
		private ImageView		  mOptionCardImageView;
		private TextView		  mOptionCardTextView;

		public ViewHolder(View v) {
			super(v);

			mListenerAnchor    = v.findViewById(R.id.option_card);
			mOptionCardLinearLayout  = v.findViewById(R.id.option_card_linearLayout);
			mOptionCardImageView     = v.findViewById(R.id.option_card_imageView);
			mOptionCardTextView      = v.findViewById(R.id.option_card_textView);

		}
	}

	/**
	 * Inflate the view and returns the Viewholder of element of the grid
	 * @param parent
	 * @param viewType
	 * @return
	 */
	@Override
	public it.pelralix.core.washer.axibianca.adapter.AbOptionCardAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_ab_option, parent, false);
		return new ViewHolder(view);
	}

	/**
	 * binds the data with the corrisponend viewHolder
	 * @param holder
	 * @param position
	 */
	@Override
	public void onBindViewHolder(final it.pelralix.core.washer.axibianca.adapter.AbOptionCardAdapter.ViewHolder holder, final int position) {
		// The option is read again on every bind. Flag changes made by enable or enableByType only
		// show after a rebind, which those methods start with notifyDataSetChanged.
		final VisualProgramOption option = mOptions.get(position);

		// Create the click listener for the option click
		holder.mListenerAnchor.setOnClickListener(v -> mSelectionListener.onOptionSelected(option, position));

		// The enabled flag is set on the container, the image and the text separately, so each can
		// draw its own disabled look. The selected flag goes only on the container.
		holder.mOptionCardLinearLayout.setEnabled(option.isEnabled());
		holder.mOptionCardLinearLayout.setSelected(option.isSelected());

		holder.mOptionCardTextView.setText(option.getName());
		holder.mOptionCardImageView.setImageResource(option.getImageResId());
		holder.mOptionCardImageView.setEnabled(option.isEnabled());
		holder.mOptionCardTextView.setEnabled(option.isEnabled());
	}

	/**
	 * Get the total Item count in the list.
	 * @return
	 */
	@Override
	public int getItemCount() {
		return mOptions.size();
	}


	/**
	 * Add an item to the adpter.
	 * @param option
	 */
	public void addOption(final VisualProgramOption option)	{
		// Null options are ignored, so every bound position holds a real option.
		if(option != null) {
			mOptions.add(option);
		}
	}

	/**
	 * Replace the items of the adapter.
	 * @param options
	 */
	public void resetOptions(final List<VisualProgramOption> options) {
		// The given list is kept as is and not copied, so later changes by the caller show through
		// this adapter.
		mOptions = options;
	}

	/**
	 * Set the onClick mSelectionListener Listener to the option.
	 * @param operationSelectionListener The listener.
	 */
	public void setSelectionListener(final OptionSelectionListener operationSelectionListener) {
		mSelectionListener = operationSelectionListener;
	}

	/**
	 * Enable or Disable the card
	 * @param enableDisable
	 */
	public void enable(final boolean enableDisable) {
		// This changes the option objects themselves, so anyone holding the same objects sees the
		// new state.
		for(VisualProgramOption option : mOptions) {
			option.setEnabled(enableDisable);
		}
		notifyDataSetChanged();
	}

	/**
	 * Enable or Disable the cards of the given type
	 */
	public void enableByType(final boolean enableDisable, final int type) {
		for(VisualProgramOption option : mOptions) {
			// Options of any other type keep their current enabled state.
			if(option.getType() == type) {
				option.setEnabled(enableDisable);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Get the name of the last selected option, or an empty string if none is selected
	 * @return
	 */
	public String getSelected() {
		// If several options are selected, the later one in the list wins. For example, with A and
		// C selected this returns C's name.
		String nameSelectedOption = "";

		for(VisualProgramOption option : mOptions) {
			if(option.isSelected()) {
				nameSelectedOption = option.getName();
			}
		}

		return nameSelectedOption;
	}

	/**
	 * This interface works as a onClick listener for the Options of the grid.
	 */
	public interface OptionSelectionListener {
		void onOptionSelected(final VisualProgramOption option, int position);
	}
}
