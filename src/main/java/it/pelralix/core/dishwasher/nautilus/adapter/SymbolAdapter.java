/*
 * Shows symbols as cells with an image and a title, and reports a tapped cell's index to a
 * listener given at construction. The list can be filled one symbol at a time or replaced whole.
 * Only setData notifies RecyclerView, so after addSymbol or clearSymbols the caller must refresh.
 * LabelAdapter uses setData to show each label's symbols.
 */
package it.pelralix.core.dishwasher.nautilus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.model.Symbol;

import java.util.ArrayList;
import java.util.List;

public class SymbolAdapter extends RecyclerView.Adapter<SymbolAdapter.ViewHolder> {

    /**
     * After setData this is the caller's own list, so addSymbol and clearSymbols then change that
     * list as well.
     */
    private List<Symbol> mData = new ArrayList<>();

    private SymbolSelectedListener mSymbolSelectedListener;

    public SymbolAdapter(final SymbolSelectedListener symbolSelectedListener) {
        mSymbolSelectedListener = symbolSelectedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View symbolViewCell = LayoutInflater.from(parent.getContext()).inflate(R.layout.symbol_cell, parent, false);
        return new ViewHolder(symbolViewCell);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        Symbol symbol = mData.get(position);

        holder.symbolImageView.setImageResource(symbol.getImageResId());
        holder.symbolTitle.setText(symbol.getTitle());
        holder.viewRoot.setOnClickListener(v -> {
            // Reports the position captured at bind time, which getSymbol can turn back into the
            // Symbol; a null listener makes the tap throw.
            mSymbolSelectedListener.onSymbolSelected(position);
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void addSymbol(Symbol symbol) {
        mData.add(symbol);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount minus 1.
     */
    public Symbol getSymbol(int position) {
        return mData.get(position);
    }

    public void clearSymbols() {
        mData.clear();
    }

    /**
     * A null list here makes the next getItemCount throw, and an empty one shows no cells.
     */
    public void setData(List<Symbol> mSymbolList) {
        mData = mSymbolList;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View viewRoot;
        private ImageView symbolImageView;
        private TextView symbolTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            viewRoot = itemView.findViewById(R.id.symbol_root);
            symbolImageView = itemView.findViewById(R.id.symbol_imageview);
            symbolTitle = itemView.findViewById(R.id.symbol_title);
        }

    }

    public interface SymbolSelectedListener {

        public void onSymbolSelected(int index);

    }

}
