/*
 * Shows the program list with one pager page per entry in TABS, each page a ProgramsFragment for
 * that program type. startActivity opens the screen from any context. onCreate binds the layout,
 * sets the nav bar title and back action, and links the tab strip to the pager. The page count,
 * the fragment and the title all index TABS, so adding a type there adds a tab.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityProgramListTabsBinding;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.uiv2.fragments.ProgramsFragment;
import com.alvaza.tdlibrary.utils.StringUtils;

/**
 * The program list: standard, timed and extra programs as three tabs. Picking a program opens
 * ProgramActivityV2 (see ProgramsFragment).
 */
public class ProgramListTabsActivity extends BaseActivityV2 {

    /**
     * The order here is the tab order; pager positions index straight into this array.
     */
    private static final DryerProgramUIType[] TABS = {
            DryerProgramUIType.STANDARD, DryerProgramUIType.TIMED, DryerProgramUIType.EXTRA
    };

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ProgramListTabsActivity.class);
        // NEW_TASK lets a context that is not an activity, such as the application context, start
        // this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        V2ActivityProgramListTabsBinding binding = DataBindingUtil.setContentView(this, R.layout.v2_activity_program_list_tabs);

        binding.navBar.setBarTitle(StringUtils.s("HOME_SELECT_PROGRAM"));
        binding.navBar.setOnLeftButtonClickListener(view -> finish());

        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return ProgramsFragment.newInstance(TABS[position]);
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // No string resource names the tabs, so they carry the program type.
                String name = TABS[position].name();
                // Capitalises the enum name: TIMED gives Timed and EXTRA gives Extra.
                return name.charAt(0) + name.substring(1).toLowerCase();
            }
        });
        binding.tabsLayout.setupWithViewPager(binding.viewPager);
    }
}
