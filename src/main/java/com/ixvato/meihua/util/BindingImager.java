/*
 * Static helpers that load images into views with Glide, with the overload picked by argument
 * type: a resource id, a URL or path string, a GIF path, a BatteryAnimation or a ClearBean.
 * showAnimBackground switches a view's background between two resources.
 */
package com.ixvato.meihua.util;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.bumptech.glide.Glide;
import com.ixvato.meihua.R;
import com.ixvato.meihua.data.BatteryAnimation;
import com.ixvato.meihua.data.ClearBean;

import java.io.File;

public class BindingImager extends BaseObservable {
    public static void loadImage(ImageView iv, int icon) {
        Glide.with(iv.getContext()).load(icon).into(iv);
    }

    public static void loadImage(ImageView iv, String pic) {
        Glide.with(iv.getContext()).load(pic).into(iv);
    }

    public static void loadImageGif(ImageView iv, String gif) {
        Glide.with(iv.getContext()).asGif().load(gif).into(iv);
    }

    public static void loadImage(ImageView iv, BatteryAnimation batteryAnimation) {
        // Built-in animations load their icon; downloaded ones play as a GIF from localPath only
        // when the file exists and downloadStatus is true, otherwise the view is left unchanged.
        if (batteryAnimation.local.get()) {
            Glide.with(iv.getContext()).load(batteryAnimation.icon.get()).into(iv);
        } else {
            // localPath must hold a path here, since new File(null) throws NullPointerException.
            File file = new File(batteryAnimation.localPath.get());
            if (file.exists() && batteryAnimation.downloadStatus.get()) {
                Glide.with(iv.getContext()).asGif().load(batteryAnimation.localPath.get()).into(iv);
            }
        }
    }

    public static void loadImage(ImageView iv, ClearBean clearBean) {
        // ClearBean already holds a Drawable, so it is set directly without Glide.
        iv.setImageDrawable(clearBean.icon.get());
    }

    public static void showAnimBackground(View iv, boolean state) {
        if (state) {
            iv.setBackgroundResource(R.mipmap.git_select_bg);
        } else {
            iv.setBackgroundResource(R.drawable.bg_10);
        }
    }
}
