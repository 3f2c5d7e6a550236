/*
 * Binds each CompanyInfo to a telephone-directory row, loading the logo with a company placeholder
 * and filling the name, industry, scale and building fields. The status value picks the name
 * colour and the type label. Empty industry or scale hides the matching view.
 */
package com.caltedor.myapplication.ui.me.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.ui.me.bean.CompanyInfo
import com.caltedor.myapplication.utils.loadRectangleImage

class TelephoneDiectoryAdapter :
    BaseQuickAdapter<CompanyInfo, BaseViewHolder>(R.layout.item_telephone_directory) {
    override fun convert(helper: BaseViewHolder, item: CompanyInfo) {
        val image = helper.getView<ImageView>(R.id.riv_logo)
        loadRectangleImage(image.context, image, item.image_url, R.drawable.company)
        helper.setText(R.id.tv_company, item.company_name)
        // Status 1 greys the name lighter (#999999) and prefixes a bracketed marker to the
        // industry. Any other status shows the plain industry in darker #666666.
        if (item.status == 1) {
            helper.setTextColor(R.id.tv_company, Color.parseColor("#999999"))
            "[已查看电话]  ${item.industry}".also { helper.setText(R.id.tv_company_type, it) }
        } else {
            helper.setText(R.id.tv_company_type, item.industry)
            helper.setTextColor(R.id.tv_company, Color.parseColor("#666666"))
        }

        helper.setText(R.id.tv_office_num, item.scale)
        helper.setText(R.id.tv_room, item.building_name)

        // setGone(id, false) hides the view, so an empty industry hides the type line even when
        // status 1 has added the marker.
        if (TextUtils.isEmpty(item.industry)) {
            helper.setGone(R.id.tv_company_type, false)
        } else {
            helper.setGone(R.id.tv_company_type, true)
        }

        // An empty scale hides the office-count view. Otherwise the view is shown and filled again
        // with the same scale set above.
        if (TextUtils.isEmpty(item.scale)) {
            helper.setGone(R.id.tv_office_num, false)
        } else {
            helper.setGone(R.id.tv_office_num, true)
            helper.setText(R.id.tv_office_num, item.scale)
        }

    }
}
