/*
 * Shows every wine cooler program in a vertical list and turns a tap into a launch of the main
 * screen with that program. onCreate fixes the orientation by device type, binds the layout, fills
 * the toolbar title from brand strings and hands the program list to an adapter, which reports
 * taps back through onProgramSelectClicked. The selector finishes itself before starting
 * MainActivityWC, so going back from there does not return to the list.
 */
package com.example.wclibrary.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wclibrary.R;
import com.example.wclibrary.adapter.ProgramSelectorAdapter;
import com.example.wclibrary.adapter.ProgramSelectorListener;
import com.example.wclibrary.databinding.ActivityProgramSelectorBinding;
import com.example.wclibrary.models.WineCoolerProgram;
import com.example.wclibrary.ui.base.BaseActivity;
import com.example.wclibrary.utils.StringUtils;

import java.util.List;

public class ProgramSelectorActivity extends BaseActivity implements ProgramSelectorListener {

    private RecyclerView recyclerView;

    private ProgramSelectorAdapter mAdapter;

    private List<WineCoolerProgram> programList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-phone devices are locked to landscape and phones to portrait, decided by the
        // wc_phone boolean resource.
        if (!getResources().getBoolean(R.bool.wc_phone)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ActivityProgramSelectorBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_program_selector);

        binding.toolBarTitle.setText(StringUtils.getResourceStringByName("programs_page_title"));

        programList = WineCoolerProgram.getAllPrograms();
        recyclerView = binding.inventoryContainer;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The activity itself is passed as the listener, which is how taps reach
        // onProgramSelectClicked.
        mAdapter = new ProgramSelectorAdapter(programList,this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);

        binding.rightButtonRightSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onProgramSelectClicked(WineCoolerProgram program) {
        Intent intent = new Intent(this, MainActivityWC.class);
        // The value stored under PROGRAM_NAME is the program's index, not its name.
        intent.putExtra("PROGRAM_NAME", program.getIndex());
        intent.putExtra("DEF_TEMP_VALUE", program.getDefTemp());
        finish();
        startActivity(intent);
    }
}
