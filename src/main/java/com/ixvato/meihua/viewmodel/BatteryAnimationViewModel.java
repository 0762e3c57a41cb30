/*
 * Fetches two remote JSON lists of battery animations into LiveData and downloads a single GIF
 * into the app's gif directory, with its progress reported through LiveData. A file's local path
 * is always the gif directory plus the text after the URL's last slash, so the list getters and
 * download agree on where a file lives. Each getter call starts a new request but reuses the same
 * LiveData, so observers attached once see every refresh. Only downloads carry the class-name tag,
 * so clear stops downloads but not list fetches.
 */
package com.ixvato.meihua.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixvato.meihua.app.App;
import com.ixvato.meihua.data.BatteryAnimation;
import com.ixvato.meihua.data.DownloadBack;
import com.ixvato.meihua.net.OkHttpUtils;
import com.ixvato.meihua.net.callback.FileCallBack;
import com.ixvato.meihua.net.callback.StringCallback;
import com.ixvato.meihua.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BatteryAnimationViewModel extends ViewModel {

    /**
     * Created on the first getAnims call and kept afterwards; each call first sets an empty list,
     * then posts the filled one when the response arrives.
     */
    private MutableLiveData<List<BatteryAnimation>> anims;

    /**
     * Filled from the second feed, whose entries are objects with "png" and "gif" keys rather than
     * bare URL strings.
     */
    private MutableLiveData<List<BatteryAnimation>> nextAnimDown;

    /**
     * Cancels only requests tagged with this class name, which here means downloads started by
     * download().
     */
    public void clear() {
        OkHttpUtils.getInstance().cancelTag(BatteryAnimationViewModel.class.getName());
    }

    /**
     * Returns a new LiveData on each call. For a URL ending in "/anims/charge.gif" the file is
     * saved as "charge.gif" in the gif directory, the same path the list getters store as
     * localPath.
     */
    public MutableLiveData<DownloadBack> download(BatteryAnimation data) {
        MutableLiveData<DownloadBack> result = new MutableLiveData<>();
        // One DownloadBack object is changed and posted by every callback; because postValue
        // delivers only the latest value posted before the main thread runs, observers may skip
        // some progress steps.
        DownloadBack back = new DownloadBack();
        OkHttpUtils
                .get()
                .url(data.gifUrl.get())
                .tag(BatteryAnimationViewModel.class.getName())
                .build()
                .execute(new FileCallBack(FileUtils.getGifDir(App.getInstance()), data.gifUrl.get().substring(data.gifUrl.get().lastIndexOf("/") + 1)) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        back.status = back.status_error;
                        back.id = id;
                        result.postValue(back);
                        // Removes the partly written file at the same derived path so getAnims,
                        // which marks an entry as present when the file exists, does not count a
                        // failed download.
                        FileUtils.delete(new File(FileUtils.getGifDir(App.getInstance()) + "/" + data.gifUrl.get().substring(data.gifUrl.get().lastIndexOf("/") + 1)));
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        back.status = back.status_success;
                        back.id = id;
                        result.postValue(back);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        back.status = back.status_progress;
                        // The progress fraction is scaled to a whole percent, e.g. 0.375 becomes
                        // 37.
                        back.progress = (int) (progress * 100);
                        back.id = id;
                        result.postValue(back);
                    }
                });
        return result;
    }

    public MutableLiveData<List<BatteryAnimation>> getNextAnimDown() {
        if (nextAnimDown == null) {
            nextAnimDown = new MutableLiveData<>();
        }
        // A fresh list on each call keeps an earlier request's entries from being appended to.
        List<BatteryAnimation> animations = new ArrayList<>();
        OkHttpUtils
                .get()
                .url("https://anims.example/gif/raw/master/batteryanims.json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, so the LiveData keeps whatever value it last
                        // held.
                        Log.i("tester", "e:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(index);
                                String png = jsonObject.optString("png");
                                String address = jsonObject.optString("gif");
                                // If "gif" is missing, optString gives "", lastIndexOf returns -1,
                                // and substring(0) yields "", so the path ends in "/".
                                String path = FileUtils.getGifDir(App.getInstance()) + "/" + address.substring(address.lastIndexOf("/") + 1);
                                BatteryAnimation animation = new BatteryAnimation();
                                animation.gifUrl.set(address);
                                animation.picUrl.set(png);
                                animation.localPath.set(path);
                                animations.add(animation);
                            }
                            // The list is posted only after every entry is parsed; a JSONException
                            // discards it entirely.
                            nextAnimDown.postValue(animations);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        return nextAnimDown;
    }

    public MutableLiveData<List<BatteryAnimation>> getAnims() {
        if (anims == null) {
            anims = new MutableLiveData<>();
        }
        List<BatteryAnimation> animations = new ArrayList<>();
        // The empty list is set at once, so observers see an empty state before the response.
        // setValue must run on the main thread, so getAnims must be called there.
        anims.setValue(animations);
        OkHttpUtils
                .get()
                .url("https://files.example/battery/raw/master/batteryanims.json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int index = 0; index < jsonArray.length(); index++) {
                                // Each array element is cast directly to a String URL.
                                String address = (String) jsonArray.opt(index);
                                String path = FileUtils.getGifDir(App.getInstance()) + "/" + address.substring(address.lastIndexOf("/") + 1);
                                // Both branches pass identical arguments except the fourth, which
                                // records whether a file already exists at the derived path.
                                if (new File(path).exists()) {
                                    animations.add(new BatteryAnimation(address, false, path, true));
                                } else {
                                    animations.add(new BatteryAnimation(address, false, path, false));
                                }
                            }
                            // Posts the same list instance that was set empty earlier, now filled.
                            anims.postValue(animations);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        return anims;
    }

}
