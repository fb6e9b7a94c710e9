/*
 * Shows the app's label and installed version name on an about screen: onCreate sets the layout
 * through the base class, binds the two text views, then fills both from the package manager.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.present.MainPresent;

/**
 * About screen: the app's name and installed version.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public MainPresent newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_about);
        // Binding has to follow baseSetContentView, because the views are looked up in the
        // inflated layout and a missing one makes the bind throw.
        ButterKnife.bind(this);
        setTitle("关于我们");
        tvName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // If the package lookup throws, tvVersion is left with whatever text the layout gave
            // it.
            tvVersion.setText("版本号：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {

        }
    }
}
