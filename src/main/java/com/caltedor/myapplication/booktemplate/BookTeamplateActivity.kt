/*
 * Shows a poster for one building taken from a PosterDataBean passed in the launching Intent,
 * rendered in one of five template layouts with four colour or background choices per template.
 * onCreate inflates all five templates once and shows template 0, initEvent wires the buttons, and
 * getIntentData sets the selection flags and calls bindView to fill every template from the same
 * data. The edit button starts EditPosterActivity for request 1783, and onActivityResult copies
 * the edited flags and fields back before binding again. The choosers preview changes in a
 * shrunken container; confirm stores the choice in the pre* fields, cancel restores it. Sharing
 * sends a bitmap of the container, and an "add" EventBus string bumps firstCount, which controls
 * theme handling.
 */
package com.caltedor.myapplication.booktemplate

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.booktemplate.adapter.TeamplateAdapterNew
import com.caltedor.myapplication.ui.home.bean.PosterDataBean
import com.caltedor.myapplication.utils.MyLog
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The five template views stay attached to this activity for its whole life, so any data written
 * to a detached template still shows when that template is attached later.
 */
class BookTeamplateActivity : BaseActivity() {

    /**
     * Index into postbean.data.building of the building whose details fill every template. It
     * starts at 0 and is replaced by the "bdselect" extra of an edit result; bindView reads it
     * directly, so it must be a valid index.
     */
    private var selectPosition: Int = 0
    private val translationHeight: Int = 0
    /**
     * Filled from the Intent in getIntentData. After that it is changed in place by the edit click
     * and by onActivityResult, so this object always holds the current poster data.
     */
    private var postbean: PosterDataBean? = null
    /**
     * Counts "add" strings received by Event. While it is 0, the edit click writes a default theme
     * and bindView leaves the theme label's visibility as it is when the theme is empty. From 1
     * upward, an empty theme hides the label.
     */
    var firstCount = 0


    /**
     * Template index (0..4) and colour index (0..3) being previewed now. initView renders from
     * these values.
     */
    var colorpositon = 0
    /**
     * Last values accepted with rl_yes. rl_no copies them back into colorpositon and
     * tempaltepositon, which undoes any preview.
     */
    var preColorPosition = 0
    var preTeamplateposition = 0
    var tempaltepositon = 0

    /**
     * Inflated once in onCreate with no parent. Only one of them is inside rl_contanner at a time,
     * but bindView writes to all five, so switching templates needs no rebinding.
     */
    lateinit var view0: View
    lateinit var view1: View
    lateinit var view2: View
    lateinit var view3: View
    lateinit var view4: View

    /**
     * The rl_contanner layout; shareTo turns it into a bitmap, so it must be set (in onCreate)
     * before any share click.
     */
    var viewToSave: RelativeLayout? = null
    /**
     * Preview transform used by both choosers: the container is scaled to 70% and moved up by 160
     * pixels (translationY is in pixels). Confirm and cancel animate back to scale 1 and
     * translation 0.
     */
    var scaleXY = 0.7f
    var transY = -160f
    /**
     * Names of every building whose isSecondSelected is true, joined with "/". bindView rebuilds
     * it and the edit click passes it on as the "second" extra.
     */
    private var selectNames: String = ""
    /**
     * Theme taken from the edit result for the selected building; setNewTheme writes it to all
     * five templates.
     */
    private var newTheme = ""

    override fun onResume() {
        super.onResume()
        // Undoes the ScreenAdapter.adaptScreen call made in onCreate. The call sits in onResume,
        // so it runs again each time the activity returns to the foreground.
        ScreenAdapter.cancelAdaptScreen(this)
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate. Without it, the bus would keep the destroyed
        // activity registered and could still deliver events to it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this
        // Called before setContentView and before the templates are inflated, so any change it
        // makes is in place for those inflations.
        ScreenAdapter.adaptScreen(activity, 395)

        setContentView(R.layout.activity_book_teamplate)
        // Registered after the layout is set, so Event can arrive at any later time on the main
        // thread.
        EventBus.getDefault().register(this)


        StatusBarUtil.setStatusBarColor(activity, R.color.homebigblack)

        viewToSave = findViewById(R.id.rl_contanner)

        // Each layout is inflated with a null parent and is left detached. initView is the only
        // code that attaches one of them to rl_contanner.
        view0 = View.inflate(this, R.layout.template0, null)
        view1 = View.inflate(this, R.layout.template1, null);
        view2 = View.inflate(this, R.layout.template2, null);
        view3 = View.inflate(this, R.layout.template3, null);
        view4 = View.inflate(this, R.layout.template4, null);

        // Shows template 0 with colour 0 before any data exists. getIntentData binds afterwards
        // into the same view objects, so the displayed template updates in place.
        initView(tempaltepositon, colorpositon);
        initEvent()


        // Runs last because it needs view0..view4 to exist for bindView, and the click listeners
        // to be set for the UI to respond.
        getIntentData()


    }

    /**
     * Receives every String posted to the default bus. Only the exact value "add" increases
     * firstCount; the receiver-first equals means a null could never throw here. The new count
     * takes effect on the next bindView or edit click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(st: String) {
        MyLog.e("点击保存加1这里执行了吗")
        if ("add".equals(st)) {
            firstCount++
        }

    }

    /**
     * Reads the "postbean" extra and sets the default selection. The first building gets
     * isFirstSelected, and the buildings at list positions 0, 1 and 2 get isSecondSelected. With
     * five buildings, the first three are marked; with two, both are. bindView then runs for
     * selectPosition, which is still 0 at this point.
     */
    private fun getIntentData() {
        val intent = getIntent()

        postbean = intent?.getSerializableExtra("postbean") as PosterDataBean

        if (postbean != null) {
            val buildingBeanList = postbean!!.getData().getBuilding()
            // get(0) requires the building list to have at least one entry.
            buildingBeanList.get(0).setFirstSelected(true)

            for (bean in buildingBeanList) {

                 // indexOf returns the position of the first element equal to bean. If the bean
                 // type defines equality by value, equal duplicates would share an index;
                 // otherwise the index is the loop position.
                 val position = buildingBeanList.indexOf(bean)
                 if(position<3){
                     bean.isSecondSelected = true
                 }
            }
            bindView(selectPosition)
        }
    }

    /**
     * Fills the same fields in view0..view4 from the building at selectPosition, then fills the
     * user fields. Each template is looked up by view ID, so every template layout must contain
     * these IDs, except tv_name in view1..view4, which is null-checked. Called after loading the
     * Intent data and after each edit result.
     */
    private fun bindView(selectPosition: Int) {

        val buildingBeans = postbean?.data?.building
        val base64 = postbean?.data?.base64
        // Decoded once; the same Bitmap object is set into iv_code of all five templates.
        val bitmap = MyMethodUtils.basse64ToBitmap(base64);
        if (buildingBeans != null) {
            // Cleared first so repeated calls rebuild the list instead of appending to the
            // previous names.
            if(!isEmpty(selectNames)){
              selectNames = ""
            }
            val size = buildingBeans.size
            for (i in 0 until size) {
                MyLog.e("ggg真正循环" + i + "===" + buildingBeans[i].isSecondSelected);
                if(buildingBeans[i].isSecondSelected){
                        selectNames+=buildingBeans[i].name+"/"
                }
            }
            // Removes the trailing separator: buildings A and B selected gives "A/B/", which
            // becomes "A/B". With nothing selected the string stays empty and is not cut.
            if(selectNames.length >0){
                selectNames = selectNames.substring(0,selectNames.length-1)
            }
            // Every detail below comes from this one building, so selectPosition must be below
            // buildingBeans.size.
            val thumb_img = buildingBeans[selectPosition].thumb_img
            val imageUrl = MyMethodUtils.getImageUrl(thumb_img)
            MyLog.e("图片" + buildingBeans[selectPosition].thumb_img.toString() + "===下表" + selectPosition
            )
            MyMethodUtils.loadImage(imageUrl, view0.findViewById(R.id.iv_pic))

            view0.findViewById<ImageView>(R.id.iv_code).setImageBitmap(bitmap)
            view0.findViewById<TextView>(R.id.tv_selectedName).text = selectNames
            view0.findViewById<TextView>(R.id.tv_projectnanme).text = buildingBeans[selectPosition].name
            view0.findViewById<TextView>(R.id.tv_price).text = buildingBeans[selectPosition].rentUnit
            // An empty theme hides the label only once firstCount is at least 1; with a count of 0
            // the label keeps whatever visibility and text it already had. INVISIBLE keeps the
            // label's space in the layout, whereas the introduction below uses GONE, which removes
            // it.
            if (isEmpty(buildingBeans.get(selectPosition).theme)) {
                if(firstCount>=1){
                    view0.findViewById<TextView>(R.id.tv_theam).visibility = View.INVISIBLE
                }

            } else {
                view0.findViewById<TextView>(R.id.tv_theam).visibility = View.VISIBLE
                view0.findViewById<TextView>(R.id.tv_theam).text = buildingBeans.get(selectPosition).theme
            }
            // An empty introduction collapses its view with GONE, so the layout closes the gap.
            // Otherwise the view is shown again, in case an earlier bind hid it.
            if (isEmpty(buildingBeans[selectPosition].introduction)) {
                view0.findViewById<TextView>(R.id.tv_projectinfo).visibility = View.GONE
            } else {
                view0.findViewById<TextView>(R.id.tv_projectinfo).visibility = View.VISIBLE
                view0.findViewById<TextView>(R.id.tv_projectinfo).text = buildingBeans[selectPosition].introduction
            }
            // Built by string concatenation of the station name and the metro distance between
            // fixed text pieces. The value is written the same way into all five templates.
            view0.findViewById<TextView>(R.id.tv_distance).text = "距离" + buildingBeans[selectPosition].station_name + "地铁" + buildingBeans[selectPosition].metro_distance + "千米"
            view0.findViewById<TextView>(R.id.tv_position).text = buildingBeans[selectPosition].district_name + "  " + buildingBeans[selectPosition].landmark_name


            // view1 gets exactly the same fields and rules as view0.
            MyMethodUtils.loadImage(imageUrl, view1.findViewById(R.id.iv_pic))
            view1.findViewById<ImageView>(R.id.iv_code).setImageBitmap(bitmap)
            view1.findViewById<TextView>(R.id.tv_selectedName).text = selectNames
            view1.findViewById<TextView>(R.id.tv_projectnanme).text = buildingBeans[selectPosition].name
            view1.findViewById<TextView>(R.id.tv_price).text = buildingBeans[selectPosition].rentUnit

            if (isEmpty(buildingBeans.get(selectPosition).theme)) {
                if(firstCount>=1){
                    view1.findViewById<TextView>(R.id.tv_theam).visibility = View.INVISIBLE
                }

            } else {
                view1.findViewById<TextView>(R.id.tv_theam).visibility = View.VISIBLE
                view1.findViewById<TextView>(R.id.tv_theam).text = buildingBeans.get(selectPosition).theme
            }
            if (isEmpty(buildingBeans[selectPosition].introduction)) {
                view1.findViewById<TextView>(R.id.tv_projectinfo).visibility = View.GONE
            } else {
                view1.findViewById<TextView>(R.id.tv_projectinfo).visibility = View.VISIBLE
                view1.findViewById<TextView>(R.id.tv_projectinfo).text = buildingBeans[selectPosition].introduction
            }
            view1.findViewById<TextView>(R.id.tv_distance).text = "距离" + buildingBeans[selectPosition].station_name + "地铁" + buildingBeans[selectPosition].metro_distance + "千米"
            view1.findViewById<TextView>(R.id.tv_position).text = buildingBeans[selectPosition].district_name + "  " + buildingBeans[selectPosition].landmark_name


            // view2 gets exactly the same fields and rules as view0.
            MyMethodUtils.loadImage(imageUrl, view2.findViewById(R.id.iv_pic))
            view2.findViewById<ImageView>(R.id.iv_code).setImageBitmap(bitmap)
            view2.findViewById<TextView>(R.id.tv_selectedName).text = selectNames
            view2.findViewById<TextView>(R.id.tv_projectnanme).text = buildingBeans[selectPosition].name
            view2.findViewById<TextView>(R.id.tv_price).text = buildingBeans[selectPosition].rentUnit

            if (isEmpty(buildingBeans.get(selectPosition).theme)) {
                if(firstCount>=1){
                    view2.findViewById<TextView>(R.id.tv_theam).visibility = View.INVISIBLE
                }

            } else {
                view2.findViewById<TextView>(R.id.tv_theam).visibility = View.VISIBLE
                view2.findViewById<TextView>(R.id.tv_theam).text = buildingBeans.get(selectPosition).theme
            }
            if (isEmpty(buildingBeans[selectPosition].introduction)) {
                view2.findViewById<TextView>(R.id.tv_projectinfo).visibility = View.GONE
            } else {
                view2.findViewById<TextView>(R.id.tv_projectinfo).visibility = View.VISIBLE
                view2.findViewById<TextView>(R.id.tv_projectinfo).text = buildingBeans[selectPosition].introduction
            }
            view2.findViewById<TextView>(R.id.tv_distance).text = "距离" + buildingBeans[selectPosition].station_name + "地铁" + buildingBeans[selectPosition].metro_distance + "千米"
            view2.findViewById<TextView>(R.id.tv_position).text = buildingBeans[selectPosition].district_name + "  " + buildingBeans[selectPosition].landmark_name


            // view3 gets the same basic fields, plus a grid of three columns fed by
            // TeamplateAdapterNew.
            MyMethodUtils.loadImage(imageUrl, view3.findViewById(R.id.iv_pic))
            view3.findViewById<ImageView>(R.id.iv_code).setImageBitmap(bitmap)
            view3.findViewById<TextView>(R.id.tv_selectedName).text = selectNames
            view3.findViewById<TextView>(R.id.tv_projectnanme).text = buildingBeans[selectPosition].name
            view3.findViewById<TextView>(R.id.tv_price).text = buildingBeans[selectPosition].rentUnit



            val rentBeanList = buildingBeans[selectPosition].rent



            val context = this

            // A new GridLayoutManager and adapter are created on every bindView, so the grid
            // reflects the current selectPosition and postbean. The last constructor argument is 1
            // here and 2 for view4.
            val rv_template = view3.findViewById<RecyclerView>(R.id.rv_template)
           var  manager = GridLayoutManager(context, 3)
            rv_template.layoutManager = manager
            val teamplateAdapterNew = TeamplateAdapterNew(selectPosition, postbean, context, 1)
            rv_template.adapter = teamplateAdapterNew

            if (isEmpty(buildingBeans.get(selectPosition).theme)) {
                if(firstCount>=1){
                    view3.findViewById<TextView>(R.id.tv_theam).visibility = View.INVISIBLE
                }

            } else {
                view3.findViewById<TextView>(R.id.tv_theam).visibility = View.VISIBLE
                view3.findViewById<TextView>(R.id.tv_theam).text = buildingBeans.get(selectPosition).theme
            }


            if (isEmpty(buildingBeans[selectPosition].introduction)) {
                view3.findViewById<TextView>(R.id.tv_projectinfo).visibility = View.GONE
            } else {
                view3.findViewById<TextView>(R.id.tv_projectinfo).visibility = View.VISIBLE
                view3.findViewById<TextView>(R.id.tv_projectinfo).text = buildingBeans[selectPosition].introduction
            }

            view3.findViewById<TextView>(R.id.tv_distance).text = "距离" + buildingBeans[selectPosition].station_name + "地铁" + buildingBeans[selectPosition].metro_distance + "千米"
            view3.findViewById<TextView>(R.id.tv_position).text = buildingBeans[selectPosition].district_name + "  " + buildingBeans[selectPosition].landmark_name

            //第5个模板
            MyMethodUtils.loadImage(imageUrl, view4.findViewById(R.id.iv_pic))
            view4.findViewById<ImageView>(R.id.iv_code).setImageBitmap(bitmap)
            view4.findViewById<TextView>(R.id.tv_selectedName).text = selectNames
            view4.findViewById<TextView>(R.id.tv_projectnanme).text = buildingBeans[selectPosition].name
            view4.findViewById<TextView>(R.id.tv_price).text = buildingBeans[selectPosition].rentUnit

            val rv_template2 = view4.findViewById<RecyclerView>(R.id.rv_template)
            manager = GridLayoutManager(context, 3)
            rv_template2.layoutManager = manager
            val teamplateAdapterNew1 = TeamplateAdapterNew(selectPosition, postbean, context, 2)
            rv_template2.adapter = teamplateAdapterNew1

            if (isEmpty(buildingBeans.get(selectPosition).theme)) {
                if(firstCount>=1){
                    view4.findViewById<TextView>(R.id.tv_theam).visibility = View.INVISIBLE
                }

            } else {
                view4.findViewById<TextView>(R.id.tv_theam).visibility = View.VISIBLE
                view4.findViewById<TextView>(R.id.tv_theam).text = buildingBeans.get(selectPosition).theme
            }

            if (isEmpty(buildingBeans[selectPosition].introduction)) {
                view4.findViewById<TextView>(R.id.tv_projectinfo).visibility = View.GONE
            } else {
                view4.findViewById<TextView>(R.id.tv_projectinfo).visibility = View.VISIBLE
                view4.findViewById<TextView>(R.id.tv_projectinfo).text = buildingBeans[selectPosition].introduction
            }

            view4.findViewById<TextView>(R.id.tv_distance).text = "距离" + buildingBeans[selectPosition].station_name + "地铁" + buildingBeans[selectPosition].metro_distance + "千米"
            view4.findViewById<TextView>(R.id.tv_position).text = buildingBeans[selectPosition].district_name + "  " + buildingBeans[selectPosition].landmark_name



        }

        //UserBean
        val user = postbean?.data?.user
        // User fields are bound separately from the building fields and are skipped when data.user
        // is null, whatever happened with the building list.
        if (user != null) {
            val realName = user.real_name
            // Shows the nickname when real_name is empty, otherwise real_name. An empty title or
            // phone is written as an empty string.
            view0.findViewById<TextView>(R.id.tv_name).text = if (realName.isEmpty()) user.nickname else user.real_name
            view0.findViewById<TextView>(R.id.tv_job).text =
                    if (user.title.isEmpty()) "" else user.title
            view0.findViewById<TextView>(R.id.tv_phone).text = if (user.phone.isEmpty()) "" else user.phone
            val imageUrl = MyMethodUtils.getImageUrl(user.head_img)
            MyMethodUtils.loadImage(imageUrl, view0.findViewById(R.id.iv_head))


            val tvName1 = view1.findViewById<TextView>(R.id.tv_name)
            // Only in view1..view4 is tv_name null-checked before use; view0 uses it directly, so
            // template0 must contain tv_name.
            if (tvName1 != null) {
                val realName = user.real_name
                tvName1.text = if (realName.isEmpty()) user.nickname else user.real_name
            }
            view1.findViewById<TextView>(R.id.tv_job).text =
                    if (user.title.isEmpty()) "" else user.title
            view1.findViewById<TextView>(R.id.tv_phone).text = if (user.phone.isEmpty()) "" else user.phone
            val imageUrl1 = MyMethodUtils.getImageUrl(user.head_img)
            MyMethodUtils.loadImage(imageUrl1, view1.findViewById(R.id.iv_head))


            val tvName2 = view2.findViewById<TextView>(R.id.tv_name)
            if (tvName2 != null) {
                val realName = user.real_name
                tvName2.text = if (realName.isEmpty()) user.nickname else user.real_name
            }
            view2.findViewById<TextView>(R.id.tv_job).text =
                    if (user.title.isEmpty()) "" else user.title
            view2.findViewById<TextView>(R.id.tv_phone).text = if (user.phone.isEmpty()) "" else user.phone
            val imageUrl2 = MyMethodUtils.getImageUrl(user.head_img)
            MyMethodUtils.loadImage(imageUrl2, view2.findViewById(R.id.iv_head))


            val tvName3 = view3.findViewById<TextView>(R.id.tv_name)
            if (tvName3 != null) {
                val realName = user.real_name
                tvName3.text = if (realName.isEmpty()) user.nickname else user.real_name
            }
            view3.findViewById<TextView>(R.id.tv_job).text =
                    if (user.title.isEmpty()) "" else user.title
            view3.findViewById<TextView>(R.id.tv_phone).text = if (user.phone.isEmpty()) "" else user.phone
            val imageUrl3 = MyMethodUtils.getImageUrl(user.head_img)
            MyMethodUtils.loadImage(imageUrl3, view3.findViewById(R.id.iv_head))


            val tvName4 = view4.findViewById<TextView>(R.id.tv_name)
            if (tvName4 != null) {
                val realName = user.real_name
                tvName4.text = if (realName.isEmpty()) user.nickname else user.real_name
            }
            view4.findViewById<TextView>(R.id.tv_job).text =
                    if (user.title.isEmpty()) "" else user.title
            view4.findViewById<TextView>(R.id.tv_phone).text = if (user.phone.isEmpty()) "" else user.phone
            val imageUrl4 = MyMethodUtils.getImageUrl(user.head_img)
            MyMethodUtils.loadImage(imageUrl4, view4.findViewById(R.id.iv_head))

        }


    }

    /**
     * Handles only a RESULT_OK answer to request 1783, which the edit click starts. The returned
     * bean's two selection flags are copied by index into the local list, so the returned list
     * must not be longer than the local one. Then five fields of the chosen building are copied,
     * and everything is bound again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 1783) {
            // On RESULT_OK, the code requires a result Intent whose "si" extra is a
            // PosterDataBean.
            val seriailbean = data!!.getSerializableExtra("si") as PosterDataBean
            //更新数据
            for (i in 0 until seriailbean.data.building.size) {
                MyLog.e("ggg更改以后" + i + "===" + seriailbean.data.building.get(i).isSecondSelected)
                this.postbean?.data?.building!![i].isSecondSelected = seriailbean.data.building.get(i).isSecondSelected
                this.postbean?.data?.building!![i].isFirstSelected = seriailbean.data.building.get(i).isFirstSelected

            }

            // The building chosen in the editor; it becomes the index used by bindView and the
            // edit click from now on. It falls back to 0 when the extra is absent.
            selectPosition = data.getIntExtra("bdselect", 0)
            MyLog.e("position:book" + selectPosition)


            // setNewTheme runs before bindView because bindView does not touch the label text when
            // the theme is empty. An edit that empties the theme is therefore cleared here;
            // otherwise the old text would remain.
            newTheme = seriailbean.data.building.get(selectPosition).theme
            setNewTheme()


            // Only theme, name, introduction, thumb_img and rentUnit are copied back. Other
            // building fields keep their local values.
            postbean!!.data.building.get(selectPosition).theme = seriailbean.data.building.get(selectPosition).theme
            postbean!!.data.building.get(selectPosition).name = seriailbean.data.building.get(selectPosition).name
            postbean!!.data.building.get(selectPosition).introduction = seriailbean.data.building.get(selectPosition).introduction

            postbean!!.data.building.get(selectPosition).thumb_img = seriailbean.data.building.get(selectPosition).thumb_img
            postbean!!.data.building.get(selectPosition).rentUnit = seriailbean.data.building.get(selectPosition).rentUnit


            bindView(selectPosition)

        }
    }

    /**
     * Writes newTheme as label text into all five templates without changing visibility.
     */
    private fun setNewTheme() {
        view0.findViewById<TextView>(R.id.tv_theam).text = newTheme
        view1.findViewById<TextView>(R.id.tv_theam).text = newTheme
        view2.findViewById<TextView>(R.id.tv_theam).text = newTheme
        view3.findViewById<TextView>(R.id.tv_theam).text = newTheme
        view4.findViewById<TextView>(R.id.tv_theam).text = newTheme
    }

    /**
     * 将控件转换为bitmap
     */
    private fun convertViewToBitmap(view: View): Bitmap? {
        view.invalidate()
        view.buildDrawingCache()
        return view.drawingCache
    }

    private fun Bytes2Bimap(b: ByteArray): Bitmap? {
        // An empty array returns null without decoding. Otherwise, decodeByteArray itself returns
        // null for bytes that are not an image.
        return if (b.size != 0) {
            BitmapFactory.decodeByteArray(b, 0, b.size)
        } else {
            null
        }
    }

    /**
     * Wires every button of the activity. All of them look up views by ID each time they are
     * clicked rather than keeping references.
     */
    private fun initEvent() {

        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }

        // Shares the rendered poster to the SHARE_MEDIA.WEIXIN target.
        findViewById<TextView>(R.id.tv_share).setOnClickListener { shareTo(SHARE_MEDIA.WEIXIN) }
        // Opens the editor with the whole bean, the joined selected names and the current building
        // index. The answer comes back in onActivityResult under request code 1783.
        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            val intent = Intent(this, EditPosterActivity::class.java)
            intent.putExtra("postbean", postbean)
            intent.putExtra("second", selectNames)
            intent.putExtra("themep", selectPosition)

            // Runs only while firstCount is below 1. It writes a fixed default theme into the
            // selected building, chosen by template: 0 and 1 each have their own text, and 2, 3
            // and 4 share the third.
            if(firstCount<1){
                    when (tempaltepositon) {
                        0 -> {
                            postbean!!.getData().getBuilding().get(selectPosition).setTheme("优质盘源")
                        }
                        1 -> {
                            postbean!!.getData().getBuilding().get(selectPosition).setTheme("特惠新盘")
                        }
                        else -> {
                            postbean!!.getData().getBuilding().get(selectPosition).setTheme("强烈推荐")
                        }
                    }
            }


                startActivityForResult(intent, 1783)
        }

        // The five template buttons map to indices 0..4. The current colour index is kept, so
        // colour 2 on template 0 becomes colour 2 of the new template's palette.
        findViewById<RelativeLayout>(R.id.rl_t1).setOnClickListener {
            tempaltepositon = 0
            initView(tempaltepositon, colorpositon)
        }
        findViewById<RelativeLayout>(R.id.rl_t2).setOnClickListener {
            tempaltepositon = 1
            initView(tempaltepositon, colorpositon)
        }
        findViewById<RelativeLayout>(R.id.rl_t3).setOnClickListener {
            tempaltepositon = 2
            initView(tempaltepositon, colorpositon)
        }
        findViewById<RelativeLayout>(R.id.rl_t4).setOnClickListener {
            tempaltepositon = 3
            initView(tempaltepositon, colorpositon)
        }
        findViewById<RelativeLayout>(R.id.rl_t5).setOnClickListener {
            tempaltepositon = 4
            initView(tempaltepositon, colorpositon)
        }

        // Enters template-choosing preview: the template strip is shown, and the container shrinks
        // and moves up. The title and main bottom bar are hidden, and the confirm/cancel bar is
        // shown.
        findViewById<TextView>(R.id.tv_change).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_changeTheme).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_contanner).animate().scaleX(scaleXY).scaleY(scaleXY).translationY(transY).start()
            findViewById<RelativeLayout>(R.id.rl_tittle).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_changeclor).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_botom_color).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_botom).visibility = View.GONE
            findViewById<TextView>(R.id.tv_changeClorOrTeamplate).text = "切换模板"
        }
        // Same preview as the template chooser, but shows the colour strip instead of the template
        // strip.
        findViewById<TextView>(R.id.tv_selectcolor).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_changeclor).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_contanner).animate().scaleX(scaleXY).scaleY(scaleXY).translationY(transY).start()
            findViewById<RelativeLayout>(R.id.rl_tittle).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_changeTheme).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_botom).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_botom_color).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_changeClorOrTeamplate).text = "选择背景"
        }


        // Cancel: leaves preview and restores both indices from the last confirmed pair, so
        // anything clicked during the preview is dropped.
        findViewById<RelativeLayout>(R.id.rl_no).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_botom).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_botom_color).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_changeTheme).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_changeclor).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_tittle).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_contanner).animate().scaleX(1f).scaleY(1f).translationY(0f).start()
            tempaltepositon = preTeamplateposition
            colorpositon = preColorPosition
            initView(preTeamplateposition, preColorPosition)
        }
        // Confirm: stores the previewed indices as the new confirmed pair, then leaves preview.
        findViewById<RelativeLayout>(R.id.rl_yes).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_botom).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_botom_color).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_changeTheme).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_changeclor).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_tittle).visibility = View.VISIBLE
            preTeamplateposition = tempaltepositon
            preColorPosition = colorpositon
            initView(preTeamplateposition, preColorPosition)
            findViewById<RelativeLayout>(R.id.rl_contanner).animate().scaleX(1f).scaleY(1f).translationY(0f).start()
        }

        // The four swatches set colour index 0..3 and re-render the current template with it.
        findViewById<ImageView>(R.id.iv_block0).setOnClickListener {
            colorpositon = 0
            initView(tempaltepositon, colorpositon)
        }
        findViewById<ImageView>(R.id.iv_block1).setOnClickListener {
            colorpositon = 1
            initView(tempaltepositon, colorpositon)
        }
        findViewById<ImageView>(R.id.iv_block2).setOnClickListener {
            colorpositon = 2
            initView(tempaltepositon, colorpositon)
        }
        findViewById<ImageView>(R.id.iv_block3).setOnClickListener {
            colorpositon = 3
            initView(tempaltepositon, colorpositon)
        }


    }

    /**
     * Captures the whole container as a bitmap, wraps it, and passes the image through the share
     * library to the given platform. The same image is used as its own thumbnail, with SCALE
     * compression.
     */
    internal fun shareTo(type: SHARE_MEDIA) {
        // convertViewToBitmap can return null, for instance when the container has not been laid
        // out yet.
        val image = UMImage(this, convertViewToBitmap(viewToSave!!))
        image.compressStyle = UMImage.CompressStyle.SCALE
        image.setThumb(image)

        ShareAction(this)
                .setPlatform(type)
                .withMedia(image)
                .share()
    }


    /**
     * Removes all children first because each template view has to be detached before it is added
     * again; adding a view that still has a parent throws IllegalStateException. positon chooses
     * the template and this colorpositon parameter (not the field) chooses the colour. A positon
     * outside 0..4 leaves the container empty.
     */
    private fun initView(positon: Int, colorpositon: Int) {
        //动态加载模板和色带
        findViewById<RelativeLayout>(R.id.rl_contanner).removeAllViews()
        when (positon) {
            0 -> {
                // Each template branch sets its own four swatch labels and tints, then applies the
                // chosen colour to that template only. A colour index outside 0..3 leaves the
                // template's background unchanged.
                findViewById<RelativeLayout>(R.id.rl_contanner).addView(view0)
                findViewById<TextView>(R.id.tv_colorname0).text = "铁色绿"
                findViewById<TextView   >(R.id.tv_colorname1).text = "胭脂红"
                findViewById<TextView>(R.id.tv_colorname2).text = "绀碧蓝"
                findViewById<TextView>(R.id.tv_colorname3).text = "本紫"
                findViewById<ImageView>(R.id.iv_block0).setColorFilter(resources.getColor(R.color.tieselv))
                findViewById<ImageView>(R.id.iv_block1).setColorFilter(resources.getColor(R.color.yanzhihong))
                findViewById<ImageView>(R.id.iv_block2).setColorFilter(resources.getColor(R.color.ganbilan))
                findViewById<ImageView>(R.id.iv_block3).setColorFilter(resources.getColor(R.color.benzi))
                when (colorpositon) {
                    // Template 0 switches its background image. Because the view is reused, that
                    // background stays in place after switching to another template and back.
                    0 -> view0.findViewById<ImageView>(R.id.iv_bg).setImageResource(R.drawable.bglv0)
                    1 -> view0.findViewById<ImageView>(R.id.iv_bg).setImageResource(R.drawable.bglv1)
                    2 -> view0.findViewById<ImageView>(R.id.iv_bg).setImageResource(R.drawable.bglv2)
                    3 -> view0.findViewById<ImageView>(R.id.iv_bg).setImageResource(R.drawable.bglv3)
                }
            }
            1 -> {
                findViewById<RelativeLayout>(R.id.rl_contanner).addView(view1)
                findViewById<TextView>(R.id.tv_colorname0).text = "杜若蓝"
                findViewById<TextView>(R.id.tv_colorname1).text = "煎茶色"
                findViewById<TextView>(R.id.tv_colorname2).text = "默灰"
                findViewById<TextView>(R.id.tv_colorname3).text = "牡丹红"
                findViewById<ImageView>(R.id.iv_block0).setColorFilter(resources.getColor(R.color.duruolan))
                findViewById<ImageView>(R.id.iv_block1).setColorFilter(resources.getColor(R.color.jianchanse))
                findViewById<ImageView>(R.id.iv_block2).setColorFilter(resources.getColor(R.color.mohui))
                findViewById<ImageView>(R.id.iv_block3).setColorFilter(resources.getColor(R.color.mudanhong))
                when (colorpositon) {
                    // Template 1 paints ll_bg1 with the same colour resource used to tint the
                    // matching swatch. The other templates use image drawables instead.
                    0 -> view1.findViewById<LinearLayout>(R.id.ll_bg1).setBackgroundColor(resources.getColor(R.color.duruolan))
                    1 -> view1.findViewById<LinearLayout>(R.id.ll_bg1).setBackgroundColor(resources.getColor(R.color.jianchanse))
                    2 -> view1.findViewById<LinearLayout>(R.id.ll_bg1).setBackgroundColor(resources.getColor(R.color.mohui))
                    3 -> view1.findViewById<LinearLayout>(R.id.ll_bg1).setBackgroundColor(resources.getColor(R.color.mudanhong))
                }
            }
            2 -> {
                findViewById<RelativeLayout>(R.id.rl_contanner).addView(view2)
                findViewById<TextView>(R.id.tv_colorname0).text = "绯红"
                findViewById<TextView>(R.id.tv_colorname1).text = "宝蓝"
                findViewById<TextView>(R.id.tv_colorname2).text = "草绿"
                findViewById<TextView>(R.id.tv_colorname3).text = "桧皮色"
                findViewById<ImageView>(R.id.iv_block0).setColorFilter(resources.getColor(R.color.feihong))
                findViewById<ImageView>(R.id.iv_block1).setColorFilter(resources.getColor(R.color.baolan))
                findViewById<ImageView>(R.id.iv_block2).setColorFilter(resources.getColor(R.color.caolv))
                findViewById<ImageView>(R.id.iv_block3).setColorFilter(resources.getColor(R.color.huipise))
                when (colorpositon) {
                    0 -> view2.findViewById<ImageView>(R.id.iv_bg2).setImageResource(R.drawable.bgt0)
                    1 -> view2.findViewById<ImageView>(R.id.iv_bg2).setImageResource(R.drawable.bgt1)
                    2 -> view2.findViewById<ImageView>(R.id.iv_bg2).setImageResource(R.drawable.bgt2)
                    3 -> view2.findViewById<ImageView>(R.id.iv_bg2).setImageResource(R.drawable.bgt3)
                }
            }
            3 -> {
                findViewById<RelativeLayout>(R.id.rl_contanner).addView(view3)
                findViewById<TextView>(R.id.tv_colorname0).text = "黑橡灰"
                findViewById<TextView>(R.id.tv_colorname1).text = "暗黑"
                findViewById<TextView>(R.id.tv_colorname2).text = "深绿"
                findViewById<TextView>(R.id.tv_colorname3).text = "靓青"
                findViewById<ImageView>(R.id.iv_block0).setColorFilter(resources.getColor(R.color.heixianghui))
                findViewById<ImageView>(R.id.iv_block1).setColorFilter(resources.getColor(R.color.anhei))
                findViewById<ImageView>(R.id.iv_block2).setColorFilter(resources.getColor(R.color.shenlv))
                findViewById<ImageView>(R.id.iv_block3).setColorFilter(resources.getColor(R.color.liangqing))
                when (colorpositon) {
                    0 -> view3.findViewById<ImageView>(R.id.iv_bg2).setImageResource(R.drawable.ah1)
                    1 -> view3.findViewById<ImageView>(R.id.iv_bg2).setImageResource(R.drawable.ah2)
                    2 -> view3.findViewById<ImageView>(R.id.iv_bg2).setImageResource(R.drawable.anhei1)
                    3 -> view3.findViewById<ImageView>(R.id.iv_bg2).setImageResource(R.drawable.ahe1)
                }
            }
            4 -> {
                findViewById<RelativeLayout>(R.id.rl_contanner).addView(view4)
                findViewById<TextView>(R.id.tv_colorname0).text = "雅士白"
                findViewById<TextView>(R.id.tv_colorname1).text = "爵士白"
                findViewById<TextView>(R.id.tv_colorname2).text = "银河白"
                findViewById<TextView>(R.id.tv_colorname3).text = "中花白"
                findViewById<ImageView>(R.id.iv_block0).setColorFilter(resources.getColor(R.color.yashibai))
                findViewById<ImageView>(R.id.iv_block1).setColorFilter(resources.getColor(R.color.jueshibai))
                findViewById<ImageView>(R.id.iv_block2).setColorFilter(resources.getColor(R.color.yinhebai))
                findViewById<ImageView>(R.id.iv_block3).setColorFilter(resources.getColor(R.color.zhonghuabai))
                when (colorpositon) {
                    0 -> view4.findViewById<ImageView>(R.id.iv_bg2).setImageResource(R.drawable.ysb1)
                    1 -> view4.findViewById<ImageView>(R.id.iv_bg2).setImageResource(R.drawable.jueshibai)
                    2 -> view4.findViewById<ImageView>(R.id.iv_bg2).setImageResource(R.drawable.yhb1)
                    3 -> view4.findViewById<ImageView>(R.id.iv_bg2).setImageResource(R.drawable.zhb1)
                }
            }
        }

        // All four highlights are cleared before one is set, so at most one swatch is highlighted.
        // For example, colour 2 leaves only iv_block2 with the white shape, and a value outside
        // 0..3 leaves none highlighted.
        findViewById<ImageView>(R.id.iv_block0).background = null
        findViewById<ImageView>(R.id.iv_block1).background = null
        findViewById<ImageView>(R.id.iv_block2).background = null
        findViewById<ImageView>(R.id.iv_block3).background = null
        when (colorpositon) {
            0 -> findViewById<ImageView>(R.id.iv_block0).background = resources.getDrawable(R.drawable.shape_white_5_10)
            1 -> findViewById<ImageView>(R.id.iv_block1).background = resources.getDrawable(R.drawable.shape_white_5_10)
            2 -> findViewById<ImageView>(R.id.iv_block2).background = resources.getDrawable(R.drawable.shape_white_5_10)
            3 -> findViewById<ImageView>(R.id.iv_block3).background = resources.getDrawable(R.drawable.shape_white_5_10)
        }

    }
}
