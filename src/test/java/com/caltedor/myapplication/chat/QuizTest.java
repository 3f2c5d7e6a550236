/*
 * Tests for the host's quiz-question screens. SetQesKActivity checks its fields in a fixed order
 * and saves only when all pass. SelectQesKActivity returns the picked question, or deletes one
 * after a confirm. When reopened with a quesid extra, it returns that question without a new pick.
 * Each test first stores "liveid" "1", and the saved question's live_id comes from it.
 */
package com.caltedor.myapplication.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.livek.SelectQesKActivity;
import com.caltedor.myapplication.livek.SetQesKActivity;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** LV-08..09: the host writes, picks or deletes the live show's quiz questions. */
public class QuizTest extends AppTestBase {

    @Test
    public void questionWithThreeAnswersSaved() {
        ImSession.loginAs(1002);
        SharePrefUtil.saveString(app(), "liveid", "1"); // as entering the live show does
        SetQesKActivity form = start(SetQesKActivity.class, new Intent(app(), SetQesKActivity.class));
        // Parallel arrays: only three answers are filled, so the saved answer_num is 3.
        int[] fields = {R.id.et_ques, R.id.et_answer1, R.id.et_answer2, R.id.et_answer3};
        String[] texts = {"国贸中心有几层？", "38", "40", "42"};
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(texts[i]);
        click(form.findViewById(R.id.btn_commentbutton));
        // Validation order: no right answer, then an empty amount, then an amount below 1 each
        // show a toast and save nothing. Only amount 20 saves.
        assertEquals("请先选择正确答案", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.ll_answer2));
        click(form.findViewById(R.id.btn_commentbutton));
        assertEquals("红包金额不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_moeny)).setText("0");
        click(form.findViewById(R.id.btn_commentbutton));
        assertNull(BackendStandIn.find("live_questions", "id", 2)); // not saved
        assertEquals("红包金额最低为1元", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_moeny)).setText("20");
        click(form.findViewById(R.id.btn_commentbutton));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JsonObject q = BackendStandIn.find("live_questions", "id", 2);
        // Tapping ll_answer2 makes the right answer "2". The seeded question has id 1, so the new
        // one is row 2.
        assertEquals("2", q.get("right_answer").getAsString());
        assertEquals(3, q.get("answer_num").getAsInt());
        assertEquals("1", q.get("live_id").getAsString());
    }

    @Test
    public void questionPickedAndReturnedOrDeleted() { // LV-08
        ImSession.loginAs(1002);
        SharePrefUtil.saveString(app(), "liveid", "1");
        SelectQesKActivity select = start(SelectQesKActivity.class, new Intent(app(), SelectQesKActivity.class));
        RecyclerView questions = select.findViewById(R.id.rv_selectques);
        click(select.findViewById(R.id.btn_commit));
        // Committing before any question is picked only shows a toast.
        assertEquals("请先选择问题", ShadowToast.getTextOfLatestToast());
        click(ImSession.row(questions, 0).findViewById(R.id.ll_isShelect));
        click(select.findViewById(R.id.btn_commit));
        Intent picked = shadowOf(select).getResultIntent();
        assertEquals("1", picked.getStringExtra("quesid"));
        assertEquals("国贸中心在哪个区？", picked.getStringExtra("que"));

        SelectQesKActivity again = start(SelectQesKActivity.class, new Intent(app(), SelectQesKActivity.class));
        click(ImSession.row((RecyclerView) again.findViewById(R.id.rv_selectques), 0).findViewById(R.id.iv_delete_ques));
        // Here the negative button confirms, and question row 1 is removed.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)); // 确定
        assertNull(BackendStandIn.find("live_questions", "id", 1));
    }

    @Test
    public void reopenedBankReturnsThePickedQuestionsWorth() { // LV-08, as SendNormalMoneyActivity reopens it with the question picked before
        ImSession.loginAs(1002);
        SharePrefUtil.saveString(app(), "liveid", "1");
        // Gson's parser accepts the unquoted keys and single-quoted strings. The row gives
        // question 2 a worth of '8'.
        BackendStandIn.table("live_questions").add(new JsonParser().parse("{id:2,live_id:'1',question:'国贸中心有几层？',answer1:'38',answer2:'40',"
                + "right_answer:2,answer_num:2,times:1,worth:'8',hasChose:'0'}"));
        SelectQesKActivity select = start(SelectQesKActivity.class, new Intent(app(), SelectQesKActivity.class).putExtra("quesid", "2"));
        // Commits without tapping a row; the quesid extra alone selects question 2, so its text
        // and worth come back.
        click(select.findViewById(R.id.btn_commit));
        Intent picked = shadowOf(select).getResultIntent();
        assertEquals("国贸中心有几层？", picked.getStringExtra("que"));
        assertEquals("8", picked.getStringExtra("worth"));
    }
}
