/*
 * Holds the app's server endpoints as string constants, each built from one of four base hosts
 * plus a path, with no methods or state. Callers read the URLs by name. Most are full endpoints.
 * productcategory, banner and notify_1 end in an underscore and need a suffix added by the caller.
 * banner1, category and paysetting point at .js config files. The test constant is a complete
 * literal that does not depend on any host.
 */
package com.sytalin.www.user.config;

/**
 * X-prefixed names are HOST5 shop counterparts of similarly named HOST3 entries, so
 * XGetUserOrderInfo and GetUserOrderInfo reach different servers. The C-prefixed CGetUserOrderList
 * reaches the cashorder path, not mallorder. Pick the prefix deliberately when wiring a screen.
 */
public class AppConfig {

    /**
     * Every constant here is a compile-time constant, so javac copies the final strings into each
     * class that reads them. After changing a host, recompile all callers, or they keep the old
     * URL in their bytecode. HOST3 is the base for the login, legacy mall, pay, car, box and
     * address endpoints.
     */
    public static final String HOST3 = "https://appapi.vendor.example";
    /**
     * Only the four Purchase endpoints use this host: lattice open state, lattice product info,
     * and the Ali and Weixin scan pre-pay calls.
     */
    public static final String HOST2 = "https://api2.vendor.example";
    /**
     * This is the only host with a trailing slash, so its paths are appended without a leading
     * one. For example, HOST4 + "doorcode/GetDoorCode" gives a single slash between the two. A
     * path that starts with "/" would produce a double slash. GetDoorCode and GetDoorCodeState use
     * this host.
     */
    public static final String HOST4 = "https://box.vendor.example/api/";
    /**
     * Serves category.js and every X-prefixed endpoint.
     */
    public static final String HOST5 = "https://shopapi.vendor.example";

    //微信登录
    public static final String WxLogin = HOST3 + "/api/userauth/V2_WxLogin";
    //输入设备码绑定
    public  static final String BindUser = HOST3+ "/api/userauth/BindUser";
    //免密自动登录
    public  static final String AutoLogin = HOST3+ "/api/userauth/V2_AutoLogin";

    //------------------旧商城v2---------------------

    //品牌分类
    public  static final String productcategory = HOST3+ "/config/V2_productcategory_";
    //广告图
    public  static final String banner = HOST3+ "/config/areabanner_";
    //公告文本
    public  static final String notify_1 = HOST3+ "/config/notify_";
    //广告商品列表
    public  static final String banner1 = HOST3+ "/config/V2_banner.js";
    //商品子分类如：零饮料
    public  static final String category = HOST5+ "/config/category.js";

    //通过分类id获取商品
    public  static final String GetProductListByCategoryId = HOST3+ "/api/product/GetProductListByCategoryId";
    //通过品牌分类ID获取商品
    public  static final String GetProductListBySubjectId = HOST3+ "/api/product/GetProductListBySubjectId";
    //通过关键词获取商品
    public  static final String GetProductListByKeyWord = HOST3+ "/api/product/GetProductListByKeyWord";
    //商品详情
    public  static final String GetProductInfo = HOST3+ "/api/product/GetProductInfo";
    //创建预订单
    public  static final String CreatePreOrder = HOST3+ "/api/mallorder/V3_CreatePreOrder";
    //指定区域与关键词搜索区域
    public  static final String GetMallAreaByDistictCode = HOST3+ "/api/area/GetMallAreaByDistictCode";
    //底部充值选择
    public  static final String GetRechargeSetting =HOST3+ "/api/recharge/GetRechargeSetting";
    //创建微信充值订单
    public  static final String CreateWeixinPrePay = HOST3+ "/api/pay/V3_CreateWeixinPrePay";
    //创建支付宝充值订单
    public  static final String CreateAliPrePay = HOST3+ "/api/pay/V3_CreateAliPrePay";
    //创建银联充值订单
    public  static final String CreateLeleePrePay = HOST3+ "/api/pay/V3_CreateLeleePrePay";
    //创建建行支付充值订单
    public  static final String CreateCCBPay = HOST3+ "/api/pay/V3_CreateCCBPay";
    //获取订单详情
    public  static final String GetUserOrderInfo = HOST3+ "/api/mallorder/V2_GetUserOrderInfo";
    //获取用户下单商品列表
    public  static final String GetUserOrderList = HOST3+ "/api/mallorder/GetUserOrderList";
    //获取开门验证码
    public  static final String GetDoorCode = HOST4+ "doorcode/GetDoorCode";
    //获取用户柜子订单列表
    public  static final String GetOrderList1 = HOST3+ "/api/order/V2_GetCabinetOrderList";
    //获取余额支付记录
    public static final String GetUserBalanceLog = HOST3+ "/api/user/GetUserBalanceLog";
    //绑定手机
    public  static final String bindphone = HOST3+ "/api/userauth/BindDevice";
    //用户账户
    public static final String GetUserAccount = HOST3+ "/api/user/GetUserAccount";
    //登录
    public  static final String userauth_login =HOST3+  "/api/userauth/V2_login";
    //获取地址列表
    public  static final String  GetUserAddresList = HOST3+"/api/user/GetUserAddresList";
    //发送验证码
    public  static final String  GetCode = HOST3+"/api/sms/GetCode";
    //获取用户优惠券
    public  static final String  GetUserCouponList = HOST3+"/api/user/GetUserCouponList";
    //领取新人优惠卷
    public  static final String  GetNewCoupon = HOST3+"/api/user/GetNewCoupon";
    //通过柜格图片code获取待开门状态
    public  static final String  GetDoorCodeState = HOST4+"doorcode/GetDoorCodeState";



    //--------------------------------------------

    //商品详情
    public  static final String XGetProductInfo = HOST5+ "/api/ShopProduct/GetProductInfo";
    //品牌列表商品
    public  static final String XGetProductListBySubjectId =HOST5+ "/api/ShopProduct/GetProductListBySubjectId";
    //创建预订单
    public  static final String XCreatePreOrderByProductId = HOST5+ "/api/order/CreatePreOrderByProductId";
    //创建结算订单
    public  static final String XCreatePreOrderByCartId = HOST5+ "/api/order/CreatePreOrderByCartId";
    //获取商品订单详情
    public  static final String XGetProductOrderInfo = HOST5+ "/api/order/GetProductOrderInfo";
    //获取订单详情
    public  static final String XGetUserOrderInfo = HOST5+ "/api/order/GetUserOrderInfo";
    //获取订单列表
    public  static final String XGetUserOrderList = HOST5+ "/api/order/GetUserOrderList";
    //添加到购物车
    public  static final String  Xaddtocart = HOST5+"/api/cart/addtocart";
    //退出登录
    public  static final String  Xlogout = HOST5+"/api/user/logout";
    //购物车列表
    public  static final String  XGetUserCarList = HOST5+"/api/cart/GetUserCartList";
    //删除购物车商品
    public  static final String  XDeleteCar = HOST5+"/api/cart/DeleteCart";
    //获取物流详情
    public  static final String  XGetExpressLog = HOST5+"/api/order/GetExpressLog";
    //商品待支付订单
    public  static final String  XGetCarOrderInfo = HOST5+"/api/order/GetCarOrderInfo";

    //----------------------------------------------

    //找回密码
    public  static final String ResetPwd =  HOST3+"/api/userauth/ResetPwd";
    //登出
    public  static final String userauth_logout =  HOST3+"/api/userauth/logout";
    //注册
    public  static final String register_V2 =  HOST3+"/api/userauth/regedit";
    //获取配置
    public  static final String paysetting = HOST3+"/config/paysetting.js";
    //创建充值订单
    public  static final String CreateRechargePay = HOST3+"/api/recharge/V2_CreateRechargePay";
    //通过订单获取格子开门状态
    public  static final String GetLatticeOpenStateByOrderId = HOST2+"/api/Purchase/GetLatticeOpenStateByOrderId";
    //格子扫码
    public  static final String GetLatticeProductInfo = HOST2+"/api/Purchase/GetLatticeProductInfo";
    //App主扫支付
    public  static final String GetAliPrePay = HOST2+"/api/Purchase/GetAliPrePay";
    //微信主扫支付金额
    public  static final String GetWexinPrePay = HOST2+"/api/Purchase/GetWexinPrePay";
    //设置交易密码
    public  static final String settradepwd = HOST3+"/api/user/settradepwd";
    /**
     * Carries no label. The getaliuser segment under /api/user on HOST3 is the only description,
     * so keep its exact spelling and case when reusing it.
     */
    public  static final String getaliuser = HOST3+"/api/user/getaliuser";
    /**
     * Uses the HOST3 mallorder path. XGetCarOrderInfo resolves instead to HOST5's order path, so
     * the two are not interchangeable.
     */
    public  static final String GetCarOrderInfo = HOST3+"/api/mallorder/GetCarOrderInfo";
    /**
     * The name says V2_, but the URL resolves to the V3_CreateBlanacePay segment, like the other
     * V3_ pay endpoints on HOST3. Look up this constant by name and read its path from here.
     */
    public  static final String V2_CreateBlanacePay = HOST3+"/api/pay/V3_CreateBlanacePay";
    //柜子订单详情
    public  static final String GetOrderInfo = HOST3+"/api/cashorder/GetOrderInfo";
    //柜子支付
    public  static final String CreatePrePay = HOST3+"/api/cashorder/CreatePrePay";
    //用户订单列表
    public  static final String CGetUserOrderList = HOST3+"/api/cashorder/GetUserOrderList";
    //开门
    public  static final String OpenDoor = HOST3+"/api/box/OpenDoor";
    /**
     * Sits under the HOST3 userauth path with the login, register and reset-password endpoints.
     */
    public static final String CheckPhoneExists = HOST3+"/api/userauth/CheckPhoneExists";
    //测试
    public static final String test = "http://203.0.113.10:50058/v1.0/login";
    //添加车信
    public static final String AddCar = HOST3+"/api/car/AddCar";
    //获取车信
    public static final String GetUserCarList = HOST3+"/api/car/GetUserCarList";
    //删除车信
    public static final String DeleteCar = HOST3+"/api/car/DeleteCar";
    //车信数量
    public static final String GetCarCount = HOST3+"/api/car/GetCarCount";
    //柜子列表
    public static final String  GetBoxList = HOST3+"/api/box/GetBoxList";
    //柜子详情
    public static final String  GetBoxInfo = HOST3+"/api/box/GetBoxInfo";
    //箱子支付订单详情
    public static final String  GetBoxOderInfo = HOST3+"/api/order/GetBoxOrderInfo";
    //订单列表
    public static final String  GetOrderList = HOST3+"/api/order/V2_GetOrderList";
    //添加地址
    public static final String  AddUserAddress = HOST3+"/api/user/AddUserAddress";
    //编辑地址
    public static final String  UpdateUserAddress = HOST3+"/api/user/UpdateUserAddress";
    //删除地址
    public static final String  DeleteUserAddress = HOST3+"/api/user/DeleteUserAddress";
    //上传头像
    public static final String  UploadFace = HOST3+"/api/user/UploadFace";
}
