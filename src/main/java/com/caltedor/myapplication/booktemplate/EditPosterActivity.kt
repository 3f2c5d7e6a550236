/*
 * Lets the user edit one entry of a poster bean's building list and sends the whole bean back as
 * the activity result. onCreate reads the intent extras, fills the form from the entry at
 * selectPosition, and wires the listeners. Both project pickers open SelectPosterProjectActivity
 * with request code 1783. The picker's result copies the first and second selection flags into the
 * bean and rebinds the form. Saving writes the form into the selected entry, posts "add" on the
 * EventBus, and returns the bean, the index and the secondary names.
 */
package com.caltedor.myapplication.booktemplate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.ui.home.bean.PosterDataBean
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.QiniuUtils
import kotlinx.android.synthetic.main.activity_edit_poster.*
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class EditPosterActivity : BaseActivity() {

    /**
     * Counter text shown in tv_left, for example "37/100 字".
     */
    private var left: String = ""
    lateinit var path: String
    /**
     * Starts as the entry's raw thumb_img and becomes the full URL from MyMethodUtils.getImageUrl
     * after an upload; save stores it as thumb_img.
     */
    var imageUrl: String? = null

    //流式传回来的数据
    private lateinit var posterDataBean: com.caltedor.myapplication.ui.home.bean.PosterDataBean
    /**
     * Index of the primary entry being edited; it starts from the "themep" extra and follows the
     * entry flagged isFirstSelected after a picker result.
     */
    private var selectPosition: Int = 0

    /**
     * Index whose fields were last bound into the form; onActivityResult compares it with
     * selectPosition to decide whether to reload the form.
     */
    private var preSelecPosition: Int = 0
    /**
     * Names of the secondary entries joined by slashes, for example "A/B", shown in
     * tv_secondprojectname and returned as "sn".
     */
    private lateinit var selectNames: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_poster)
        // Must run before bindView, because it sets the lateinit bean and selectNames that
        // bindView reads.
        getIntentData()
        bindView(selectPosition)
        initEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MyLog.e("声明周期onActivityResult")
        if (resultCode == Activity.RESULT_OK && requestCode == 1783) {
            // The returned list is read by index against posterDataBean.data.building, so entry i
            // in the result must describe building i.
            val listDataBean = ArrayList<com.caltedor.myapplication.ui.home.bean.PosterDataBean.DataBean.BuildingBean>()
            val sh = data!!.getSerializableExtra("si")
            var list = sh as ArrayList<PosterDataBean.DataBean.BuildingBean>
            val size = list.size
            var firstName = ""
            for (i in 0 until size) {
                // If several entries are flagged, the last one wins: flags at 1 and 3 give
                // selectPosition 3. If none is flagged, the previous index is kept.
                if (list.get(i).isFirstSelected) {
                    //主推的选中了・・・・・・・・・・・・
                    MyLog.e("主推数字：" + i)
                    selectPosition = i
                }
                posterDataBean.data.building.get(i).isFirstSelected = list.get(i).isFirstSelected
                if (list.get(i).isSecondSelected) {
                    // Names "A" and "B" accumulate as "A/B/" before the trailing slash is removed.
                    firstName += list.get(i).name + "/"
                }
                posterDataBean.data.building.get(i).isSecondSelected = list.get(i).isSecondSelected
            }
            // Drops the trailing slash, e.g. "A/B/" becomes "A/B". With no secondary picks,
            // selectNames becomes empty.
            if (firstName.isNotEmpty()) {
                val length = firstName.length
                firstName = firstName.substring(0, length - 1)
            }
            selectNames = firstName
            //给UI跟新信息
            if (preSelecPosition == selectPosition) {
                bindViewOnlySelectProject(selectPosition)
            } else {
                bindView(selectPosition)
                preSelecPosition = selectPosition
            }
        }
    }

    private fun initEvent() {
        rl_clear.setOnClickListener {
            edt_them.setText("")
        }
        edt_buildinginfo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val length = p0.toString().length
                // Past 100 characters the label keeps its last value, so pasting 120 characters
                // into a 10-character field leaves it at "10/100 字".
                if (length <= 100) {
                    left = "$length/100 字"
                    tv_left.text = left
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        back.setOnClickListener {
            this.finish()
        }
        tv_save.setOnClickListener {
            //点击保存了
            EventBus.getDefault().post("add")

            MyLog.e("yes传递回来多少个保存" + posterDataBean.data.building.size)
            // Only the entry at selectPosition receives the form values; the other entries keep
            // what they had.
            posterDataBean.data.building.get(selectPosition).theme = edt_them.text.toString()
            posterDataBean.data.building.get(selectPosition).rentUnit = edt_price.text.toString()
            posterDataBean.data.building.get(selectPosition).thumb_img = imageUrl
            posterDataBean.data.building.get(selectPosition).introduction = edt_buildinginfo.text.toString()
            //遍历
            posterDataBean.data.building.forEach {
                MyLog.e("是否选中" + it.isSecondSelected)
            }
            MyLog.e("yes马上进行循环" + posterDataBean.data.building.size)
            for (i in 0 until posterDataBean.data.building.size) {
                MyLog.e("第二中是否选中：" + i+"==="+posterDataBean.data.building.get(i).isSecondSelected)
            }
            // The result carries three extras: the bean under "si", the primary index under
            // "bdselect" and the slash-joined names under "sn".
            var intent = Intent()
            //把数据传递过去//放回去
            intent.putExtra("si", posterDataBean)
            //用来操作选择了第几个项目
            intent.putExtra("bdselect", selectPosition)
            intent.putExtra("sn", selectNames)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        cons_changeimg.setOnClickListener {
            QiniuUtils.selectPhotoWithScrop(this, object : QiniuUtils.OnUpToQiNiuListenner {
                override fun onUp(success: Boolean, key: String?) {
                    // A failed upload leaves imageUrl and the shown image unchanged.
                    if (success) {
                        imageUrl = MyMethodUtils.getImageUrl(key)
                        MyLog.e("获取的更换以后的图片地址是${imageUrl}")
                        MyMethodUtils.loadImageTop(imageUrl, iv_project)
                    }
                }
            })
        }
        tv_changeproject.setOnClickListener {
            MyLog.e("切换项目奠基了。。。")
            var intent = Intent(this, SelectPosterProjectActivity::class.java)
            // "isFirst" tells the picker whether it is choosing the primary project (true) or the
            // secondary projects (false). Both buttons share request code 1783.
            intent.putExtra("isFirst", true)
            intent.putExtra("postbean",posterDataBean)
            startActivityForResult(intent, 1783)
        }
        tv_changeseconproject.setOnClickListener {
            MyLog.e("切换辅推项目点击了。。。")
            var intent = Intent(this, SelectPosterProjectActivity::class.java)
            intent.putExtra("isFirst", false)
            intent.putExtra("postbean",posterDataBean)
            startActivityForResult(intent, 1783)
        }
    }

    private fun bindView(selectPosition: Int) {
        // Reloads every form field from the entry. imageUrl is reset to the raw thumb_img, while
        // the display uses the getImageUrl form.
        val bean = posterDataBean.data?.building!!.get(selectPosition)
        tv_projectname.text = bean.name
        edt_them.setText(bean.theme)
        MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(bean.thumb_img), iv_project)
        imageUrl = bean.thumb_img
        edt_price.setText(bean.rentUnit)
        edt_buildinginfo.setText(bean.introduction)
        // Adds the primary project's name when it is also marked as secondary and not yet
        // listed.
        if (bean.isSecondSelected && !selectNames.split("/").contains(bean.name)) {
            selectNames = if (selectNames.isEmpty()) bean.name else selectNames + "/" + bean.name
        }
        tv_secondprojectname.text = selectNames
    }

    /**
     * Updates only the secondary label and leaves the edit fields untouched.
     */
    private fun bindViewOnlySelectProject(selectPosition: Int) {
        val bean = posterDataBean.data?.building!!.get(selectPosition)
        if (bean.isSecondSelected && !selectNames.split("/").contains(bean.name)) {
            selectNames = if (selectNames.isEmpty()) bean.name else selectNames + "/" + bean.name
        }
        tv_secondprojectname.text = selectNames
    }

    private fun getIntentData() {
        // "postbean" and "second" are read as required extras; "themep" defaults to 0.
        posterDataBean = intent?.getSerializableExtra("postbean") as PosterDataBean
        MyLog.e("yes 第一次传递过来是几个${posterDataBean.data.building.size}")
        selectNames = intent?.getStringExtra("second")!!
        selectPosition = intent?.getIntExtra("themep", 0)!!
        preSelecPosition = selectPosition
        imageUrl = posterDataBean.data.building.get(selectPosition).thumb_img
        val introduction = posterDataBean.data.building.get(selectPosition).introduction
        if (!isEmpty(introduction)) {
            // The counter is capped, so a 150-character introduction shows "100/100 字". An empty
            // introduction leaves tv_left at its layout text.
            left = if (introduction.length > 100) {
                "100/100 字"
            } else {
                "${introduction.length}/100 字"
            }
            tv_left.text = left
        }
        // The rows for switching projects appear only when the list holds more than one entry.
        if (posterDataBean != null && posterDataBean.data.building.size >1) {
            rl_other.visibility = View.VISIBLE
            cs_other.visibility = View.VISIBLE
        } else {
            rl_other.visibility = View.GONE
            cs_other.visibility = View.GONE
        }
    }
}
