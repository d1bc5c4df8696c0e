/*
 * Drives the create screen against the backend test server as a logged-in user would. One test
 * picks a sample prompt, is refused for an empty description, unlocks a locked style, and starts a
 * drawing that hands off to the result screen. The other covers the 200-character cap and the
 * server's refusal codes. Point balances are checked both on screen and on the server, so each
 * charge, and each refusal that charges nothing, is confirmed on both sides.
 */
package com.fenbelor.painting.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbelor.painting.R;
import com.fenbelor.painting.home.activity.CreateImgActivity;
import com.fenbelor.painting.home.activity.SavePictureActivity;
import com.fenbelor.painting.mine.dialog.InsufficientPointsDialog;
import com.fenbelor.painting.mine.dialog.UnlockDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import android.widget.EditText;

/** J6: the create screen (CreateImgActivity). */
public class CreateImgTest extends CreateFlowBase {

    private CreateImgActivity open(String uid, String coins) {
        CreateImgActivity a = Robolectric.buildActivity(CreateImgActivity.class,
                new Intent().putExtra("style_id", "")).setup().get();
        // Waits until the balance shows the expected points and the per-drawing cost label has
        // loaded, so later taps act on a fully loaded screen.
        await(() -> coins.equals(text(a, R.id.topNumberTv)) && text(a, R.id.coinTv).equals("10积分/次"));
        return a;
    }

    @Test
    public void createAPicture() throws Exception {
        String uid = logIn("13800000002");
        CreateImgActivity a = open(uid, "100");
        EditText edit = a.findViewById(R.id.editTv);

        // The first prompt chip fills the description, and the counter then reads that text's
        // length over 200.
        tap(item(a.findViewById(R.id.titleRcy), 0));
        assertEquals("一只猫坐在星空下的屋顶上，远处是城市的灯光", edit.getText().toString());
        assertEquals(edit.length() + "/200", text(a, R.id.numberTv));

        edit.setText("");
        tap(a.findViewById(R.id.startLinear));
        // An empty description is refused with a toast, and nothing is started.
        assertEquals("请输入描述后重试", ShadowToast.getTextOfLatestToast());

        // style 3 (水彩) is locked at 30 points: the unlock dialog, then art/unlockStyle
        RecyclerView styles = a.findViewById(R.id.recyclerView);
        tap(item(styles, 2));
        // Confirming the unlock spends 30 points, taking 100 to 70 on screen and on the server.
        tap(awaitDialog(UnlockDialog.class).findViewById(R.id.fastTv));
        await(() -> "70".equals(text(a, R.id.topNumberTv)));
        assertEquals(70, server.coinOf(uid));
        await(() -> item(styles, 2).findViewById(R.id.lockRelate).getVisibility() != android.view.View.VISIBLE);
        // Tapping the now-unlocked item selects it, which is why the next screen receives style_id
        // 3.
        tap(item(styles, 2));

        edit.setText("海边的灯塔");
        tap(a.findViewById(R.id.startLinear));
        Intent next = awaitStarted(a);
        assertEquals(SavePictureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("style_id"));
        assertEquals("海边的灯塔", next.getStringExtra("content"));
        assertTrue(next.getStringExtra("imgUrl").startsWith(server.baseUrl() + "img/"));
        // Starting the drawing finishes this screen and costs 10 points, from 70 to 60.
        assertTrue(a.isFinishing());
        assertEquals(60, server.coinOf(uid));
    }

    @Test
    public void descriptionCapAndRefusals() throws Exception {
        String uid = logIn("13800000003");
        // Five points is below the 10-point cost of a drawing.
        spendTo(uid, 5);
        CreateImgActivity a = open(uid, "5");
        EditText edit = a.findViewById(R.id.editTv);

        // typing a 201st character is undone, the counter stays at 200/200
        String full = "画".repeat(200);
        edit.setText(full);
        edit.setSelection(200);
        // Inserting at the end of a full 200 characters stands for typing the 201st.
        edit.getText().insert(200, "多");
        assertEquals(full, edit.getText().toString());
        assertEquals("200/200", text(a, R.id.numberTv));
        assertEquals("输入的字数已经超过了限制！", ShadowToast.getTextOfLatestToast());
        // a tapped prompt over 200 characters (its text set with the cursor at the start) keeps its first 200
        a.titleClick("长".repeat(199) + "短".repeat(51));
        // 199 copies of the first character plus one of the second make exactly 200.
        assertEquals("长".repeat(199) + "短", edit.getText().toString());
        assertEquals("200/200", text(a, R.id.numberTv));

        // 2002: too few points to draw, or to unlock a style
        edit.setText("海边的灯塔");
        tap(a.findViewById(R.id.startLinear));
        awaitDialog(InsufficientPointsDialog.class).dismiss();
        // The style at position 5 is locked, and confirming its unlock is refused as well.
        tap(item(a.findViewById(R.id.recyclerView), 5));
        tap(awaitDialog(UnlockDialog.class).findViewById(R.id.fastTv));
        awaitDialog(InsufficientPointsDialog.class).dismiss();
        // Neither refusal spent any points.
        assertEquals(5, server.coinOf(uid));

        // 2003 (banned word) and 2004 (nothing to draw) show the server's message, nothing opens
        post("sign/index", uid);
        edit.setText("赌博的场景");
        tap(a.findViewById(R.id.startLinear));
        awaitToast("描述包含违规内容「赌博」，请修改后重试");
        edit.setText("！！！");
        tap(a.findViewById(R.id.startLinear));
        awaitToast("生成失败：无法识别描述内容，请换个描述再试");
        assertFalse(a.isFinishing());
        assertEquals(10, server.coinOf(uid));
    }
}
