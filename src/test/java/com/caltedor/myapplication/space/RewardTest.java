/*
 * Tests the incentive (激励) tab of the space-management container for user 1001 and each rule
 * screen it opens. openRewards logs in, switches to the tab and checks that commissions were
 * fetched for buildings 101 and 102. openFromRow taps a control in a row, checks which activity
 * the next intent targets and starts it. Each rule screen saves through enter, and results are
 * read straight from the incentives table via incentive. The copy tests check that only the rules
 * still ticked reach the target building.
 */
package com.caltedor.myapplication.space;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.kongjian.CommissionActivity;
import com.caltedor.myapplication.ui.me.kongjian.ContainerActivity;
import com.caltedor.myapplication.ui.me.kongjian.CopyRewardActivity;
import com.caltedor.myapplication.ui.me.kongjian.DealActivity;
import com.caltedor.myapplication.ui.me.kongjian.DescribeActivity;
import com.caltedor.myapplication.ui.me.kongjian.PersonalActivity;
import com.caltedor.myapplication.ui.me.kongjian.TakeLookActivity;
import com.caltedor.myapplication.ui.me.kongjian.fragment.RewardFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

/** RS-14 incentives per building (激励 tab), RS-15..19 setting each rule, RS-20 copying them. */
public class RewardTest extends SpaceBase {

    /**
     * This is the container opened by openRewards. openFromRow and rewards read from it, so
     * openRewards must run first in every test.
     */
    ContainerActivity list;

    /** Taps a view of the incentive row at pos and starts the screen it opens. */
    <T extends Activity> T openFromRow(int pos, int view, Class<T> screen) {
        // row scrolls the item into view first, so a row pushed below a loaded picture can still
        // be found.
        click(row(rewards(), pos).findViewById(view));
        Intent i = next(list);
        // Checking the target class before starting gives a clear failure when a tap opens the
        // wrong screen.
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return start(screen, i);
    }

    /**
     * Returns the rv_item list of the attached RewardFragment. If several are attached, the last
     * one wins. If none is attached it returns null, and row then fails.
     */
    RecyclerView rewards() {
        RecyclerView rows = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments())
            if (f instanceof RewardFragment) rows = f.getView().findViewById(R.id.rv_item);
        return rows;
    }

    static JsonObject incentive(int building) {
        return BackendStandIn.find("incentives", "building_id", building);
    }

    void openRewards() {
        loginAs(1001);
        list = SpaceManageTest.open(1);
        click(list.findViewById(R.id.tv_jiangli));
        // Both buildings of the container are requested in one comma-joined building_id parameter.
        assertEquals("101,102", last("/api/v4/dev/commisson-list").get("building_id"));
        String s = text(list);
        assertTrue(s, s.contains("季度冠军额外奖励2000元"));
        // Row 1 belongs to building 102, which starts without a base commission.
        // setsOtherRulesOfUnsetBuilding relies on this.
        assertTrue(screenText(row(rewards(), 1)).contains("请设置基本佣金"));
    }

    /**
     * Types into the given field and confirms with tv_yes, the save control that every rule screen
     * used here shares.
     */
    static void enter(Activity a, int field, String value) {
        ((EditText) a.findViewById(field)).setText(value);
        click(a.findViewById(R.id.tv_yes));
    }

    @Test
    public void setsCommissionByPercent() {
        openRewards();
        CommissionActivity c = openFromRow(0, R.id.rl_yongjin, CommissionActivity.class);
        // Building 101's stored commission of 1 is pre-filled.
        assertEquals("1", ((EditText) c.findViewById(R.id.ed_text)).getText().toString());
        click(c.findViewById(R.id.tv_2)); // 按%
        // Zero is refused with a toast and the screen stays open, so the next entry can go into
        // the same activity.
        enter(c, R.id.ed_text, "0");
        assertEquals("请填写正确的数量", toast());
        enter(c, R.id.ed_text, "3");
        assertTrue(c.isFinishing());
        assertEquals("3", incentive(101).get("commission").getAsString());
        // Choosing tv_2 before saving stores commission_type 2.
        assertEquals("2", incentive(101).get("commission_type").getAsString());
    }

    @Test
    public void setsOtherRulesOfUnsetBuilding() {
        openRewards();
        // Every rule screen here is opened from row 1, so each save lands on building 102's
        // incentive record.
        PersonalActivity p = openFromRow(1, R.id.rl_jiangli, PersonalActivity.class);
        click(p.findViewById(R.id.tv_mi)); // 元/㎡
        enter(p, R.id.ed_text, "20");
        DealActivity d = openFromRow(1, R.id.rl_rending, DealActivity.class);
        // Picks the third deal option, stored as deal_type 3. tv_yes saves it without any typed
        // value.
        click(d.findViewById(R.id.tv_3));
        click(d.findViewById(R.id.tv_yes));
        DescribeActivity m = openFromRow(1, R.id.tv_tianjia, DescribeActivity.class);
        enter(m, R.id.edt_content, "签约送家具");
        TakeLookActivity t = openFromRow(1, R.id.rl_red_bao, TakeLookActivity.class);
        enter(t, R.id.ed_text, "88");

        JsonObject i = incentive(102);
        assertEquals("20", i.get("personal_reward").getAsString());
        // personal_reward_type 3 comes from the 元/㎡ option tapped above.
        assertEquals("3", i.get("personal_reward_type").getAsString());
        assertEquals("3", i.get("deal_type").getAsString());
        assertEquals("签约送家具", i.get("supplementary_rewards").getAsString());
        assertEquals("88", i.get("red_envelopes").getAsString());
        assertTrue(p.isFinishing() && d.isFinishing() && m.isFinishing() && t.isFinishing());
    }

    @Test
    public void copiesChosenRulesToOtherBuilding() {
        openRewards();
        // Row 0 is building 101, whose rules are the source of the copy.
        CopyRewardActivity c = openFromRow(0, R.id.tv_tiaozhuan, CopyRewardActivity.class);
        // The summary shows building 101's commission of one month.
        assertEquals("基本佣金：1个月", ((android.widget.TextView) c.findViewById(R.id.tv_2)).getText().toString());
        // rl_2 and rl_4 tick two rules. The asserts below show these are the commission and the
        // red envelopes, while the personal reward is left out.
        click(c.findViewById(R.id.rl_2));
        click(c.findViewById(R.id.rl_4));
        RecyclerView others = c.findViewById(R.id.rv_buliding);
        // Only one target building is offered, and the copy request below shows it is 102.
        assertEquals(1, others.getAdapter().getItemCount());
        click(others.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_img));
        click(c.findViewById(R.id.tv_yes));
        assertEquals("102", last("/api/v4/dev/copy-commisson").get("building_id"));
        assertEquals("1", incentive(102).get("commission").getAsString());
        assertEquals("50", incentive(102).get("red_envelopes").getAsString());
        // A rule that was not ticked is not copied, so 102 still has no personal reward.
        assertFalse(incentive(102).has("personal_reward"));
        assertTrue(c.isFinishing());
    }

    @Test
    public void copyAfterFailedApplySendsOnlyRulesStillChosen() {
        openRewards();
        CopyRewardActivity c = openFromRow(0, R.id.tv_tiaozhuan, CopyRewardActivity.class);
        // The first confirm has no target and is refused. The ticks must survive that refusal:
        // rl_4 is then tapped again to untick the red envelopes, so only the commission may be
        // copied.
        click(c.findViewById(R.id.rl_2));
        click(c.findViewById(R.id.rl_4));
        click(c.findViewById(R.id.tv_yes)); // no building chosen yet
        assertEquals("请选择要复制到的楼盘", toast());
        click(c.findViewById(R.id.rl_4));
        RecyclerView others = c.findViewById(R.id.rv_buliding);
        click(others.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_img));
        click(c.findViewById(R.id.tv_yes));
        assertEquals("1", incentive(102).get("commission").getAsString());
        assertFalse(incentive(102).has("red_envelopes"));
    }

    @Test
    public void personalRewardKeepsValueOnEmptyAmount() {
        // An empty amount is refused, and building 101 keeps its stored personal reward of 500.
        openRewards();
        PersonalActivity p = openFromRow(0, R.id.rl_jiangli, PersonalActivity.class);
        enter(p, R.id.ed_text, "");
        assertEquals("请填写正确的数量", toast());
        assertEquals("500", incentive(101).get("personal_reward").getAsString());
    }

    @Test
    public void typesBeforeThePointOfATwoDecimalAmount() {
        openRewards();
        PersonalActivity p = openFromRow(1, R.id.rl_jiangli, PersonalActivity.class);
        EditText amount = p.findViewById(R.id.ed_text);
        // The field must accept a digit inserted before an amount that already has two decimals,
        // turning 1.25 into 21.25.
        amount.setText("1.25");
        amount.getText().insert(0, "2");
        assertEquals("21.25", amount.getText().toString());
    }
}
