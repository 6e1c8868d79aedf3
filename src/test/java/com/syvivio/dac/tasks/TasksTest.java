/*
 * Tests the DAC task screens of d1001 against the seeded backend: the task hub with its daily and
 * given pages, task creation and its member picker, and a task's details with its stream. Screens
 * are opened through ARouter routes and taken with started(), and edits are checked through direct
 * API calls made as alice via tasks() and task(). The creation form's member picker is answered by
 * handing a result intent to the waiting screen instead of running the picker.
 */
package com.syvivio.dac.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.dac.DacUserTest;
import com.syvivio.dac.R;
import com.syvivio.dac.activity.CreateTaskActivity;
import com.syvivio.dac.activity.DacTaskActivity;
import com.syvivio.dac.activity.SelectDacMemberActivity;
import com.syvivio.dac.activity.TaskDetailsActivity;
import com.syvivio.dac.fragment.StreamFragment;
import com.syvivio.dac.fragment.TaskCommunityFragment;
import com.syvivio.dac.fragment.TaskDailyFragment;
import com.syvivio.libcommon.model.bean.DacMemberInfo;
import com.syvivio.libcommon.model.event.CreateTaskEvent;
import com.syvivio.libcommon.model.resp.DacStreamResp;
import com.syvivio.libcommon.model.resp.DacTaskResp;
import com.syvivio.libcommon.model.resp.TaskDetailsResp;
import com.syvivio.libcommon.model.resq.CreateTaskReq;
import com.syvivio.libcommon.utils.EventBusManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import top.defaults.view.PickerView;

/** The tasks of DAC d1001 (custodians alice and bob; its daily tasks; t1 given to bob and carol by alice). */
public class TasksTest extends DacUserTest {

    /**
     * Opens the hub as a custodian of d1001 with symbol ONE and returns the activity started for
     * that route.
     */
    private static DacTaskActivity hub() {
        ARouter.getInstance().build("/moduleDac/DacTaskActivity").withString("dacId", "d1001").withInt("isCustodian", 1).withString("symbol", "ONE").navigation();
        return started(DacTaskActivity.class);
    }

    /**
     * Fetches up to 100 tasks of the given type as alice, so an edit is checked against the
     * server's copy rather than the screen.
     */
    private static List<DacTaskResp.TasksBean> tasks(String type) {
        return api().dacTask("alice", "d1001", type, 0, 100).blockingFirst().getData().getTasks();
    }

    /**
     * Fetches one task's details as alice; used after bob's actions to read the stored state.
     */
    private static TaskDetailsResp task(String taskId) {
        return api().taskDetails("alice", taskId, "d1001").blockingFirst().getData();
    }

    /** A custodian manages the daily tasks and, on the given ones' page, creates a task. */
    @Test
    public void hubOffersManagingAndCreating() {
        login("alice");
        DacTaskActivity hub = hub();
        // tv_right's label and action follow the current page: manage on the daily page, create on
        // the given page.
        TextView right = hub.findViewById(R.id.tv_right);
        assertEquals("管理", right.getText().toString());
        ((ViewPager) hub.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertEquals("创建", right.getText().toString());
        // On the given page the button starts the create form and passes the symbol on.
        click(right);
        Intent create = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateTaskActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("ONE", create.getStringExtra("symbol"));
    }

    /** A custodian changes one daily task's reward and turns another off. */
    @Test
    public void custodianConfiguresDailyTasks() {
        login("alice");
        DacTaskActivity hub = hub();
        TextView right = hub.findViewById(R.id.tv_right);
        RecyclerView daily = fragment(hub, TaskDailyFragment.class).getView().findViewById(R.id.recycler_view);
        // Waits until all 8 daily tasks are listed before entering manage mode.
        await(() -> daily.getAdapter().getItemCount() == 8);

        // The first tap enters manage mode so rows accept edits; the second saves, and the label
        // returns to its manage text once saving is done.
        click(right);
        ((EditText) inRow(daily, 0, R.id.ed_reward)).setText("20");
        ((Switch) inRow(daily, 1, R.id.switch_view)).setChecked(false);
        click(right);
        await(() -> "管理".equals(right.getText().toString()));
        // Row 0 now carries reward 20 and row 1, switched off, status 3; row 2, left alone, is
        // asserted to hold limit 10.
        assertEquals("20", tasks("daily").get(0).getRewardValue());
        assertEquals(3, tasks("daily").get(1).getStatus());
        assertEquals("10", tasks("daily").get(2).getLimit());
    }

    /** The given tasks load, and load again when a task is created. */
    @Test
    public void givenTasksReloadWhenOneIsCreated() {
        login("alice");
        RecyclerView given = fragment(hub(), TaskCommunityFragment.class).getView().findViewById(R.id.recycler_view);
        // One given task is seeded; the new task is made straight through the API, so only the
        // posted CreateTaskEvent can bring the list to 2.
        await(() -> given.getAdapter().getItemCount() == 1);
        api().createTask(CreateTaskReq.builder().title("写周报").dacId("d1001").executors(Arrays.asList("carol")).rewardValue(5).build()).blockingFirst();
        EventBusManager.postEvent(new CreateTaskEvent());
        await(() -> given.getAdapter().getItemCount() == 2);
    }

    /** With title, description, reward and expiration but no assignee (none picked, or the last one removed), nothing can be created; with one, it is. */
    @Test
    public void createsTaskOnlyWithAnAssignee() {
        login("alice");
        ARouter.getInstance().build("/moduleDac/CreateTaskActivity").withString("dacId", "d1001").withString("symbol", "ONE").navigation();
        CreateTaskActivity create = started(CreateTaskActivity.class);
        ((EditText) create.findViewById(R.id.ed_title)).setText("写周报");
        ((EditText) create.findViewById(R.id.ed_desc)).setText("每周五之前");
        ((EditText) create.findViewById(R.id.ed_reward)).setText("50");
        // The expiration picker's year column is set to position 3 and confirmed; with every field
        // but the assignee filled, submit stays disabled.
        click(create.findViewById(R.id.rl_expiration));
        ((PickerView) inDialog(R.id.picker_view_year)).setSelectedItemPosition(3);
        click(inDialog(R.id.tv_confirm));
        View submit = create.findViewById(R.id.tv_right);
        assertFalse(submit.isEnabled());

        RecyclerView assignees = create.findViewById(R.id.recycler_view);
        DacMemberInfo carol = DacMemberInfo.builder().userId("carol").nickName("Carol").build();
        // The result the member picker would give: a count under num and the picked members under
        // data, sent below with the 200 code that picker sets.
        Intent picked = new Intent().putExtra("num", 1).putExtra("data", new ArrayList<>(Arrays.asList(carol)));
        // Row 0 is tapped three times: first it starts the picker and the answer adds Carol,
        // enabling submit; then the tap removes her, the count drops to 0 and submit turns off;
        // then the picker is started and answered again.
        click(row(assignees, 0));
        answer(create, 200, picked);
        assertTrue(submit.isEnabled());
        click(row(assignees, 0));
        assertFalse(submit.isEnabled());
        assertEquals("0", ((TextView) create.findViewById(R.id.tv_select_num)).getText().toString());
        click(row(assignees, 0));
        answer(create, 200, picked);
        click(submit);
        // Waits for the form to close, then finds the task as the first of the given list, with
        // carol's account as executor.
        await(create::isFinishing);
        DacTaskResp.TasksBean task = tasks("given").get(0);
        assertEquals("写周报", task.getTitle());
        assertEquals("carol", task.getExecutors().get(0).getName());
    }

    /** Members picked before a search and after it all go back. */
    @Test
    public void picksMembersAcrossSearches() {
        login("alice");
        ARouter.getInstance().build("/moduleDac/SelectDacMemberActivity").withString("dacId", "d1001").withObject("selectData", new ArrayList<>()).navigation();
        SelectDacMemberActivity select = started(SelectDacMemberActivity.class);
        RecyclerView members = select.findViewById(R.id.recycler_view);
        // All 3 members of d1001 are listed before searching.
        await(() -> members.getAdapter().getItemCount() == 3);
        EditText search = select.findViewById(R.id.ed_search);
        // Each search narrows the list so the wanted member is row 0: bo finds bob, car finds
        // carol; the first pick must survive the second search.
        for (String name : new String[]{"bo", "car"}) {
            search.setText(name);
            click(row(members, 0));
        }
        click(select.findViewById(R.id.tv_right));
        // Confirming returns code 200 with the picks under data, in the order they were made.
        assertEquals(200, shadowOf(select).getResultCode());
        List<DacMemberInfo> picked = (List<DacMemberInfo>) shadowOf(select).getResultIntent().getSerializableExtra("data");
        assertEquals("bob", picked.get(0).getUserId());
        assertEquals("carol", picked.get(1).getUserId());
    }

    /**
     * Opens a task's details in d1001 and returns the started activity.
     */
    private static TaskDetailsActivity detail(String taskId) {
        ARouter.getInstance().build("/moduleDac/TaskDetailsActivity").withString("dacId", "d1001").withString("taskId", taskId).navigation();
        return started(TaskDetailsActivity.class);
    }

    /** An executor marks his part done, then cancels the task as a custodian; the stream tells both. */
    @Test
    public void executorMarksDoneThenCancels() {
        login("bob");
        TaskDetailsActivity detail = detail("t1");
        TextView title = detail.findViewById(R.id.tv_title);
        // Waits for the details to load; bob, an executor of t1, finds the mark button enabled.
        await(() -> "整理社区公约".equals(title.getText().toString()));
        View mark = detail.findViewById(R.id.iv_mark);
        assertTrue(mark.isEnabled());
        click(mark);
        tapInDialog("确定");
        // After the confirmed mark the button disables and the server shows bob's executor entry
        // at status 2.
        await(() -> !mark.isEnabled());
        assertEquals(2, (int) task("t1").getExecutors().get(0).getStatus());

        // tv_right cancels the task; once confirmed it hides and the task's status becomes 3.
        click(detail.findViewById(R.id.tv_right));
        tapInDialog("确定");
        await(() -> detail.findViewById(R.id.tv_right).getVisibility() == View.GONE);
        assertEquals(3, (int) task("t1").getStatus());
        RecyclerView stream = detail.findViewById(R.id.recyclerView);
        // Both actions add a stream entry, making 2, and row 0 holds the completion notice with
        // bob's nickname.
        await(() -> stream.getAdapter().getItemCount() == 2);
        assertEquals("Bob 完成了任务", ((TextView) inRow(stream, 0, R.id.tv_content)).getText().toString());
    }

    /** A task's stream takes a text, a picture and a video from the camera. */
    @Test
    public void streamTakesTextPictureAndVideo() throws IOException {
        login("bob");
        TaskDetailsActivity detail = detail("t1");
        // The stream's input and list both live in StreamFragment's view.
        View input = fragment(detail, StreamFragment.class).getView();
        RecyclerView stream = input.findViewById(R.id.recyclerView);
        ((EditText) input.findViewById(R.id.ed_content)).setText("我来做");
        // Sending text adds the first entry; each later step waits for the count to grow by one,
        // so entries keep their order.
        click(input.findViewById(R.id.tv_send));
        await(() -> stream.getAdapter().getItemCount() == 1);
        click(input.findViewById(R.id.iv_picture));
        // The picture button's answer, the file s.png, ends up stored as a URL on the test
        // backend.
        answer(detail, Activity.RESULT_OK, picked("s.png"));
        await(() -> stream.getAdapter().getItemCount() == 2);
        click(input.findViewById(R.id.iv_photograph));
        // The camera button's answer is a video file; its stored URL keeps the file name s.mp4.
        answer(detail, Activity.RESULT_OK, video("s.mp4"));
        await(() -> stream.getAdapter().getItemCount() == 3);

        List<DacStreamResp.DataBean> items = ((com.syvivio.dac.adapter.StreamAdapter) stream.getAdapter()).getData();
        assertEquals("我来做", items.get(0).getDescription());
        assertTrue(items.get(1).getImages().startsWith(backend.url()));
        assertTrue(items.get(2).getVideo().endsWith("/s.mp4"));
    }
}
