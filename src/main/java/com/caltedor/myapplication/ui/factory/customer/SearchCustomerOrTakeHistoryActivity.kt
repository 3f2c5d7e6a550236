/*
 * Hosts a two-page ViewPager, with the take page at index 0 and the customer list at index 1, plus
 * two tab labels and a search box that sends each query to whichever page's tab is selected. The
 * current tab is held only in the isSelected flags of tv_takelook and tv_customer. The click
 * listeners, the page listener, searchResult and the text watcher all read or write those flags.
 * Tapping a tab that is already selected opens that page's dialog instead of switching pages.
 */
package com.caltedor.myapplication.ui.factory.customer

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import com.caltedor.myapplication.R
import com.caltedor.myapplication.base.BaseActivity
import com.caltedor.myapplication.ui.factory.customer.adapter.PageAdapter
import com.caltedor.myapplication.ui.factory.customer.fragment.CustomerListFragment
import com.caltedor.myapplication.ui.factory.customer.fragment.TakeFragment
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil
import kotlinx.android.synthetic.main.activity_search_customer_or_takelook.*

class SearchCustomerOrTakeHistoryActivity : BaseActivity() {

    private lateinit var takeFragment: TakeFragment

    private lateinit var customerListFragment: CustomerListFragment
    // List order sets the page positions, and the listeners below use those indexes directly: 0 is
    // takeFragment and 1 is customerListFragment.
    private val fragments = arrayListOf<Fragment>()

    // Assigned only on a search-button tap or the keyboard search action, so reading it before
    // either one would throw.
    private lateinit var search: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarColor(this, R.color.green1)
        setContentView(R.layout.activity_search_customer_or_takelook)
        initView()
    }

    private fun initView() {

        takeFragment = TakeFragment.newInstance()
        customerListFragment = CustomerListFragment.newInstance()
        fragments.add(takeFragment)
        fragments.add(customerListFragment)
        val adapter = PageAdapter(supportFragmentManager, fragments)
        viewpager.adapter = adapter
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Swiping syncs the tab selection and underlines, and any position other than 0 counts
            // as the customer page; the arrow icons are changed only by the tab click listeners.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    tv_takelook.isSelected = true
                    tv_customer.isSelected = false
                    tv_line_customer.visibility = View.INVISIBLE
                    tv_line_takelook.visibility = View.VISIBLE
                } else {
                    tv_takelook.isSelected = false
                    tv_customer.isSelected = true
                    tv_line_customer.visibility = View.VISIBLE
                    tv_line_takelook.visibility = View.INVISIBLE
                }
            }
        })
        tv_takelook.performClick()

        tv_takelook.setOnClickListener {
            // A first tap switches the page, underline and arrow, while a second tap on the same
            // tab opens that fragment's dialog.
            if (tv_takelook.isSelected) {
                takeFragment.showDialog()
            } else {
                tv_takelook.isSelected = true
                tv_customer.isSelected = false
                viewpager.currentItem = 0
                tv_line_customer.visibility = View.INVISIBLE
                tv_line_takelook.visibility = View.VISIBLE
                img_down2.visibility = View.INVISIBLE
                img_down1.visibility = View.VISIBLE
            }
        }
        tv_customer.setOnClickListener {
            if (tv_customer.isSelected) {
                customerListFragment.showDialog()
            } else {
                tv_customer.isSelected = true
                tv_takelook.isSelected = false
                viewpager.currentItem = 1
                tv_line_customer.visibility = View.VISIBLE
                tv_line_takelook.visibility = View.INVISIBLE
                img_down2.visibility = View.VISIBLE
                img_down1.visibility = View.INVISIBLE
            }
        }

        tv_cancle.setOnClickListener {
            finish()
        }
        img_search.setOnClickListener {
            search = edt_search.text.toString().trim()
            searchResult(search)
        }
        // Returning false leaves the action unconsumed, and the keyboard is hidden only on this
        // path, not on an img_search tap.
        edt_search.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = edt_search.text.toString().trim()
                searchResult(search)
                hide()
            }
            false
        }
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Reacts only when the box becomes empty: the take page gets an empty key and the
            // customer page gets null. Non-empty text reaches a fragment only through an explicit
            // search.
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().length == 0) {
                    if (tv_takelook.isSelected) {
                        takeFragment.searchKey("")
                    } else {
                        customerListFragment.searchClient_name(null)
                    }
                }
            }
        })
        // Runs the take tab's listener now that it is attached, so an unselected take tab gets
        // page 0, its underline and its arrow, while an already selected one opens the take
        // dialog.
        tv_takelook.performClick()
    }
    // Hides the soft keyboard using the search field's window token, with no extra hide flags.
    fun hide(){
        val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(edt_search.windowToken, 0)
    }

    // Receives already trimmed text, so "  Li " arrives as "Li". It goes to the customer list
    // whenever the take tab is not selected.
    fun searchResult(str: String) {
        if (tv_takelook.isSelected) {
            takeFragment.searchKey(str)
        } else {
            customerListFragment.searchClient_name(str)
        }
    }
}
