/*
 * Keys for user profile fields; most match MyConstants keys, but company_name uses "comName" and
 * comAdress uses "address", and every field but headImg is non-final.
 */
package com.caltedor.myapplication.utils.constant;

public class UserInfoConstants {
    public static final String headImg="head_img";
     public  static  String realName="real_name";
     public  static  String website ="website";
     public  static  String comAdress ="address";
     public  static  String weChat="wechat";
     public  static  String company_name ="comName";
     public  static  String description="description";
     public  static  String email="email";
     public  static  String userId ="user_id";
}
