package com.example.wclibrary.ui.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.utils.Utilities;

public class BaseActivity extends FragmentActivity{

    @Override
    protected  void onCreate(Bundle savedInstanceState)
    {
        // set the theme before the views are created
        setTheme(WineCoolerManager.getInstance().getTheme());
        super.onCreate(savedInstanceState);

    }

    // Start new activity
    public void startNewActivity(Class c) {
        Utilities.safeStartNewActivity(getBaseContext(), c);
    }

    // Start new activity with bundle params
    public void startNewActivityWithBundle(Class c, Bundle bundle) {
        Utilities.safeStartNewActivityWithBundle(getBaseContext(), c, bundle);
    }


}
