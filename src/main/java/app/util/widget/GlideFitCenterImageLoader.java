package app.util.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader that shows each entry (an image URL or a drawable resource id) whole,
 * scaled to fit inside the page (product pictures are not cropped).
 */
public class GlideFitCenterImageLoader extends ImageLoader {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = super.createImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(new RequestOptions().fitCenter()).into(imageView);
    }
}
