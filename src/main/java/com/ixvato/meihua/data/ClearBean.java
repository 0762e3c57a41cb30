/*
 * Observable row data for one app entry: icon, title, package name and a finish flag.
 */
package com.ixvato.meihua.data;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import java.io.Serializable;

public class ClearBean implements Serializable {
    public ObservableField<Drawable> icon;
    public ObservableField<String> title;
    public ObservableField<String> packageName;
    public ObservableField<Boolean> isFinish;

    public ClearBean() {
        icon = new ObservableField<>();
        title = new ObservableField<>();
        packageName = new ObservableField<>();
        // isFinish holds null rather than false until set, so unboxing it before then throws.
        isFinish = new ObservableField<>();
    }
}
