package com.caltedor.myapplication.utils.web;

/**
 * 推荐有礼/抽奖等活动页面，调用方都传了 commontittle 和 commonurl
 * 和通用的 CommonX5WebActivity 一样：加载 commonurl，头部返回，网页交互 BenjiClicent
 */
public class MyCommonX5WebViewActivity extends CommonX5WebActivity {
}
