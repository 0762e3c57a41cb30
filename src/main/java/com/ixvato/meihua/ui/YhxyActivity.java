/*
 * Fills the shared text-screen layout with the user agreement header and the user agreement text,
 * and has no logic beyond that.
 */
package com.ixvato.meihua.ui;

import androidx.lifecycle.ViewModel;

import com.ixvato.meihua.R;
import com.ixvato.meihua.base.BaseBindingActivity;
import com.ixvato.meihua.databinding.ActivityYhxyBinding;

/** The user agreement. */
public class YhxyActivity extends BaseBindingActivity<ActivityYhxyBinding, ViewModel> {
    @Override
    protected void initData() {
        setHead(R.string.user_agreement);
        binding.tv.setText(R.string.user_agreement_text);
    }
}
