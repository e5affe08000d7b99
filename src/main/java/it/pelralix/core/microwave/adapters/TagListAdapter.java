/*
 * Lays out a flat list of tag strings two per row: row i shows entries 2i and 2i+1, and the row
 * count is half the list size rounded up. A tag is drawn underlined when it is the same String
 * object as the stored selection. Tapping either cell passes its string to the delegate.
 * setTagSelected records a new selection and rebinds all rows.
 */
package it.pelralix.core.microwave.adapters;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.microwave.MWFilterActivity;

import java.util.List;

public class TagListAdapter extends RecyclerView.Adapter {

    private final List<String> model;
    public TagListAdapterInterface delegate;
    /**
     * Null until setTagSelected is called. It is compared by reference with each bound tag, so a
     * tag is underlined only when the same String instance from the model is passed back.
     */
    private String selectedTag;

    public TagListAdapter(MWFilterActivity context, List<String> model, TagListAdapterInterface delegate) {
        super();
        // The list is kept as given. Changes to it appear only after a notify call such as the one
        // in setTagSelected.
        this.model = model;
        this.delegate = delegate;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_mw_tagcontainer, viewGroup, false);
        return new TagsContainerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        List<String> tagList = model;

        int maxIndex = tagList.size();
        // For row 2 this reads index 4. Because getItemCount rounds up, the first cell of a row
        // always has an entry.
        final String tag1 = tagList.get(i * 2);

        final String tag2;

        // With 5 tags, row 2 would need index 5, which is out of range, so its second cell gets
        // blank text.
        if ((i * 2) + 1 < maxIndex)
            tag2 = tagList.get((i * 2) + 1);
        else
            tag2 = "";


        TagsContainerViewHolder h = ((TagsContainerViewHolder) viewHolder);

        if (tag1 == selectedTag) {

            SpannableString content = new SpannableString(tag1);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            h.tag1.setText(content);
        } else {

            h.tag1.setText(tag1);

        }
        h.tag1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.onTagSelected(tag1);
            }
        });
        if (tag2 == selectedTag) {

            SpannableString content = new SpannableString(tag2);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            h.tag2.setText(content);
        } else {

            h.tag2.setText(tag2);

        }
        // The listener is set even when tag2 is blank, so tapping that cell reports the blank
        // string to the delegate.
        h.tag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.onTagSelected(tag2);
            }
        });
    }

    @Override
    public int getItemCount() {

        int size = model.size();
        // Example: 4 tags give 2 rows, 5 tags give (5+1)/2 = 3 rows, and an empty list gives 0
        // rows.
        if (size % 2 == 0)
            return size / 2;
        else
            return (size + 1) / 2;
    }

    private class TagsContainerViewHolder extends RecyclerView.ViewHolder {
        private final TextView tag1;
        private final TextView tag2;

        public TagsContainerViewHolder(View v) {
            super(v);

            tag1 = (TextView) v.findViewById(R.id.cell_mw_tag_text1);
            tag2 = (TextView) v.findViewById(R.id.cell_mw_tag_text2);

        }
    }

    public interface TagListAdapterInterface {
        public void onTagSelected(String tag);
    }

    public void setTagSelected(String t) {
        this.selectedTag = t;
        // Rebinds every row, since the previous and the new selection can sit in any rows.
        notifyDataSetChanged();

    }
}
