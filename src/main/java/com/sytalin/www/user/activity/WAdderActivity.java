/*
 * Lists the user's saved addresses in a vertical RecyclerView and shows an empty view when the
 * list comes back empty. onCreate sets the content, binds the views and attaches an adapter whose
 * row callback hands the tapped address on as JSON. onCreate loads nothing itself: onResume asks
 * the presenter for the list, and setAL is the method that puts a returned list into the adapter
 * and switches the empty view. Adding an address goes through the header's right action.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.google.gson.Gson;
import com.sytalin.www.R;
import com.sytalin.www.user.adapter.AddersListAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.model.AdderListModel;
import com.sytalin.www.user.present.WAdderPresent;

/**
 * "My addresses". The right header text adds an address; a row's edit icon opens it in
 * AddAdderActivity (extra "adder": the address as JSON). The list reloads on every resume, so
 * changes show on return.
 */
public class WAdderActivity extends BaseActivity<WAdderPresent> {

    /**
     * Package-visible so WAdderActivity_ViewBinding, which ButterKnife.bind creates, can assign
     * it; it is null until bind runs.
     */
    @BindView(R.id.rv_adder)
    RecyclerView rvAdder;
    @BindView(R.id.ll_em)
    LinearLayout llEm;
    AddersListAdapter adapter;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public WAdderPresent newP() {
        return new WAdderPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_wadder);
        // bind must follow baseSetContentView, because the binding looks up rv_adder and ll_em in
        // the content just set and throws if they are absent.
        ButterKnife.bind(this);
        setTitle("我的地址");
        setRightT("新增地址");
        adapter = new AddersListAdapter(this);
        adapter.setRecItemClick(new RecyclerItemCallback<AdderListModel.AddressListBean, AddersListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, AdderListModel.AddressListBean model, int tag, AddersListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Gson turns the tapped row's AddressListBean into a JSON string because the extra
                // is a plain string; the editor is expected to parse it back into the same bean
                // class.
                Router.newIntent(WAdderActivity.this).to(AddAdderActivity.class)
                        .putString("adder", new Gson().toJson(model)).launch();
            }
        });
        rvAdder.setLayoutManager(new LinearLayoutManager(this));
        rvAdder.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this single call covers both the first load
        // and the refresh on return from the editor.
        getP().GetUserAddresList();
    }

    @Override
    protected void setRight() {
        super.setRight();
        // Opens the editor with no "adder" extra, which is how it is reached for a new address
        // rather than for editing one.
        Router.newIntent(this).to(AddAdderActivity.class).launch();
    }

    public void setAL(AdderListModel model) {
        adapter.setData(model.addressList);
        // An empty list shows llEm and a non-empty one hides it; for example, zero addresses leave
        // an empty adapter with the empty view visible.
        if (model.addressList.size() == 0) {
            llEm.setVisibility(View.VISIBLE);
        } else {
            llEm.setVisibility(View.GONE);
        }
    }
}
