/*
 * Wraps either a section header label or one PhoneListDetailBean entry, so a single list can mix
 * headers and items for a sectioned adapter.
 */
package com.caltedor.myapplication.ui.addresList.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PhoneListBean extends SectionEntity<PhoneListDetailBean>{
    /**
     * 表示是否是section ，即是否是小标题，是否要置顶
     *
     * @param isHeader 表示是否是头部，是就 赋值为true，不是就赋值为false。
     * @param header   当isHeader为true的时候，就用header来表示你要置顶的那个字
     */
    public PhoneListBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PhoneListBean(PhoneListDetailBean t) {
        super(t);
    }
}
