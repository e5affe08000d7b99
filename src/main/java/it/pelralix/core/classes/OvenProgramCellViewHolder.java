package it.pelralix.core.classes;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import it.pelralix.core.models.programs.CandyOvenProgram;

/**
 * The views of one oven program row (a left and a right cell) kept as the row's tag, with the
 * program it shows and which side it is on.
 */
class OvenProgramCellViewHolder {
    View leftContainer;
    TextView leftTextViewItem;
    ImageView leftIconView;
    ImageButton leftButton;
    View rightContainer;
    TextView rightTextViewItem;
    ImageView rightIconView;
    ImageButton rightButton;
    CandyOvenProgram model;
    boolean isLeft;
}
