// Stand-in for youth Banner 1.4 (not served): what the banner needs from an image loader: a view for a
// page, and the loading of one entry of setImages (a URL String, a drawable id Integer, ...) into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
