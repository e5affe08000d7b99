/*
 * Builds its own children in code: two equal-width vertical columns, each an image button above a
 * label, with the second column hidden at start. Callers attach click listeners and texts through
 * the setters. setRoundButtonIcon2 alone shows or hides the second column, so the second button
 * appears only after it receives an icon other than -1. Each setter uses views created in setup,
 * which every constructor calls first.
 */
package com.alvaza.tdlibrary.uiv2.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Home bottom area with the round start/stop button and, while a cycle runs or pauses, a second
 * round pause/resume button. Each button has a label under it. An icon of -1 means "no button":
 * the first keeps its current icon, the second is hidden.
 */
public class StartArea extends LinearLayout {

    private ImageButton startStopButton;
    private ImageButton playPauseButton;
    private TextView labelText;
    private TextView labelText2;
    private LinearLayout secondColumn;

    public StartArea(Context context) {
        super(context);
        setup(context);
    }

    public StartArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public StartArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    private void setup(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        LinearLayout firstColumn = column(context);
        startStopButton = new ImageButton(context);
        labelText = new TextView(context);
        firstColumn.addView(startStopButton);
        firstColumn.addView(labelText);

        secondColumn = column(context);
        playPauseButton = new ImageButton(context);
        labelText2 = new TextView(context);
        secondColumn.addView(playPauseButton);
        secondColumn.addView(labelText2);
        // Hidden until setRoundButtonIcon2 gets an icon other than -1.
        secondColumn.setVisibility(GONE);

        addView(firstColumn);
        addView(secondColumn);
    }

    private static LinearLayout column(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        // Width 0 with weight 1 splits the row evenly. When one column is gone, the visible one
        // takes the full width, so a single button stays centred.
        column.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    public void setOnStartStopButtonClickListener(View.OnClickListener listener) {
        startStopButton.setOnClickListener(listener);
    }

    public void setOnPlayPauseButtonClickListener(View.OnClickListener listener) {
        playPauseButton.setOnClickListener(listener);
    }

    public void setLabelText(String text) {
        labelText.setText(text);
    }

    public void setLabelText2(String text) {
        labelText2.setText(text);
    }

    public void setRoundButtonIcon(int icon) {
        // With -1 the current image stays, so the start/stop button is never removed.
        if (icon != -1) {
            startStopButton.setImageResource(icon);
        }
    }

    public void setRoundButtonIcon2(int icon) {
        if (icon != -1) {
            playPauseButton.setImageResource(icon);
            secondColumn.setVisibility(VISIBLE);
        } else {
            // Hiding the whole column also hides labelText2, whatever text it holds.
            secondColumn.setVisibility(GONE);
        }
    }
}
