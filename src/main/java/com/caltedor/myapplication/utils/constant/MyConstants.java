/*
 * Holds the string keys and integer codes that other classes share, so a value written under one
 * name is read back under the same name. The ints fall into groups: small action codes 16 to 22,
 * guide steps 1 to 6, and four-digit codes in the 1070s to 1090s, 1700s and 1780s. Listing types
 * appear twice, as the strings "1" to "4" and as ints with the same numbers. Several fields are
 * not final, so an assignment anywhere changes them for every reader. Two fields hold web
 * addresses built from Urls.RootWebView.
 */
package com.caltedor.myapplication.utils.constant;

import com.caltedor.myapplication.utils.Urls;

/**
 * 描述：常量类
 */

public class MyConstants {

    /**
     * These are two distinct keys despite the similar names: "parentid" and "parent_id" do not
     * match, so the reader must use the same constant as the writer.
     */
    public static final String PARENTID = "parentid";
    public static final String PARENT_ID = "parent_id";
    public static final String ACTIVITYID = "activityid";
    public static final String AREAR = "ar";

    /**
     * SPE and QES are not final, unlike LIST, so their values of 2 and 1 hold only until something
     * reassigns them.
     */
    public static int SPE = 2;
    public static final int LIST = 1;
    public static int QES = 1;
    public static final String QUE = "que";
    public static final String PRE = "pre";
    public static String MAP_IS_FIRST_USE = "mifu";
    public static String WEBPOSITION = "webp";
    public static String which = "which";
    public static final String WEBSITE = "website";
    public static final String MYSELF = "description";
    public static final String WECHAT = "wechat";
    public static final String MONEY = "money";
    public static final String SHAREURL = "su";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String TIME_APPOINTMENT = "tap";
    public static final String DIVISION = "dv";
    public static final String FLOOR = "fl";
    /**
     * This is an int code among the string keys; 1090 is also the value of SELECTQUES_CODE below,
     * so a check on this number matches either name.
     */
    public static final int USER_NAME = 1090;
    public static final String COMEFROMMYADVICE = "cfma";
    public static final String TEAMNAME = "teamname";
    public static final String TEAMID = "teamid";
    public static final String EDITCONTENT = "etcotent";
    public static final String CHANGENAME = "changename";
    public static final String PROJECT_NAME="pname";
    /**
     * Listing type codes as strings are 1 rent, 2 office, 3 workstation and 4 sale, the same
     * numbers as RENTTYPE, OFFICETYPE, WORKTYPE and SALETYPE at the end of this class.
     */
    public static final String OFFICE_TYPE="2";
    public static final String WORKSTATION_TYPE="3";
    public static final String SALE_TYPE="4";
    public static final String RENT_TYPE="1";
    public static final String IMGPATH="img";
    public static final String IMGPATH2="img2";
    public static final String TIMES="times";
    public static final String ISSHOW="isshow";
    public static final String ISEDIT="isedit";
    public static final String PHONE="phone";
    public static final String ADMISSIBLE = "ad";
    public static final String RIGHTANSWERNUM = "rightnum";
    public static final String UNREADMESSAGENUM = "unread";
    public static final String QUESID = "quesid";
    public static final String LEFTTIME = "lefttime";
    public static final String IMGTYPE = "imgtype";
    /**
     * This is the only negative code here, so -1 cannot collide with any other int constant in
     * this class.
     */
    public static final int NO_USERID=-1;
    /**
     * Despite the name, the key text is just "id".
     */
    public static final String ISDELETE = "id";
    public static final String SHAREVRURL = "sharevr";
    public static final String ISNOCOMMIT = "isno";
    public static final String REAL_NAME = "real_name";
    public static final String EMAIL = "email";
    public static final String SHAREPIC = "sharepic";
    public static final String SHARETITTLE = "sharetittle";
    public static final String SHARECONTENT = "sharecontent";
    public static final String SHAREPHONE = "sharephone";
    public static final String NOSHARE = "ns";
    public static final String USERID = "user_id";
    public static final String IMGGROUP = "imggroup";
    public static final String WHICHFRGMENT = "wf";
    public static final String THEMEPOSITION = "themep";
    public static final String SELEPOSITION = "selp";
    public static final String TOWHOMNAME = "towhomname";


    public static int SHANGYE =5 ;
    public static String IMAGES="images" ;
    /**
     * 1091 is also held by ADDQUES, so a comparison against this number matches either name.
     */
    public static final int JOB=1091;//工作经历
    /**
     * Codes from 1070 to 1098 follow, not in name order, and 1083, 1089, 1090 and 1091 each belong
     * to two names.
     */
    public static final int ADDBUILD_REQUESTCODE=1071;
    public static final int NO_BUILDINGID=1070;
    public static final int NO_ADD=1072;
    public static final int NEWS=1073;
    public static final int NO_TAG=1074;
    public static final int CARLIST=1079;
    public static final int COMENAMECODE=1080;
    public static final int COMEWEBSITECODE=1081;
    public static final int QRCODE=1082;
    public static final int LOGO=1083;
    public static final int JOIN=1084;
    public static final int NOSEARCH=1085;
    public static final int WE_CHAT=1092;
    public static final int CARD=1093;
    public static final int ADDRESS=1094;
    public static final int COMPONY=1095;
    public static final int DESCRIBE=1096;
    public static final int ADDCODE=1098;
    public static final int CHANGECOMPANYCODE=1083;
    public static final int SELECTQUES_CODE=1090;
    /**
     * 1089 is shared with PREVIEW at the end of the class, which is not final.
     */
    public static final int PUSHCODE=1089;
    /**
     * This one is not final, so unlike JOB, which starts at the same 1091, its value can be
     * changed at run time.
     */
    public static int ADDQUES=1091;
    public static final int DETAILSREQUEST=1780;

    public static final String SELECTPOSITION="selectposition";
    /**
     * ADD, with LOOK 16, COLLECT 17, CALL 18, SEND_MES 20, LOOK_VR 21 and LOOK_RENT_IMAGE 22,
     * fills the run 16 to 22 with one code each.
     */
    public static final int ADD=19;
    public static final String USERPHONE="userphone";
    public static final String CHECKBEAN="checkbean";
    public static final String BUILDID="bid";//楼盘id
    public static final String BUILDINGNUM="bnum";
    public static final String ROOMNUM="romnum";
    public static final String HEAD_IMG="head_img";
    public static final String ISREVIEW="is_review";
    public static final String LIVENAME="livename";
    /**
     * FIRST and NOCHECK are both 0, so they are equal wherever both are compared.
     */
    public static final int FIRST=0;
    public static final int NOCHECK=0;
    public static final int OW = 1086;
    public static final int MAP_AREAR=1087;
    public static final String ANSWECOUNT="answernum";

    //问题1
    public static final String ANSWER1 = "a1";
    public static final String RENZHENG = "renzheng";

    //问题2
    public static final String ANSWER2 = "a2";

    //问题3
    public static final String ANSWER3 = "a3";
    //问题4
    public static final String ANSWER4 = "a4";
    public static final String COMTITTLE = "commontittle";
    public static final String COMMENTITTLE = "ct";
    public static final String COMMENURL = "commonurl";
    public static final String SOURCE = "source";
    public static final String LIVEID = "liveid";
    public static final String LIVEUSERID = "liveuid";

    public static final int CALL = 18;


    public static final int COLLECT = 17;

    public static final int LOOK = 16;



    public static final int SEND_MES = 20;
    public static final int LOOK_VR = 21;
    public static final int LOOK_RENT_IMAGE = 22;

    // 引导页
    public static final int GUIDE_INDEX = 1;
    /**
     * Guide steps run from 1 to 6 with no gaps, starting at GUIDE_INDEX.
     */
    public static final int GUIDE_BUILDING = 2;
    public static final int GUIDE_GUIDE_BUILDING_DETAIL = 3;
    public static final int GUIDE_MAP = 4;
    public static final int GUIDE_SHARE = 5;
    public static final int GUIDE_PERSON = 6;


    public static final String C_PHONE = "cphone";
    public static final String C_PHONE1 = "cphone1";
    public static final String C_PHONE2 = "cphone2";
    public static final String C_PHONE3 = "cphone3";
    public static final String CHATROOMID = "chatroomid";
    public static final String C_LOGO = "clogo";
    public static final String C_WEBSITE = "cwebsite";
    public static final String CHATDATA = "chatdata";
    public static final String COMIMG_LIVE = "comimagelive";
    public static final String COMMENHEADIMAG = "comheadimage";
    public static final String COMNAME = "comname";
    /**
     * This has the same text as COMNAME, "comname", so both names reach one stored value.
     */
    public static final String COMMENNAME = "comname";
    public static String COMNAME_LIVE = "comnameforlive";
    /**
     * "si" is also the value of SHAREIMGURL, so POST and SHAREIMGURL address the same key.
     */
    public static final String POST = "si";
    public static final String CHILD_TITLE = "ctitle";
    public static final String CHILD_COMMENNAME = "cname";
    public static final String COMPONYID = "comid";
    public static final String HOMERENT = "hrent";
    public static final String RENT_ID = "rd";
    public static final int RENTT = 2;
    public static final String RENTTYPE2 = "renttype";
    /**
     * This is not final; 0 matches the string "0" that MyStringConstants uses for all types.
     */
    public static int All = 0;
    public static final String C_QRCODE = "cqrcode";
    public static final String WORTH = "worth";
    public static final String SHAREIMGURL = "si";
    /**
     * "ismanager" differs from IS_MANAGER's "is_manager", so these are two separate keys.
     */
    public static final String ISMANAGER = "ismanager";
    public static final String PREVRID = "vrid";
    public static final String EXTRAS = "extras";
    public static final String RENTID = "rentid";
    public static final String SELECTNAME = "sn";

    public static final String TASKID = "taskid\u3001";
    public static final String TASKNAME = "taskname";
    public static final String TASKADDRESS = "taskaddress";
    public static final String TASKWORTH = "taskworth";

    /**
     * "rb" differs from MyStringConstants.RENTSBEAN, which is "rtb", so the two same-named
     * constants are not interchangeable.
     */
    public static final String RENTSBEAN="rb";
    /**
     * HOME is not final, unlike FROMMAKE 1705 and HOMEVR 1708 beside it.
     */
    public static int HOME=1706;
    public static final int FROMMAKE=1705;
    public static final int HOMEVR=1708;

    /**
     * Category labels are kept as the literal text, not as codes.
     */
    public static final String MES_TEAM="团队邀请";
    public static final String MES_ADD="审批消息";
    public static final String MES_CONTROL="最新销控";
    public static final String MES_ACTIVITIES="活动消息";
    public static final String MES_SYSTEM="系统消息";
    public static final String BUILDID_SELECT="bdselect";
    /**
     * With DETAILSREQUEST 1780, these fill part of the 1780s; 1781 is not used in this class.
     */
    public static final int POSTCODE=1783;
    public static final int  BOOKEDITCODE=1782;
    public static final String DESSTATUS="desstatus";

    public static final String IS_MANAGER = "is_manager";
    /**
     * These are not final and are built from Urls.RootWebView when this class is initialised, so
     * later changes to that field do not reach these two strings.
     */
    public static String APPROVAL_PERSON_REWARD = Urls.RootWebView+"/webapi/int/approval/sub";
    public static String APPROVAL_DETAILS = Urls.RootWebView+"/webapi/int/approval";

    public static String isCreat = "iscreat"; // 标识 创建 添加
    public static String CHANGE = "ch";//跳转标识
    public static String DIRECTION = "dr";//方向 上下右左
    public static String CONNECT = "connect";//连接网址
    /**
     * These are int twins of the string type codes higher up; 2 office and 3 workstation sit
     * between rent 1 and sale 4.
     */
    public static int RENTTYPE =1 ;//租赁类型
    public static int SALETYPE =4 ;//出售类型
    public static int OFFICETYPE =2 ;//写字楼类型
    public static int WORKTYPE =3 ;//工位类型
    /**
     * PREVIEW shares 1089 with PUSHCODE, and PREVIEWSINGLE takes the number just below.
     */
    public static int PREVIEW =1089 ;//全部
    public static int PREVIEWSINGLE=1088 ;//单张
}
