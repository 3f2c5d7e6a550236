package com.caltedor.myapplication.base;

/**
 * Base of the team-management screens (ui/me/groupmanager): the same helpers as BaseActivity.
 */
public class BaseActivity2 extends BaseActivity {
}
