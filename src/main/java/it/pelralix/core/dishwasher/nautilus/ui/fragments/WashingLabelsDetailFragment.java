/*
 * Shows the description of one washing-label symbol. getInstance stores the symbol in a field,
 * onViewCreated writes its description, and onResume puts its title in the action bar, with the
 * back arrow shown and the close item hidden.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.model.Symbol;
import it.pelralix.core.dishwasher.nautilus.ui.activities.WashingLabelsActivity;

public class WashingLabelsDetailFragment extends Fragment
{
    private Symbol mSymbol;
    private WashingLabelsActivity mActivity;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The cast fails if the host is not a WashingLabelsActivity.
        mActivity = (WashingLabelsActivity) context;
    }

    /**
     * The fragment must be built here, because fillSymbolDetail and onResume both read the symbol
     * set by this call.
     */
    public static WashingLabelsDetailFragment getInstance(Symbol symbol)
    {
        WashingLabelsDetailFragment fragment = new WashingLabelsDetailFragment();
        fragment.setSymbol(symbol);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.washing_label_detail_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        fillSymbolDetail();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mActivity.setActionBarTitle(mSymbol.getTitle());
        mActivity.showActionbarBackArrow(true);
        mActivity.showCloseItemInActionbar(false);
    }

    private void fillSymbolDetail()
    {
        TextView symbolDescription = (TextView) getView().findViewById(R.id.symbol_description);
        // Only the description is shown in the body; the title goes to the action bar in onResume.
        symbolDescription.setText(mSymbol.getDescription());
    }

    private void setSymbol(Symbol symbol)
    {
        mSymbol = symbol;
    }
}
