/*
 * Screen where a user enters a project name, a name and a phone number, picks one image, and posts
 * them to a server, with the name, title and picture of the AccountManager from the intent shown
 * alongside. Picking an image fills a queue of local paths and remote keys; getQiNiuToken and
 * upToQiniu then take turns on it, fetching a token per file, uploading it, moving its key into
 * photos and recursing until the queue is empty, when the first key is loaded into the preview
 * image. The submit view checks the fields and sends the first uploaded key through initData,
 * whose success opens a dialog that closes the screen.
 */
package com.caltedor.myapplication.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MainBeanNew;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.loadingutil.MyLoadingUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHelpyouActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.ll_finshi)
	LinearLayout llFinshi;
	@BindView(R.id.ed_company)
	EditText edCompany;
	@BindView(R.id.ed_name)
	EditText edName;
	@BindView(R.id.ed_phone)
	EditText edPhone;
	@BindView(R.id.img)
	ImageView img;
	@BindView(R.id.yes)
	TextView yes;
	@BindView(R.id.ll_name_phone)
	LinearLayout ll_name_phone;
	@BindView(R.id.im_im)
	CircleImageView im_icon;
	@BindView(R.id.tv_icon_name)
	TextView tv_icon_name;
	@BindView(R.id.tv_title_ruzhu)
	TextView tv_title_ruzhu;
	/**
	 * Remote keys of uploaded images, filled by upToQiniu; the first entry is both the preview
	 * source and the value sent as carte.
	 */
	private List<String> photos = new ArrayList<>();
	private String img1;
	/**
	 * Read from the launching intent's extras; supplies the name, title and head image shown here
	 * and the number dialled from ll_name_phone.
	 */
	private MainBeanNew.DataBean.AccountManager accountManager;
	/**
	 * Queue of pending uploads. getQiNiuToken always takes the head, and upToQiniu removes it
	 * after a successful upload and empties the queue after a failure.
	 */
	private List<TempPhotoBean> list = new ArrayList<TempPhotoBean>();
	/**
	 * Head of the queue when the token request starts; the token callback uploads this entry.
	 */
	private TempPhotoBean tempPhotoBean;
	/**
	 * Built once in initView and shown only after a successful submission; its button both
	 * dismisses it and finishes the activity.
	 */
	private AlertDialog longinDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.transparencyBar(this);
		setContentView(R.layout.activity_my_helpyou);
		// Binding must happen before initView, which sets listeners on the bound fields and would
		// otherwise meet null views.
		ButterKnife.bind(this);
		initView();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The extras are expected to hold an AccountManager under this key; the lines below
			// read its fields directly.
			accountManager = (MainBeanNew.DataBean.AccountManager) extras.getSerializable("accountManager");
			tv_icon_name.setText(accountManager.getReal_name());
			tv_title_ruzhu.setText(accountManager.getTitle());
			getIcon(im_icon);

		}
	}

	private void initView() {
		llFinshi.setOnClickListener(this);
		img.setOnClickListener(this);
		yes.setOnClickListener(this);
		ll_name_phone.setOnClickListener(this);
		View view=LayoutInflater.from(this).inflate(R.layout.helpayou_dialog,null);
		TextView tv_content=view.findViewById(R.id.tv_content);
		tv_content.setText("来这儿客服会尽快与您联系");
		TextView yes_finshi=view.findViewById(R.id.yes_finshi);
		yes_finshi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				longinDialog.dismiss();
				finish();
			}
		});
		// Creating the dialog here without showing it lets initData show it later from the network
		// callback.
		longinDialog=new AlertDialog.Builder(this).setView(view).create();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_finshi:
				finish();
				break;
			case R.id.img:
				selectImage();
				break;
			case R.id.yes:
				// Checks run in order and stop at the first failure with its own toast: project
				// name, name, phone, then an uploaded image. For example, a phone of 1234567 is
				// rejected by the length test even though it is not empty.
				if (TextUtils.isEmpty(edCompany.getText().toString())) {
					Toast.makeText(MyHelpyouActivity.this, "项目名称不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				if (TextUtils.isEmpty(edName.getText().toString())) {
					Toast.makeText(MyHelpyouActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				if (TextUtils.isEmpty(edPhone.getText().toString())||edPhone.getText().toString().length()<8) {
					Toast.makeText(MyHelpyouActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				if(photos.size()==0){
					Toast.makeText(MyHelpyouActivity.this, "请上传个人名片", Toast.LENGTH_SHORT).show();
					return;
				}
				// photos only gains a key after an upload succeeds, so reaching here means at
				// least one image is already on the server.
				img1 = photos.get(0);
				initData(edCompany.getText().toString(), edName.getText().toString(), edPhone.getText().toString(), img1);
				break;
			case R.id.ll_name_phone:
				if (MyMethodUtils.isLogin()) {
					// ACTION_DIAL opens the dialer with the number filled in but does not place
					// the call.
					Intent intent = new Intent(Intent.ACTION_DIAL);
					Uri data = Uri.parse("tel:" + accountManager.getPhone());
					intent.setData(data);
					startActivity(intent);
				} else {
					startActivity(new Intent(MyHelpyouActivity.this, LoginNewActivity.class));
				}
				break;
		}
	}

	/**
	 * Posts the form with the user's api_token header; carte is the remote key of the uploaded
	 * image, not a local path.
	 */
	private void initData(String projectName, String name, String phone, String carte) {
		OkGo.<String>post(Urls.HomeRuZhu).headers("api_token", MyMethodUtils.getToke()).params("project_name", projectName).params("name", name).params("phone", phone).params("carte", carte).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				try {
					JSONObject jsonObject = new JSONObject(response.body());
					int status = jsonObject.getInt("status");
					String massage = jsonObject.getString("msg");
					// On status 200 the server message is shown and the dialog opens; its button
					// then ends the screen.
					if (status == 200) {
						Toast.makeText(MyHelpyouActivity.this, massage, Toast.LENGTH_SHORT).show();
						longinDialog.show();
					} else if (status == 1000 || status == 1001) {
						startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
						Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

	private void selectImage() {
		// Opens the album picker limited to one image, with the camera offered as a source;
		// results come back through onResult.
		Album.image(this)
			 .multipleChoice()
			 .selectCount(1)
			 .requestCode(200)
			 .camera(true)
			 .columnCount(2)
			 .onResult(new Action<ArrayList<AlbumFile>>() {
				 @Override
				 public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
					 MyLog.e("查看图片大小" + result.size());
					 // Clearing once a pick arrives means a new pick replaces the earlier key
					 // instead of adding to it.
					 photos.clear();
					 // The loop queues every returned file, appending to list rather than
					 // replacing what it holds.
					 for (int i = 0; i < result.size(); i++) {
						 TempPhotoBean tempPhotoBean = new TempPhotoBean();
						 String fileName = result.get(i).getPath();
						 // Each key is user id, then file, then the current millisecond and the
						 // index; for user 42 at time 1234567890123 and i 0 the key is
						 // 42/file/1234567890123/0.jpg.
						 String FileName = System.currentTimeMillis() + "/" + i + ".jpg";
						 tempPhotoBean.setFileName(MyMethodUtils.getUserId() + "/file/" + FileName);
						 tempPhotoBean.setPath(fileName);
						 list.add(tempPhotoBean);
						 MyLog.e("为什么一直循环");
					 }
					 getQiNiuToken();
				 }
			 })
			 .onCancel(new Action<String>() {
				 @Override
				 public void onAction(int requestCode, @NonNull String result) {
				 }
			 })
			 .start();

	}

	/**
	 * Pairs a local file path with the remote key it is uploaded under.
	 */
	public static class TempPhotoBean {
		private String path;
		private String fileName;

		@Override
		public String toString() {
			return "TempPhotoBean{" +
					"path='" + path + '\'' +
					", fileName='" + fileName + '\'' +
					'}';
		}

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public String getFileName() {
			return fileName;
		}

		public void setFileName(String fileName) {
			this.fileName = fileName;
		}
	}

	/**
	 * On success, drops the head of the queue, records its key, and recurses for the next file. On
	 * failure the chain stops and the queue is emptied, so the next pick starts afresh.
	 */
	private void upToQiniu(TempPhotoBean tempPhotoBean, String token) {

		// The Qiniu UploadManager uploads the file at path under fileName as its key using the
		// token; the null last argument means default upload options, and complete receives the
		// outcome.
		MyApplication.getUploadManager().put(tempPhotoBean.getPath(), tempPhotoBean.getFileName(), token,
				new UpCompletionHandler() {
					@Override
					public void complete(String key, ResponseInfo info, JSONObject respose) {
						MyLog.e("tag", "======上传图片成功==" + key + "info" + info + "respose" + respose);
						if (info.isOK()) {
							Toast.makeText(MyHelpyouActivity.this, "上传名片成功，请稍等", Toast.LENGTH_SHORT).show();
							list.remove(0);
							photos.add(key);
							getQiNiuToken();
						} else {
							dialogDismiss();
							list.clear();
							Toast.makeText(MyHelpyouActivity.this, "上传名片失败，请重新上", Toast.LENGTH_SHORT).show();
							MyLoadingUtils.dialogDismiss();
							MyLog.e("tag", "======上传图片失败==");
						}

					}
				}, null);


	}

	private void getIcon(ImageView imageView) {
		// The head image path from accountManager is appended to the base address that
		// Urls.backend returns.
		MyMethodUtils.loadImage(Urls.backend("http://static.placeholder.example/") + accountManager.getHead_img(), imageView);
	}

	private void getQiNiuToken() {
		//如果图片全部上传完了
		if (list.size() == 0) {
			// With the queue empty, the loading dialog is closed and the image for the first key
			// is shown in img as a preview.
			MyLoadingUtils.dialogDismiss();
			Glide.with(MyHelpyouActivity.this)
				 .load(MyMethodUtils.getImageUrl(photos.get(0)))
				 .listener(new RequestListener<String, GlideDrawable>() {
					 @Override
					 public boolean onException(Exception e, String model, Target<GlideDrawable> target,
												boolean isFirstResource) {
						 Toast.makeText(MyHelpyouActivity.this, "图片加载失败,请检查图片是否太大", Toast.LENGTH_SHORT).show();
						 dialogDismiss();
						 // Returning false from either listener lets Glide still put the result or
						 // error into img; the listeners only close the progress dialog and, on
						 // failure, show a message.
						 return false;
					 }

					 @Override
					 public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
													boolean isFromMemoryCache, boolean isFirstResource) {
						 dialogDismiss();
						 return false;
					 }
				 })
				 .into(img);
			return;
		}
		// The progress dialog stays up across the token request and the upload, and is closed when
		// the chain ends or fails.
		showProgressDialog("111", true);
		// Storing the head in a field lets the asynchronous callback upload the entry that was
		// current when the request was sent.
		tempPhotoBean = list.get(0);
		MyLog.e("tag", "======这里景来了吗， ==");
		// A fresh upload token is requested for every file. If the response is not a success,
		// the chain stops with a message.
		OkGo.<String>post(Urls.getQiniuToken).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				MyLog.e("tag", "========" + response.body());
				if (MyMethodUtils.isSuccess(response.body())) {
					JSONObject jsonObject = MyMethodUtils.getJsonObject();
					String s = null;
					try {
						// The token is the data field of the object MyMethodUtils.getJsonObject
						// returns, read only after isSuccess accepts the body.
						s = jsonObject.getString("data");
						upToQiniu(tempPhotoBean, s);
					} catch (JSONException e) {
						e.printStackTrace();
						dialogDismiss();
						list.clear();
						Toast.makeText(MyHelpyouActivity.this, "上传名片失败，请重新上", Toast.LENGTH_SHORT).show();
					}
				} else {
					dialogDismiss();
					list.clear();
					Toast.makeText(MyHelpyouActivity.this, "上传名片失败，请重新上", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
