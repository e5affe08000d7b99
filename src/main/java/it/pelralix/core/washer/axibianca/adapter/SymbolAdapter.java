package it.pelralix.core.washer.axibianca.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.Symbol;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a RecyclerView of wash symbols. Each cell shows an image and a title, and a tap reports
 * the cell's position to the listener.
 */
public class SymbolAdapter extends RecyclerView.Adapter<SymbolAdapter.ViewHolder> {

	/**
	 * The list of symbols data to be parsed in the view
	 */
	private List<Symbol> mData = new ArrayList<>();


	/**
	 * SymbolSelectedListener
	 */
	private SymbolSelectedListener mSymbolSelectedListener;

	/**
	 * The class represents a ViewHolder.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {

		/**
		 * The Root view of the symbol cell
		 */
		private View viewRoot;

		/**
		 * The Icon view
		 */
		private ImageView symbolImageView;

		/**
		 * The title of the symbol
		 */
		private TextView symbolTitle;

		public ViewHolder(View v) {
			super(v);

			viewRoot = v.findViewById(R.id.symbol_root);
			symbolImageView = (ImageView) v.findViewById(R.id.symbol_imageview);
			symbolTitle = (TextView) v.findViewById(R.id.symbol_title);
		}
	}

	/**
	 * Constructor.
	 */
	public SymbolAdapter(final SymbolSelectedListener symbolSelectedListener) {
		mSymbolSelectedListener = symbolSelectedListener;
	}

	/**
	 * Inflate the view and returns the Viewholder of element of the grid
	 * @param parent
	 * @param viewType
	 * @return
	 */
	@Override
	public SymbolAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.symbol_cell, parent, false);
		return new SymbolAdapter.ViewHolder(view);
	}

	/**
	 * binds the data with the corrisponed viewHolder
	 * @param holder
	 * @param position
	 */
	@Override
	public void onBindViewHolder(final SymbolAdapter.ViewHolder holder, final int position) {
		final Symbol symbol = mData.get(position);
		holder.symbolImageView.setImageResource(symbol.getImageResId());
		holder.symbolTitle.setText(symbol.getTitle());
		// Reports the position the cell was bound at. The listener from the constructor is called
		// without a null check, so it must be non-null.
		holder.viewRoot.setOnClickListener(v -> mSymbolSelectedListener.onSymbolSelected(position));
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	/**
	 * Add a new Symbol to the list of symbols
	 * @param symbol
	 */
	public void addSymbol(final Symbol symbol) {
		// The view is not told of this change, so a notify call is needed before it shows.
		mData.add(symbol);
	}

	/**
	 * Get the Symbol in the position requested
	 * @param	position
	 * @return
	 */
	public Symbol getSymbol(final int position) {
		// Throws for a position outside 0 to size minus one.
		return mData.get(position);
	}

	/**
	 * clear all the Symbols with all the associated information
	 */
	public void clearSymbols() {
		// Like addSymbol, this does not redraw the view by itself.
		mData.clear();
	}

	/**
	 * Set new list of symbols
	 * @param symbols
	 */
	public void setData(List<Symbol> symbols) {
		// The given list is kept without copying and must not be null, since getItemCount reads
		// its size. Later addSymbol and clearSymbols calls change the caller's list.
		mData = symbols;
		notifyDataSetChanged();
	}

	/**
	 * The symbol selected interface
	 */
	public interface SymbolSelectedListener {
		void onSymbolSelected(int position);
	}
}
