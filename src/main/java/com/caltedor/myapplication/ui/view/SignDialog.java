/*
 * Shows a seven-day check-in dialog. setData takes the consecutive-day count and a status flag,
 * then draws one icon per day, the message line and the sign button. Tapping the button or ll
 * either posts a check-in request, whose reply moves the display one day forward or into the
 * seventh-day state, or, once isGotoWeb is set, opens a prize web page. Day icons sit in imgList
 * in day order, matched index for index with res.
 */
package com.caltedor.myapplication.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.web.MyCommonX5WebViewActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignDialog extends Dialog
{
	@BindView(R.id.img_one)
	ImageView            imgOne;
	@BindView(R.id.img_two)
	ImageView            imgTwo;
	@BindView(R.id.img_three)
	ImageView            imgThree;
	@BindView(R.id.img_four)
	ImageView            imgFour;
	@BindView(R.id.img_five)
	ImageView            imgFive;
	@BindView(R.id.img_six)
	ImageView            imgSix;
	@BindView(R.id.img_seven)
	ImageView            imgSeven;
	@BindView(R.id.tv_sign_mes)
	TextView             tvSignMes;
	@BindView(R.id.bt_sign)
	Button               btSign;
	@BindView(R.id.img)
	ImageView            img;
	@BindView(R.id.ll)
	LinearLayout         ll;
	/**
	 * Days already signed; setSignView acts on 0 to 7, and sign's reply reads it to mark the next
	 * day.
	 */
	private int          count;
	/**
	 * 0 keeps the sign button clickable; any other value disables it, except at zero or seven
	 * days.
	 */
	private int          status;
	private setOnSignListener onSignListener;
	/**
	 * Set only by signSeven and cleared by dismiss; while true, a tap opens the prize page instead
	 * of signing.
	 */
	private boolean              isGotoWeb;

	private Unbinder bind;
	private List<ImageView> imgList = new ArrayList<>();
	/**
	 * Unchecked icon for each day, index 0 for day one; resetAll and reset index it in step with
	 * imgList, so the two must stay the same length.
	 */
	private int[] res = new int[] { R.drawable.sign_one_no, R.drawable.sign_two, R.drawable.sign_three, R.drawable
			.sign_four, R.drawable.sign_five, R.drawable.sign_six, R.drawable.sign_seven_no };
	private Context context;

	public SignDialog(@NonNull Context context)
	{
		super(context);
		this.context = context;
		init(context);
	}

	public SignDialog(@NonNull Context context, int themeResId)
	{
		super(context, themeResId);
		this.context = context;
		init(context);
	}

	protected SignDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener
			cancelListener)
	{
		super(context, cancelable, cancelListener);
		this.context = context;
		init(context);
	}

	public void setData(int count, int status, setOnSignListener onSignListener)
	{
		this.onSignListener = onSignListener;
		this.count = count;
		this.status = status;
		setSignView(count, status);
	}

	private void init(Context context)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in, null, false);
		// Binding happens before imgList is filled, so the list gets the bound views and not
		// nulls.
		bind = ButterKnife.bind(this, view);
		setContentView(view);

		imgList.add(imgOne);
		imgList.add(imgTwo);
		imgList.add(imgThree);
		imgList.add(imgFour);
		imgList.add(imgFive);
		imgList.add(imgSix);
		imgList.add(imgSeven);

		getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
		// The dialog's open and close animations come from the signDialog style.
		getWindow().setWindowAnimations(R.style.signDialog);
	}

	public void reset(int position)
	{
		// Restores the day at 0-based position to its unchecked icon; position must be 0 to 6.
		imgList.get(position).setImageResource(res[position]);
	}

	public void set(int position)
	{
		// Every signed day uses sign_one_yes, whatever its position.
		imgList.get(position).setImageResource(R.drawable.sign_one_yes);
	}


	public void resetAll()
	{
		for (int index = 0; index < imgList.size(); index++)
		{
			imgList.get(index).setImageResource(res[index]);
		}
	}

	private void setSignView(int count, int status)
	{
		// A count above 7 leaves the dialog unchanged.
		if (count > 7)
		{
			return;
		}
		// With zero days, every icon is unchecked, the prompt is shown and the button is enabled
		// whatever status is.
		if (count == 0)
		{
			resetAll();
			tvSignMes.setText("您还没有签到呢 快点立即签到吧~");
			btSign.setBackgroundResource(R.drawable.sign_button_yes);
			btSign.setClickable(true);
			return;
		}
		if (status == 0)
		{
			btSign.setBackgroundResource(R.drawable.sign_button_yes);
			btSign.setClickable(true);
		} else
		{
			btSign.setBackgroundResource(R.drawable.sign_button_no);
			btSign.setClickable(false);
		}
		signDay(count);
		// Example count 3: reset covers indexes 3 to 6, then set covers 0 to 2, so three icons
		// show as signed.
		if (count != 7)
		{
			for (int index = 0; index < (7 - count); index++)
			{
				reset(count + index);
			}
			for (int index = 0; index < count; index++)
			{
				set(index);
			}
		} else
		{
			// At seven days the first six icons use the normal signed image, the seventh has its
			// own, and signSeven turns the button into the prize button.
			for (int index = 0; index < 6; index++)
			{
				set(index);
			}
			imgList.get(6).setImageResource(R.drawable.sign_seven_yes);
			signSeven(count);
		}
		//当进度到第六天的时候,就调 签到的接口
		if (count == 6 && status == 0)
		{
			// With count 6 and status 0 the request goes out as soon as setData runs, with no tap;
			// its reply chooses the seventh-day or next-day display.
			sign();
		}
	}

	private void signDay(int count)
	{
		SpannableString ss = new SpannableString("您已坚持签到 " + count + " 天 再坚持一下哟!");
		// Characters 7 to 8 are the count digit, since the prefix plus its space is seven
		// characters; count is at most 7, so it is one digit.
		ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.green1)), 7, 8, Spannable
				.SPAN_INCLUSIVE_EXCLUSIVE);
		tvSignMes.setText(ss);
	}

	private void signSeven(int count)
	{
		SpannableString ss = new SpannableString("您已坚持签到 " + count + " 天 赶快前往抽奖吧!");
		ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.green1)), 7, 8, Spannable
				.SPAN_INCLUSIVE_EXCLUSIVE);
		tvSignMes.setText(ss);
		// Re-enables the button even if status had disabled it, and sets isGotoWeb so the next tap
		// opens the prize page.
		btSign.setBackgroundResource(R.drawable.sign_button_prize);
		btSign.setClickable(true);
		isGotoWeb = true;
	}

	@OnClick({ R.id.bt_sign, R.id.ll_close, R.id.ll })
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.ll_close:
			this.dismiss();
			break;
		case R.id.ll:
		case R.id.bt_sign:
			// The button and the ll container share this branch.
			if (!isGotoWeb)
			{
				sign();
			} else
			{
				int userId = MyMethodUtils.getUserId();
				// The user id is appended to the prize base URL; the extra keys are the ones the
				// web activity reads.
				String url = Urls.sharPrize + userId;
				Intent intent = new Intent(this.context, MyCommonX5WebViewActivity.class);
				intent.putExtra("commontittle", "推荐有礼");
				intent.putExtra("commonurl", url);
				context.startActivity(intent);
			}
			break;
		}
	}

	@Override
	public void dismiss()
	{
		// Clearing isGotoWeb after dismissing means the next tap signs again until a seven-day
		// state sets it once more.
		super.dismiss();
		isGotoWeb = false;
	}

	/**
	 * 签到接口
	 */
	private void sign()
	{
		OkGo.<String>post(Urls.signDoing).params("user_id", MyMethodUtils.getUserId()).execute(new
				                                                                                       StringCallback()
		{
			@Override
			public void onSuccess(Response<String> response)
			{
				try
				{
					// Parse errors are caught below and leave the dialog as it was.
					JSONObject object = new JSONObject(response.body());
					int status = object.optInt("status");
					String msg = object.optString("msg");
					if (status == 200)
					{

						// A data status of 1 means the week is complete, so the seventh-day state
						// is shown; any other value adds one day and locks the button.
						int data = object.optJSONObject("data").optInt("status");
						if (data == 1)
						{
							imgList.get(6).setImageResource(R.drawable.sign_seven_yes);
							signSeven(7);
						} else
						{
							btSign.setBackgroundResource(R.drawable.sign_button_no);
							btSign.setClickable(false);
							// count is not incremented, so signDay shows count + 1 while
							// set(count) marks index count, the next unsigned day; with count 3
							// that is the fourth icon.
							signDay(count + 1);
							if (count < imgList.size())
							{
								set(count);
							}
						}
					} else if (status == 500)
					{
						// Status 500 shows the server's msg; other statuses change nothing.
						ToastUtils.showShort(msg);
					}
				} catch (JSONException e)
				{
				}
			}
		});
	}

	/**
	 * Callback type that setData accepts and stores, with one no-argument method.
	 */
	public interface setOnSignListener
	{
		void onDown();
	}
}
