/*
 * Shows a two-page template picker: a ViewPager pages between two images while the tv_single and
 * tv_all tabs mirror the current page in their backgrounds and text colors. Tapping a tab moves
 * the pager, swiping restyles the tabs, and tv_commit reports the choice to the onSelectListener
 * and then dismisses. The layout is inflated and bound before the adapter and page listener are
 * attached, because both use the bound fields.
 */
package com.caltedor.myapplication.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;

public class ShareMiniDialog extends Dialog
{
	@BindView(R.id.viewpager)
	ViewPager       viewpager;
	@BindView(R.id.tv_commit)
	TextView        tvCommit;
	@BindView(R.id.img_close)
	ImageView       imgClose;
	@BindView(R.id.tv_single)
	TextView        tvSingle;
	@BindView(R.id.tv_all)
	TextView        tvAll;
	/**
	 * One image per page; its length is the page count, so pages 0 and 1 line up with the two tabs
	 * handled in onClick.
	 */
	private int[] res = new int[] { R.drawable.moban1, R.drawable.moban2 };

	/**
	 * Called without a null check when tv_commit is tapped, so it must be non-null by then.
	 */
	private onSelectListener listener;

	public ShareMiniDialog(@NonNull Context context, onSelectListener listener)
	{
		super(context);
		this.listener = listener;
		this.initView(context);
	}

	private void initView(final Context context)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_mini, null, false);
		this.setContentView(view);
		// The transparent window background leaves only the layout's own shapes visible.
		getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
		// Binding fills viewpager, tvSingle and tvAll, which the code below uses right away.
		ButterKnife.bind(this, view);

		viewpager.setAdapter(new PagerAdapter()
		{
			@Override
			public int getCount()
			{
				return res.length;
			}

			@NonNull
			@Override
			public Object instantiateItem(@NonNull ViewGroup container, int position)
			{
				// Each page is a new ImageView that is added to the container and returned as its
				// own key, so isViewFromObject compares by identity.
				ImageView imageView = new ImageView(context);
				imageView.setLayoutParams(
						new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				imageView.setImageResource(res[position]);
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
			{
				container.removeView(((View) object));
			}

			@Override
			public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
			{
				return view == object;
			}
		});

		//左右滑动,切换按钮文字颜色和背景
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int i, float v, int i1)
			{

			}

			@Override
			public void onPageSelected(int i)
			{
				// Page 0 highlights tvSingle with white text and less_2; any other index takes the
				// else branch and highlights tvAll.
				if (i == 0)
				{
					tvSingle.setBackgroundResource(R.drawable.less_2);
					tvAll.setBackgroundResource(R.drawable.less_1);
					tvAll.setTextColor(Color.parseColor("#FFF5A623"));
					tvSingle.setTextColor(Color.WHITE);
				} else
				{
					tvSingle.setBackgroundResource(R.drawable.less_4);
					tvAll.setBackgroundResource(R.drawable.less_3);
					tvSingle.setTextColor(Color.parseColor("#FFF5A623"));
					tvAll.setTextColor(Color.WHITE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int i)
			{

			}
		});
	}

	@OnClick({ R.id.tv_commit, R.id.img_close, R.id.tv_single, R.id.tv_all })
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.tv_single:
			// Sets the backgrounds directly; setCurrentItem then fires onPageSelected, which also
			// sets the text colors, but only if the page actually changes.
			tvSingle.setBackgroundResource(R.drawable.less_2);
			tvAll.setBackgroundResource(R.drawable.less_1);
			viewpager.setCurrentItem(0);
			break;

		case R.id.tv_all:
			tvSingle.setBackgroundResource(R.drawable.less_4);
			tvAll.setBackgroundResource(R.drawable.less_3);
			viewpager.setCurrentItem(1);
			break;

		case R.id.img_close:
			this.dismiss();
			break;
		case R.id.tv_commit:
			// The reported value is the reverse of the page index: page 0 sends 1 and page 1 sends
			// 0.
			if (viewpager.getCurrentItem() == 0)
			{
				listener.callBack(1);
			} else
			{
				listener.callBack(0);
			}
			this.dismiss();
			break;
		}
	}

	/**
	 * One callback that receives onClick's choice: 1 for the first page, 0 for the second.
	 */
	public interface onSelectListener
	{
		void callBack(int mState);
	}
}
