/*
 * Data binding adapters that let layout XML set images and visibility: Glide loads from URLs
 * (plain or circle-cropped), a drawable resource id is set directly, and a string flag chooses
 * visibility.
 */
package obnovel.ui.widget;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class BindingUtils {

    @BindingAdapter("normalimgurl")
    public static void setNormalImg(ImageView view, String imgurl) {
        Glide.with(view.getContext()).load(imgurl).into(view);
    }
    @BindingAdapter("resImg")
    public static void setNormalImg(ImageView view, int imgurl) {
        view.setImageResource(imgurl);
    }

    @BindingAdapter("gildecircle")
    public static void setCircleImg(ImageView view, String imgurl) {
        // Loads as a bitmap and crops it to a circle; DiskCacheStrategy.ALL caches both the
        // original and the transformed image.
        Glide.with(view.getContext()).asBitmap().load(imgurl)
                .apply(RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(view);

    }

    @BindingAdapter("imgVisibility")
    public static void setImageViewVisibility(View img, String flag){
        // Only the exact string "1" shows the view. Any other value, including null, makes it
        // INVISIBLE, so it still takes up layout space.
        if ("1".equals(flag)){
            img.setVisibility(View.VISIBLE);
        }else {
            img.setVisibility(View.INVISIBLE);
        }
    }
}
