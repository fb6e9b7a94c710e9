/*
 * Supplies the home screen's data: support-chat credentials, mall area settings by district, box
 * details, the product category file and the banner files, plus a guarded new-coupon check.
 * Account and area values go into InfoUtil. Banner items are merged into the shared bjson model,
 * sorted and pushed to the view through setbanner. Order matters here. banner1 resets bjson's
 * lists and is started from getaliuser's success. banner appends area items to those same lists
 * and reads the area id that GetMallAreaByDistictCode stores just before calling it. The
 * bannerPending flag limits area banners to one load per presenter, and newCouponIdle blocks a new
 * coupon request while one is in flight.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.activity.NewHomeActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.BannerModel;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;

public class NewHomePresent extends XPresent<NewHomeActivity> {
    /**
     * Starts true so the first successful area lookup loads the area banners. It is set false
     * right after and is never reset here, so later area lookups do not reload banners.
     */
    Boolean bannerPending = true;


    /**
     * Sends the stored phone and passcode. On success, banner1 is started before the result is
     * read, so the global banners load even if reading the result then throws.
     */
    public void getaliuser() {
        OkGo.<BaseModel<UserModel>>post("https://appapi.shop.example/api/user/getaliuser")//
                .tag(this)
                .params("uname", InfoUtil.getTelephone())
                .params("pwd", InfoUtil.getPasscode())
                .execute(new JsonCallback<BaseModel<UserModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        banner1();
                        // This line is outside the try, so a null result throws here and initKF is
                        // skipped. The banner load already started still runs.
                        InfoUtil.setservice(response.body().result.service);
                        try {
                            getV().initKF(response.body().result.uname, response.body().result.pwd);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {

                    }
                });
    }


    /**
     * Maps a district code and coordinates to a mall area. It stores the area id, freight, freight
     * fee price and order start and end times in InfoUtil. setareaId must run before banner(),
     * because banner builds its file name from InfoUtil.getareaId().
     */
    public void GetMallAreaByDistictCode(String code, String lng, String lat) {
        OkGo.<BaseModel<UserModel>>post("https://appapi.shop.example/api/area/GetMallAreaByDistictCode")//
                .tag(this)//
                .params("distictCode", code)//
                .params("lng", lng)//
                .params("lat", lat)//
                .execute(new JsonCallback<BaseModel<UserModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        LogUtil.Log("aaaaa");
                        InfoUtil.setareaId(response.body().result.areaId);
                        InfoUtil.setfreight(response.body().result.freight);
                        InfoUtil.setfreightFeePrice(response.body().result.freightFeePrice);
                        InfoUtil.setorderStart(response.body().result.orderStart);
                        InfoUtil.setorderEnd(response.body().result.orderEnd);
                        // Area banners are loaded only once
                        if (bannerPending) {
                            banner();
                            // The flag is cleared as soon as banner() queues its download, not
                            // when the download succeeds. If that first download fails, later
                            // lookups still never retry it.
                            bannerPending = false;
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {

                    }
                });
    }

    /**
     * Copies the requested boxId into the result before handing it to getDoor, so the view
     * receives the id alongside the box details. There is no try here, so a null result or view
     * throws inside the callback.
     */
    public void GetBoxInfo(final String boxId) {
        OkGo.<BaseModel<UserModel>>post("https://appapi.shop.example/api/box/GetBoxInfo")//
                .tag(this)
                .params("boxId", boxId)
                .execute(new JsonCallback<BaseModel<UserModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        response.body().result.boxId = boxId;
                        getV().getDoor(response.body().result);
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {

                    }
                });
    }


    /**
     * Downloads the category file through a FileCallback and reads it line by line as UTF-8. The
     * lines are joined without separators, every space is removed, and the text is saved with
     * setCategory.
     */
    public void productcategory() {


        OkGo.<File>get("https://shopapi.shop.example/config/category.js")
                .tag(this)//
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        String json = "";
                        try {
                            InputStreamReader isr = new InputStreamReader(new FileInputStream(response.body()), "UTF-8");
                            BufferedReader br = new BufferedReader(isr);
                            StringBuilder builder = new StringBuilder();
                            String line = "";
                            while ((line = br.readLine()) != null) {
                                builder.append(line);
                            }
                            br.close();
                            isr.close();
                            LogUtil.Log(builder.toString().replace(" ", ""));
                            // Removing spaces also affects text inside values. For example, a name
                            // written "Fresh Fruit" is stored as "FreshFruit".
                            json = builder.toString().replace(" ", "");

                        } catch (Exception e) {
                        }
                        // This runs outside the try. If the file could not be read, json keeps its
                        // initial value and that value overwrites the stored category.
                        InfoUtil.setCategory(json);

                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        LogUtil.Log("e---" + response.getException().getMessage());
                    }
                });


    }

    /**
     * Loads the banner file for the current area, whose URL ends in areabanner_ followed by the
     * stored area id. Its items are appended to bjson's lists without clearing them, so they join
     * whatever banner1 has added. Both merged lists are then re-sorted.
     */
    public void banner() {
        OkGo.<File>get("https://appapi.shop.example/config/areabanner_" + InfoUtil.getareaId() + ".js")
                .tag(this)//
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        LogUtil.Log("s---");
                        String json = "";
                        try {
                            InputStreamReader isr = new InputStreamReader(new FileInputStream(response.body()), "UTF-8");
                            BufferedReader br = new BufferedReader(isr);
                            StringBuilder builder = new StringBuilder();
                            String line = "";
                            while ((line = br.readLine()) != null) {
                                builder.append(line);
                            }
                            br.close();
                            isr.close();
                            LogUtil.Log(builder.toString().replace(" ", ""));
                            json = builder.toString().replace(" ", "");

                        } catch (Exception e) {
                        }
                        // Parsing sits outside the try blocks. Each list is copied in its own try,
                        // so a missing m1 or m2 in parsedBanner skips only that list's loop.
                        final BannerModel parsedBanner = new Gson().fromJson(json, new TypeToken<BannerModel>() {
                        }.getType());

                        try {
                            for (BannerModel.M1Bean item : parsedBanner.m1) {
                                bjson.m1.add(item);
                            }
                        } catch (Exception e) {
                        }

                        try {
                            for (BannerModel.M2Bean item : parsedBanner.m2) {
                                bjson.m2.add(item);
                            }
                        } catch (Exception e) {
                        }

                        try {
                            Collections.sort(bjson.m2, new Comparator<BannerModel.M2Bean>() {

                                @Override
                                public int compare(BannerModel.M2Bean obj1, BannerModel.M2Bean obj2) {

                                    // Sorts ascending by each item's sort value through compareTo.
                                    // If the left item's sort is null, compareTo throws, which
                                    // ends the sort and is ignored by the catch.
                                    return obj1.sort.compareTo(obj2.sort);
                                }
                            });
                        } catch (Exception e) {
                        }

                        try {
                            Collections.sort(bjson.m1, new Comparator<BannerModel.M1Bean>() {

                                @Override
                                public int compare(BannerModel.M1Bean obj1, BannerModel.M1Bean obj2) {

                                    return obj1.sort.compareTo(obj2.sort);
                                }
                            });
                        } catch (Exception e) {
                        }

                        try {
                            // The whole shared model is passed, so the view gets the global and
                            // area banners together in one object.
                            getV().setbanner(bjson);
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        LogUtil.Log("e---" + response.getException().getMessage());
                    }
                });

    }

    /**
     * Shared banner accumulator. banner1 replaces both of its lists with new empty ones, and the
     * banner and banner1 callbacks append into them. Every setbanner call receives this same
     * object.
     */
    BannerModel bjson = new BannerModel();

    /**
     * Both lists are reset when this method is called, before its download finishes. Any earlier
     * items, including area banners already merged, are discarded at that moment. The global file
     * is then read, merged and sorted the same way as in banner.
     */
    public void banner1() {
        bjson.m1 = new ArrayList<>();
        bjson.m2 = new ArrayList<>();
        OkGo.<File>get("https://appapi.shop.example/config/V2_banner.js")//
                .tag(this)//
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(final Response<File> response) {
                        LogUtil.Log("s---");
                        String json = "";
                        try {
                            InputStreamReader isr = new InputStreamReader(new FileInputStream(response.body()), "UTF-8");
                            BufferedReader br = new BufferedReader(isr);
                            StringBuilder builder = new StringBuilder();
                            String line = "";
                            while ((line = br.readLine()) != null) {
                                builder.append(line);
                            }
                            br.close();
                            isr.close();
                            LogUtil.Log(builder.toString().replace(" ", ""));
                            json = builder.toString().replace(" ", "");

                        } catch (Exception e) {
                        }
                        final BannerModel parsedBanner = new Gson().fromJson(json, new TypeToken<BannerModel>() {
                        }.getType());

                        try {
                            for (BannerModel.M1Bean item : parsedBanner.m1) {
                                bjson.m1.add(item);
                            }
                        } catch (Exception e) {
                        }

                        try {
                            for (BannerModel.M2Bean item : parsedBanner.m2) {
                                bjson.m2.add(item);
                            }
                        } catch (Exception e) {
                        }

                        try {
                            Collections.sort(bjson.m2, new Comparator<BannerModel.M2Bean>() {

                                @Override
                                public int compare(BannerModel.M2Bean obj1, BannerModel.M2Bean obj2) {

                                    return obj1.sort.compareTo(obj2.sort);
                                }
                            });
                        } catch (Exception e) {
                        }

                        try {
                            Collections.sort(bjson.m1, new Comparator<BannerModel.M1Bean>() {

                                @Override
                                public int compare(BannerModel.M1Bean obj1, BannerModel.M1Bean obj2) {

                                    return obj1.sort.compareTo(obj2.sort);
                                }
                            });
                        } catch (Exception e) {
                        }

                        try {
                            getV().setbanner(bjson);
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        LogUtil.Log("e---" + response.getException().getMessage());
                    }
                });

    }

    /**
     * True while no coupon request is in flight. onStart sets it false, and both onSuccess and
     * onError set it back to true.
     */
    boolean newCouponIdle = true;

    /**
     * Calls made while newCouponIdle is false return without sending anything.
     */
    public void GetNewCoupon() {
        if (newCouponIdle) {
            OkGo.<BaseModel<UserModel>>post("https://appapi.shop.example/api/user/GetNewCoupon")//
                    .tag(this)
                    .execute(new JsonCallback<BaseModel<UserModel>>() {
                        @Override
                        public void onStart(Request<BaseModel<UserModel>, ? extends Request> request) {
                            super.onStart(request);
                            newCouponIdle = false;
                        }

                        @Override
                        public void onSuccess(Response<BaseModel<UserModel>>
                                                      response) {
                            // The flag is reset before the body is read, so a response that throws
                            // below does not leave it stuck at false.
                            newCouponIdle = true;
                            // Only a positive price posts an event. The event carries the key
                            // "couponPrice", the price text, and a validity string built from
                            // effectiveDate and expireDate between fixed words. A price of "0" or
                            // "0.00" posts nothing, and a non-numeric price makes Double.valueOf
                            // throw.
                            if (Double.valueOf(response.body().result.couponPrice) > 0)
                                EventBus.getDefault().post(new AnyEventType("couponPrice", response.body().result.couponPrice, "有限期" + response.body().result.effectiveDate + "至" + response.body().result.expireDate));
                        }

                        @Override
                        public void onError(Response<BaseModel<UserModel>> response) {
                            newCouponIdle = true;
                        }
                    });
        }
    }

}
