/*
 * Lists installed packages and asks the system to kill each one's background processes, sending
 * one ClearBean per package to a LiveData and then a final bean marked finished. getClears reads
 * the package list on the calling thread and hands the per-package work to a single background
 * thread. That thread sends its updates through a main-thread Handler, because setValue must run
 * there.
 */
package com.ixvato.meihua.viewmodel;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixvato.meihua.app.App;
import com.ixvato.meihua.data.ClearBean;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ClearViewModel extends ViewModel {

    private MutableLiveData<ClearBean> clears;
    /**
     * Bound to the main looper so the worker thread can deliver LiveData updates with setValue,
     * which is only allowed on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Each call starts a new single-thread executor that walks every installed package and ends
     * with the walk.
     */
    public MutableLiveData<ClearBean> getClears() {
        if (clears==null){
            clears = new MutableLiveData<>();
        }
        PackageManager packageManager = App.getInstance().getPackageManager(); // 获得PackageManager对象
        // The package list is taken on the caller's thread before the worker starts, so the walk
        // uses this snapshot.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            for (PackageInfo info : packageInfos) {
                ApplicationInfo applicationInfo=info.applicationInfo;
                Drawable icon = applicationInfo.loadIcon(packageManager);
                String title=applicationInfo.loadLabel(packageManager).toString();
                String packageName=applicationInfo.packageName;
                ClearBean clearBean=new ClearBean();
                clearBean.icon.set(icon);
                clearBean.packageName.set(packageName);
                clearBean.title.set(title);
                clearBean.isFinish.set(false);
                // Each bean is set on the main thread in its own message, so observers get every
                // one, in order.
                main.post(() -> clears.setValue(clearBean));
                try {
                    // A 5 ms pause between packages spaces out the posted beans.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ActivityManager activityManager = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                // Skips this app's own package so the walk does not kill its own process.
                if (!packageName.equals(App.getInstance().getPackageName())) {
                    activityManager.killBackgroundProcesses(packageName);
                }
            }
            // Only this bean has isFinish true, since per-package beans set it false, so observers
            // can treat it as the end signal.
            ClearBean clearBean=new ClearBean();
            clearBean.isFinish.set(true);
            main.post(() -> clears.setValue(clearBean));
            clea();
        });
        // Rejects further tasks but lets the queued walk run to completion, after which the thread
        // ends.
        executor.shutdown();
        return clears;
    }

    private void clea()
    {

    }
}
