/*
 * Collects one multiple-choice question with up to four answers, a marked right answer, a
 * red-packet total and a packet count, then posts them to the server. onCreate binds the views,
 * pre-fills them from intent extras, attaches the input watchers and seeds quesBean. Clicking an
 * answer row marks it as the right one in both rightAnswerNum and quesBean. Submitting copies the
 * typed text into quesBean, checks the fill order and the total, and then commitAnswer posts to
 * the create or the update URL depending on isCreat. A status of 200 returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.caltedor.myapplication.livek;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.livek.bean.QuesKBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SetQesKActivity extends BaseActivity{

	@BindView(R.id.ll_back)
	LinearLayout llBack;
	@BindView(R.id.btn_commentbutton)
	Button btnCommentbutton;
	@BindView(R.id.tv_tittle)
	TextView tvTittle;
	@BindView(R.id.rl_tittle)
	RelativeLayout rlTittle;
	@BindView(R.id.et_ques)
	EditText etQues;
	@BindView(R.id.ll_answer1)
	LinearLayout llAnswer1;
	@BindView(R.id.et_answer1)
	EditText etAnswer1;
	@BindView(R.id.iv_select_answer1)
	ImageView ivSelectAnswer1;
	@BindView(R.id.ll_answer2)
	LinearLayout llAnswer2;
	@BindView(R.id.et_answer2)
	EditText etAnswer2;
	@BindView(R.id.iv_select_answer2)
	ImageView ivSelectAnswer2;
	@BindView(R.id.ll_answer3)
	LinearLayout llAnswer3;
	@BindView(R.id.et_answer3)
	EditText etAnswer3;
	@BindView(R.id.iv_select_answer3)
	ImageView ivSelectAnswer3;
	@BindView(R.id.ll_answer4)
	LinearLayout llAnswer4;
	@BindView(R.id.et_answer4)
	EditText etAnswer4;
	@BindView(R.id.iv_select_answer4)
	ImageView ivSelectAnswer4;
	@BindView(R.id.et_moeny)
	EditText etMoeny;
	@BindView(R.id.tv_evarageprice)
	TextView tvEvarageprice;
	@BindView(R.id.et_count)
	EditText etCount;

	/**
	 * The single question sent by commitAnswer. It is created in initData; the right answer is
	 * written as soon as a row is clicked, while the text fields are only copied in on submit.
	 */
	private QuesKBean quesBean=null;
	//输入框上的文字信息
	private String answer1="";
	private String answer2="";
	private String answer3="";
	private String answer4="";
	private String question="";
	private String liveId="";

	/**
	 * Holds "1" to "4" for the ticked answer, or empty when none is chosen. Submit refuses to
	 * proceed while it is empty, and the watchers on answers 3 and 4 clear it when the ticked
	 * answer's text is erased.
	 */
	private String rightAnswerNum="";
	private String worth="";
	/**
	 * Comes from the intent and defaults to true; true posts to setQues, false posts to upQues.
	 */
	private boolean isCreat=true;
	private String quesId="";
	/**
	 * The packet count as typed, sent as "times". It starts at "1" because etCount is never
	 * pre-filled, and the etCount watcher updates it.
	 */
	private String times="1";

	/**
	 * Views must be bound before getMyIntent writes into them. The pre-fill also runs before
	 * setInputListenner, so the watchers do not fire for restored text.
	 */
	@Override
	protected void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_qes_k);
		ButterKnife.bind(this);
		btnCommentbutton.setText("提交");
		getMyIntent();
		setInputListenner();
		initData();
	}

	private void setInputListenner() {

		//输入红包数量的监听
		etCount.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty count is treated as 1 for the average but the field stays empty. "0" is
				// replaced by "1", and that setText runs this watcher again with "1".
				String count = s.toString();
				if(TextUtils.isEmpty(count)){
					count="1";
				}else if(count.equals("0")){
					ToastUtils.showShort("红包数量最低为1个");
					etCount.setText("1");
					count ="1";
				}
				times = count;
				//设置每人平均
				String sumPrice = etMoeny.getText().toString();
				// The average is total divided by count. For example, a total of "10" and a count
				// of "4" shows 2.5 yuan per person. A count too large for an int throws
				// NumberFormatException, which is logged and leaves the label unchanged.
				if(!TextUtils.isEmpty(sumPrice)&&!sumPrice.equals("0")){
					try {
						double sum = Double.parseDouble(sumPrice);
						int counts = Integer.parseInt(count);
						double res = sum/counts;
						tvEvarageprice.setText("人均："+res+"元");
					} catch (NumberFormatException e) {
						e.printStackTrace();
						MyLog.e("解析数据错误");
					}

				}else{
					// This toast appears on every count edit while the total is empty or "0", and
					// the label is reset to zero.
					ToastUtils.showShort("红包金额最低为1元");
					tvEvarageprice.setText("人均0元");
				}

			}
		});

		//输入红包总额去计算平均每人数额
		etMoeny.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				//校验输入的金额格式
				String word = s.toString();
				MyMethodUtils.isCorrectPrice(etMoeny,word);

				// The total is read back from the field rather than taken from word, so any change
				// isCorrectPrice made to the field is what gets averaged.
				String total_sum = etMoeny.getText().toString();
				String count = etCount.getText().toString();
				// An empty or "0" count is averaged as 1 without touching etCount or times.
				if(TextUtils.isEmpty(count)||count.equals("0")){
					count ="1";
				}
				if(!TextUtils.isEmpty(total_sum)&&!total_sum.equals("0")){
					try {
						double sum = Double.parseDouble(total_sum);
						int counts = Integer.parseInt(count);
						double res = sum/counts;
						tvEvarageprice.setText("人均"+res+"元");
					} catch (NumberFormatException e) {
						e.printStackTrace();
						MyLog.e("解析红包总额出错");
					}

				}else{
					// Unlike the count watcher, this branch does not reset the label, so it keeps
					// the last average shown.
					ToastUtils.showShort("红包金额最小为1元");

				}

			}
		});

		etMoeny.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus) {
					String input = etMoeny.getText().toString();
					MyMethodUtils.clearEndPoint(etMoeny, input);
				}
			}
		});

		etAnswer3.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// Erasing answer 3 unticks its row and drops the right answer if it was 3. Any text
			// makes row 4 clickable.
			@Override
			public void afterTextChanged(Editable s) {
				if(TextUtils.isEmpty(s.toString())){
					ivSelectAnswer3.setImageResource(R.drawable.page_select_no);
					if("3".equals(rightAnswerNum)){
						rightAnswerNum="";
					}
				}else{
					llAnswer4.setClickable(true);
				}
			}
		});

		etAnswer4.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// Erasing answer 4 unticks its row and drops the right answer if it was 4.
			@Override
			public void afterTextChanged(Editable s) {
				if(TextUtils.isEmpty(s.toString())){
					if("4".equals(rightAnswerNum)){
						rightAnswerNum="";
					}
					ivSelectAnswer4.setImageResource(R.drawable.page_select_no);

				}
			}
		});


	}


	private void initData() {
		// Falls back to the string "null" when no live id is stored, and that value is sent as
		// live_id.
		liveId = SharePrefUtil.getString(this,"liveid","null");

		// Seeds the bean from the pre-filled values. Submit later overwrites the text fields, and
		// row clicks overwrite the right answer.
		quesBean = new QuesKBean();
		quesBean.setQuestion(question);
		quesBean.setAnswer1(answer1);
		quesBean.setAnswer2(answer2);
		quesBean.setAnswer3(answer3);
		quesBean.setAnswer4(answer4);
		quesBean.setRight_answer(rightAnswerNum);
	}


	@OnClick({R.id.ll_back, R.id.btn_commentbutton,R.id.ll_answer1, R.id.ll_answer2, R.id.ll_answer3, R.id.ll_answer4})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				finish();
				break;
			case R.id.btn_commentbutton:

				//提交
				question = etQues.getText().toString();
				answer1 = etAnswer1.getText().toString();
				answer2 = etAnswer2.getText().toString();
				answer3 = etAnswer3.getText().toString();
				answer4 = etAnswer4.getText().toString();

				// The checks run in order: a right answer is chosen, the question is filled,
				// answers 1 and 2 are filled, and answer 4 is only allowed after answer 3. For
				// example, the answers "A", "B", "", "D" stop at the toast asking to complete
				// answer 3.
				if(TextUtils.isEmpty(rightAnswerNum)){
					ToastUtils.showShort("请先选择正确答案");
				}else {
					//再这里进行答案的提交
					//判断输入框是否有为空的情况，至少前两个不为空
					if (!TextUtils.isEmpty(question)) {
						if (!TextUtils.isEmpty(answer1) && !TextUtils.isEmpty(answer2)) {

							if (TextUtils.isEmpty(answer3)) {
								//如果第三个为空，第四个必为空
								if (TextUtils.isEmpty(answer4)) {
									quesBean.setQuestion(question);
									quesBean.setAnswer1(answer1);
									quesBean.setAnswer2(answer2);
									quesBean.setAnswer3(answer3);
									quesBean.setAnswer4(answer4);

									// A total that is empty or below one is refused here.
									if(isMoneyValid(etMoeny.getText().toString())){
										commitAnswer();
									}else if(!TextUtils.isEmpty(etMoeny.getText().toString())){
										ToastUtils.showShort("红包金额最低为1元");
									}else{
										ToastUtils.showShort("红包金额不能为空");
									}
								} else {
									ToastUtils.showShort("请完善第三条答案");
								}

							} else {
								//第三个不为空，第四个可为空
								quesBean.setQuestion(question);
								quesBean.setAnswer1(answer1);
								quesBean.setAnswer2(answer2);
								quesBean.setAnswer3(answer3);
								quesBean.setAnswer4(answer4);

								if(isMoneyValid(etMoeny.getText().toString())){
									commitAnswer();
								}else if(!TextUtils.isEmpty(etMoeny.getText().toString())){
									ToastUtils.showShort("红包金额最低为1元");
								}else{
									ToastUtils.showShort("红包金额不能为空");
								}
							}

						} else {
							ToastUtils.showShort("至少填写前两个答案");
						}
					}else{
						ToastUtils.showShort("问题不能为空");
					}
				}
				break;

			case R.id.ll_answer1:

				// Row 1 needs both the question and answer 1. Rows 2 to 4 check only the answer
				// before and their own answer.
				question = etQues.getText().toString();
				answer1 = etAnswer1.getText().toString();
				//如果问题和答案不为空，就显示这个选项

				if(!TextUtils.isEmpty(question)){

					if(!TextUtils.isEmpty(answer1)){

						// All ticks are cleared before one is set, so only one row ever shows as
						// selected.
						resetAllImage();
						ivSelectAnswer1.setImageResource(R.drawable.page_select_yes);
						quesBean.setRight_answer("1");
						rightAnswerNum = "1";
					}else{
						ToastUtils.showShort("请先完善答案1");
					}
				}else{
					ToastUtils.showShort("请先填写问题");
				}
				break;

			case R.id.ll_answer2:
				question = etQues.getText().toString();
				answer1 = etAnswer1.getText().toString();
				Log.e("tag","===点击答案二====="+answer1);
				if(!TextUtils.isEmpty(answer1)){
					// Answer 2's field is enabled only once answer 1 has text, and disabled again
					// if a click finds answer 1 empty.
					etAnswer2.setEnabled(true);
					answer2 = etAnswer2.getText().toString();

					if(!TextUtils.isEmpty(answer2)){

						resetAllImage();
						ivSelectAnswer2.setImageResource(R.drawable.page_select_yes);
						quesBean.setRight_answer("2");
						rightAnswerNum = "2";
					}else{
						ToastUtils.showShort("请先完善答案2");
					}
				}else{
					etAnswer2.setEnabled(false);
					ToastUtils.showShort("请先完善答案1");
				}
				break;
			case R.id.ll_answer3:
				answer2 = etAnswer2.getText().toString();

				if(!TextUtils.isEmpty(answer2)){
					etAnswer3.setEnabled(true);
					answer3 = etAnswer3.getText().toString();
					if(!TextUtils.isEmpty(answer3)){

						resetAllImage();
						ivSelectAnswer3.setImageResource(R.drawable.page_select_yes);
						rightAnswerNum = "3";
						quesBean.setRight_answer("3");
					}else{
						ToastUtils.showShort("请先完善答案3");
					}
				}else{
					ToastUtils.showShort("请先完善答案2");
				}

				break;
			case R.id.ll_answer4:
				answer3 = etAnswer3.getText().toString();

				if(!TextUtils.isEmpty(answer3)){
					etAnswer4.setEnabled(true);
					answer4 = etAnswer4.getText().toString();

					if(!TextUtils.isEmpty(answer4)){

						resetAllImage();
						ivSelectAnswer4.setImageResource(R.drawable.page_select_yes);
						rightAnswerNum = "4";
						quesBean.setRight_answer("4");
					}else{
						ToastUtils.showShort("请先完善答案4");
					}
				}else{
					ToastUtils.showShort("请先完善答案3");
				}

				break;
		}
	}

	/**
	 * The URL defaults to setQues and switches to upQues when editing. "questions" carries a JSON
	 * array holding the one bean. worth is read from the field at send time. question_id is the
	 * intent's quesid, which is null when the extra is absent.
	 */
	private void commitAnswer() {
		String url = Urls.setQues;
		if(isCreat==true){
			url = Urls.setQues;
		}else{
			url = Urls.upQues;
		}
		
		// The dialog cannot be cancelled. onSuccess and onError both dismiss it, so each outcome
		// closes it.
		showProgressDialog("正在保存问题...",false);
		List<QuesKBean> list = new ArrayList<>();
		list.add(quesBean);
		String s = new Gson().toJson(list);
		worth = etMoeny.getText().toString();
		MyLog.e("tag", "====解析后的===="+s+worth);
		OkGo.<String>post(url).params("questions", s).params("live_id", liveId).params("worth",worth).params("question_id",quesId).params("times",times)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						dialogDismiss();
						try {
							JSONObject jsonObject = new JSONObject(response.body());
							int status = jsonObject.getInt("status");
							String msg = jsonObject.optString("msg");
							MyLog.e("tag", "====返回的数据===="+response.body());
							// On status 200 the caller gets RESULT_OK and the screen closes. Any
							// other status shows the server's msg and keeps the screen open for
							// another try.
							if(status == 200){
								setResult(Activity.RESULT_OK);
								finish();
							}else{
								ToastUtils.showLong(msg);
							}
						} catch (JSONException e) {
							// A body that is not valid JSON is logged and reported to the user.
							e.printStackTrace();
							ToastUtils.showLong("保存结果未知，请确认后再提交");
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();

					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						// A network failure closes the dialog, logs and tells the user.
						dialogDismiss();
						MyLog.e("tag", "====上传问题联网失败====");
						ToastUtils.showShort("网络连接失败，问题未保存");
					}
				});
	}

	/**
	 * Returns true only for numbers of at least 1. For example, "1" gives true and "0.99" gives
	 * false. An empty string or "abc" throws NumberFormatException, which is caught and gives
	 * false.
	 */
	private boolean isMoneyValid(String money) {
		try {
			return Double.parseDouble(money) >= 1;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Sets all four rows to the unticked image. Callers tick one row afterwards when needed.
	 */
	private void resetAllImage() {
		ivSelectAnswer1.setImageResource(R.drawable.page_select_no);
		ivSelectAnswer2.setImageResource(R.drawable.page_select_no);
		ivSelectAnswer3.setImageResource(R.drawable.page_select_no);
		ivSelectAnswer4.setImageResource(R.drawable.page_select_no);
	}

	//进入此界面时，先看是否之前设置过数据进行数据的提取填充
	public void getMyIntent(){

		// Fills the fields from the extras a1 to a4, que, worth and quesid. The packet count is
		// not pre-filled, so times stays "1".
		Intent intent = getIntent();
		if(intent!=null){
			// A missing extra means creating a new question.
			isCreat = intent.getBooleanExtra(MyConstants.isCreat,true);

			answer1 = intent.getStringExtra("a1");
			etAnswer1.setText(answer1);
			answer2 = intent.getStringExtra("a2");
			etAnswer2.setText(answer2);
			answer3 = intent.getStringExtra("a3");
			etAnswer3.setText(answer3);
			answer4 = intent.getStringExtra("a4");
			etAnswer4.setText(answer4);
			question = intent.getStringExtra("que");
			etQues.setText(question);
			rightAnswerNum = intent.getStringExtra("rightnum");
			worth = intent.getStringExtra("worth");
			etMoeny.setText(worth);
			quesId=intent.getStringExtra("quesid");

			//设置正确答案
			resetAllImage();
			// Only "1" to "4" tick a row. Any other value, including a missing extra, leaves all
			// rows unticked, and submit then asks for a right answer.
			if ("1".equals(rightAnswerNum)) {						
				ivSelectAnswer1.setImageResource(R.drawable.page_select_yes);
			}else if ("2".equals(rightAnswerNum)){						
				ivSelectAnswer2.setImageResource(R.drawable.page_select_yes);
			}else if ("3".equals(rightAnswerNum)){						
				ivSelectAnswer3.setImageResource(R.drawable.page_select_yes);
			}else if ("4".equals(rightAnswerNum)){										
				ivSelectAnswer4.setImageResource(R.drawable.page_select_yes);
			}

		}

	}

}
