/*
 * Shows a full-screen filter popup with three mutually exclusive type options and reports the
 * chosen type code through onTypeFiterListener. The constructor inflates the layout and wires
 * every handler at once, and the caller registers a listener with setFiterListener before the user
 * taps sure or cancel. Selection lives in the isSelected flags of the three TextViews collected in
 * typeList, and each option writes its code into its own tag when picked. Sure reports the
 * selected tag, cancel clears the selection and reports -1, and both dismiss the popup.
 */
package com.caltedor.myapplication.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.caltedor.myapplication.R

class ContractsFiterPopuWindow
constructor(val context: Context) : PopupWindow() {
    init {
        initView()
    }

    private lateinit var listener:onTypeFiterListener

    fun setFiterListener(listener: onTypeFiterListener) {
        this.listener = listener
    }

    private fun initView() {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_fiter_popu, null, false)
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.contentView = view
        this.isOutsideTouchable = false
        val typeList = arrayListOf<TextView>()
        val btn_sure = view.findViewById<TextView>(R.id.tv_sure).apply {
            setOnClickListener {
                // Stays -1 when nothing is selected; otherwise it takes the tag of the selected
                // option, for example 3 when only tv_develop is selected.
                var type = -1
                typeList.forEach {
                    if (it.isSelected) {
                        type = it.tag as Int
                    }
                }
                listener.onReturn(type)
                dismiss()
            }
        }
        val ll = view!!.findViewById<LinearLayout>(R.id.ll)
        // A touch below the content area closes the popup
        val ll_parent = view!!.findViewById<LinearLayout>(R.id.ll_parent).apply {
            // Returning true consumes the touch only when the popup is dismissed, so touches
            // inside ll fall through to its children.
            this.setOnTouchListener { v, event ->
                val dis = event.y
                if (dis > ll.measuredHeight) {
                    dismiss()
                    true
                } else {
                    false
                }
            }
        }

        val btn_cancle = view!!.findViewById<RelativeLayout>(R.id.rl_cancle).apply {
            setOnClickListener {
                // Clearing here makes the next showing start with nothing selected, whereas sure
                // leaves the current selection in place.
                typeList.forEach {
                    it.isSelected = false
                }
                listener.onReturn(-1)
                dismiss()
            }
        }

        val tv_agent = view!!.findViewById<TextView>(R.id.tv_agent)
        val tv_develop = view!!.findViewById<TextView>(R.id.tv_develop)
        val tv_other = view!!.findViewById<TextView>(R.id.tv_other)
        typeList.add(tv_agent)
        typeList.add(tv_develop)
        typeList.add(tv_other)
        // This local name shadows the listener field from here on, but the sure and cancel
        // handlers above were created earlier and still call the field.
        val listener = View.OnClickListener { view ->
            when (view.id) {
                R.id.tv_agent -> {
                    // Tapping a selected option deselects it, and tapping another one selects it
                    // and clears the other two, so at most one option is selected. The tag is
                    // written only on selection, here 2, and that is the value sure reports.
                    if (tv_agent.isSelected) {
                        tv_agent.isSelected = false
                    } else {
                        tv_agent.isSelected = true
                        tv_other.isSelected = false
                        tv_develop.isSelected = false
                        tv_agent.setTag(2)
                    }
                }
                R.id.tv_develop -> {
                    if (tv_develop.isSelected) {
                        tv_develop.isSelected = false
                    } else {
                        tv_agent.isSelected = false
                        tv_other.isSelected = false
                        tv_develop.isSelected = true
                        tv_develop.tag = 3
                    }
                }
                R.id.tv_other -> {
                    if (tv_other.isSelected) {
                        tv_other.isSelected = false
                    } else {
                        tv_agent.isSelected = false
                        tv_other.isSelected = true
                        tv_develop.isSelected = false
                        tv_other.tag = 1
                    }
                }
            }
        }
        tv_agent.setOnClickListener(listener)
        tv_develop.setOnClickListener(listener)
        tv_other.setOnClickListener(listener)
    }

    interface onTypeFiterListener {
        fun onReturn(type: Int)
    }
}
