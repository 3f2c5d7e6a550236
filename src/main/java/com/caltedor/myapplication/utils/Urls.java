/*
 * Holds the app's server addresses as static string fields, with a helper that can move them to
 * another host and a helper that checks whether a link leaves the app's own hosts. Most fields are
 * one of a few base addresses plus an endpoint path. Class initialisation runs the field
 * initialisers from top to bottom: it reads the app.backend system property once, passes each base
 * address through backend(), and then builds every dependent field by concatenation, so each
 * field's text is fixed at that moment. isForeign instead reads the base fields at the moment it
 * is called, so it sees any value they were given later.
 */
package com.caltedor.myapplication.utils;

import android.net.Uri;

public class Urls {
    public static final String testOrFormal = "https://www.";
    /**
     * This holds the same text as vrBuildingRootUrl1 and vrProjectRootUrl (unless app.backend moves
     * rootUrl). They are three separate fields, so editing one does not move the others.
     */
    public static final String vrBuildingRootUrl = testOrFormal + "app.example/building/";//享看的详情界面
    public static final String vrBuildingRootUrl1 = testOrFormal + "app.example/building/";//楼盘项目Url,用于web链接页
    /**
     * Ends in tour/ with a slash, so text a caller concatenates onto it becomes the last path
     * segment rather than a query.
     */
    public static final String vrRootUrl = testOrFormal + "app.example/tour/";//分享
    /** The app.backend setting, read once when the class is initialised, like the addresses built from it. */
    private static final String BACKEND = System.getProperty("app.backend");
    /**
     * Must stay below the BACKEND field. Static initialisers run in textual order, so if this line
     * came first, backend() would read BACKEND while it is still null and return the address
     * unchanged. Unlike the final fields, this one can be reassigned at run time. isForeign would
     * then use the new value, but buildingDetailURL, sharPrize and share_rents_preview keep the
     * text computed here.
     */
    public static String webRootUrl = backend(testOrFormal + "app.example/");//楼盘项目Url,用于web链接页


///////////////////////////////以下是正式/////////////////////////////////
    ///////////////////////右get,左login的常用值///////////////////////////
    /**
     * With the system property app.backend set (e.g. http://127.0.0.1:8080/), returns url with its
     * scheme and host replaced by that address; unset, returns url unchanged. It is applied when
     * the class is initialised to webRootUrl, RootWebView, rootUrl, WB, rootImageUrl and
     * rootDataUrl, and the fields built from them follow; the card, footprint,
     * network-time, image and agreement addresses apply it where they are built.
     */
    public static String backend(String url) {
        return BACKEND == null ? url : BACKEND.replaceAll("/+$", "") + url.replaceFirst("^\\w+://[^/]+", "");
    }
    /**
     * Whether url names a host that is none of the app's own web hosts (those of webRootUrl,
     * RootWebView, rootUrl and rootImageUrl) nor that of start, the page the screen's caller opened
     * (null when there is none). The web screens with a JS bridge hand such a link to the system
     * browser instead of loading it. A url without a host (tel:, about:blank) is not foreign.
     */
    public static boolean isForeign(String url, String start) {
        // getHost() yields null for opaque links such as tel: or about:blank and for strings
        // without an authority, such as a relative path. The first pass of the loop turns that
        // null into false.
        String host = Uri.parse(url).getHost();
        // The array is rebuilt on every call from the current field values, so reassigning
        // webRootUrl, RootWebView or rootUrl changes the answer at once. start comes first and may
        // be null; the check below skips a null entry rather than parsing it.
        for (String own : new String[]{start, webRootUrl, RootWebView, rootUrl, rootImageUrl}) {
            if (host == null || own != null && host.equalsIgnoreCase(Uri.parse(own).getHost())) return false;
        }
        return true;
    }
    /**
     * Has no trailing slash, unlike rootUrl, so every field built from it adds a path that starts
     * with a slash. Dropping that slash there, or adding one here, changes the joined address.
     * With app.backend set, this field is the bare backend address, also without a trailing slash,
     * because backend() strips it.
     */
    public static String RootWebView = backend("http://h5.app.example");
    public static String rootUrl = backend("https://www.app.example/");//正式
    /**
     * Keeps its path and query through backend(). It ends in token=, so whatever a caller
     * concatenates becomes that parameter's value; device=android always comes before it.
     */
    public static String WB = backend("http://h5.app.example/webapi/dev/clue/clue?device=android&token=");//正式
    /**
     * Built from RootWebView after that field has been through backend(), so it follows
     * app.backend too. getBuildings, getTaskWeb and Starttask are built the same way and likewise
     * start their paths with a slash.
     */
    public static String WebBean = RootWebView + "/webapi/dev/dataCenter/dataCenter";//正式
    public static String getBuildings = RootWebView + "/webapi/dev/buildings";
    /**
     * From here on, most endpoints are rootUrl plus a relative path with no leading slash, which
     * relies on rootUrl ending in a slash. The Java compiler rejects an initialiser that reads
     * rootUrl by simple name above rootUrl's own declaration. New fields of this kind must
     * therefore stay below it, and each one fixes its text when the class is initialised.
     */
    public static String joinTeam = rootUrl + "api/v1/int/teammate-join";
    public static String teamList = rootUrl + "api/v1/int/teammate-list";//团队列表



    /**
     * IM类Url
     **/
    public final static String rootImageUrl = backend("http://static.app.example/");             //IM图片Url
    /**
     * Passes through backend(), and its path and query survive the host swap. It ends in user_id=,
     * so the caller supplies the value by concatenation.
     */
    public final static String rootDataUrl = backend(testOrFormal + "app.example/visualize-data?user_id=");       //数据统计;
    public final static String newsRootUrl = testOrFormal + "app.example/m/news?id=";    //资讯
    /**
     * A plain http literal, not built from testOrFormal, so it shares neither that field's scheme
     * nor any change to it, and backend() is never applied. Its host equals rootUrl's host when
     * app.backend is unset, so isForeign then treats links to it as the app's own.
     */
    public final static String SHARE_URL = "http://www.app.example/recommend";             //应用推广
    /**
     * Same text as RootWebView (unless app.backend moves it), but a separate final field. The two
     * names differ only in the case of the first letter, so check which one a caller uses before
     * editing.
     */
    public final static String rootWebView = "http://h5.app.example";            //IM晒图的WebView
    /**
     * Final but built from rootUrl, which is not final, so this is not a compile-time constant. It
     * follows app.backend, and reading it initialises the class. Every final field below that is
     * built from rootUrl behaves the same way.
     */
    public final static String vrProjectRootUrl = rootUrl + "building/";             //享看楼盘菜单
    public final static String signUp = rootUrl + "api/v1/register-phone";    //注册
    public final static String getVerCode = rootUrl + "api/v1/sms";             //获取验证码
    public final static String loginBypassworld = rootUrl + "api/v1/pass-login";               //密码登录
    public final static String loginByVerCode = rootUrl + "api/v1/phone-login";                //验证码登录
    public final static String foucBuilding = rootUrl + "api/v2/int/follow";              //收藏楼盘
    public final static String unFouck = rootUrl + "api/v2/int/un-follow";         //取消收藏
    public final static String getBuildingDetails = rootUrl + "api/v2/int/building-details";    //获取楼盘详情(老)
    public final static String getBuildingDetails_new = rootUrl + "api/v3/int/buildings-details-new";    //获取楼盘详情(new)
    /**
     * Ends in a slash, unlike most endpoints, so a caller's text becomes a further path segment
     * rather than a query. onLine, sendNotify and conversitionList end the same way.
     */
    public final static String getNotice = rootUrl + "api/v1/int/feed/";            //通知
    public final static String getNearby = rootUrl + "api/v3/int/nearby";            // 获取定位周边的rent
    public final static String makeBuildingDefault = rootUrl + "api/v4/int/filter-new";            // 生单主页默认条件(最新)
    public final static String makeBuildingSearch = rootUrl + "api/v2/int/buildingList";            //生单搜索
    public final static String makeBuildingSearch_new = rootUrl + "api/v3/int/buildingList";            //生单搜索
    public final static String addCar = rootUrl + "api/v1/int/add-cart";            //添加购物车(老)
    /**
     * Not final, unlike addCar just above; the class mixes final and reassignable fields.
     * Reassigning this one changes only this field, since no other field is built from it.
     */
    public static String newAddCart = rootUrl + "api/v2/int/add-carts";            //添加购物车new
    public static String newAddCartV3 = rootUrl + "api/v3/int/add-cart";            //添加购物车new
    public final static String motifyCar = rootUrl + "api/v1/int/edit-cart";        //编辑购物车
    public final static String deleteCar = rootUrl + "api/v1/int/remove-cart";      //删除购物车(单个)
    public static String clearAllCar = rootUrl + "api/v2/int/delShopCart";        //清空购物车
    public static String clearAllCarV3 = rootUrl + "api/v3/int/delShopCart";        //清空购物车
    public final static String carList = rootUrl + "api/v1/int/cart";           //获取购物车列表
    public final static String carListV3 = rootUrl + "api/v3/int/cart";           //获取购物车列表
    public static String singleBuilding = rootUrl + "api/v2/int/building-rents";   //获取生单列表
    public static String neqsingleBuildingV3 = rootUrl + "api/v5/rent/scheme/data";    //获取生单列表
    public final static String shareDone = rootUrl + "api/v1/int/second";           //完成分享
    public final static String getAddress = rootUrl + "api/v1/int/addrbook";        //获取通讯录(百分联系人)
    public final static String searchAddress = rootUrl + "api/v1/int/addrbook-search";      //搜索联系人
    public final static String getMyAdviceBook = rootUrl + "api/v1/int/vr";         //获取享看(老版本无经纪人)
    public final static String getMyBookList = rootUrl + "api/v2/int/my-panoconfig";         //我的享看(新：有经济人)
    public final static String getMyBookListV3 = rootUrl + "api/v3/int/my-panoconfig";         //我的享看(新：有经济人)
    public final static String getMyFoucks = rootUrl + "api/v5/user/follow-list";        //获取收藏列表
    public final static String editInfo = rootUrl + "api/v1/edit-info";            //编辑个人信息
    public final static String updata = rootUrl + "api/v2/update-user";     //更新个人信息
    public final static String editInfoNew = rootUrl + "api/v5/user/info/editBasic";     //编辑个人信息Title
    public final static String quit = rootUrl + "api/v1/quit";              //退出
    public final static String editHead = rootUrl + "api/v5/user/info/editAvatar";            //编辑头像
    public final static String addAdvice = rootUrl + "api/v1/feedback";     //意见反馈
    public final static String motifyPassWorld = rootUrl + "api/v1/edit-pass";      //修改密码
    public final static String searchMyFoucks = rootUrl + "api/v1/int/follows-search";   //搜索收藏楼盘
    public final static String reSetPw = rootUrl + "api/v1/forget-pass";            //重置密码
    public final static String addviceBookStatus = rootUrl + "api/v1/int/edit-vr";            //修改享看状态
    public final static String addviceBookCommit = rootUrl + "api/v1/int/update-vr";       //修改享看内容
    /**
     * Holds the same path as personInfoV3. The two are separate fields, so editing one leaves the
     * other unchanged.
     */
    public final static String getUserInfo = rootUrl + "api/v5/user/info/get";           //获取个人信息
    public final static String getQiniuToken = rootUrl + "api/v1/get-qiniu";    //获取七牛token
    public final static String commitChec = rootUrl + "api/v1/int/review";              //提交点评
    public final static String deleteBook = rootUrl + "api/v1/int/remove-vr";              //删除享看
    /**
     * Ends in page=, so the caller appends the page value to form the query.
     */
    public final static String getHomeNews = rootUrl + "api/v1/int/news?page=";             //获取首页新闻
    public final static String getCheckStatus = rootUrl + "api/v1/int/review-status";        //获取享看点评
    /**
     * Built from webRootUrl, not rootUrl, although both share the same host. The caller appends
     * the building id after "building_id=".
     */
    public static String buildingDetailURL = webRootUrl + "building-abstract?building_id=";  //楼盘动态web页
    /**
     * Its path starts at app/ instead of api/ but is still relative to rootUrl, so it follows
     * app.backend like the api endpoints.
     */
    public static String updateversion = rootUrl + "app/update";                           //检查更新
    public static String getHuanxinName = rootUrl + "api/v1/nickname";        //获取环信名字
    public static String recordPushInfo = rootUrl + "api/v5/recordPushInfo";        //获取消息推送详情
    public static String searchCompany = rootUrl + "api/v1/int/search-work";  //搜索公司
    public static String jonin = rootUrl + "api/v1/int/join-work";            //加入企业
    public static String tasklist = rootUrl + "api/v1/task/mine-task";      //任务列表
    public static String taskcomit = rootUrl + "api/v1/task/task-review";      //提交任务审核
    public static String mycount = rootUrl + "api/v1/task/mine-earning";      //我的资产
    public static String gettaskvercode = rootUrl + "api/v1/sms-pay";   //提现获取验证码
    public static String doWithdraw = rootUrl + "api/v2/task/draw-cash";   //提现
    public static String moneyhistory = rootUrl + "api/v1/task/transaction-record";   //转账明细
    public static String upPhone = rootUrl + "api/v1/int/add-addrbook-log";   //通讯录上传
    /**
     * Built from webRootUrl, like buildingDetailURL, so it takes webRootUrl's text at class
     * initialisation, including any app.backend host swap, but not a later reassignment. It ends
     * in user_id= for the caller's value.
     */
    public static String sharPrize = webRootUrl + "lottery/lottery-app?user_id=";   //分享领取红包
    /**
     * Holds exactly the same text as signActivities further down; the two fields change
     * independently.
     */
    public static String isHaveActivity = rootUrl + "api/v1/int/push-activity";   //推送消息推送的活动
    public static String getTeams = rootUrl + "api/v2/int/team-list";   //新获取用户团队
    public static String creatTeam = rootUrl + "api/v2/int/team-store";   //新创建新Team
    public static String deleteTeam = rootUrl + "api/v2/int/team-del";   //新删除团队
    public static String getTeamInvite = rootUrl + "api/v2/int/team-invite";   //新获取团队邀请码
    public static String invite = rootUrl + "api/v2/int/invite";   //生成邀请码
    public static String deleteMember = rootUrl + "api/v2/int/delete-team-personal";   //删除团队成员
    public static String modifyTeam = rootUrl + "api/v2/int/team-update";   //修改团队资料
    public static String commitSetting = rootUrl + "api/v2/int/edit-team";   //新提交成员权限设置
    public static String setingData = rootUrl + "api/v2/int/power-index";   //成员权限页面数据
    public static String getLiveInfo = rootUrl + "api/v1/int/live";   //获取直播相关信息
    public static String tellNet = rootUrl + "api/v1/int/live-user-come";   //告诉服务器将人数记录
    public static String getRedMoneyList = rootUrl + "api/v1/int/redpack-list";   //获取红包列表
    public static String getMoney = rootUrl + "api/v1/int/draw-redpack";   //点一点获取红包
    public static String moneyRank = rootUrl + "api/v1/int/live-redpack-rank";   //获取红包排行
    public static String getLiveStatus = rootUrl + "api/v1/int/live-status";   //获取直播状态
    public static String searchBuild = rootUrl + "api/v3/int/map";   //搜索楼盘（新一代地图搜索接口
    public static String landMarkJuhe = rootUrl + "api/v3/int/map-landmarkAggregation";   //分组获取地标历史楼盘（新一代地图搜索接口
    public static String checkList_new = rootUrl + "api/v5/building/map/mapList";            //获取地图上的点(楼盘拍摄中)

    public static String paintCicle = rootUrl + "api/v3/int/map-painting";   //获取画圈内的楼盘(新)
    public static String liveList = rootUrl + "api/v2/int/live-list";   //获取直播列表
    public static String wechatLogin = rootUrl + "api/v1/wechat-login";    //微信登陆
    public static String wechatBind = rootUrl + "api/v1/wechat-bind-phone";    //绑定手机号
    public static String wechatSet = rootUrl + "api/v1/wechat-set-pass";    //设置密码
    public static String pswLoginnew = rootUrl + "api/v1/pass-login-v2";    //密码登陆
    public static String mesLoginnew = rootUrl + "api/v1/phone-login-v2";    //短信登陆
    public static String mes_phone_LoginBind = rootUrl + "api/v1/login-bind-wx";    //短信登陆绑定
    public static String regist_new = rootUrl + "api/v1/login-register-nowechat";    //注册no微信
    public static String checkphone = rootUrl + "api/v1/forget-pass-v2";    //验证手机号
    public static String sms_new = rootUrl + "api/v1/sms-wx";    //获取验证码
    public static String signActivities = rootUrl + "api/v1/int/push-activity";    //获取签到活动
    public static String signDoing = rootUrl + "api/v1/int/push-sign";    //进行签到
    public static String changeBind = rootUrl + "api/v1/change-bind-phone";    //更换手机号
    public static String review = rootUrl + "api/v1/int/review";    //获取点评列表
    public static String yuyue = rootUrl + "api/v1/int/live-appointment";    //预约直播
    public static String guide = rootUrl + "api/v1/int/guide";    //直播指南
    public static String myGift = rootUrl + "api/v1/int/mine-prize";    //我的奖品
    public static String commitQuestion = rootUrl + "api/v1/int/live-report";    //提交问题
    public static String makeAdvice = rootUrl + "api/v2/int/second";            //二次通知(老)
    public static String makeAdviceV3 = rootUrl + "api/v3/int/second";            //二次通知
    public static String makeBookSource = rootUrl + "api/v3/int/intermediary-makebook";            //生单资源
    public static String makeSingleAdvice = rootUrl + "api/v2/int/building-todo";   //二次通知(老)(单个)
    public static String getTopImg = rootUrl + "api/v2/int/index";   //获取个人主页顶部图片

    public static String getPoster = rootUrl + "api/v2/int/buildingPoster";            //生楼盘海报
    public static String getPoster2 = rootUrl + "api/v3/int/new-building-poster";            //生楼盘海报
    public static String homeData = rootUrl + "api/v2/int/home";   //获取首页一些数据统计
    public static String cartCount = rootUrl + "api/v1/int/cart-count";   //获取购物车数量
    public static String imcount = rootUrl + "api/v2/int/building-add-im";
    public static String sharelog = rootUrl + "api/v1/share-testimonial-log";   //享看分享记录
    public static String buildlog = rootUrl + "api/v1/share-buizld-log";   //楼盘转发成功log
    public static String userBehavior = rootUrl + "api/v2/int/behavior";   //用户行为记录
    public static String newsList = rootUrl + "api/v3/chat/news-list";      //消息列表
    public static String remarkHistory = rootUrl + "api/v2/int/news-remark-content";   //消息备注历史
    public static String addRemark = rootUrl + "api/v2/int/news-add-remark";   //添加备注
    /**
     * ---------------------改版Url----------------------
     **/
    public static String editCustomer = rootUrl + "api/v5/user/chat/editCustomer";        //命名
    public static String chatInfo = rootUrl + "api/v5/user/chat/newsDetail";              //聊天详情
    public static String addTag = rootUrl + "api/v2/int/news-editSync";                               //添加标签
    public static String customerLanguage = rootUrl + "api/v2/int/news-language";                      //查询语言
    public static String editrLanguage = rootUrl + "api/v5/user/chat/editQuickReply";                     //修改语言
    public static String tagList = rootUrl + "api/v2/int/news-selectSign";                            //标签列表
    public static String commitErro = rootUrl + "api/v2/int/error";
    public static String personInfo = rootUrl + "api/v1/newPersonalCenter";                            //个人中心
    /**
     * Same path as getUserInfo, kept as a separate non-final field.
     */
    public static String personInfoV3 = rootUrl + "api/v5/user/info/get";                            //v3个人中心

    public static String unBindWechat = rootUrl + "api/v1/login-del-wx";                            //解绑微信

    /**
     * Its path starts at program/ rather than api/, and it ends in a slash, so the caller's text
     * becomes the final segment.
     */
    public static String onLine = rootUrl + "program/easemobOnlineStatus/";      //上线
    public static String sendNotify = rootUrl + "program/send-template/";          //发送微信通知
    public static String easemob = rootUrl + "api/v2/easemob";          //环信

    /// 品牌楼盘搜索
    public final static String makeBuildingSearch_new2 = rootUrl + "api/v4/int/list";            //生单搜索
    public final static String makeBuildingSearch_new3 = rootUrl + "api/v5/building/building-list";            //生单搜索
    public static String addSpace = rootUrl + "api/v3/int/add-rent";          //新空间，创建空间
    public static String getImgAndVr = rootUrl + "api/v3/int/return-group";          //获取享看和图片
    public static String deleteSpace = rootUrl + "api/v3/int/remove-rent";          //删除空间
    public static String getImgAndVrK = rootUrl + "api/v2/dev/return-group";          //获取享看和图片
    public static String editPace = rootUrl + "api/v3/int/edit-rent";          //修改房源
    public static String conversitionList = rootUrl + "api/v2/easemob/";          //会话列表
    /* ---------------------以上是新空间Url----------------------*/
    public static String editPaceK = rootUrl + "api/v2/dev/edit-rent";          //修改房源
    public static String deleteSpaceK = rootUrl + "api/v1/dev/remove-rent";          //删除空间
    public static String addSpaceK = rootUrl + "api/v2/dev/add-rent";          //新空间，创建空间

    /* ---------------------乐销请求----------------------*/
    public static String addClient = rootUrl + "api/v2/int/le/client-store";          //创建客户
    public static String clientList = rootUrl + "api/v2/int/le/client-list";          //客户均单
    public static String lookList = rootUrl + "api/v2/int/le/look-list";          //看单列表
    public static String bindClient = rootUrl + "api/v2/int/le/client-relation";          //绑定客户到经纪人
    public static String updateContract = rootUrl + "api/v2/int/le/client-contact-update";          //更新客户联系人
    public static String addContract = rootUrl + "api/v2/int/le/client-contact-store";          //创建客户联系人
    public static String removeContract = rootUrl + "api/v2/int/le/client-contact-remove";          //移除客户联系人
    public static String customerInfo = rootUrl + "api/v2/int/le/client-info";          //获取客户信息


    public static String modifyCustomerInfo = rootUrl + "api/v2/int/le/client-update";          //修改客户信息
    public static String changefoollow = rootUrl + "api/v2/int/le/client-track-store";          //添加客户跟进
    public static String updateStatus = rootUrl + "api/v2/int/le/client-status-update";          //更新客户跟进状态
    /* ---------------------威信自定义分享----------------------*/
    public static String GetQR = rootUrl + "api/v2/program/applets-share-getQrCode";          //获取二维码
    /**
     * Declared as Object, though it is initialised with a String built like its neighbours. Code
     * that needs a String must cast it or call toString(); string concatenation with it works
     * directly.
     */
    public static Object workSpace = rootUrl + "api/v2/console";   //工作空间主页数据


    /* ---------------------我的海报 新接口----------------------*/
    public static String getPosterData = rootUrl + "api/v3/int/direct-production"; //新获取生海报列表


    /* ---------------------看订单----------------------*/
    public static String getBuildingResource = rootUrl + "api/v3/int/my-rents"; //获取我选择的楼盘
    public static String sourceHistory = rootUrl + "api/v3/int/my-buildingrent";//生单历史列表
    public static String getSourceData = rootUrl + "api/v3/int/return-bookdata";//生单历史各个楼盘
    public static String dataCenter = rootUrl + "api/v2/int/le/client-user-power"; //数据中心接口（bean接口）
    public static String sourceDefault = rootUrl + "api/v3/int/need-data";  //生单默认接口
    public static String redMoneyMes = rootUrl + "api/v2/redPack";   //充值界面的信息
    public static String companyList = rootUrl + "api/v5/company/directory/list";   //企业目录列表
    public static String companySearch = rootUrl + "api/v5/company/directory/search";   //企业目录搜索
    public static String companyDetails = rootUrl + "api/v5/company/directory/detail";   //企业目录详情
    public static String companyPhone = rootUrl + "api/v5/company/directory/getPhone";   //获取目录企业电话
    public static String clienttrackupdate = rootUrl + "api/v2/int/le/client-track-store-status-update";   //更新跟进状态

    public static String clientDelete = rootUrl + "api/v2/int/le/client-delete";   //删除客户
    public static String panoconfigvisitor = rootUrl + "api/v3/int/my-panoconfig-visitor";   //获取享看的访客记录


    public static String lookDetail = rootUrl + "api/v2/int/le/look-detail";   //获取享看的详情
    public static String lookEdit = rootUrl + "api/v2/int/le/look-edit";   //享看编辑
    public static String voiceSetting = rootUrl + "api/v2/user-voice-setting";   //语音设置


    /* ---------------------会话列表----------------------*/
    public static String chatList = rootUrl + "api/v5/user/chat/visitors"; //会话列表

    public static String getFindUrl = rootUrl + "api/v3/chat/find";    //求租求购默认key跳转
    public static String getPower = rootUrl + "api/v3/chat/power";    //获取求租求购公司具备的权限id数组
    /**
     * Based on RootWebView, so it needs the leading slash in its path, and it uses webapi/int
     * where the fields above use webapi/dev.
     */
    public static String getTaskWeb = RootWebView + "/webapi/int/taskLists";    //任务列表
    public static String Starttask = RootWebView + "/webapi/int/taskForm";    //任务详情
    public static String planRent = rootUrl + "api/v3/int/project/plan/plan-rent";    //选择楼栋列表
    public static String approval = rootUrl + "api/v3/chat/approval";    //审批接口
    public static String approvalCount = rootUrl + "api/v3/chat/approval-num";    //审批数量
    public static String Twomap = rootUrl + "api/v3/int/post/landmark_list";    // 地图
    public static String Demand = rootUrl + "api/v3/int/post/create_need";    // 求租求购
    public static String Resources = rootUrl + "api/v3/int/post/publish_build";    // 发布货源
    public static String Choice = rootUrl + "api/v3/int/post/build_list";    // 挑选货源
    public static String myReleased = rootUrl + "api/v3/int/post/find_list";    // 我发布的求租求购
    public static String NeedDetail = rootUrl + "api/v3/int/post/need_detail";    // 我发布的求租求购详情
    public static String Mydelete = rootUrl + "api/v3/int/post/del_need";    // 我的求租求购详情删除
    public static String isPay = rootUrl + "api/v3/dev/add-friend";   //是否支付接口
    /**
     * Holds the same text as ispay_find further down.
     */
    public static String isPayNew = rootUrl + "api/v3/dev/add-friend-new";   //是否支付接口new
    public static String MyList = rootUrl + "api/v3/int/post/find";    //我的收藏列表
    public static String pohon = rootUrl + "api/v3/int/post/record_phone";    // 我的详情电话记录
    public static String FindbuildingDetails = rootUrl + "api/v3/int/post/build_detail";    // 找楼盘详情


    public static String JpushRecords = rootUrl + "api/v3/int/push-records";    //消息统计
    public static String JpushRecordsNew = rootUrl + "api/v5/user/push/click";    //消息统计   v5
    /**
     * Differs from MainBanner below only in the case of its first letter, and the two hold
     * different paths. Check which name a caller reads before editing either one.
     */
    public static String mainBanner = rootUrl + "api/v5/int/int-index";  //v2间接独立楼盘搜索列表热点楼盘日期列表页
    public static String mainToday = rootUrl + "api/v3/int/today-recommendation";  //今日推荐
    public static String mainHotSpots = rootUrl + "api/v3/int/surrounding-hotSpots";  //周边热点
    public static String mainshar = rootUrl + "api/v5/building/search/list";  //搜索列表V5
    public static String mainSerch = rootUrl + "api/v5/building/search/hotWords";  //搜索热词V5
    public static String MainBanner = rootUrl + "api/v4/int/banner-statistics";  //Banner图点击统计
    public static String Building_Details = rootUrl + "api/v4/int/details";  //楼盘详情
    public static String MapUrl = rootUrl + "api/v5/building/map/draw";  //地图画圈V5
    public static String BatSearch = rootUrl + "api/v4/buildings-live";   //直播楼盘展示列表及搜索
    public static String BatCreate = rootUrl + "api/v4/live-create";   //直播楼盘创建
    public static String BatList = rootUrl + "api/v4/live/live-list";   //直播列表（公司拥有和创建）
    public static String EditBat = rootUrl + "api/v4/edit-live";   //编辑直播
    public static String DeletBat = rootUrl + "api/v4/delete-live";   //删除直播
    public static String HoneBat = rootUrl + "api/v4/userWhether-live";   //是否拥有直播楼盘
    public static String BatWX = rootUrl + "api/v4/wx-info";   //获取用户微信号及二维码
    public static String Batdele = rootUrl + "api/v4/delete-client-live";   //解除与直播间的关系
    public static String BrandList = rootUrl + "api/v5/company/brand/buildings";   //品牌楼盘列表
    public static String BrandList1 = rootUrl + "api/v5/company/brand/list";   //品牌列表
    public static String BrandBuildingDetails = rootUrl + "api/v4/int/brand-info";   //品牌楼盘详情
    public static String ObtainMes = rootUrl + "api/v5/sms";   //获取短信接口
    public static String LoginMes = rootUrl + "api/v5/login/sms";   //短信登陆接口
    public static String LoginPass = rootUrl + "api/v5/login/pass";   //密码登陆接口
    public static String LoginWx = rootUrl + "api/v5/login/weChat";   //微信登陆接口
    public static String LoginKfs = rootUrl + "api/v5/login/dev/pass";   //开发商登陆
    public static String BindPhone = rootUrl + "api/v5/login/bindPhone";   //绑定手机号
    public static String AddAllSf = rootUrl + "api/v5/login/updateType";   //选择身份进入app
    public static String getAppay = rootUrl + "api/v5/login/onTrial";   //试用申请
    public static String getLoginList = rootUrl + "api/v3/dev/building-lists";   //登陆第一个界面列表显示
    public static String HoemMain = rootUrl + "api/v5/index";   //Main
    public static String BrokerUrl = rootUrl + "api/v3/dev/source-map";   //房源地图
    /**
     * Same text as isPayNew above; each is its own field.
     */
    public static String ispay_find = rootUrl + "api/v3/dev/add-friend-new";   //是否支付
    public static String BrokerpaintCicle = rootUrl + "api/v3/dev/circle-map";   //画圈
    public static String BrokerList = rootUrl + "api/v3/dev/user-int-list";   //公司经纪人列表
    public static String CompanyUserListNew = rootUrl + "api/v3/dev/company-user-list";   //分配客户


    public static String codeHoneNew = rootUrl + "api/v3/dev/home-new";   //服务码首页
    public static String creatTeamNew = rootUrl + "api/v3/dev/add-team";   //创建团队
    public static String DeleteRole = rootUrl + "api/v3/dev/delete-role";   //删除自定义角色
    public static String PowerList = rootUrl + "api/v3/dev/power-list";   //角色列表
    public static String PerMission = rootUrl + "api/v3/dev/permission-config";   //创建新角色
    public static String adddingsroles = rootUrl + "api/v3/dev/adding-roles";   //新角色添加
    public static String roleListNew = rootUrl + "api/v3/dev/role-list";   //获取角色对应的列表
    public static String deleteTeamNew = rootUrl + "api/v3/dev/delete-team";   //删除团队
    public static String modifyTeamNew = rootUrl + "api/v3/dev/editorial-team";   //修改团队资料
    /**
     * final, unlike the fields around it, but not a compile-time constant, because rootUrl is not
     * final. It is still built once at class initialisation.
     */
    public static final String getProjectListNew = rootUrl + "api/v3/dev/building-list";  //判断显示全部楼盘或者特定圈的楼盘
    public static String inviteK = rootUrl + "api/v2/dev/invite";   //其他角色生成邀请码
    public static String role_settingNew = rootUrl + "api/v3/dev/role-setting";   //角色设置
    public static String deleteMemberNew = rootUrl + "api/v3/dev/delete-user";   //删除角色下指定成员
    public static String RoleBuildingNew = rootUrl + "api/v3/dev/role-building";   //角色下查看楼盘的范围




    /* ---------------------发现----------------------*/
    public static String listdelete = rootUrl + "api/v3/dev/post/del_need";    // 删除
    public static String FindList = rootUrl + "api/v3/dev/post/list";    // 发现列表
    public static String FindDetail = rootUrl + "api/v3/dev/post/detail";    // 发现求租求购详情
    public static String findPut = rootUrl + "api/v3/dev/post/publish_build";    //分享楼盘新接口
    public static String findDetail = rootUrl + "api/v3/dev/post/need_detail";    //发现楼盘详情新接口


    /* ---------------------支付----------------------*/
    public static String AdminUrl = rootUrl + "api/v4/dev/space-management";   //空间管理成员
    public static String RewardUrl = rootUrl + "api/v4/dev/commisson-list";   //赏金记录
    public static String getCreated = rootUrl + "api/v4/dev/created-commission";   //创建赏客
    public static String getCopyList = rootUrl + "api/v4/dev/copy-index";   //代抄报
    public static String getCopy = rootUrl + "api/v4/dev/copy-commisson";   //代抄报赏客



    public static String share_rents = rootUrl + "api/v1/dev/share-rents";            //生单转发接口
    /**
     * Built from webRootUrl with a web/ path rather than api/, so it takes webRootUrl's value at
     * class initialisation, after any app.backend swap.
     */
    public static String share_rents_preview = webRootUrl + "web/v1/share-rents";            //生单预览列表信息
    public static String sharBuilding = rootUrl + "api/v1/share-build-log";
    public static String shareControl = rootUrl + "api/v1/share-rent-log";
    public static String makeBook = rootUrl + "api/v2/dev/makeBuilding";
    public static String isBindWechat = rootUrl + "api/v2/dev/userWx";            //是否绑定微信
    public static String BindWechat = rootUrl + "api/v2/dev/storageWxData";            //绑定微信
    public static String startLive = rootUrl + "api/v1/dev/live-start";            //开始直播
    public static String liveUserList = rootUrl + "api/v1/dev/live-user-info";   //进房间信息
    public static String sendMessage = rootUrl + "api/v1/dev/live-make-redpack";   //发红包
    public static String getAblance= rootUrl + "api/v1/dev/company_balance";   //红包余额
    public static String getLiveAndCompyInfo= rootUrl + "api/v1/dev/live";   //直播及公司信息
    public static String setQues= rootUrl + "api/v1/dev/live-set-question";   //设置问题
    public static String upQues= rootUrl + "api/v1/dev/live-question-update";   //修改问题
    public static String selectQuesList= rootUrl + "api/v1/dev/live-question-list";   //问题列表
    public static String delQues= rootUrl + "api/v1/dev/live-question-delete";   //删除问题
    public static String finishLive= rootUrl + "api/v1/dev/live-end";   //结束直播



    public static String chatDevList= rootUrl + "api/v5/user/chat/newsList";   //会话列表

    /**
     * final, like the older makeBuildingDefault, but a separate field with its own path. Changing
     * either leaves the other as it was.
     */
    public final static String makeBuildingDefaultNew= rootUrl + "api/v6/building/filterNew";   //生单首页

    //// 品牌楼盘详情
    public static String Building_Details_New= rootUrl + "api/v4/int/brand-details";// 品牌详情
    public static String Building_Details_New1= rootUrl + "api/v6/building/detail";// 详情

    public static String getTeamInviteNew= rootUrl + "api/v2/dev/team-invite";   //获取团队邀请码

    public static String Rentdetails= rootUrl + "api/v4/int/rent-details";// 房源详情
     public static String RentdetailsNew= rootUrl + "api/v6/rent/detail";// 房源详情

    public static String RentList= rootUrl + "api/v4/int/rent-list";// 房源列表
    public static String RentListNew= rootUrl + "api/v5/rent/list";// 房源列表

    public static String getPeopleContactsList= rootUrl + "api/v1/dev/addrbook-search";//获取联系人
    ///////首页需求和如住
    public static String HomeDemand= rootUrl + "api/v5/home/want/demand";//企业后台首页需求
    public static String HomeRuZhu= rootUrl + "api/v5/home/want/settleIn";//企业后台首页如住
    ///////公司主页编辑
    public final static String changeComponyInfo= rootUrl + "api/v1/dev/edit-company";//编辑公司信息
    public final static String getCuserInfo= rootUrl + "api/v1/dev/company-info";//获取公司信息
    public static String UserPower= rootUrl + "api/v3/dev/user-power";   //判断权限码权限
    public static String RentItemKH= rootUrl + "api/v5/user/history/rents";//空间浏览记录
    public static String BuildingItemXK= rootUrl + "api/v5/user/history/buildings";//楼盘浏览记录
    public static String trackTrigger= rootUrl + "api/v5/user/clue/trackTrigger";//跟进提醒
    public static String TrackList= rootUrl + "api/v5/user/clue/list";//跟进列表
    public static String TrackDetail= rootUrl + "api/v5/user/clue/detail";//跟进详情
    public static String getPhone= rootUrl + "api/v5/user/clue/getPhone";//获取手机号
    public static String statusMark= rootUrl + "api/v5/user/clue/statusMark";//跟进处理按钮
    public static String TwoDetails= rootUrl + "api/v5/user/clue/detailTrack";//跟进详情沟通记录
    public static String subAccount= rootUrl + "api/v5/user/clue/subAccount";//开发商分配经纪人
    public static String getConfig= rootUrl + "api/v5/user/clue/getConfig";//跟进配置
    public static String DemandHouse= rootUrl + "api/v5/user/clue/detailDemandHouse";//跟进需求房源
    public static String Cpmvert= rootUrl + "api/v5/user/clue/customersConvert";//线索转客户


    /**
     * Holds the same text as customerBasicsData further down. The names differ only in the case of
     * the first letter, so check which one a caller reads before editing.
     */
    public static String CustomerBasicsData= rootUrl + "api/v5/user/business/customerBasicsData";//随客基本数据
    public static String CustomersCreate= rootUrl + "api/v5/user/business/customersCreate";//随客新增
    public static String CustomersList= rootUrl + "api/v5/user/business/list";//随客列表

    public static String CustomersDetail= rootUrl + "api/v5/user/business/customersDetail";//随客详情
    public static String CustomersArchives= rootUrl + "api/v5/user/business/customerArchives";//随客千变万化
    public static String CustomersBasicData= rootUrl + "api/v5/user/business/serviceBasicData";//追单基本数据
    public static String ServiceCreate= rootUrl + "api/v5/user/business/serviceCreate";//新建子预约单
    public static String buildingManages= rootUrl + "api/v5/user/business/buildingManages";//子预约跟进列表
    public static String customerTransfer= rootUrl + "api/v5/user/business/customerTransfer";//客户换单
    public static String customerBasicsData= rootUrl + "api/v5/user/business/customerBasicsData";//客户基本数据
    public static String  customersUpdate= rootUrl + "api/v5/user/business/customersUpdate";//客户换单次卡
    public static String   customersPerfect= rootUrl + "api/v5/user/business/customersPerfect";//客户完善信息
    public static String   BusinesssubAccount= rootUrl + "api/v5/user/business/subAccount";//分配子账号
    public static String   Processing= rootUrl + "api/v5/user/business/appointmentProcessing";//预约单确认
    public static String   appointmentDetail= rootUrl + "api/v5/user/business/appointmentDetail";//预约单详情
    public static String   buildingList= rootUrl + "api/v5/look/take-look/buildingList";//带看楼盘列表
    public static String   Qr= rootUrl + "api/v5/look/take-look/QR";//获取二维码
    public static String   OnOff= rootUrl + "api/v5/user/business/serviceOnOff";//获取开启goff
    public static String   historyRecord= rootUrl + "api/v5/user/business/historyRecord";//客户动态
    public static String   logout= rootUrl + "api/v5/logout";//退出登录


    public static String conditionData= rootUrl + "api/v5/telephoneDirectory/telephone-directory/conditionData";//条件查询
    public static String directoryList= rootUrl + "api/v5/telephoneDirectory/telephone-directory/directoryList";//电话簿列表查询
    public static String PhonecompanyDetails= rootUrl + "api/v5/telephoneDirectory/telephone-directory/details";//电话簿企业详情
     public static String AddService= rootUrl + "api/v5/telephoneDirectory/telephone-directory/addService";//开通服务
     public static String SettledInfo= rootUrl + "api/v5/telephoneDirectory/telephone-directory/SettledInfo";//已服务商详情
    public static String editSettledInfo= rootUrl + "api/v5/telephoneDirectory/telephone-directory/editSettledInfo";//已服务商编辑
    public static String transFromCustomers= rootUrl + "api/v5/telephoneDirectory/telephone-directory/transformCustomers";//已服务商转客单

    public static String getLiveViode = rootUrl + "api/v5/user/videoIntroduces/getList";
    public static String IncreasePlayCount = rootUrl + "api/v5/user/videoIntroduces/increasePlayCount";
    /**
     * Built from rootUrl with a v5 user path, and fixed like its neighbours when the class is
     * initialised.
     */
    public static String dataReport = rootUrl + "api/v5/user/dateReport";

    public static String updateCustomerService = rootUrl + "api/v5/user/business/updateCustomerService";

    public static String followUp= rootUrl + "api/v2/followDown";          //跟进记录

    /**
     * Like every field here built from rootUrl, it picks up app.backend with no extra step. The
     * same holds for a new field added below it, as long as it is built from rootUrl or another
     * base that went through backend().
     */
    public static String getPowerNew = rootUrl + "api/v5/user/info/getPower";          //权限


}
