/*
 * Callback that receives the program whose card was tapped in ProgramSelectorAdapter.
 */
package com.example.wclibrary.adapter;

import com.example.wclibrary.models.WineCoolerProgram;

public interface ProgramSelectorListener {
    void onProgramSelectClicked(WineCoolerProgram item);
}
