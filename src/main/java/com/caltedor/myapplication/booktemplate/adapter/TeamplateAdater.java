/*
 * A multi-type list adapter that maps item types 0, 1 and 2 to three template layouts, using the
 * type each TemplateBean supplies. convert binds no data and only registers child clicks for three
 * container ids.
 */
package com.caltedor.myapplication.booktemplate.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.booktemplate.bean.TemplateBean;

import java.util.List;

public class TeamplateAdater extends BaseMultiItemQuickAdapter<TemplateBean, BaseViewHolder> {

    public TeamplateAdater(List<TemplateBean> data) {
        super(data);
        // 绑定layout对应的type

        addItemType(0, R.layout.template0);
        addItemType(1, R.layout.template1);
        addItemType(2, R.layout.template2);

    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateBean item) {
        //3个version
        helper.addOnClickListener(R.id.rl_view3);
        helper.addOnClickListener(R.id.rl_view2);
        helper.addOnClickListener(R.id.rl_view1);
    }
}
