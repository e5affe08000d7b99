/*
 * Shows a list of tip strings, one text row each, with all rows using a single layout and holder
 * type.
 */
package it.pelralix.clickwash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;

import java.util.List;

public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipsViewHolder>{
    private Context mContext;
    private List<String> mTips;

    public TipsAdapter(Context context, List<String> tips){
        mContext = context;
        // The list is kept by reference and used as is, so later changes to it appear only after
        // the adapter is notified, and a null list would throw in getItemCount.
        mTips = tips;
    }

    @NonNull
    @Override
    public TipsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_clickwash_tips_view_holder, parent, false);
        return new TipsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TipsViewHolder holder, int position) {
        // The holder keeps its TextView from construction, so binding only swaps the text.
        holder.loadText(mTips.get(position));
    }

    @Override
    public int getItemCount() {
        return mTips.size();
    }

    class TipsViewHolder extends RecyclerView.ViewHolder{
        private TextView mTextView;

        TipsViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.item_text_view);
        }

        void loadText(String text){
            mTextView.setText(text);
        }
    }
}
