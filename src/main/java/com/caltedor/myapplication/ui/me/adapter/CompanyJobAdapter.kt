/*
 * Binds each Post to an item_details_job row in a quick-adapter list, showing the post name
 * followed by the head count in parentheses when a count is given.
 */
package com.caltedor.myapplication.ui.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.ui.me.bean.Post

class CompanyJobAdapter : BaseQuickAdapter<Post, BaseViewHolder>(R.layout.item_details_job) {
    override fun convert(helper: BaseViewHolder?, item: Post) {
        // For example, another_post "Cook" with num_people "3" shows "Cook (3)"; an empty
        // num_people leaves just "Cook " with a trailing space.
        helper?.setText(R.id.tv_job,"${item.another_post} ${if (item.num_people.isEmpty()) "" else "("+item.num_people+")"}")
    }
}
