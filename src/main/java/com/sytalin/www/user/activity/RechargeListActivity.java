/*
 * Balance history screen. On create it asks RechargeListPresent for page 0 of the balance log with
 * a size of "15". setBanlanceList installs a fresh adapter with a result list, and addBanlanceList
 * appends a later page to that adapter. Retry re-requests the log.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytalin.www.R;
import com.sytalin.www.user.adapter.UserBanlanceListAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.model.UserBanlanceLog;
import com.sytalin.www.user.present.RechargeListPresent;

import java.util.ArrayList;

public class RechargeListActivity extends BaseActivity<RechargeListPresent> {


    @BindView(R.id.lv_list)
    RecyclerView lvList;
    UserBanlanceListAdapter adapter;
    /**
     * Sent to the presenter as a string with each request.
     */
    int page = 0;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public RechargeListPresent newP() {
        return new RechargeListPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_recharge_list);
        ButterKnife.bind(this);
        lvList.setLayoutManager(new LinearLayoutManager(this));
        setTitle("余额明细");
        getP().getUserBanlanceLog("15",page+"");
    }

    /**
     * Replaces any previous adapter, so earlier pages shown are discarded.
     */
    public void setBanlanceList(ArrayList<UserBanlanceLog> model){
        adapter = new UserBanlanceListAdapter(this);
        adapter.setData(model);
        lvList.setAdapter(adapter);
    }

    /**
     * Requires setBanlanceList to have run first, because adapter is only created there.
     */
    public void addBanlanceList(ArrayList<UserBanlanceLog> model){
        adapter.addData(model);
    }

    @Override
    protected void Retry(){
        // Re-requests the log with "20" as the first argument and the current page.
        getP().getUserBanlanceLog("20",page+"");
    }
}
