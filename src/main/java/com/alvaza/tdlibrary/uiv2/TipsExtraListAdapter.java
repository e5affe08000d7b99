/*
 * Binds TipItemExtra sections to a ListView, one row per section with a title, a description and a
 * horizontal ViewPager of that section's TipItem entries. getView recycles rows through a
 * ViewHolder kept in the view's tag, then gives each row a fresh CustomPagerAdapter over its
 * sub-items and hides the pager when there are none. The pager adapter inflates one page per item,
 * showing its drawable and its title resolved by StringUtils.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.models.TipItem;
import com.alvaza.tdlibrary.models.TipItemExtra;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;
import com.alvaza.tdlibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.Objects;

public class TipsExtraListAdapter extends BaseAdapter {
    /**
     * The same list instance the activity built; the adapter reads it on every count and bind.
     */
    private ArrayList<TipItemExtra> items;
    private Context context;


    public TipsExtraListAdapter(Context context, ArrayList<TipItemExtra> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row: inflate one and cache its child views
        // in the tag; otherwise reuse the cached holder.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.v2_tips_extras_view, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = convertView.findViewById(R.id.imageView);
            viewHolder.titleTextView = convertView.findViewById(R.id.tvTitle);
            viewHolder.descriptionTextView = convertView.findViewById(R.id.tvDescription);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TipItemExtra item = items.get(position);
        viewHolder.titleTextView.setText(item.title);
        viewHolder.descriptionTextView.setText(item.content);
        viewHolder.tipItem = item.subItem;
        // The pager is looked up and reconfigured on every bind, whether the row is new or
        // recycled.
        viewHolder.viewPager = (ViewPager) convertView.findViewById(R.id.view_pager);
        // With clipping turned off, the wide right padding (750 px) leaves room for the following
        // pages to show beside the current one, 20 px apart.
        viewHolder.viewPager.setClipToPadding(false);
        viewHolder.viewPager.setPadding(1, 0, 750, 0);
        viewHolder.viewPager.setPageMargin(20);
        // Boxes the size and compares it with 0, so this branch runs for any non-empty sub-item
        // list.
        if (!Objects.equals( viewHolder.tipItem.size(),0)) {
            // A new adapter on each bind keeps a recycled row from showing the pages of the
            // section it held before.
            TipsExtraListAdapter.CustomPagerAdapter customPagerAdapter = new TipsExtraListAdapter.CustomPagerAdapter(context, viewHolder.tipItem);
            viewHolder.viewPager.setAdapter(customPagerAdapter);
            viewHolder.viewPager.setVisibility(View.VISIBLE);



        } else {
            viewHolder.viewPager.setVisibility(View.GONE);

        }

        return convertView;
    }

    public class CustomPagerAdapter extends PagerAdapter {

        private Context mContext;
        private LayoutInflater inflater;
        private ArrayList<TipItem> tipItems;


        public CustomPagerAdapter(Context context, ArrayList<TipItem> items) {
            mContext = context;
            tipItems = items;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public Object instantiateItem(ViewGroup parent, int position) {

            TipItem oneItem = tipItems.get(position);
            // Inflated without attaching so the page can be added explicitly below; the view
            // itself is returned as the page key.
            ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.v2_items_tips_extra_view, parent, false);
            ImageView imageView = layout.findViewById(R.id.imageView);
            imageView.setImageResource(oneItem.imageResourceForExtra);
            FontTextView fontTextView = layout.findViewById(R.id.tvDescription);
            fontTextView.setText(StringUtils.getResourceStringByName(oneItem.title));
            parent.addView(layout);
            return layout;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view, so removing it reverses the addView done in
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return tipItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check, matching instantiateItem returning the view as its own key.
            return view == object;
        }


    }

    /**
     * Holds the views found once per inflated row, plus the sub-item list of the section most
     * recently bound to it.
     */
    static class ViewHolder {
        ImageView imageView;
        FontTextView titleTextView;
        FontTextView descriptionTextView;
        ViewPager viewPager;
        ArrayList<TipItem> tipItem;

    }
}
