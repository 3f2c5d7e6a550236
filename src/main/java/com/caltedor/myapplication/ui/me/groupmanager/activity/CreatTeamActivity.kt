/*
 * Creates a team from a typed name. The commit button trims the input, rejects a blank name with a
 * toast, and posts the name with the current user id to the create-team endpoint. A success body
 * closes the screen, and any request still pending when the screen is destroyed is cancelled by
 * its tag.
 */
package com.caltedor.myapplication.ui.me.groupmanager.activity

import android.os.Bundle
import android.text.TextUtils
import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity2
import com.caltedor.myapplication.utils.MyMethodUtils
import com.caltedor.myapplication.utils.ToastUtils
import com.caltedor.myapplication.utils.Urls
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_creat_team.*

class CreatTeamActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
        setContentView(R.layout.activity_creat_team)
        initEvent()
    }

    private fun initEvent() {
        iv_back.setOnClickListener { finish() }
        tv_commit.setOnClickListener {
            // Trimming first means a name of only spaces counts as empty and never reaches the
            // server.
            val trim = et_team_name.text.toString().trim()
            if (!TextUtils.isEmpty(trim)) {
                creat(trim)
            } else {
                ToastUtils.showLong("请先输入团队名称")
            }

        }
    }

    private fun creat(teamName: String) {
        // Tagging the request with the activity is what lets onDestroy cancel it with
        // cancelTag(this).
        OkGo.post<String>(Urls.creatTeam).tag(
            this
        ).params("user_id", MyMethodUtils.getUserId())
            .params("username", teamName)
            .params("manage_id", "")
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    // If isSuccess rejects the body, nothing is shown and the screen stays open;
                    // only a transport failure reaches onError.
                    if (MyMethodUtils.isSuccess(response.body())) {
                        ToastUtils.showShort("创建门店成功")
                        finish()
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    ToastUtils.showShort("创建门店失败")
                }
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        OkGo.getInstance().cancelTag(this)

    }


}
