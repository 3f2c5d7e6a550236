/*
 * Declares an empty fragment subclass with no members beyond those of BaseFragment.
 */
package com.caltedor.myapplication.huanxinchat.approval.fragment

import com.caltedor.myapplication.base.BaseFragment

class ReviewPassFragment : BaseFragment() {
}
