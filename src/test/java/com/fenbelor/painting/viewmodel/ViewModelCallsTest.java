/*
 * Calls view-model methods directly, on view models taken from a started MainActivity the way the
 * app takes them. The tests check that the coin call fills its LiveData with the latest points
 * record. They check that the nickname call updates the server, toasts and clears the is_new flag.
 * They also check that coin failures, from a missing uid or a stopped server, only toast and leave
 * the LiveData unset.
 */
package com.fenbelor.painting.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SPUtils;
import com.fenbelor.painting.BackendTest;
import com.fenbelor.painting.main.model.MainViewModel;
import com.fenbelor.painting.main.ui.activity.MainActivity;
import com.fenbelor.painting.mine.model.CoinData;
import com.fenbelor.painting.mine.model.MineViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** J17: the view-model calls no screen reaches, on view models got as the app gets them (Hilt, MainActivity). */
public class ViewModelCallsTest extends BackendTest {

    /**
     * Kept so that both view models come from the same activity's store.
     */
    private MainActivity main;

    private MineViewModel mine(String phone) throws Exception {
        logIn(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A provider on the activity returns the activity-scoped instance, the same one its
        // observers watch.
        return new ViewModelProvider(main).get(MineViewModel.class);
    }

    @Test
    public void coinAndNicknameCallsReachTheirDataSources() throws Exception {
        MineViewModel mine = mine("13800000002");
        String uid = server.uidOf("13800000002");
        post("sign/index", uid);  // the latest points record is now the sign-in
        mine.GetCoin();
        await(() -> mine.getCoinDataSource().getValue() != null);
        // getLists returns a single record, checked here against the sign-in that was just posted.
        CoinData.ListsData last = mine.getCoinDataSource().getValue().getLists();
        assertEquals("每日签到", last.getType());
        assertEquals("+5", last.getCoin());

        // Set to true first, so the later check shows that the nickname call cleared it.
        SPUtils.getInstance().put("is_new", true);
        MainViewModel vm = new ViewModelProvider(main).get(MainViewModel.class);
        vm.SetNickname("小画家");
        awaitToast("设置成功");                           // MainActivity's observer
        assertFalse(SPUtils.getInstance().getBoolean("is_new", true));
        JSONObject info = post("user/getUserInfo", uid);
        assertEquals("小画家", info.getJSONObject("data").getJSONObject("data").getString("nickname"));
    }

    @Test
    public void coinFailuresToastAndPostNothing() throws Exception {
        MineViewModel mine = mine("13800000003");
        // a non-200 envelope: its message is toasted
        SPUtils.getInstance().remove("uid");
        mine.GetCoin();
        awaitToast("请先登录");
        // no reply at all: the transport error is toasted
        server.stop();
        mine.GetCoin();
        awaitToast("网络连接失败，请检查网络");
        // Neither failure posts a value to the coin LiveData.
        assertNull(mine.getCoinDataSource().getValue());
    }
}
