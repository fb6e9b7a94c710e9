/*
 * Loads cash orders for a fragment within a date window chosen by type, paging by lastId and
 * offset. Type "1" and "2" turn today's date into begin and end strings; the request then drives
 * the view's loading, empty, content and fail states through firstLoaded until the first success,
 * after which replies only go to loadData along with the offset.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.jingewenku.abrahamcaijin.commonutil.AppDateMgr;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.fragment.PzOrdersFragment;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.OrderModel1;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PzOrdersPresent extends XPresent<PzOrdersFragment> {
    boolean firstLoaded = false;


    public void loadData2(String type, String lastId, final int offset) {

        // Both stay empty for "0" and for any type the switch does not handle, which sends no date
        // filter.
        String endDate = "";
        String beginDate = "";
        // Today's date is split into numeric y, m and d; they are printed without zero padding, so
        // a single-digit month appears as one digit.
        int y = AppDateMgr.parseYyyy(AppDateMgr.todayYyyyMmDd());
        int m = AppDateMgr.parseMm(AppDateMgr.todayYyyyMmDd());
        int d = AppDateMgr.parseDd(AppDateMgr.todayYyyyMmDd());

        // "1": one month back, "2": three months back, "0": no date range
        switch (type) {
            case "0":
                endDate = "";
                beginDate = "";
                break;
            case "1":
                endDate = y + "-" + m + "-" + d + " 00:00:00";
                // Example: m=1 wraps to m=12 of the year before; any other month simply drops by
                // one, e.g. m=7 becomes 6.
                if (m == 1) {
                    m = 12;
                    y--;
                } else {
                    m--;

                }
                // a day the earlier month lacks becomes its last day
                d = Math.min(d, new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
                beginDate = y + "-" + m + "-" + d + " 00:00:00";
                break;
            case "2":
                endDate = y + "-" + m + "-" + d + " 00:00:00";
                // Going back three months can cross the year: m=2 gives -1, then 12 + (-1) = 11
                // with y reduced by one.
                m -= 3;
                if (m < 1) {
                    m = 12 + m;

                    y--;
                }
                d = Math.min(d, new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
                beginDate = y + "-" + m + "-" + d + " 00:00:00";
                break;
        }

        OkGo.<BaseModel<OrderModel1>>post("https://appapi.service.example/api/cashorder/GetUserOrderList")
                .tag(this)
                .params("beginDate", beginDate)
                .params("endDate", endDate)
                .params("lastId", lastId)
                .params("offset", offset)
                .execute(new JsonCallback<BaseModel<OrderModel1>>() {
                    @Override
                    public void onStart(Request<BaseModel<OrderModel1>, ? extends Request> request) {
                        super.onStart(request);
                        if (!firstLoaded)
                            getV().setViewState(BaseActivity.STATE_LOADING);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<OrderModel1>> response) {

                        if (!firstLoaded) {
                            firstLoaded = true;
                            if (response.body().result.data.size() > 0) {
                                getV().setViewState(BaseActivity.STATE_CONTENT);
                            } else {
                                getV().setViewState(BaseActivity.STATE_EMPTY);
                            }
                        }

                        // The offset captured when the request was made is passed back with the
                        // data.
                        getV().loadData(offset, response.body().result);
                    }

                    @Override
                    public void onError(Response<BaseModel<OrderModel1>> response) {
                        if (!firstLoaded) {
                            getV().setViewState(BaseActivity.STATE_FAIL);
                        }
                    }
                });
    }

}
