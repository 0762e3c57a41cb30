/*
 * Observable state of one battery animation entry, either a resource icon or a GIF URL, together
 * with its selection, local path and download progress, for data binding.
 */
package com.ixvato.meihua.data;

import androidx.databinding.ObservableField;

import java.io.Serializable;

public class BatteryAnimation implements Serializable {
    public ObservableField<Integer> icon;
    public ObservableField<String> gifUrl;
    public ObservableField<String> picUrl;
    public ObservableField<Boolean> select;
    public ObservableField<Boolean> local;
    public ObservableField<String> localPath;
    public ObservableField<Boolean> downloadStatus;
    public ObservableField<Integer> progress;
    public BatteryAnimation() {
        icon = new ObservableField<>();
        select = new ObservableField<>(false);
        gifUrl = new ObservableField<>();
        picUrl = new ObservableField<>();
        local = new ObservableField<>(false);
        localPath = new ObservableField<>();
        downloadStatus = new ObservableField<>(false);
        // Starts at 99, which the setting screen's binding treats as finished and hides the
        // progress text; 0 hides it too.
        progress = new ObservableField<>(99);
    }

    /**
     * Resource-based entry: only icon and local are set, and the URL fields stay null.
     */
    public BatteryAnimation(Integer resource,boolean local){
        this();
        icon.set(resource);
        this.local.set(local);
    }
    /**
     * URL-based entry: icon stays null and progress keeps its default of 99.
     */
    public BatteryAnimation(String gifUrl, boolean local, String localPath, boolean download_status) {
        this();
        this.gifUrl.set(gifUrl);
        this.local.set(local);
        this.localPath.set(localPath);
        this.downloadStatus.set(download_status);
    }
}
