/*
 * Binds each VistorBean to an item_choose_book_contract row, showing a selection circle, a round
 * avatar and the nickname, so users can pick entries from a list.
 */
package com.caltedor.myapplication.ui.factory.customer.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.ui.factory.customer.bean.VistorBean
import com.caltedor.myapplication.utils.loadCircleImage
import com.caltedor.myapplication.utils.MyMethodUtils

class ChooseAdviceContractListAdapter  : BaseQuickAdapter<VistorBean, BaseViewHolder>(R.layout.item_choose_book_contract) {

    override fun convert(helper: BaseViewHolder, item: VistorBean) {
        // An isSelect of 0 shows the empty circle; any other value, such as 1 or 2, shows the
        // filled one.
        helper.setImageResource(R.id.img_choose,if (item.isSelect == 0) R.drawable.kehu_icon_circle_no else R.drawable.kehu_icon_circle_yes)
        val imageView = helper.getView<ImageView>(R.id.head)
        // The headimgurl value goes through MyMethodUtils.getImageUrl before being loaded as a
        // circle into the head view.
        loadCircleImage(imageView.context, imageView, MyMethodUtils.getImageUrl(item.headimgurl))
        helper.setText(R.id.name, item.nickname)
    }


}
