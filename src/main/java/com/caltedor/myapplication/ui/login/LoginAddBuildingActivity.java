/*
 * Collects a name and a second text value and returns them to the activity that started this one.
 * The close image finishes without setting a result. Confirm puts both texts into the starting
 * intent and returns it with result code 1.
 */
package com.caltedor.myapplication.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

public class LoginAddBuildingActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.img_finshi)
    ImageView imgFinshi;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_par)
    EditText edtPar;
    @BindView(R.id.btn_yes)
    Button btnYes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this,R.color.line_gray);
        setContentView(R.layout.activity_login_add_building);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        imgFinshi.setOnClickListener(this);
        btnYes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_finshi:
                finish();
                break;
            case R.id.btn_yes:
                // The incoming intent is reused as the result, so any extras it already had go
                // back as well. Either text may be an empty string, since nothing is validated.
                Intent intent = getIntent();
                intent.putExtra("name",edtName.getText().toString());
                intent.putExtra("par",edtPar.getText().toString());
                // Result code 1 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the caller
                // has to compare against 1 itself.
                setResult(1, intent);
                finish();
                break;
        }
    }
}
