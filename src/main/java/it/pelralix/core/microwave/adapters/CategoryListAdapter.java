/*
 * Feeds a RecyclerView with one cell per entry of MWFilterActivity's static filter image and label
 * arrays, reading both by position. Each cell shows its image through Picasso and a label found by
 * using the label string as a resource name; the label is underlined when its position equals the
 * stored selection. Taps only report the position to the delegate. The caller then has to call
 * setTagSelected to move the underline, which rebinds every row.
 */
package it.pelralix.core.microwave.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.microwave.MWFilterActivity;

public class CategoryListAdapter extends RecyclerView.Adapter {

    Context ctx;
    /**
     * -1 matches no position, so no cell is underlined until setTagSelected is called.
     */
    private int selectedIndex = -1;
    public CategoryListAdapterInterface delegate;

    public CategoryListAdapter(MWFilterActivity context, CategoryListAdapterInterface delegate) {
        super();
        this.delegate = delegate;
        this.ctx = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_mw_filter, viewGroup, false);
        return new CategoryContainerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        int filterImage = MWFilterActivity.filtersImages[i];
        String stringName = MWFilterActivity.filtersLabels[i];

        // A lookup result of 0 or less leaves the label blank instead of calling getString with an
        // invalid id.
        int resource = Utility.getResourceWithString(stringName, ctx);
        String text = "";
        if (resource > 0)
            text = ctx.getString(resource);

        if (i == selectedIndex) {

            SpannableString content = new SpannableString(text);
            // The span covers the whole label, e.g. 0 to 7 for a seven-character text.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            ((CategoryContainerViewHolder) viewHolder).txt.setText(content);
        } else {

            ((CategoryContainerViewHolder) viewHolder).txt.setText(text);

        }


        // The image is an int resource id; noFade shows it at once instead of fading it in.
        Picasso.with(ctx).load(filterImage).noFade().into(((CategoryContainerViewHolder) viewHolder).img);

        ((CategoryContainerViewHolder) viewHolder).container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position i is captured from this bind, so the delegate gets the index the
                // cell showed when it was bound.
                delegate.onCategorySelected(i);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the image array sets the count, so the label array needs at least as many entries
        // or onBindViewHolder goes out of bounds.
        return MWFilterActivity.filtersImages.length;

    }

    private class CategoryContainerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img;
        private final TextView txt;
        private final View container;

        public CategoryContainerViewHolder(View v) {
            super(v);

            img = (ImageView) v.findViewById(R.id.cell_mw_filter_image);
            txt = (TextView) v.findViewById(R.id.cell_mw_filter_text);
            container = v.findViewById(R.id.cell_mw_filter_container);
        }
    }

    public interface CategoryListAdapterInterface {
        public void onCategorySelected(int index);
    }


    public void setTagSelected(int i) {
        this.selectedIndex = i;
        // Rebinds every cell because both the old and the new underlined positions need redrawing.
        notifyDataSetChanged();

    }
}
