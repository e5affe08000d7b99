/*
 * Builds one enrollment list cell from a caption and an image reference by inflating its layout
 * into itself and filling the image and text views. A reference starting with "http" is loaded
 * from the network with Glide, showing a spinning placeholder while it loads; any other reference
 * is treated as a resource name and loaded through CandyMemoryTool. terminate clears the image
 * when the cell is no longer needed.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.classes.utilities.CandyUIUtility;

public class CandyEnrollmentPicCell extends RelativeLayout {
    Context ctx;
    private TextView text;
    private ImageView image;

    public CandyEnrollmentPicCell(String txt,String img, Context context) {
        super(context);
        ctx = context;
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's views to this cell, so the
        // findViewById calls in initUI can find them.
        inflater.inflate(R.layout.cell_enrollment_wifi, this);
        initUI(txt,img);
    }

    public CandyEnrollmentPicCell(String txt,String img, Context context, AttributeSet attributes) {
        super(context, attributes);
        ctx = context;
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_enrollment_wifi, this);
        initUI(txt,img);
    }

    private void initUI(String txt,String img) {

        image=findViewById(R.id.cell_enrollment_image);
       //trying to understand if it is an external URL
        if(!img.startsWith("http")){
            // Resolves the resource id from its name through CandyUIUtility before the image is
            // loaded.
            int imgId= CandyUIUtility.getResourceIdWithString(img, ctx, "");
            CandyMemoryTool.postLoadImage(image,ctx.getResources(),imgId,"",ctx,true);
        }else{
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(ctx);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.setColorSchemeColors(R.color.candy_color1);

            circularProgressDrawable.start();

            RequestOptions requestOptions = new RequestOptions();
            // The progress drawable is shown in the image view until Glide delivers the downloaded
            // picture.
            requestOptions.placeholder(circularProgressDrawable);

            Glide.with(ctx).setDefaultRequestOptions(requestOptions).load(img).into(image);
        }
        text=findViewById(R.id.cell_enrollment_text);
        CandyUIUtility.setFont(text,ctx);
        text.setText(txt);

    }

    /**
     * Clears the bitmap so the view stops referencing the loaded image; the cell shows no picture
     * after this call.
     */
    public void terminate() {
        if(image!=null){ image.setImageBitmap(null);}
    }
}
