package it.pelralix.core.classes;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import it.pelralix.core.models.programs.CandyOvenProgram;

/**
 * The views of one cell_oven_programcell row of OvenProgramAdapterList: a left and a right
 * half, of which one shows the program; isLeft tells which half the row was laid out for.
 */
class OvenProgramCellViewHolder
{
    public CandyOvenProgram model;
    public boolean isLeft = false;
    public View leftContainer;
    public TextView leftTextViewItem;
    public ImageView leftIconView;
    public ImageButton leftButton;
    public View rightContainer;
    public TextView rightTextViewItem;
    public ImageView rightIconView;
    public ImageButton rightButton;
}
