/*
 * Renders a list of WineCoolerProgram items as program_view_item rows and reports a tapped card to
 * a ProgramSelectorListener. The constructor stores the list reference it is given, and binding
 * and counting read it by position, so the caller's changes to it appear only after the caller
 * notifies the adapter.
 */
package com.example.wclibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wclibrary.R;
import com.example.wclibrary.databinding.ProgramViewItemBinding;
import com.example.wclibrary.models.WineCoolerProgram;

import java.util.List;

public class ProgramSelectorAdapter extends RecyclerView.Adapter<ProgramSelectorAdapter.ProgramSelectorViewHolder> {

    private ProgramSelectorListener mListener;
    private LayoutInflater layoutInflater;
    private List<WineCoolerProgram> programList;


    public ProgramSelectorAdapter(List<WineCoolerProgram> programs, ProgramSelectorListener listener) {
        this.programList = programs;
        this.mListener = listener;
    }

    @Override
    public ProgramSelectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Taken from the first parent's context and reused for later rows.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        ProgramViewItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.program_view_item,
                parent, false);

        return new ProgramSelectorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ProgramSelectorViewHolder programSelectorViewHolder, int position) {
        programSelectorViewHolder.binding.setWineProgram(programList.get(position));

        // Each bind sets a new listener on the card, replacing the one a recycled holder had. The
        // program is looked up by the holder's position at click time, not the position it was
        // bound at.
        programSelectorViewHolder.binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onProgramSelectClicked(programList.get(programSelectorViewHolder.getAdapterPosition()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return programList.size();
    }


    /**
     * Static because it holds only the binding; the adapter's own click listener reaches the list
     * and the listener.
     */
    public static class ProgramSelectorViewHolder extends RecyclerView.ViewHolder {
        private final ProgramViewItemBinding binding;

        private ProgramSelectorViewHolder(ProgramViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
