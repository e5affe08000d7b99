/*
 * Shows a fixed list of four technology entries in a list view and passes a tapped row to the
 * matching delegate callback. The delegate must also be a Context, because the constructor, the
 * adapter and the view holder all cast it to build the inflater, localize labels, set fonts and
 * load logos. techList and techLogoList are parallel arrays indexed by row position, so rendering
 * and click handling depend on the same order. After onDestroy clears the delegate, clicks do
 * nothing.
 */
package it.pelralix.core.presenters.enrollment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;

public class NRLM_Select_TechPhoneActivityPresenter implements AdapterView.OnItemClickListener {

    private NRLM_Select_TechPhoneActivityPresenterDelegate view;
    private LayoutInflater layoutInflater;

    /**
     * Row order here sets both the display order and which callback onItemClick fires. Each key is
     * also passed to the localizer to produce the row label.
     */
    public static String[] techList = new String[]{"ESY_ENR_TECH_NAME_NFC", "ESY_ENR_TECH_NAME_WIFI_NEW", "ESY_ENR_TECH_NAME_DUAL_TECH", "ESY_ENR_TECH_NAME_WIFI_OLD"};
    /**
     * Must keep the same length and order as techList, because getView picks the logo by the same
     * position.
     */
    public static int[] techLogoList = new int[]{R.drawable.logo_smarttouch, R.drawable.logo_smartfi, R.drawable.logo_smartfiplus, R.drawable.logo_simplyfi};

    public interface NRLM_Select_TechPhoneActivityPresenterDelegate{

        void onSmartTouchApplianceSelected();
        void onSmartFiApplianceSelected();
        void onSmartFiPlusApplianceSelected();
        void onSimplyFiApplianceSelected();



    }

    public NRLM_Select_TechPhoneActivityPresenter(NRLM_Select_TechPhoneActivityPresenterDelegate view) {
        this.view = view;
        // Throws ClassCastException if the delegate is not a Context.
        this.layoutInflater = LayoutInflater.from((Context)view);

    }

    public static NRLM_Select_TechPhoneActivityPresenter getInstance(NRLM_Select_TechPhoneActivityPresenterDelegate view){
        return new NRLM_Select_TechPhoneActivityPresenter(view);
    }


    public void onDestroy(){
        this.view = null;
    }


    private TechListAdapter adapter;
    /**
     * Builds a new adapter on each call and replaces the stored one.
     */
    public ListAdapter getAdapter() {

        this.adapter = new TechListAdapter((Context)view);
        return this.adapter;

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position indexes techList directly, and the keys are distinct, so at most one callback
        // fires. For example, position 2 yields the dual-tech key and calls
        // onSmartFiPlusApplianceSelected. The null checks skip callbacks once onDestroy has run.
        String currentTech = techList[position];

        if("ESY_ENR_TECH_NAME_NFC".equalsIgnoreCase(currentTech)){

            if(this.view != null){
                this.view.onSmartTouchApplianceSelected();
            }

        }

        if("ESY_ENR_TECH_NAME_WIFI_NEW".equalsIgnoreCase(currentTech)){

            if(this.view != null){
                this.view.onSmartFiApplianceSelected();
            }
        }

        if("ESY_ENR_TECH_NAME_DUAL_TECH".equalsIgnoreCase(currentTech)){

            if(this.view != null){
                this.view.onSmartFiPlusApplianceSelected();
            }
        }

        if("ESY_ENR_TECH_NAME_WIFI_OLD".equalsIgnoreCase(currentTech)){

            if(this.view != null){
                this.view.onSimplyFiApplianceSelected();
            }
        }

    }



    private class TechListAdapter extends BaseAdapter {


        public TechListAdapter(Context ctx) {
        }

        @Override
        public int getCount() {
            return  techList.length;
        }

        @Override
        public Object getItem(int position) {
            return  techList[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflation and holder setup run only for new rows. Recycled rows reuse the holder
            // stored in their tag.
            if( convertView == null){
                convertView = layoutInflater.inflate(R.layout.cell_tech_list, parent, false);
                CellTechViewHolder holder = new CellTechViewHolder();
                holder.initWith(convertView);
                convertView.setTag(holder );
            }


            CellTechViewHolder holder = (CellTechViewHolder) convertView.getTag();

            String applianceString = CandyStringUtility.localizedPrograName((String) getItem(position),(Context) view);
            holder.text.setText( applianceString );

            int resId = techLogoList[position];
            // noFade turns off Picasso's fade-in, so recycled rows switch logos without animation.
            Picasso.with((Context) view).load(resId).noFade().into(holder.logo);



            return convertView;
        }

    }


    private class CellTechViewHolder{
        public TextView text;
        private ImageView logo;

        public void initWith(View convertView) {
            text = (TextView) convertView.findViewById(R.id.cell_tech_text);
            // The font is applied once per inflated row, not on each bind.
            CandyUIUtility.setFont(text,(Context)view );
            logo = (ImageView) convertView.findViewById(R.id.cell_tech_logo);
        }
    }




}
