/*
 * Shows the pop_pay layout and, in initData, passes the code field to the presenter's loadData.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.present.MainPresent;

public class MainActivity extends BaseActivity<MainPresent> {
    private String code = "YOUR_CODE_HERE";

    @Override
    public void initData(Bundle savedInstanceState) {
          getP().loadData(code);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public MainPresent newP() {
        return new MainPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here directly, so the zero from getLayoutId is not what supplies the
        // view.
        setContentView(R.layout.pop_pay);
        ButterKnife.bind(this);
    }
}
