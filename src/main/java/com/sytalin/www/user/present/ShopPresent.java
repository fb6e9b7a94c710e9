/*
 * Presenter for ShopActivity that fetches shop data with OkGo and passes most parsed results to a
 * method on the activity from getV(). Two requests download per-area JSON files for categories and
 * notices. Their URLs embed the area id held in InfoUtil, so they reflect whatever
 * GetMallAreaByDistictCode last stored there. All other requests post form fields and get
 * BaseModel bodies through JsonCallback. Cart changes all use one endpoint with a signed count,
 * and the returned cart id is stored per product in InfoUtil. Every request is tagged with the
 * presenter, so OkGo can cancel them together by that tag.
 */
package com.sytalin.www.user.present;

import android.view.View;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.ShopActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

/**
 * Bound to one ShopActivity and reaches it only through getV(). Several callbacks wrap that call
 * in a try whose catch drops or prints any exception.
 */
public class ShopPresent extends XPresent<ShopActivity> {
    public void loadData(String code) {

    }

    /**
     * Downloads the category file for the current area id and joins it into one string. It stores
     * the string in InfoUtil and only then calls setfenlei on the view.
     */
    public void productcategory() {
        // The area id is read when the request is built. For example, area 12 gives the file name
        // V2_productcategory_12.js.
        OkGo.<File>get("https://appapi.mall.example/config/V2_productcategory_" + InfoUtil.getareaId() + ".js")
                .tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        try {
                            // response.body() is the downloaded file, read here as UTF-8 text.
                            InputStreamReader isr = new InputStreamReader(new FileInputStream(response.body()), "UTF-8");
                            BufferedReader br = new BufferedReader(isr);
                            StringBuilder builder = new StringBuilder();
                            String line = null;
                            // readLine drops line terminators, so the lines are joined with no
                            // separator between them.
                            while ((line = br.readLine()) != null) {
                                builder.append(line);
                            }
                            br.close();
                            isr.close();
                            // Every space is removed, including spaces inside string values. For
                            // example, {"name": "A B"} becomes {"name":"AB"}.
                            String json = builder.toString().replace(" ", "");
                            LogUtil.Log(json);
                            InfoUtil.setProductcategory(builder.toString().replace(" ", ""));
                            // Runs only if reading the file succeeded. The empty catch silently
                            // drops any exception in this block, including one from the view call.
                            getV().setfenlei();
                        } catch (Exception ex) {
                        }
                    }

                    // Calls the superclass handler first, then logs the exception message with an
                    // e--- prefix.
                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        LogUtil.Log("e---" + response.getException().getMessage());
                    }
                });
    }

    /**
     * Downloads the notice file for the current area id and parses it into a UserModel with Gson.
     * It then passes that model's noify field to the view's initXM.
     */
    public void notify_1() {
        OkGo.<File>get("https://appapi.mall.example/config/notify_" + InfoUtil.getareaId() + ".js")
                .tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // Starts empty, so the parsing steps below still run when reading the file
                        // fails.
                        String json = "";
                        try {
                            InputStreamReader isr = new InputStreamReader(new FileInputStream(response.body()), "UTF-8");
                            BufferedReader br = new BufferedReader(isr);
                            StringBuilder builder = new StringBuilder();
                            String line = null;
                            while ((line = br.readLine()) != null) {
                                builder.append(line);
                            }
                            br.close();
                            isr.close();
                            json = builder.toString().replace("", "");

                        } catch (Exception ex) {
                        }
                        Gson gson = new Gson();//创建Gson对象
//第二个参数表示要将json数据转成什么类型的对象
                        Type type = new TypeToken<UserModel>() {
                        }.getType();

                        UserModel jsonObjects = gson.fromJson(json, type);
                        // If the read failed, json is empty and Gson returns null. The exception
                        // on .noify is then caught and printed here, and initXM is not called.
                        try {
                            getV().initXM(jsonObjects.noify);
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * Posts lastId and hands the result to setList. The count-based AddCar1 calls this with "0"
     * after a successful add.
     */
    public void GetUserCarList(String lastId) {
        LogUtil.Log("GetUserCarList");
        OkGo.<BaseModel<PListModel>>post("https://appapi.mall.example/api/car/GetUserCarList")
                .tag(this)
                .params("lastId", lastId)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        try {
                            getV().setList(response.body().result);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                    }
                });
    }

    /**
     * Fetches the cart total and passes result.count to setSL. The call is skipped when getV()
     * returns null.
     */
    public void GetCarCount() {
        LogUtil.Log("GetCarCount");
        OkGo.<BaseModel<PListModel>>post("https://appapi.mall.example/api/car/GetCarCount")
                .tag(this)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        if (getV() != null)
                            getV().setSL(response.body().result.count);
                    }

                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                    }
                });
    }

    /**
     * Adds one unit of product id to the cart. On success, the returned cartId is stored under the
     * product id before adda receives the same view, position and id. The stored id is therefore
     * kept even if the view call throws.
     */
    public void AddCar(final View view, final int position, String id) {
        LogUtil.Log("AddCar");
        OkGo.<BaseModel<PListModel>>post("https://appapi.mall.example/api/car/AddCar")
                .tag(this)
                .params("productId", id)
                .params("count", "1")
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        InfoUtil.setcartId(id, response.body().cartId);
                        try {
                            getV().adda(view, position, id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                        // Not wrapped in a try, unlike the success path.
                        getV().showLog("加入购物车失败");
                    }
                });
    }

    /**
     * Uses the same endpoint as AddCar but sends count -1 to take one unit off. On success it
     * stores the returned cartId and then calls removea. On error it shows a message through
     * showLog.
     */
    public void AddCar1(final View view, final int position, String id) {
        LogUtil.Log("AddCar");
        OkGo.<BaseModel<PListModel>>post("https://appapi.mall.example/api/car/AddCar")
                .tag(this)
                .params("productId", id)
                .params("count", "-1")
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        InfoUtil.setcartId(id, response.body().cartId);
                        try {
                            getV().removea(view, position, id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                        getV().showLog("删除购物车失败");
                    }
                });
    }

    /**
     * Resolves a district code plus longitude and latitude to a mall area. An areaId other than
     * "0" copies seven area settings into InfoUtil and calls getShop. "0" calls getShop1 and
     * leaves InfoUtil unchanged. stop is called after either branch.
     */
    public void GetMallAreaByDistictCode(String code, String lng, String lat) {
        OkGo.<BaseModel<UserModel>>post("https://appapi.mall.example/api/area/GetMallAreaByDistictCode")
                .tag(this)
                .params("distictCode", code)
                .params("lng", lng)
                .params("lat", lat)
                .execute(new JsonCallback<BaseModel<UserModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        try {
                            // equals is called on areaId itself, so a null areaId throws. Like any
                            // exception in this block, that skips stop().
                            if (!response.body().result.areaId.equals("0")) {
                                // Later requests read these stored values, such as the area id in
                                // the file URLs of productcategory and notify_1.
                                InfoUtil.setareaId(response.body().result.areaId);
                                InfoUtil.setfreight(response.body().result.freight);
                                InfoUtil.setfreightFeePrice(response.body().result.freightFeePrice);
                                InfoUtil.setorderStart(response.body().result.orderStart);
                                InfoUtil.setorderEnd(response.body().result.orderEnd);
                                InfoUtil.setminPrice(response.body().result.minPrice);
                                InfoUtil.setfreightFree(response.body().result.freightFree);
                                getV().getShop();
                            } else {
                                getV().getShop1();
                            }
                            getV().stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                    }
                });
    }

    /**
     * Loads one page of products for a subject id and passes it to loadData2. mIsRefreshing is set
     * on the view before the request and cleared in onFinish. OkGo runs onFinish after either
     * onSuccess or onError, so the flag spans the whole request.
     */
    public void GetProductListBySubjectId(String id, String page) {
        // Set synchronously, so the flag is already true when this method returns.
        getV().mIsRefreshing = true;
        LogUtil.Log("GetProductListBySubjectId");
        OkGo.<BaseModel<PListModel>>post("https://appapi.mall.example/api/product/GetProductListBySubjectId")
                .tag(this)
                .params("subjectId", id)
                .params("page", page)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        try {
                            getV().loadData2(response.body().result);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Wrapped so that a failing view access cannot escape the finish
                            // callback.
                            getV().mIsRefreshing = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Uses the same refresh-flag pattern as GetProductListBySubjectId, with different request
     * fields. It filters by category id and category type and sends a sort type. The page goes to
     * loadData instead of loadData2.
     */
    public void GetProductListByCategoryId(String id, String type, String page, String sort) {
        getV().mIsRefreshing = true;
        OkGo.<BaseModel<PListModel>>post("https://appapi.mall.example/api/product/GetProductListByCategoryId")
                .tag(this)
                .params("categoryId", id)
                .params("categoryType", type)
                .params("page", page)
                .params("sortType", sort)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        try {
                            getV().loadData(response.body().result);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            getV().mIsRefreshing = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void GetProductListByKeyWord(String key) {
        LogUtil.Log("GetProductListByKeyWord");
        OkGo.<BaseModel<PListModel>>post("https://appapi.mall.example/api/product/GetProductListByKeyWord")
                .tag(this)
                .params("key", key)
                .params("areaId", "1")
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                    }

                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                    }
                });
    }

    public void GetProductInfo(String productId) {
        LogUtil.Log("GetProductInfo");
        OkGo.<BaseModel<PListModel>>post("https://appapi.mall.example/api/product/GetProductInfo")
                .tag(this)
                .params("productId", productId)
                .params("areaId", "1")
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                    }

                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                    }
                });
    }

    /**
     * Overload that sends any count, turned into text by concatenation; for example, 3 becomes
     * "3". On success it shows a toast and reloads the cart with GetUserCarList("0"). On error it
     * shows a failure toast, also inside a try.
     */
    public void AddCar1(final int count, final String id) {
        LogUtil.Log("AddCar");
        OkGo.<BaseModel<PListModel>>post("https://appapi.mall.example/api/car/AddCar")
                .tag(this)
                .params("productId", id)
                .params("count", "" + count)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        try {
                            getV().showToast("加入购物车成功");
                            GetUserCarList("0");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                        try {
                            getV().showToast("加入购物车失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
