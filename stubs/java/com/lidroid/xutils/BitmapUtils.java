// Stand-in (this project's stubs/) for xUtils' BitmapUtils: image loading, handed to Picasso.
package com.lidroid.xutils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class BitmapUtils {
    private final Context context;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    /** Loads the image at url into view. */
    public void display(ImageView view, String url) {
        Picasso.with(context).load(url).into(view);
    }
}
