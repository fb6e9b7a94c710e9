package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.router.Router;

import com.google.gson.Gson;
import com.sytalin.www.R;
import com.sytalin.www.user.adapter.TabIndicatorAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.fragment.XShopFragment;
import com.sytalin.www.user.model.ProductModel;
import com.sytalin.www.user.present.MainPresent;
import com.sytalin.www.user.utils.InfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * X-shop home: one tab and one XShopFragment page per category of the shop's category config
 * (InfoUtil.getCategory(), stored by the home screen; same shape as ProductModel, only
 * category[].id and name are used). The right header text opens the X-shop cart.
 */
public class XShopActivity extends BaseActivity {

    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_shop)
    ViewPager vpShop;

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
        baseSetContentView(R.layout.xactivity_shop);
        ButterKnife.bind(this);
        setTitle("特色商城");
        setRightT("购物车");
        List<Fragment> list = new ArrayList<>();
        String[] titles;
        // The config is downloaded by the home screen; until it has arrived there is nothing to
        // show but the message.
        try {
            ProductModel model = new Gson().fromJson(InfoUtil.getCategory(), ProductModel.class);
            titles = new String[model.category.size()];
            for (int i = 0; i < model.category.size(); i++) {
                titles[i] = model.category.get(i).name;
                list.add(XShopFragment.newInstance(model.category.get(i).id));
            }
        } catch (Exception e) {
            showToast("暂无商品分类");
            return;
        }
        vpShop.setOffscreenPageLimit(list.size());
        vpShop.setAdapter(new TabIndicatorAdapter(getSupportFragmentManager(), titles, list));
        tlTab.setupWithViewPager(vpShop);
    }

    @Override
    protected void setRight() {
        super.setRight();
        Router.newIntent(this).to(XShopCartActivity.class).launch();
    }
}
