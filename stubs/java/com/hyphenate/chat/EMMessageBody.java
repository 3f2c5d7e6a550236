package com.hyphenate.chat;

/** Stand-in for the Easemob SDK's EMMessageBody: the base of the message bodies. */
public abstract class EMMessageBody {
}
