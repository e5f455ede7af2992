/*
 * Tests how the people record list copes with expired sessions and with paging. After login,
 * server.forgetSessions() drops the session, so the screen's first request must log in again with
 * the stored user and then repeat. When that re-login is refused because the stored password was
 * overwritten, a toast shows and the list holds only the empty view until a reset or a rebind asks
 * again. The last test pages through the whole list ten rows at a time, then checks that scrolling
 * again past the end sends no further requests.
 */
package com.renvivan.starlightservice.ui.iorecord;

import android.content.Intent;
import android.os.Looper;

import com.renvivan.starlightservice.AppTest;
import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.entity.PeoplePageEntity;
import com.renvivan.starlightservice.http.HttpHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IORecordTest extends AppTest {

    /**
     * Opens the record screen for the people type.
     */
    private static IORecordActivity people() {
        return start(IORecordActivity.class, new Intent().putExtra("type", "人员"));
    }

    @Test
    public void expiredSessionLogsInAgainAndRepeatsTheRequest() {
        login();
        server.forgetSessions();
        IORecordActivity records = people();
        idleUntil(() -> records.rv_io_record.getAdapter().getItemCount() == 10);
        // The stored login still names admin after the silent re-login.
        assertEquals("admin", AppHolder.getInstance().getLoginEntity().data.userName);
    }

    @Test
    public void rejectedReLoginToastsShowsNothingAndLetsTheUserAskAgain() {
        login();
        // The real password is saved and then replaced with a wrong value so the automatic
        // re-login is refused; it is restored before each retry.
        String password = AppHolder.getInstance().getLoginEntity().data.userPassword;
        AppHolder.getInstance().getLoginEntity().data.userPassword = "STALE";
        server.forgetSessions();
        IORecordActivity records = people();
        idleUntil(() -> "星光社区服务端:账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // One more second of idle time gives any late retry or row a chance to appear; the list
        // must still hold only the empty view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the empty view alone", 1, records.rv_io_record.getAdapter().getItemCount());

        AppHolder.getInstance().getLoginEntity().data.userPassword = password;
        // Reset asks for the first page again, this time logging in with the restored password.
        click(records.findViewById(R.id.tv_reset));
        idleUntil(() -> records.rv_io_record.getAdapter().getItemCount() == 10);

        // a next page refused the same way is asked for again when the last row is bound again
        int toasts = ShadowToast.shownToastCount();
        AppHolder.getInstance().getLoginEntity().data.userPassword = "STALE";
        server.forgetSessions();
        // Row 9 is the last row of the first page, so scrolling to it asks for page two, which
        // fails re-login and toasts.
        records.rv_io_record.scrollToPosition(9);
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        AppHolder.getInstance().getLoginEntity().data.userPassword = password;
        // Rebinding row 9 asks for page two again, now with the right password, which brings the
        // list to 20 items.
        records.rv_io_record.getAdapter().notifyItemChanged(9);
        idleUntil(() -> records.rv_io_record.getAdapter().getItemCount() == 20);
    }

    @Test
    public void loadMorePagesUntilTheTotalThenStops() {
        login();
        PeoplePageEntity first = HttpHolder.service.peoplePage(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), "{\"start\":\"0\",\"count\":\"10\"}")).blockingFirst();
        // The total must exceed two pages and must not be a multiple of 10, so that the last page
        // is partial; 23 is an example.
        assertTrue(first.iTotalRecords > 20 && first.iTotalRecords % 10 != 0);
        IORecordActivity records = people();
        // For a total of 23, shown steps through 10, 20 and 30, and rows is capped at the total,
        // giving 10, 20 and 23. Each pass scrolls to the last row to ask for the next page, and
        // the bound of total plus 10 gives the final partial page its own pass.
        for (int shown = 10; shown < first.iTotalRecords + 10; shown += 10) {
            int rows = Math.min(shown, first.iTotalRecords);
            idleUntil(() -> records.rv_io_record.getAdapter().getItemCount() >= rows);
            records.rv_io_record.scrollToPosition(records.rv_io_record.getAdapter().getItemCount() - 1);
        }
        // After the last page, scrolling back to the top and then down to the last row rebinds it;
        // the request count must stay the same, meaning nothing is asked for beyond the total.
        int sent = server.requestCount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        records.rv_io_record.scrollToPosition(0);
        records.rv_io_record.scrollToPosition(first.iTotalRecords - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(sent, server.requestCount());
    }
}
