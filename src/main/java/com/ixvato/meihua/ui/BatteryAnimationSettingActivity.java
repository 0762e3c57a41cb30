/*
 * Shows one charging animation passed in by Intent and lets the user apply it. If the animation
 * file already exists locally, the GIF is shown with the apply button. Otherwise the item is
 * downloaded through the view model, and its progress fields are updated until success shows the
 * GIF and the button. Applying saves the local path in preferences and closes the screen.
 */
package com.ixvato.meihua.ui;

import android.view.View;

import com.ixvato.meihua.R;
import com.ixvato.meihua.base.BaseBindingActivity;
import com.ixvato.meihua.data.BatteryAnimation;
import com.ixvato.meihua.databinding.ActivityBatteryanimationSettingBinding;
import com.ixvato.meihua.util.BindingImager;
import com.ixvato.meihua.util.SpfUtil;
import com.ixvato.meihua.viewmodel.BatteryAnimationViewModel;

import java.io.File;


public class BatteryAnimationSettingActivity extends BaseBindingActivity<ActivityBatteryanimationSettingBinding,BatteryAnimationViewModel> {
    private BatteryAnimation bean;
    @Override
    protected void initData() {
        setHead(R.string.charging_animation);
        // BatteryAnimationActivity puts this item under the "bean" key.
        bean = (BatteryAnimation) getIntent().getSerializableExtra("bean");
        binding.setData(bean);

        // The static preview is loaded first; the GIF replaces it only once a local file exists.
        BindingImager.loadImage(binding.iv,bean.picUrl.get());

        if(new File(bean.localPath.get()).exists()){
            BindingImager.loadImageGif(binding.iv,bean.localPath.get());
            binding.apply.setVisibility(View.VISIBLE);
        } else {
            // Each callback marks the item as downloading; a failure clears that flag again.
            viewModel.download(bean).observe(this, downloadBack -> {
                bean.downloadStatus.set(true);
                if (downloadBack.status == downloadBack.status_success) {
                    // Progress updates posted just before success can be merged into it, so the
                    // text is hidden here.
                    bean.progress.set(100);
                    binding.apply.setVisibility(View.VISIBLE);
                    // The file is checked again before loading so a missing file is not passed to
                    // the GIF loader.
                    if (new File(bean.localPath.get()).exists()) {
                        BindingImager.loadImageGif(binding.iv,bean.localPath.get());
                    }
                } else if (downloadBack.status == downloadBack.status_progress) {
                    bean.progress.set(downloadBack.progress);
                } else {
                    bean.downloadStatus.set(false);
                }
            });
        }

        binding.apply.setOnClickListener(view -> {
            if(new File(bean.localPath.get()).exists()){
                // The path is stored under "cul_anim" only when the file exists, so a failed or
                // pending download saves nothing.
                SpfUtil.setValue("cul_anim",bean.localPath.get());
                finish();
            }
        });

        binding.getRoot().findViewById(R.id.back).setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The view model is cleared after the back navigation has been handled.
        viewModel.clear();
    }
}
