/*
 * Fills the shared text-screen layout with the privacy terms header and the privacy terms text,
 * and has no logic beyond that.
 */
package com.ixvato.meihua.ui;

import androidx.lifecycle.ViewModel;

import com.ixvato.meihua.R;
import com.ixvato.meihua.base.BaseBindingActivity;
import com.ixvato.meihua.databinding.ActivityYhxyBinding;

/** The privacy terms. */
public class YstkActivity extends BaseBindingActivity<ActivityYhxyBinding, ViewModel> {
    @Override
    protected void initData() {
        setHead(R.string.privacy_terms);
        binding.tv.setText(R.string.privacy_terms_text);
    }
}
