/*
 * Shows contacts with letter headers, lets a side index jump to a letter, and filters contacts by
 * name. Call setList before any filtering, because filterList is lateinit and every search reads
 * it. Filter output replaces the shown rows through setNewData, but filterList keeps the full
 * list, so later searches still see every contact.
 */
package com.caltedor.myapplication.huanxinchat.adapter

import android.annotation.SuppressLint
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.SectionIndexer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caltedor.myapplication.R
import com.caltedor.myapplication.huanxinchat.ktbean.ContractsMesBean
import com.caltedor.myapplication.utils.loadCircleImage
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.ToastUtils

class MesContractsAdapter : BaseQuickAdapter<ContractsMesBean, BaseViewHolder>(R.layout.item_mes_contracts),
    SectionIndexer,Filterable {
    /**
     * Full contact list that searches read from; only setList assigns it, so filtering never
     * shrinks it.
     */
    lateinit var filterList: ArrayList<ContractsMesBean>

    override fun getFilter(): Filter {
        return MyFilter()
    }

    override fun getSectionForPosition(position: Int): Int {
        // The section is the character code of the item's first letter, without upper-casing; for
        // example, "B" gives 66. An empty letter string throws here.
        return this.data[position].letter.get(0).toInt()
    }

    fun setList(list: ArrayList<ContractsMesBean>) {
        this.filterList = list
    }



    override fun getSections(): Array<Any?>? {

        //这个暂时不用
        return null
    }

    /**
     * Finds the first row whose upper-cased first letter has the given code; for example, 66 finds
     * the first "B" or "b" row. Returns -1 when no row matches.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        for (i in 0 until this.data.size) {
            var firstName = this.data[i].letter.toUpperCase()
            val firstChar = firstName[0].toInt()
            if (firstChar == sectionIndex) {
                return this.data.indexOf(this.data[i])
            }
        }
        return -1
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ContractsMesBean) {
        helper.setText(R.id.tv_letter, item.letter)

        // setGone(id, true) shows the header. A header appears on row 0 and wherever the letter
        // differs from the row above, so the data should be sorted by letter.
        when {
            //如果是第一个需要显示字母
            helper.adapterPosition == 0 -> helper.setGone(R.id.tv_letter, true)
            //如果当前item的字母和上一个item的字母相同  则不显示字母
            this.data[helper.adapterPosition - 1].letter == item.letter -> helper.setGone(R.id.tv_letter, false)
            //否则  显示字母
            else -> helper.setGone(R.id.tv_letter, true)
        }
        loadCircleImage(helper.getView<ImageView>(com.hyphenate.easeui.R.id.img_head).context,helper.getView<ImageView>(com.hyphenate.easeui.R.id.img_head),MyMethodUtils.getImageUrl(item.head_img))
        helper.setText(R.id.tv_nickname,item.real_name)
        helper.setText(R.id.tv_company_name,item.company_name)
        helper.setText(R.id.tv_from,item.source)
        helper.setText(R.id.tv_phone,item.title)
    }
    inner class MyFilter :Filter(){
        /**
         * Returning null when filterList is empty makes publishResults leave the shown data
         * unchanged.
         */
        override fun performFiltering(prefx: CharSequence?): FilterResults? {
            val results = FilterResults()
            if(filterList.isEmpty()){
                return null
            }
            if (prefx==null || prefx.isEmpty()) {
                results.count = filterList.size
                results.values = this@MesContractsAdapter.filterList
            }else{
                // Case-sensitive substring match on real_name: "Li" matches "Li Wei" but not "li
                // wei".
                val ret = this@MesContractsAdapter.filterList.filter { it.real_name.contains(prefx.toString()) }
                // When nothing matches, the full list is shown with a not-found toast rather than
                // an empty list.
                if(ret.isEmpty()){
                    results.count = this@MesContractsAdapter.filterList.size
                    results.values = this@MesContractsAdapter.filterList
                    ToastUtils.showShort("未查到结果")
                }else{
                    results.count = ret.size
                    results.values = ret
                }

            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Only a non-null result with at least one row replaces the shown data.
            if (results != null && results.count>0){
                this@MesContractsAdapter.setNewData(results.values as ArrayList<ContractsMesBean>)
            }
        }
    }
}
