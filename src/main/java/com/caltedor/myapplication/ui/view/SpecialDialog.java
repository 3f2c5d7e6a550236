/*
 * A dialog of nine on/off switches for editing the int flags of an OpenStatus, where 1 means on
 * and 0 means off. setData keeps the given object and copies each flag onto its switch. Each later
 * toggle writes 1 or 0 straight back into that same object through onCheckedChanged. getData hands
 * back that same object with the edits applied, so the caller's own instance changes as the user
 * toggles.
 */
package com.caltedor.myapplication.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.OpenStatus;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog listens to its own switches, so one onCheckedChanged handles all nine and tells them
 * apart by view id.
 */
public class SpecialDialog extends Dialog implements SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.switch_button0)
    SwitchButton switchButton0;
    @BindView(R.id.switch_button1)
    SwitchButton switchButton1;
    @BindView(R.id.switch_button2)
    SwitchButton switchButton2;
    @BindView(R.id.switch_button3)
    SwitchButton switchButton3;
    @BindView(R.id.switch_button4)
    SwitchButton switchButton4;
    @BindView(R.id.switch_button5)
    SwitchButton switchButton5;
    @BindView(R.id.switch_button6)
    SwitchButton switchButton6;
    @BindView(R.id.switch_button7)
    SwitchButton switchButton7;
    @BindView(R.id.switch_button8)
    SwitchButton switchButton8;

    /**
     * Holds the switches in index order 0 to 8, matching switch_button0 to switch_button8, so
     * setData can address them by position.
     */
    private List<SwitchButton> list = new ArrayList<>();

    /**
     * The object being edited; it stays null until setData is called, so setData must run before
     * any switch is toggled.
     */
    private OpenStatus openStatus;

    public SpecialDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * The position must be 0 to 8; anything else makes list.get throw IndexOutOfBoundsException.
     */
    public void setChecked(int pos, boolean checked) {
        list.get(pos).setChecked(checked);
    }

    public void setData(OpenStatus status) {
        // The object is stored before any setChecked call, so a change callback raised during
        // these calls writes into the new object rather than a null or earlier one.
        this.openStatus = status;
        // Only the exact value 1 turns a switch on; any other value, such as 0 or 2, turns it off,
        // so a flag of 2 shows as off and can later be written back as 0 or 1.
        if (openStatus.getStatusTL() == 1) {
            setChecked(0, true);
        } else {
            setChecked(0, false);
        }
        if (openStatus.getStatusXZ() == 1) {
            setChecked(1, true);
        }else {
            setChecked(1, false);
        }
        if (openStatus.getStatusJJ() == 1) {
            setChecked(2, true);
        }else {
            setChecked(2, false);
        }
        if (openStatus.getStatusVR() == 1) {
            setChecked(3, true);
        }else {
            setChecked(3, false);
        }
        if (openStatus.getStatusContract() == 1) {
            setChecked(4, true);
        }else {
            setChecked(4, false);
        }
        if (openStatus.getStatusLOGO() == 1) {
            setChecked(5, true);
        }else {
            setChecked(5, false);
        }
        if (openStatus.getStatusLLL() == 1) {
            setChecked(6, true);
        }else {
            setChecked(6, false);
        }
        //分享
        if (openStatus.getStatusShowShare() == 1) {
            setChecked(7, true);
        }else {
            setChecked(7, false);
        }

        // For example, getStatusSpecialOpen() returning 1 leads to setChecked(8, true), which
        // turns on switchButton8.
        if (openStatus.getStatusSpecialOpen() == 1) {
            setChecked(8, true);
        }else {
            setChecked(8, false);
        }
    }

    /**
     * Returns the same object given to setData, not a copy, with every toggle already applied.
     */
    public OpenStatus getData(){
        return openStatus;
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_special, null, false);
        // Binding must happen before the switches are added to the list or given listeners,
        // because the annotated fields stay null until ButterKnife fills them from this view.
        ButterKnife.bind(this, view);
        setContentView(view);
        //将窗口背景颜色透明
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        // The order of these adds fixes the index of each switch used by setChecked and setData.
        list.add(switchButton0);
        list.add(switchButton1);
        list.add(switchButton2);
        list.add(switchButton3);
        list.add(switchButton4);
        list.add(switchButton5);
        list.add(switchButton6);
        list.add(switchButton7);
        list.add(switchButton8);

        switchButton0.setOnCheckedChangeListener(this);
        switchButton1.setOnCheckedChangeListener(this);
        switchButton2.setOnCheckedChangeListener(this);
        switchButton3.setOnCheckedChangeListener(this);
        switchButton4.setOnCheckedChangeListener(this);
        switchButton5.setOnCheckedChangeListener(this);
        switchButton6.setOnCheckedChangeListener(this);
        switchButton7.setOnCheckedChangeListener(this);
        switchButton8.setOnCheckedChangeListener(this);
    }



    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Each case maps one switch id to one OpenStatus setter, writing 1 when the switch is
        // checked and 0 when it is not; for example, unchecking switch_button3 calls
        // setStatusVR(0).
        switch (view.getId()) {
            case R.id.switch_button0:
                if (isChecked) {
                    openStatus.setStatusTL(1);
                } else {
                    openStatus.setStatusTL(0);
                }
                break;
            case R.id.switch_button1:
                if (isChecked) {
                    openStatus.setStatusXZ(1);
                } else {
                    openStatus.setStatusXZ(0);
                }
                break;
            case R.id.switch_button2:
                if (isChecked) {
                    openStatus.setStatusJJ(1);
                } else {
                    openStatus.setStatusJJ(0);
                }
                break;
            case R.id.switch_button3:
                if (isChecked) {
                    openStatus.setStatusVR(1);
                } else {
                    openStatus.setStatusVR(0);
                }
                break;
            case R.id.switch_button4:
                if (isChecked) {
                    openStatus.setStatusContract(1);
                } else {
                    openStatus.setStatusContract(0);
                }
                break;
            case R.id.switch_button5:
                if (isChecked) {
                    openStatus.setStatusLOGO(1);
                } else {
                    openStatus.setStatusLOGO(0);
                }
                break;
            case R.id.switch_button6:
                if (isChecked) {
                    openStatus.setStatusLLL(1);
                } else {
                    openStatus.setStatusLLL(0);
                }
                break;
            case R.id.switch_button7:
                if (isChecked) {
                    openStatus.setStatusShowShare(1);
                } else {
                    openStatus.setStatusShowShare(0);
                }
                break;
            case R.id.switch_button8:
                if (isChecked) {
                    openStatus.setStatusSpecialOpen(1);
                } else {
                    openStatus.setStatusSpecialOpen(0);
                }
                break;
        }
    }

    /**
     * Cancel only closes the dialog; it does not undo toggles, which have already been written
     * into openStatus.
     */
    @OnClick({R.id.cancel_btn})
    public void onClick() {
        dismiss();
    }
}
