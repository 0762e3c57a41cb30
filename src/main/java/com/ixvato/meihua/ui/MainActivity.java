/*
 * Home screen. It shows the battery level on a circular bar and opens a navigation drawer. On
 * setup it starts BatteryService and registers a BatteryReceiver for battery-change broadcasts. It
 * observes the "details" channel of LiveDataBus; each SystemDetails posted there updates the bound
 * model and sweeps the bar to the new level. Buttons open the other screens, the system
 * power-usage summary, rating, sharing and feedback.
 */
package com.ixvato.meihua.ui;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModel;

import com.ixvato.meihua.BatteryReceiver;
import com.ixvato.meihua.BatteryService;
import com.ixvato.meihua.R;
import com.ixvato.meihua.base.BaseBindingActivity;
import com.ixvato.meihua.data.SystemDetails;
import com.ixvato.meihua.databinding.ActivityMainBinding;
import com.ixvato.meihua.util.DialogUtil;
import com.ixvato.meihua.util.LiveDataBus;
import com.ixvato.meihua.util.ShareUtil;
import com.ixvato.meihua.view.CircleBarView;
import com.jaeger.library.StatusBarUtil;

public class MainActivity extends BaseBindingActivity<ActivityMainBinding,ViewModel> {
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private TextView score,scoreView;
    private CircleBarView circleBar;

    private ActionBarDrawerToggle toggle;

    private Intent intent;
    private BatteryReceiver receiver;

    @Override
    protected void initData() {
        drawerLayout = binding.drawerLayout;
        scoreView = binding.score;
        circleBar = binding.circleBar;
        toolbar = binding.toolbar;

        // The status bar is tinted with main_color while the drawer layout is kept.
        StatusBarUtil.setColorNoTranslucentForDrawerLayout(this, drawerLayout, ContextCompat.getColor(this,R.color.main_color));

        // The score starts as "0.0", the String form of 0F.
        scoreView.setText(String.valueOf(0F));
        // The bar sweeps to 0 over 1000 ms; every later update sweeps over 1000 ms too.
        circleBar.setProgressNum(0, 1000);
        circleBar.setTextView(scoreView);

        // The drawer is set up before the events, service and receiver are started.
        initDrawerLayout();

        initEvent();

        initService();

        initReceiver();

        DialogUtil.decisionDialog(MainActivity.this,()->{

        });

        // Request code 0 is used for the READ_PHONE_STATE prompt.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
    }


    private void initReceiver(){
        // This local model is the one bound to the layout, so changes to its fields show in the
        // views.
        SystemDetails details = new SystemDetails();

        receiver = new BatteryReceiver();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so a receiver registered for it also gets
        // the current state on registration.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(receiver,intentFilter);
        LiveDataBus.getInstance().with("details", SystemDetails.class).observe(this, systemDetails -> {
            details.curBattery.set(systemDetails.curBattery.get());
            // curBattery must parse as a float, or Float.parseFloat throws; "85" sweeps the bar to
            // 85 over 1000 ms.
            circleBar.setProgressNum(Float.parseFloat(systemDetails.curBattery.get()), 1000);
        });
        binding.setData(details);
    }

    private void initService(){
        // This local Intent shadows the shared field and is used only to start the service.
        Intent intent = new Intent(this, BatteryService.class);
        startService(intent);
    }

    private void initEvent() {
        // One Intent field is shared by every button that opens a screen of this app.
        if(intent == null) intent = new Intent();
        binding.cleaning.setOnClickListener(view -> {
            intent.setClass(this, SystemClearActivity.class);
            startActivity(intent);
        });

        binding.analysis.setOnClickListener(view->{
            // This replaces the shared field, so later clicks reuse this Intent with the action
            // still set; their setClass gives it an explicit component, and that component decides
            // the target.
            intent = new Intent();
            intent.setAction(Intent.ACTION_POWER_USAGE_SUMMARY);
            startActivity(intent);

        });

        binding.animation.setOnClickListener(view->{
            intent.setClass(this,BatteryAnimationActivity.class);
            startActivity(intent);
        });

        binding.details.setOnClickListener(view->{
            intent.setClass(this,SystemDetailsActivity.class);
            startActivity(intent);
        });

        binding.toScore.setOnClickListener(view ->{
            ShareUtil.toScore(this, getPackageName());
        });

        binding.toShare.setOnClickListener(view->{
            // The shared text is the share_address string with the package name appended.
            ShareUtil.toShareApp(this,getString(R.string.share_address) + getPackageName());
        });

        binding.toYstk.setOnClickListener(view->{
            intent.setClass(this,YstkActivity.class);
            startActivity(intent);
        });

        binding.toYhxy.setOnClickListener(view->{
            intent.setClass(this,YhxyActivity.class);
            startActivity(intent);
        });
        binding.toFeedBack.setOnClickListener(view->{
            intent.setClass(this,ContactUsActivity.class);
            startActivity(intent);
        });
    }

    private void initDrawerLayout() {
        setSupportActionBar(toolbar);
        // The toolbar shows no title text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.toggle_open, R.string.toggle_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState matches the toggle's indicator to the drawer's current open or closed state.
        toggle.syncState();
        // The icon is set after syncState so the custom menu icon replaces the toggle's default
        // indicator.
        toolbar.setNavigationIcon(R.mipmap.meun_con);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in initReceiver; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(receiver);
    }
}
