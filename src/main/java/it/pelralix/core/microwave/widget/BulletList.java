/*
 * A vertical LinearLayout that shows strings as rows, optionally with a bullet image before each,
 * and can slide open or shut like AnimationLinearLayout. setItems builds one child per item from
 * the widget_textview layout. Sizes, padding and spacing come from XML attributes read in the
 * constructor. expand and collapse then animate the height of the whole list.
 */
package it.pelralix.core.microwave.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.pelralix.core.R;

import java.util.List;

public class BulletList extends LinearLayout {

    /**
     * Drawable resource id. A value of 0 means no bullet and switches setItems to plain text rows.
     */
    private int bulletImage;
    private float bulletImageSize = 0;
    private float bulletImagePadding = 0;
    /**
     * Vertical gap in pixels above each row. With a bullet, half of it also pushes the image down.
     */
    private float bulletSeparatorSize = 0;
    private List<String> items;
    /**
     * Read from bulletExpandable, default true. It is only reported by isExpandable.
     */
    private boolean expandable = true;

    //Class Methods

    public BulletList(Context context) {
        super(context);
        init();
    }

    public BulletList(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BulletList, 0, 0);
        try {
            bulletImage = a.getResourceId(R.styleable.BulletList_bulletImage, 0);
            bulletImageSize = a.getDimension(R.styleable.BulletList_bulletImageSize, 0);
            bulletImagePadding = a.getDimension(R.styleable.BulletList_bulletImagePadding, 0);
            bulletSeparatorSize = a.getDimension(R.styleable.BulletList_bulletSeparatorSize, 0);
            expandable = a.getBoolean(R.styleable.BulletList_bulletExpandable, true);
        } finally {
            a.recycle();
        }
        init();
    }

    private void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        // Default parameters for instances built in code. A parent that adds this view with its
        // own parameters replaces them.
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    //Getters & Setters

    public boolean isExpandable() {
        return expandable;
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * Appends rows without removing earlier children, so a second call adds a second set. A null
     * list throws at the loop.
     */
    public void setItems(List<String> items) {

        this.items = items;
        for (String item : items) {

            if (bulletImage != 0) {

                LinearLayout ll = new LinearLayout(this.getContext());
                ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                ll.setPadding(0, (int)bulletSeparatorSize, 0, 0);
                ll.setOrientation(HORIZONTAL);

                ImageView dotImageView = new ImageView(this.getContext());
                LayoutParams dotParams = new LayoutParams((int) bulletImageSize, (int) bulletImageSize);
                // With a gap, the bullet sits at the row top, offset by half the gap (8 px gives 4
                // px). Without a gap it is centered against the text.
                if (bulletSeparatorSize > 0) {
                    dotParams.topMargin = (int)bulletSeparatorSize / 2;
                    dotParams.gravity = Gravity.TOP;
                } else {
                    dotParams.gravity = Gravity.CENTER_VERTICAL;
                }
                dotImageView.setLayoutParams(dotParams);
                dotImageView.setImageDrawable(this.getContext().getResources().getDrawable(bulletImage));

                ll.addView(dotImageView);

                LayoutInflater inflater;
                inflater = LayoutInflater.from(this.getContext());

                // Passing ll as root attaches the inflated layout to the row and returns ll, so
                // the lookup below searches only this row.
                View view = inflater.inflate(R.layout.widget_textview, ll);
                TextView textView = (TextView) view.findViewById(R.id.text);

                textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                textView.setPadding((int) bulletImagePadding, 0, 0, 0);
                textView.setText(item);

                this.addView(ll);

            } else {

                LayoutInflater inflater;
                inflater = LayoutInflater.from(this.getContext());

                // Inflated detached so the lookup finds this item's text view, not an earlier one
                View view = inflater.inflate(R.layout.widget_textview, this, false);
                TextView textView = (TextView) view.findViewById(R.id.text);

                textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                // Without a bullet, bulletImagePadding becomes a left indent and the separator gap
                // goes into the text's top padding.
                textView.setPadding((int) bulletImagePadding, (int) bulletSeparatorSize, 0, 0);
                textView.setText(item);

                // Adds the inflated root, which holds the text view found above.
                this.addView(view);
            }
        }
    }

    public void expand() {
        //set Visible
        this.measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The measured height also drives the duration: 480 px at density 3.0 is 160 dp, so 160
        // ms.
        final int targetHeight = this.getMeasuredHeight();

        // Starts nearly closed. This also undoes the small height left by collapse.
        this.getLayoutParams().height = 1;
        this.setVisibility(View.VISIBLE);

        final BulletList view = this;
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // WRAP_CONTENT on the last frame lets the list resize if rows are added later.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int) (targetHeight / getContext().getResources().getDisplayMetrics().density));
        this.startAnimation(a);
    }

    public void collapse() {
        // Needs a prior measure pass. An unmeasured list gives 0, so nothing shrinks and the
        // duration is 0.
        final int initialHeight = this.getMeasuredHeight();
        final BulletList view = this;

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // Hidden on the last frame. The height keeps its last shrunk value until
                    // expand resets it.
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Collapse speed of 1dp/ms
        a.setDuration((int) (initialHeight / getContext().getResources().getDisplayMetrics().density));
        this.startAnimation(a);
    }
}
