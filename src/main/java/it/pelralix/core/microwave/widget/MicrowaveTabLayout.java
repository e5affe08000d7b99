/*
 * A red TabLayout whose tabs can carry custom icon-and-title views. setupTab installs such a view
 * on an existing tab. setCurrentItem dims every icon except the chosen one. setVisibleIconTab
 * shows or hides the icons and switches the bar between two heights. The last two share
 * currentPosition, so the highlight survives hiding and showing.
 */
package it.pelralix.core.microwave.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import it.pelralix.core.R;

public class MicrowaveTabLayout extends TabLayout {

    /**
     * Index of the icon drawn fully opaque. All other icons get half alpha.
     */
    private int currentPosition = 0;

    //Init & Constructor
    public MicrowaveTabLayout(Context context) {
        super(context);

        setBackgroundColor(Color.RED);
    }

    public MicrowaveTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(Color.RED);
    }

    public MicrowaveTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setBackgroundColor(Color.RED);
    }

    /**
     * Inflates tabs_item with no parent, so its root layout attributes are not applied. Picasso
     * then loads the icon resource into the view without a fade-in.
     */
    public void setupTab(int position, String name, int image) {
        //Customize Tab
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tabs_item, null);
        ImageView iconView = (ImageView) tabView.findViewById(R.id.icon);
        Picasso.with(getContext()).load(image).noFade().into(iconView);
        TextView titleText = (TextView)tabView.findViewById(R.id.title);
        titleText.setText(name);
        titleText.setTypeface(Typeface.create(titleText.getTypeface(), Typeface.BOLD));

        // The tab must already exist. getTabAt returns null for an out-of-range index, and this
        // line then throws.
        this.getTabAt(position).setCustomView(tabView);

        // Each call resets the highlight to the first tab, whatever position was just set up.
        setCurrentItem(0);
    }

    public void setCurrentItem(int position) {

        currentPosition = position;
        // Changes only icon alpha, not the TabLayout selection. Tabs without a custom view, or
        // with a hidden icon, are skipped.
        for (int i = 0; i< getTabCount(); i++) {
            View tabView = this.getTabAt(i).getCustomView();

            if (tabView != null) {
                View iconView = tabView.findViewById(R.id.icon);
                if (iconView != null) {
                    if (iconView.getVisibility() == VISIBLE) {
                        iconView.setAlpha((float) ((i == position) ? 1.0 : 0.5));
                    }
                }
            }
        }
    }

    public void setVisibleIconTab(boolean visible) {

        for (int i = 0; i< getTabCount(); i++) {
            View tabView = this.getTabAt(i).getCustomView();

            if (tabView != null) {
                View iconView = tabView.findViewById(R.id.icon);
                if (iconView != null) {
                    iconView.setVisibility( (visible) ? VISIBLE : GONE );
                    // setCurrentItem skips hidden icons, so their alpha is brought up to date
                    // here.
                    iconView.setAlpha((float) ((i == currentPosition) ? 1.0 : 0.5));
                }
            }
        }
        //Change height layout
        float tabHeight = (visible) ? getContext().getResources().getDimension(R.dimen.tab_size_open) : getContext().getResources().getDimension(R.dimen.tab_size_close);
        // Needs existing layout parameters. tab_size_open is used with icons and tab_size_close
        // without them.
        getLayoutParams().height = (int)tabHeight;

    }

    @Override
    public void setTabsFromPagerAdapter(final PagerAdapter adapter) {
        this.removeAllTabs();

        // Treats the first child as the strip holding one ViewGroup per tab, and each tab's second
        // child as an AppCompatTextView. Any other structure makes these casts throw.
        final ViewGroup tabStrip = (ViewGroup) this.getChildAt(0);

        ViewGroup child;

        for (int i = 0, count = adapter.getCount(); i < count; i++) {

            this.addTab(this.newTab().setText(adapter.getPageTitle(i)));

            child = (ViewGroup) tabStrip.getChildAt(i);

            final AppCompatTextView textView = (AppCompatTextView) child.getChildAt(1);
        }
    }
}
