package app.util.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Glide shortcuts for showing a local file, a web image or a web image cut to a circle, each with
 * a placeholder that also stands in when loading fails.
 */
public class GlideShowImageUtils {

    /**
     * A file on the device, given by its path.
     */
    public static void displayNativeImage(Context context, String path, ImageView imageView, int placeholder) {
        Glide.with(context)
                .load(new File(path))
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).centerCrop())
                .into(imageView);
    }

    public static void displayNetImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).centerCrop())
                .into(imageView);
    }

    public static void displayCircleNetImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
