/*
 * Checks BoostListFragment's paging through two small subclasses. Names answers the first load
 * according to the "mode" string in its Bundle parameter and answers any later load with one more
 * name. TopNames loads more at the top and posts its first page instead of returning it at once.
 * The open helper builds the intent with BoostListFragment.Companion.createIntent, starts a
 * BaseContentActivity with it, idles the main looper and reads the text of each attached row.
 * Names.loadMores is static, so open resets it before every screen.
 */
package com.tencent.wework.common.list.easy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.list.BaseContentActivity;
import com.tencent.wework.common.list.LoadMoreDirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.EasyCell;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoostListFragmentTest {

    /**
     * A list of names: the first page by the "mode" of its parameter, then one more page.
     */
    public static class Names extends BoostListFragment<Bundle, List<String>> {
        /**
         * Counts loadData calls, meaning load-more requests, across all instances. It is static,
         * so open resets it to 0 before each screen.
         */
        static int loadMores;

        @Override
        public void loadDataWithCallback(Bundle param, Function1<? super List<String>, Unit> success,
                Function2<? super Integer, Object, Unit> failed) {
            String mode = param.getString("mode");
            // A mode of "error" fails with code 500, "empty" succeeds with an empty list, and any
            // other mode succeeds with two names.
            if ("error".equals(mode)) {
                failed.invoke(500, "server down");
            } else {
                success.invoke("empty".equals(mode) ? Collections.emptyList() : Arrays.asList("Zhang San", "Li Si"));
            }
        }

        @Override
        public void loadData(Bundle param, Object offset, Function1<? super List<String>, Unit> success,
                Function2<? super Integer, Object, Unit> failed) {
            loadMores++;
            // Every load-more answers with the same single name and never fails.
            success.invoke(Arrays.asList("Wang Wu"));
        }

        @Override
        public void createCells(List<String> data, boolean fromLoadMore, Function1<? super List<? extends EasyCell<?>>, Unit> callback) {
            List<EasyCell<?>> cells = new ArrayList<>();
            for (String name : data) {
                // Each name becomes one EasyCell, and rows() reads that name back from the row
                // view.
                cells.add(new EasyCell<>(name));
            }
            callback.invoke(cells);
        }

        @Override
        public boolean checkNoMore(List<String> data, boolean fromLoadMore, LoadMoreDirection scrollDirection) {
            // Reports the end only after a load-more page. The first page never ends the list, so
            // exactly one extra page is requested and the "No more" footer follows it.
            return fromLoadMore;
        }
    }

    /**
     * Thirty names, answered after the list is first laid out, then one more page at the top.
     */
    public static class TopNames extends Names {
        @Override
        public LoadMoreDirection getLoadMoreDirection() {
            return LoadMoreDirection.TOP;
        }

        @Override
        public void loadDataWithCallback(Bundle param, Function1<? super List<String>, Unit> success,
                Function2<? super Integer, Object, Unit> failed) {
            List<String> page = new ArrayList<>();
            // The page holds thirty names, from "Name 30" down to "Name 1".
            for (int i = 30; i > 0; i--) {
                page.add("Name " + i);
            }
            // Posting to the main looper delays the answer until the looper next runs, which comes
            // after the list's first layout.
            new Handler(Looper.getMainLooper()).post(() -> success.invoke(page));
        }
    }

    private List<String> open(String mode) {
        return open(mode, Names.class);
    }

    /**
     * The RecyclerView of the most recent open, kept for rows() to read.
     */
    private RecyclerView recycler;

    private List<String> open(String mode, Class<? extends Names> names) {
        Names.loadMores = 0;
        Bundle param = new Bundle();
        param.putString("mode", mode);
        // The caller is only built, not set up, because it serves solely as the context for
        // createIntent.
        Activity caller = Robolectric.buildActivity(BaseContentActivity.class).get();
        Intent intent = BoostListFragment.Companion.createIntent(caller, param, JvmClassMappingKt.getKotlinClass(names), false);
        // The fragment's content is the first child of android.R.id.content, and that child is
        // taken as the RecyclerView.
        ViewGroup list = Robolectric.buildActivity(BaseContentActivity.class, intent).setup().get().findViewById(android.R.id.content);
        shadowOf(getMainLooper()).idle();
        recycler = (RecyclerView) list.getChildAt(0);
        return rows();
    }

    /**
     * Reads only the children the RecyclerView has attached, meaning laid-out rows, not every item
     * in the adapter.
     */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(((TextView) recycler.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void loadsTheFirstPageThenMoreAtTheEnd() {
        // The two first-page names come first, then the one load-more name, then the footer,
        // because checkNoMore returned true for the load-more page.
        assertEquals(Arrays.asList("Zhang San", "Li Si", "Wang Wu", "No more"), open("names"));
    }

    @Test
    public void aTopListLoadsMoreAtTheTop() {
        open("names", TopNames.class);
        // With thirty rows a top list shows its last row, position 29, after the first page, and
        // no load-more has run yet.
        assertEquals(29, ((LinearLayoutManager) recycler.getLayoutManager()).findLastVisibleItemPosition());
        assertEquals(0, Names.loadMores);
        // Scrolling to the top triggers the load-more. The footer, the new name and then "Name 30"
        // must lead the rows.
        recycler.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("No more", "Wang Wu", "Name 30"), rows().subList(0, 3));
    }

    @Test
    public void showsTheErrorOrTheEmptyView() {
        // A failed load shows only the error text, and an empty first page shows only the empty
        // text.
        assertEquals(Arrays.asList("Failed to load"), open("error"));
        assertEquals(Arrays.asList("Nothing here yet"), open("empty"));
    }
}
