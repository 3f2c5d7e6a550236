package com.hyphenate.chat;

/** Stand-in for the Easemob SDK's EMOptions, handed to EMClient.init; the in-memory service needs no options. */
public class EMOptions {
}
