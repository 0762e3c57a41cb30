/*
 * Shows the charging animations in a three-column grid, filled from the view model's LiveData.
 * Tapping an item marks it as selected and opens the settings screen with that item attached.
 * curDownload is an alternative tap handler that downloads the item in place and drives its
 * progress fields from the download LiveData.
 */
package com.ixvato.meihua.ui;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvato.meihua.BR;
import com.ixvato.meihua.R;
import com.ixvato.meihua.adapter.CommonAdapter;
import com.ixvato.meihua.base.BaseBindingActivity;
import com.ixvato.meihua.data.BatteryAnimation;
import com.ixvato.meihua.databinding.CommonRvBinding;
import com.ixvato.meihua.viewmodel.BatteryAnimationViewModel;


public class BatteryAnimationActivity extends BaseBindingActivity<CommonRvBinding, BatteryAnimationViewModel> {
    private CommonAdapter<BatteryAnimation> adapter;
    private RecyclerView rv;

    private Intent intent;

    @Override
    protected void initData() {
        setHead(R.string.charging_animation);
        // Each row is bound through the layout's BR.data variable.
        adapter = new CommonAdapter<>(this, R.layout.item_animaion, BR.data);

        rv = binding.rv;
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(adapter);

        // Every emission replaces the adapter's whole list.
        viewModel.getNextAnimDown().observe(this, animations -> {
            adapter.setNewData(animations);
        });

        // This installs the click listener that opens the settings screen.
        nextDownload();
    }

    private void nextDownload(){
        adapter.setOnItemClickListener((view, position) -> {
            changeBg(position);
            // One Intent is reused for every click; its "bean" extra is overwritten each time.
            if(intent == null) intent = new Intent();
            intent.putExtra("bean",adapter.getItem(position));
            intent.setClass(BatteryAnimationActivity.this, BatteryAnimationSettingActivity.class);
            startActivity(intent);
        });
    }

    private void curDownload(){
        adapter.setOnItemClickListener((view, position) -> {
            changeBg(position);
            // A download starts only when the item is neither stored locally nor already
            // downloading.
            if (!adapter.getLists().get(position).local.get() && !adapter.getLists().get(position).downloadStatus.get()) {
                viewModel.download(adapter.getLists().get(position)).observe(BatteryAnimationActivity.this, downloadBack -> {
                    // Every callback first marks the item as downloading; only a failure clears
                    // that flag again.
                    adapter.getLists().get(position).downloadStatus.set(true);
                    if (downloadBack.status == downloadBack.status_success) {
                        adapter.notifyDataSetChanged();
                    } else if (downloadBack.status == downloadBack.status_progress) {
                        adapter.getLists().get(position).progress.set(downloadBack.progress);
                    } else {
                        adapter.getLists().get(position).downloadStatus.set(false);
                    }
                });
            }
        });
    }

    /**
     * Clears the selected flag on every item in the list, then selects the tapped one.
     */
    private void changeBg(int position){
        for (int i = 0; i < adapter.getLists().size(); i++) {
            if(adapter.getLists().get(i).select.get()) adapter.getLists().get(i).select.set(false);
        }
        adapter.getItem(position).select.set(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The view model is cleared after the back navigation has been handled.
        viewModel.clear();
    }
}
