package com.hyphenate;

/** Stand-in for the Easemob SDK's EMError: the codes the stand-in reports. */
public class EMError {
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int MESSAGE_INVALID = 500;
    public static final int CHATROOM_INVALID_ID = 701;
}
