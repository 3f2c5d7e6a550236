/*
 * Lets the user mark main or secondary poster projects among the buildings of a PosterDataBean
 * passed in the intent, and returns the adapter's list as the result. onCreate reads the mode flag
 * and the bean, sets the mode's labels, builds the list, then wires the buttons. Main mode keeps
 * exactly one item flagged, while secondary mode toggles flags with a cap of three.
 */
package com.caltedor.myapplication.booktemplate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.booktemplate.adapter.SelectPosterAdapter
import com.caltedor.myapplication.ui.home.bean.PosterDataBean
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_select_poster_project.*

import java.io.Serializable

class SelectPosterProjectActivity : BaseActivity() {
    private var isFirst: Boolean = false
    private lateinit var selectPosterAdapter: SelectPosterAdapter
    private lateinit var posterDataBean: PosterDataBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_poster_project)
        // A missing extra defaults to false, which means secondary mode.
        isFirst=intent.getBooleanExtra("isFirst",false)
        // The caller must put a PosterDataBean under "postbean", because a missing extra makes the
        // non-null cast throw.
        posterDataBean=intent?.getSerializableExtra("postbean") as PosterDataBean
        if (isFirst){
            tv_tittle.text="主推项目"
            tv.text="主推项目"
            tv1.text="主推项目将用于主推广 并用该楼宇做封面图"
        }else{
            tv_tittle.text="辅推项目"
            tv.text="辅推项目"
            tv1.text="辅推项目将用于辅推广 长按识别二维码查看（最多三个）"
        }
        initRecyclerView()
        initEvent()
    }

    private fun initEvent() {
        back.setOnClickListener {
            finish()
        }
        tv_commit.setOnClickListener {
           val it=Intent()
            // The whole list goes back, unselected items included, so the selection flags on each
            // item carry the user's choice.
            it.putExtra("si",selectPosterAdapter.data as Serializable)
            setResult(Activity.RESULT_OK,it)
            finish()
        }

    }

    private fun initRecyclerView() {
        // initRecyclerView runs before initEvent, so this lateinit field is set by the time commit
        // is tapped.
        selectPosterAdapter= SelectPosterAdapter(isFirst)
        rv_projects.layoutManager=LinearLayoutManager(this)
        rv_projects.adapter=selectPosterAdapter
        selectPosterAdapter.setNewData(posterDataBean.data.building)
        selectPosterAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (isFirst){
                // only one main project can be selected at a time
                val isFirstSelected = selectPosterAdapter.data[position].isFirstSelected
                // Clearing every flag before setting the clicked one leaves exactly one main
                // project, even when the same item is clicked again.
                for (item in selectPosterAdapter.data){
                    item.isFirstSelected=false
                }
                selectPosterAdapter.data[position].isFirstSelected=true
                MyLog.e("这里变了吗："+posterDataBean.data.building[position].isFirstSelected)
            }else{
                // at most three secondary projects; deselecting is always allowed
                var count=0
                for (item in selectPosterAdapter.data){
                    if (item.isSecondSelected){
                        count++
                    }
                }
                val isSecondSelected = selectPosterAdapter.data[position].isSecondSelected
                // With three already chosen, clicking a chosen item unchecks it and brings the
                // count to 2, while clicking an unchosen item only shows a toast.
                if (count>=3){
                   if (isSecondSelected){
                       selectPosterAdapter.data[position].isSecondSelected=!isSecondSelected
                       posterDataBean.data.building[position].isSecondSelected=!isSecondSelected
                   }else{
                       ToastUtils.showShort("最多只能选择三个辅推项目")
                   }
               }else{
                    selectPosterAdapter.data[position].isSecondSelected=!isSecondSelected
                    posterDataBean.data.building[position].isSecondSelected=!isSecondSelected
                }

            }

            // A full refresh is needed because main mode can clear the flag on another row.
            selectPosterAdapter.notifyDataSetChanged()
        }
    }


    override fun onStop() {
        MyLog.e("声明周期destroy")
        super.onStop()
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
