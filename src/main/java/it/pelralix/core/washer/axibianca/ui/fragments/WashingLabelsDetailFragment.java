/*
 * Shows the description of one washing-label symbol inside WashingLabelsActivity. The symbol is
 * set through getInstance and kept in a field. Its description fills the text view once the view
 * exists, and its title becomes the action bar title on every resume. Unlike the other screens
 * here, it extends Fragment directly rather than AbFragment.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.Symbol;
import it.pelralix.core.washer.axibianca.ui.activities.WashingLabelsActivity;

public class WashingLabelsDetailFragment extends Fragment {

    private WashingLabelsActivity mActivity;
    /**
     * Set through getInstance before the fragment is attached. onViewCreated and onResume both
     * read it.
     */
    private Symbol mSymbol;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast requires a WashingLabelsActivity host.
        this.mActivity = (WashingLabelsActivity) context;
    }

    public static WashingLabelsDetailFragment getInstance(Symbol symbol){
        WashingLabelsDetailFragment fragment = new WashingLabelsDetailFragment();
        fragment.setSymbol(symbol);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.washing_label_detail_fragment, container , false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fillSymbolDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity.setActionBarTitle(mSymbol.getTitle());
        // The back arrow is shown and the close item hidden, the reverse of the labels landing
        // page.
        mActivity.showActionbarBackArrow(true);
        mActivity.showCloseItemInActionbar(false);
    }

    private void fillSymbolDetail(){
        TextView descriptionView = getView().findViewById(R.id.symbol_description);

        //Fill view
        descriptionView.setText(mSymbol.getDescription());
    }

    private void setSymbol(final Symbol symbol){
        this.mSymbol = symbol;
    }
}
