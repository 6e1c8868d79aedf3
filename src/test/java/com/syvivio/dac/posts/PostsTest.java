/*
 * Exercises a DAC's posts end to end in Robolectric against the seeded backend: the home feed, a
 * post's detail page, the comment thread, the video player, the composer and the picker for other
 * DACs. Each test logs in, navigates by ARouter route, and lets started() build the activity from
 * the queued intent. It then acts through views, popups and menus, and checks the outcome both in
 * adapters and on the server through api(). feed(), post() and compose() hold the shared steps,
 * and Likes records the event a like posts on the default EventBus.
 */
package com.syvivio.dac.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.dac.DacUserTest;
import com.syvivio.dac.R;
import com.syvivio.dac.activity.DacDetailsActivity;
import com.syvivio.dac.activity.PostCommentsDetailsActivity;
import com.syvivio.dac.activity.PostActivity;
import com.syvivio.dac.activity.PostDetailsActivity;
import com.syvivio.dac.activity.SelectDacsActivity;
import com.syvivio.dac.activity.VideoPlayActivity;
import com.syvivio.dac.popup.PostCommentPopup;
import com.syvivio.libcommon.model.bean.PostsInfo;
import com.syvivio.libcommon.model.event.ActiveEvent;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.CommentListResp;
import com.syvivio.libcommon.utils.SpUtils;
import com.lxj.xpopup.XPopup;
import com.syvivio.dac.adapter.DacPostAdapter;
import com.syvivio.libcommon.model.resp.PostDetailResp;
import com.syvivio.libcommon.model.resq.CommentReq;
import com.syvivio.libcommon.model.resq.PublishPostReq;
import com.syvivio.libcommon.widget.PostEmptyView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The post feed of a DAC's home page, against the seed: d1001 with p1 (alice) and p2 (bob). */
public class PostsTest extends DacUserTest {

    /**
     * The home page is opened with type 0; its list doesn't exist right after setup, so it is
     * looked up only once the condition finds it.
     */
    private static RecyclerView feed(String dacId) {
        ARouter.getInstance().build("/moduleDac/DacDetailsActivity").withInt("type", 0).withString("dacId", dacId).navigation();
        DacDetailsActivity home = started(DacDetailsActivity.class);
        await(() -> home.findViewById(R.id.recyclerView) != null);
        return home.findViewById(R.id.recyclerView);
    }

    /**
     * The server's current record of the post, read with a blocking call to the first emission.
     */
    private static PostDetailResp post(String postId) {
        return api().postDetail(postId).blockingFirst().getData();
    }

    /** A member likes a post, comments in the popup, deletes her post and opens a thread. */
    @Test
    public void memberLikesCommentsDeletesAndOpensThread() {
        login("alice");
        // Two comments are added on p2 through the API first, so the popup's comment becomes the
        // third (index 2, count 3).
        for (String text : new String[]{"一", "二"}) {
            api().informationComment(CommentReq.builder().upID("p2").dacId("d1001").type("post").content(text).userId("alice").build()).blockingFirst();
        }
        RecyclerView feed = feed("d1001");
        DacPostAdapter posts = (DacPostAdapter) feed.getAdapter();
        await(() -> posts.getItemCount() == 2);
        // In the seed p2 is newer, so it sits at row 0 and alice's p1 at row 1.
        assertEquals("p2", posts.getItem(0).getPostId());

        // The like shows both in the adapter item (isLike 1) and on the server (likes 1).
        click(inRow(feed, 0, R.id.iv_fabulos));
        await(() -> posts.getItem(0).getIsLike() == 1);
        assertEquals(1, (int) post("p2").getLikes());

        // The comment popup shows as a dialog, so its field and send button are found with
        // inDialog.
        click(inRow(feed, 0, R.id.iv_comment));
        ((EditText) inDialog(R.id.ed_text)).setText("同意");
        click(inDialog(R.id.tv_send));
        await(() -> posts.getItem(0).getComments() == 3);
        assertEquals("同意", posts.getItem(0).getCommentList().get(2).getContent());

        // Row 1 is alice's own p1; deleting it from the menu leaves one post on the server.
        click(inRow(feed, 1, R.id.iv_more));
        tapInDialog("删除");
        await(() -> posts.getItemCount() == 1);
        assertEquals(1, (int) api().dacPosts("d1001", 1, 10).blockingFirst().getData().getCount());

        // After the deletion p2 is row 0; its third comment row opens the thread, which receives
        // p2's id.
        RecyclerView comments = (RecyclerView) inRow(feed, 0, R.id.rv_comment);
        click(row(comments, 2));
        Intent thread = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostCommentsDetailsActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("p2", thread.getStringExtra("postId"));
    }

    /** A post's picture opens in the image viewer, its video in the player; the newer of two posts is on top. */
    @Test
    public void feedOpensPictureAndVideo() {
        login("alice");
        String picture = backend.url() + "oss/files/seed/one.png";
        // A text-only post and then a post with a picture and a video; the feed then counts the
        // two seed posts plus these two, with the later one on top.
        api().publishPost(PublishPostReq.builder().dacId("d1001").userId("alice").content("先").images("[]").build()).blockingFirst();
        api().publishPost(PublishPostReq.builder().dacId("d1001").userId("alice").content("看").images("[\"" + picture + "\"]")
                .video(backend.url() + "oss/files/v/a.mp4").videoThumbnail(picture).build()).blockingFirst();
        RecyclerView feed = feed("d1001");
        await(() -> feed.getAdapter().getItemCount() == 4);
        assertEquals("看", ((DacPostAdapter) feed.getAdapter()).getItem(0).getContent());

        // Tapping the first picture opens the viewer as a dialog; one image gives the indicator
        // "1/1".
        click(row((RecyclerView) inRow(feed, 0, R.id.recycler_view), 0));
        assertEquals("1/1", ((TextView) inDialog(R.id.tv_pager_indicator)).getText().toString());
        // The video thumbnail starts the player, passing the post's video URL as "videoUrl".
        click(inRow(feed, 0, R.id.iv_posts_video_thumb));
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(backend.url() + "oss/files/v/a.mp4", player.getStringExtra("videoUrl"));
    }

    /** Someone outside the DAC sees the empty view and loads nothing. */
    @Test
    public void nonMemberSeesEmptyFeed() {
        // Dave is outside d1001: the adapter shows PostEmptyView and holds no posts.
        login("dave");
        RecyclerView feed = feed("d1001");
        DacPostAdapter posts = (DacPostAdapter) feed.getAdapter();
        assertTrue(posts.getEmptyLayout().getChildAt(0) instanceof PostEmptyView);
        assertEquals(0, posts.getData().size());
    }

    public static class Likes {
        ActiveEvent event;

        @Subscribe
        public void on(ActiveEvent event) {
            this.event = event;
        }
    }

    /** A member likes a post (joining the others who like it) and comments; then deletes her comment. */
    @Test
    public void detailLikesCommentsAndDeletesComment() {
        login("alice");
        // The nickName stored here is what the like line is expected to end with after the tap.
        SpUtils.putUserInfo(AccountProfileResp.builder().userName("alice").nickName("Alice").build());
        Likes subscriber = new Likes();
        ARouter.getInstance().build("/moduleDac/PostDetailsActivity").withString("postId", "p1").withString("dacId", "d1001").withInt("position", 0).navigation();
        PostDetailsActivity detail = started(PostDetailsActivity.class);
        TextView likes = detail.findViewById(R.id.tv_like);
        // In the seed p1 is already liked by Bob.
        await(() -> likes.getText().toString().endsWith("Bob"));

        // Registered only around the tap, so the event seen comes from this like; unregistering
        // before the assertions keeps the subscriber from outliving the test.
        EventBus.getDefault().register(subscriber);
        click(detail.findViewById(R.id.iv_likes));
        await(() -> likes.getText().toString().endsWith("Bob,Alice"));
        EventBus.getDefault().unregister(subscriber);
        assertTrue(subscriber.event.isLikeFlag());
        assertEquals(2, (int) post("p1").getLikes());

        click(detail.findViewById(R.id.iv_comments));
        ((EditText) inDialog(R.id.ed_text)).setText("谢谢");
        click(inDialog(R.id.tv_send));
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        await(() -> comments.getAdapter().getItemCount() == 2);
        // The comment count shown beside the icon goes from 1 to 2.
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_comments)).getText().toString());

        // A long press on her own new comment (row 1) opens the menu with the delete entry; the
        // server count returns to 1.
        row(comments, 1).performLongClick();
        tapInDialog("删除");
        await(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals(1, (int) post("p1").getComments());
    }

    /** The author sets her post private, then deletes it. */
    @Test
    public void authorSetsPostPrivateThenDeletesIt() {
        login("alice");
        ARouter.getInstance().build("/moduleDac/PostDetailsActivity").withString("postId", "p1").withString("dacId", "d1001").navigation();
        PostDetailsActivity detail = started(PostDetailsActivity.class);
        TextView author = detail.findViewById(R.id.tv_nick_name);
        await(() -> "Alice".equals(author.getText().toString()));
        View more = detail.findViewById(R.id.iv_right);
        // The more button is visible only because alice is the author of p1.
        assertEquals(View.VISIBLE, more.getVisibility());

        click(more);
        tapInDialog("设为私密");
        await(() -> "已设为私密".equals(latestToast()));
        assertEquals(1, (int) post("p1").getIsPrivate());

        click(more);
        tapInDialog("删除");
        // Deleting p1 leaves only p2 in d1001.
        await(() -> api().dacPosts("d1001", 1, 10).blockingFirst().getData().getCount() == 1);
    }

    /** A post that no longer exists can't be liked, commented on, played or managed. */
    @Test
    public void goneDetailOffersNothing() {
        login("alice");
        ARouter.getInstance().build("/moduleDac/PostDetailsActivity").withString("postId", "p404").withString("dacId", "d1001").navigation();
        PostDetailsActivity detail = started(PostDetailsActivity.class);
        await(() -> "帖子不存在".equals(latestToast()));
        // Once the not-found toast shows, each control is tapped; started() has already taken the
        // detail's own intent, so anything left in the queue would come from these taps.
        for (int id : new int[]{R.id.iv_likes, R.id.iv_comments, R.id.iv_post_video_thumb, R.id.iv_right}) {
            click(detail.findViewById(id));
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The thread lists a post's comments; a reply goes to the tapped comment's author; her own reply is deleted. */
    @Test
    public void threadRepliesAndDeletes() {
        login("alice");
        ARouter.getInstance().build("/moduleDac/PostCommentsDetailsActivity").withString("postId", "p1").withString("dacId", "d1001").navigation();
        PostCommentsDetailsActivity thread = started(PostCommentsDetailsActivity.class);
        RecyclerView comments = thread.findViewById(R.id.recycler_view);
        // p1 starts with a single comment, by Carol.
        await(() -> comments.getAdapter().getItemCount() == 1);

        click(row(comments, 0));
        EditText text = thread.findViewById(R.id.ed_text);
        // Tapping a comment aims the reply at its author, shown as the "@Carol:" hint.
        assertEquals("@Carol:", text.getHint().toString());
        text.setText("谢谢");
        click(thread.findViewById(R.id.tv_send));
        await(() -> comments.getAdapter().getItemCount() == 2);
        // Index 1 is the new reply; its reply nickname is the tapped comment's author.
        CommentListResp.DataBean reply = api().commentList("p1", 0, 0).blockingFirst().getData().getData().get(1);
        assertEquals("Carol", reply.getReplynickname());

        row(comments, 1).performLongClick();
        tapInDialog("删除");
        await(() -> comments.getAdapter().getItemCount() == 1);
    }

    /** Blank text can't be sent, neither from the thread nor from the popup. */
    @Test
    public void blankCommentCannotBeSent() {
        login("alice");
        ARouter.getInstance().build("/moduleDac/PostCommentsDetailsActivity").withString("postId", "p1").withString("dacId", "d1001").navigation();
        PostCommentsDetailsActivity thread = started(PostCommentsDetailsActivity.class);
        ((EditText) thread.findViewById(R.id.ed_text)).setText("  ");
        assertFalse(thread.findViewById(R.id.tv_send).isEnabled());

        // The popup is built directly with the dac, the post, type "post" and two empty strings,
        // rather than opened from a post.
        new XPopup.Builder(thread).asCustom(new PostCommentPopup(thread, "d1001", "p1", "post", "", "")).show();
        ((EditText) inDialog(R.id.ed_text)).setText(" ");
        assertFalse(inDialog(R.id.tv_send).isEnabled());
    }

    /** The player plays the video at the URL it is given, and closes. */
    @Test
    public void videoPlays() {
        // No login is needed; the shadow VideoView reports the URI the player was given.
        ARouter.getInstance().build("/moduleDac/VideoPlayActivity").withString("videoUrl", backend.url() + "oss/files/v/a.mp4").navigation();
        VideoPlayActivity player = started(VideoPlayActivity.class);
        assertEquals(backend.url() + "oss/files/v/a.mp4", shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
        click(player.findViewById(R.id.iv_video_close));
        assertTrue(player.isFinishing());
    }

    private static PostActivity compose(String dacId, String text) {
        // The "DacPostActivity" route resolves to PostActivity; create is disabled while the
        // content is empty and is checked before the text is set.
        ARouter.getInstance().build("/moduleDac/DacPostActivity").withString("dacId", dacId).withInt("isCustodian", 1).navigation();
        PostActivity compose = started(PostActivity.class);
        assertFalse(compose.findViewById(R.id.tv_create).isEnabled());
        ((EditText) compose.findViewById(R.id.ed_content)).setText(text);
        return compose;
    }

    /** Text, a picked picture and a second DAC: the picture is uploaded, the post published in both, the feed reloads. */
    @Test
    public void writesPostWithPictureInTwoDacs() throws IOException {
        login("bob");
        // The feed is loaded to its two posts first, so its reload to three after publishing can
        // be seen.
        DacPostAdapter posts = (DacPostAdapter) feed("d1001").getAdapter();
        await(() -> posts.getItemCount() == 2);
        PostActivity compose = compose("d1001", "周末一起爬山");
        click(compose.findViewById(R.id.iv_photo));
        answer(compose, Activity.RESULT_OK, picked("a.png"));
        click(compose.findViewById(R.id.iv_select_dacs));
        // The DAC picker is answered with result code 220, the same code SelectDacsActivity
        // returns in picksOtherDacs, naming d1002; the counter then shows "1".
        answer(compose, 220, new Intent().putExtra("firstDacIcon", "").putStringArrayListExtra("shareDacIds", new ArrayList<>(Arrays.asList("d1002"))));
        assertEquals("1", ((TextView) compose.findViewById(R.id.tv_select_dac_num)).getText().toString());

        click(compose.findViewById(R.id.tv_create));
        await(compose::isFinishing);
        // The post reaches d1002 with an uploaded picture, and the open d1001 feed grows to three,
        // so it went to both.
        PostsInfo posted = api().dacPosts("d1002", 1, 10).blockingFirst().getData().getPosts().get(0);
        assertEquals("周末一起爬山", posted.getContent());
        assertTrue(posted.getImageList().get(0).startsWith(backend.url() + "oss/files/"));
        await(() -> posts.getItemCount() == 3);
    }

    /** A video from the camera: its first frame is the thumbnail, both are uploaded and published. */
    @Test
    public void writesPostWithVideoFromCamera() throws IOException {
        login("alice");
        PostActivity compose = compose("d1001", "看视频");
        click(compose.findViewById(R.id.iv_camera));
        // video() registers size, duration and a frame at 0.5 s with the shadow retriever, so the
        // composer can take a thumbnail.
        answer(compose, Activity.RESULT_OK, video("v.mp4"));
        assertEquals(View.VISIBLE, compose.findViewById(R.id.ll_post_video).getVisibility());

        click(compose.findViewById(R.id.tv_create));
        await(compose::isFinishing);
        PostsInfo posted = api().dacPosts("d1001", 1, 10).blockingFirst().getData().getPosts().get(0);
        assertTrue(posted.getVideo().endsWith("/v.mp4"));
        // The video keeps its file name, and the thumbnail is uploaded to oss/files/.
        assertTrue(posted.getVideoThumbnail().startsWith(backend.url() + "oss/files/"));
    }

    /** Text over 2000 bytes brings up a warning but can still be posted. */
    @Test
    public void longTextWarns() {
        login("alice");
        // 700 copies of a CJK character take 3 bytes each in UTF-8, so 2100 bytes, over the
        // 2000-byte limit.
        PostActivity compose = compose("d1001", new String(new char[700]).replace("\0", "长"));
        // The warning is a DialogX dialog whose title is read from the library's own view id.
        assertEquals("内容过长", ((TextView) dialogX().getDialogView().findViewById(com.kongzue.dialogx.R.id.txt_dialog_title)).getText().toString());
        assertTrue(compose.findViewById(R.id.tv_create).isEnabled());
    }

    /** The other DACs of the user are offered; the picked ones go back with the first one's icon. */
    @Test
    public void picksOtherDacs() {
        login("bob");
        ARouter.getInstance().build("/moduleDac/SelectDacsActivity").withString("dacId", "d1001").navigation();
        SelectDacsActivity select = started(SelectDacsActivity.class);
        RecyclerView dacs = select.findViewById(R.id.recycler_view);
        // Bob belongs to one DAC besides d1001, so exactly one row is offered.
        await(() -> dacs.getAdapter().getItemCount() == 1);
        click(row(dacs, 0));
        click(select.findViewById(R.id.tv_right));
        // The picker answers with code 220, the ids as "shareDacIds" and the first picked DAC's
        // icon as "firstDacIcon".
        assertEquals(220, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(Arrays.asList("d1002"), result.getStringArrayListExtra("shareDacIds"));
        assertTrue(result.getStringExtra("firstDacIcon").endsWith("art.png"));
    }
}
