/*
 * Fills the shared text-screen layout (ActivityYhxyBinding) with the feedback header and the
 * contact text, and has no view model logic of its own.
 */
package com.ixvato.meihua.ui;

import androidx.lifecycle.ViewModel;

import com.ixvato.meihua.R;
import com.ixvato.meihua.base.BaseBindingActivity;
import com.ixvato.meihua.databinding.ActivityYhxyBinding;

/** Feedback: how to reach the makers. */
public class ContactUsActivity extends BaseBindingActivity<ActivityYhxyBinding, ViewModel> {
    @Override
    protected void initData() {
        setHead(R.string.feedback);
        binding.tv.setText(R.string.contact_text);
    }
}
