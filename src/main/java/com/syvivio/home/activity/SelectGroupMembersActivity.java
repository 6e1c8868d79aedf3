/*
 * Lists the members of group targetId and hands the tapped one back to the caller. initData
 * requests the members once; setMembers shows them and keeps that full list in membersInfoList,
 * which the search box filters locally on each keystroke. A tap either mentions the member or sets
 * a result, then finishes the activity. targetId and type come from the launch intent through the
 * router's injector.
 */
package com.syvivio.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvivio.home.R;
import com.syvivio.home.R2;
import com.syvivio.home.adapter.SelectGroupMembersAdapter;
import com.syvivio.home.contacts.SelectGroupMembersConacts;
import com.syvivio.home.presenter.SelectGroupMembersPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.model.bean.GroupMemberInfo;
import com.syvivio.libcommon.model.resp.MembersRsp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;

import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

@Route(path = ARouteConstants.Home.SELECTGROUPMEMBERSACTIVITY)
public class SelectGroupMembersActivity extends BaseMvpActivity<SelectGroupMembersPresenter> implements SelectGroupMembersConacts.View {
    /**
     * Both are filled from the launch intent extras by the router's injector.
     */
    public String targetId;
    public int type;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    private List<MembersRsp.MembersBean> membersInfoList;
    private SelectGroupMembersAdapter mGroupMembersAdapter;

    @BindView(R2.id.ed_search)
    EditText edSearch;

    @Override
    protected SelectGroupMembersPresenter bindPresenter() {
        return new SelectGroupMembersPresenter(this,this);
    }

    /**
     * Paging arguments for the single members request: page 0 with up to 1000 members, and no
     * later page is requested.
     */
    private int current = 0;
    private int pageSize = 1000;
    @Override
    protected void initView() {
        super.initView();
        new LinearLayoutManager(this).setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mGroupMembersAdapter = new SelectGroupMembersAdapter());
        mGroupMembersAdapter.setOnItemClickListener((adapter, view, position) -> {
            MembersRsp.MembersBean item = mGroupMembersAdapter.getItem(position);
            // type 1 mentions the member in the chat input. Any other value returns the member
            // under "data" with result code 200: type 3 (the DAC creation screens) as a list of
            // GroupMemberInfo, the others as the MembersBean itself.
            if (1 == type) {
                // Mention the picked member in the chat input
                UserInfo userInfo = new UserInfo(item.getUserId(), item.getFullName(), item.getIcon() == null ? null : Uri.parse(item.getIcon()));
                RongMentionManager.getInstance().mentionMember(userInfo);
            }else {
                // The launching intent is reused as the result, so any extras it came with, such
                // as targetId and type, travel back beside 'data'.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                if (3 == type) {
                    ArrayList<GroupMemberInfo> members = new ArrayList<>();
                    members.add(GroupMemberInfo.builder().icon(item.getIcon()).userId(item.getUserId())
                            .fullName(item.getFullName()).userName(item.getUserName()).build());
                    bundle.putSerializable("data", members);
                } else {
                    bundle.putSerializable("data",item);
                }
                intent.putExtras(bundle);
                setResult(200,intent);
            }
            // Both branches close the screen, so one tap picks exactly one member.
            finish();
        });
        edSearch.addTextChangedListener( new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = edSearch.getText().toString().trim();
                // A blank query, including one of only spaces, restores the full list from the
                // last load.
                if (TextUtils.isEmpty(content)) {
                    mGroupMembersAdapter.setNewInstance(membersInfoList);
                }else if (membersInfoList != null) {
                    // A fresh list is built so filtering never alters membersInfoList, which is
                    // what a cleared query restores.
                    List<MembersRsp.MembersBean> data = new ArrayList<>();
                    for (MembersRsp.MembersBean membersBean : membersInfoList) {
                        if (!TextUtils.isEmpty(membersBean.getFullName())) {
                            if (membersBean.getFullName().toLowerCase().contains(content.toLowerCase())) {
                                data.add(membersBean);
                            }
                        }
                    }
                    mGroupMembersAdapter.setNewInstance(data);
                }
            }
        });
    }

    @Override
    protected void initData() {
        MvpPre.getMembers(targetId,current, pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_select_group_members;
    }

    @Override
    public void setMembers(MembersRsp data) {
        mGroupMembersAdapter.setNewInstance(data.getMembers());
        // Keeps the adapter's full list from this load; later filters swap in other lists and
        // leave this one as the source.
        membersInfoList = mGroupMembersAdapter.getData();
    }
}
