/*
 * Marks a list item with an integer view type that a multi-type adapter reads through getItemType.
 */
package com.caltedor.myapplication.booktemplate.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TemplateBean implements MultiItemEntity {
    private int type ;
    @Override
    public int getItemType() {
        return type;
    }
    public TemplateBean(int type){
        this.type = type;
    }
}
