/*
 * Builds the support tab for a vacuum cleaner: a grid of support entries read from a raw JSON
 * resource chosen by the inherited vacuumType, with a shared default resource for every other
 * type. onCreateView calls initUI, which builds the entries once, right away, and hands them to
 * the adapter; nothing here reads appliance state or the network. Taps come back through
 * onElementSelected, which routes on the entry's numeric type to a browser link, a single detail
 * screen or a list detail screen.
 */
package it.pelralix.core.vacuumcleaner.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.vacuumcleaner.VC_00_SupportDetailActivity;
import it.pelralix.core.vacuumcleaner.VC_00_SupportDetailListActivity;
import it.pelralix.core.vacuumcleaner.adapters.VacuumSupportDetailRecyclerAdapter;
import it.pelralix.core.vacuumcleaner.converters.SupportModelConverter;
import it.pelralix.core.vacuumcleaner.models.VacuumSupportModel;
import it.pelralix.core.vacuumcleaner.utils.JSONResourceReader;

import java.util.ArrayList;
import java.util.List;

public class VacuumSupportFragment extends VacuumTabFragment implements VacuumSupportDetailRecyclerAdapter.VacuumSupportInterface {

    private static final String TAG = VacuumSupportFragment.class.getName();

    /**
     * The type is put under "vacuum.args.type" only when it is non-empty.
     */
    public static VacuumSupportFragment newInstance(String type) {

        VacuumSupportFragment fragment = new VacuumSupportFragment();
        Bundle arguments = new Bundle();
        if(!TextUtils.isEmpty(type))
            arguments.putString("vacuum.args.type", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView()");

        View view = inflater.inflate(R.layout.fragment_vacuum_support, container, false);

        initUI(view);

        return view;
    }

    protected void initUI(View view) {
        // The entries are built right away, before the adapter exists, and are null if the
        // fragment has no context yet.
        VacuumSupportDetailRecyclerAdapter mAdapter = new VacuumSupportDetailRecyclerAdapter(getContext(), generateSupportElements(), 4);
        mAdapter.setListener(this);

        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.cares_list);
        mRecyclerView.setHasFixedSize(true);

        // Three columns by default, two on phones.
        int spans = 3;
        if(Utility.isPhone(getActivity()))
            spans = 2;

        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), spans);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Returns null rather than an empty list when there is no context. The default case covers
     * OneFi and any type without its own resource.
     */
    private List<VacuumSupportModel> generateSupportElements() {
        Context context = getContext();
        List<VacuumSupportModel> elements = null;

        if (context != null) {
            switch (vacuumType) {
                case VelocityEvo:
                    JSONResourceReader reader = new JSONResourceReader(getResources(), R.raw.vacuum_cleaner_support_velocity);
                    elements = reader.constructUsingGson(new TypeToken<ArrayList<VacuumSupportModel>>() {
                    }.getType(), VacuumSupportModel.class, new SupportModelConverter(context));
                    break;
                case Rhapsody:
                    JSONResourceReader readerRhapsody = new JSONResourceReader(getResources(), R.raw.vacuum_cleaner_support_rhapsody);
                    elements = readerRhapsody.constructUsingGson(new TypeToken<ArrayList<VacuumSupportModel>>() {
                    }.getType(), VacuumSupportModel.class, new SupportModelConverter(context));
                    break;
                case Rhapsody_UK:
                    JSONResourceReader readerRhapsodyUk = new JSONResourceReader(getResources(), R.raw.vacuum_cleaner_support_rhapsody_uk);
                    elements = readerRhapsodyUk.constructUsingGson(new TypeToken<ArrayList<VacuumSupportModel>>() {
                    }.getType(), VacuumSupportModel.class, new SupportModelConverter(context));
                    break;
                case Rhapsody500:
                    JSONResourceReader readerRhapsodyK500 = new JSONResourceReader(getResources(), R.raw.vacuum_cleaner_support_rhapsody500);
                    elements = readerRhapsodyK500.constructUsingGson(new TypeToken<ArrayList<VacuumSupportModel>>() {
                    }.getType(), VacuumSupportModel.class, new SupportModelConverter(context));
                    break;
                default:
                    JSONResourceReader readerOne = new JSONResourceReader(getResources(), R.raw.vacuum_cleaner_support);
                    elements = readerOne.constructUsingGson(new TypeToken<ArrayList<VacuumSupportModel>>() {
                    }.getType(), VacuumSupportModel.class, new SupportModelConverter(context));
                    break;
            }
        }
        return elements;
    }

    @Override
    public void onElementSelected(VacuumSupportModel element) {
        // Type 0 opens the entry's url with ACTION_VIEW and an empty url does nothing; type 3
        // opens a single detail screen; any other type opens the list detail screen. Both screens
        // need an attached activity.
        if (element != null) {
            switch (element.type) {
                case 0:
                    if (!TextUtils.isEmpty(element.url))
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(element.url)));
                    break;
                case 3:
                    if (getActivity() != null)
                        VC_00_SupportDetailActivity.startActivity(getActivity(), element);
                    break;
                default:
                    if(getActivity() != null)
                        VC_00_SupportDetailListActivity.startActivity(getActivity(), element);
                    break;
            }
        }
    }

}
