/*
 * A form that builds a proposal to change a DAC's custodian terms: seat count, election period in
 * seconds, expiration and description, with the approval threshold fixed at a simple majority of
 * current custodians. Each picker and each description edit stores its value in a field and then
 * calls updateState. updateState enables the create button only when all six string inputs are
 * non-empty. onCreateClick hands the values to the presenter. On success, propChangeParamSuccess
 * shows a reward toast, posts a RefreshProposalListEvent so the proposal list reloads, and closes
 * the screen.
 */
package com.syvivio.dac.activity.proposal;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.contacts.proposal.ChangeCustodianConacts;
import com.syvivio.dac.dialog.ExpirationDialog;
import com.syvivio.dac.presenter.proposal.ChangeCustodianPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.event.RefreshProposalListEvent;
import com.syvivio.libcommon.model.resp.PropChangeParamResp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.libcommon.utils.StringUtils;
import com.syvivio.libcommon.widget.ByteLengthEditText;
import com.kongzue.dialogx.dialogs.BottomMenu;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered under the path DacProposalActivity navigates to, passing dacId, custodianCount and
 * memberCount as extras.
 */
@Route(path = "/moduleDac/ChangeCustodianActivity")
public class ChangeCustodianActivity extends BaseMvpActivity<ChangeCustodianPresenter> implements ChangeCustodianConacts.View, ExpirationDialog.OnConfirmClickListener {

    @BindView(R2.id.tv_desc_num)
    TextView tvDescNum;
    @BindView(R2.id.ed_desc)
    ByteLengthEditText edDesc;
    @BindView(R2.id.tv_create)
    TextView tvCreat;
    @BindView(R2.id.tv_expiration)
    TextView tvExpiration;
    @BindView(R2.id.tv_custodian_seats)
    TextView tvCustodianSeats;
    @BindView(R2.id.tv_election_period)
    TextView tvElectionPeriod;
    @BindView(R2.id.tv_threshold)
    TextView tvThreshold;
    /**
     * Menu labels for the election period; the tapped index picks the seconds value in
     * onElectionPeriodClick.
     */
    @BindArray(R2.array.dac_dac_proposal_custodian_period_type)
    String[] arrElectionPerion;
    @BindString(R2.string.dac_proposal_create_cancel)
    String strCancel;

    private ExpirationDialog expirationDialog;
    /**
     * Filled from the intent; if the extra is missing it stays null and the create button can
     * never enable.
     */
    @Autowired
    public String dacId;
    /**
     * Computed once in initView from custodianCount; picking a different seat count does not
     * change it.
     */
    private int threshold;

    /**
     * Chosen seat count kept as text, null until a menu item is picked; parsed to int only on
     * submit.
     */
    private String num;
    /**
     * Period length in seconds as a decimal string; "0" counts as set for updateState.
     */
    private String periodLength;
    private String description;
    /**
     * UTC form of the chosen expiration; the local form is only displayed.
     */
    private String expiration;
    private String title;

    /**
     * Both default to 0 when the extras are absent.
     */
    @Autowired
    public int custodianCount, memberCount;


    @Override
    protected ChangeCustodianPresenter bindPresenter() {
        return new ChangeCustodianPresenter(this, this);
    }

    @Override
    protected void initData() {
        // Fixed title; it is still part of the updateState check.
        title = getString(R.string.dac_change_custodians_terms);
    }

    @Override
    protected void initView() {
        super.initView();

        tvCreat.setEnabled(false);
        edDesc.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed so whitespace-only input counts as empty and keeps the button disabled.
                description = edDesc.getText().toString().trim();
                // Shows the remaining budget of 800 bytes. For example, a description measuring 10
                // bytes shows "790".
                tvDescNum.setText(String.valueOf(800 - StringUtils.getStrBytesLength(description)));
                updateState();
            }
        });

        // Integer division gives a majority. With 7 custodians, 7/2+1 = 4; with 6, it is also 4.
        // With 0 custodians the label reads "1/0".
        threshold = (custodianCount / 2) + 1;
        tvThreshold.setText(String.format("%s/%s", threshold, custodianCount));

        // Applies the disabled styling at start, since every input is still null.
        updateState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_proposal_change_custodian;
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R2.id.rl_custodian_seats)
    public void OnCustodianSeatsClick(View view) {
        // odd seat counts only, capped by member count
        List<String> numList = new ArrayList<>();
        // Besides the member cap, i stops at 21. For example, memberCount 6 offers 1, 3 and 5,
        // while any memberCount of 21 or more offers the eleven odd numbers 1 to 21.
        for (int i = 0; i <= memberCount && i < 22; i++) {
            if (i % 2 == 1) {
                String str = String.valueOf(i);
                numList.add(str);
            }
        }
        String[] array = new String[numList.size()];
        String[] menuList = numList.toArray(array);
        BottomMenu.build()
                .setMenuList(menuList)
                .setCancelButton(strCancel)
                .setOnMenuItemClickListener((dialog, sequence, i) -> {
                    tvCustodianSeats.setText(sequence);
                    // The menu was built from Strings, so the selected label is cast back to a
                    // String.
                    num = (String) sequence;
                    updateState();
                    return false;
                })
                .show();
    }


    @OnClick(R2.id.rl_election_period)
    public void onElectionPeriodClick(View view) {
        BottomMenu.build()
                .setMenuList(SpUtils.getAllowShortProposalTerms() == 1 ? arrElectionPerion : Arrays.copyOf(arrElectionPerion, arrElectionPerion.length - 2))
                .setCancelButton(strCancel)
                .setOnMenuItemClickListener((dialog, sequence, i) -> {
                    tvElectionPeriod.setText(sequence);
                    // Default used if the index matches no case.
                    periodLength = new BigDecimal(0).toString();
                    switch (i) {
                        case 0: //1month
                            // 2592000 seconds is 30 × 86400. That makes 3 months 7776000 seconds
                            // and a year 31104000 seconds (360 days).
                            periodLength = new BigDecimal(2592000).toString();
                            break;
                        case 1://3month
                            periodLength = new BigDecimal(2592000).multiply(BigDecimal.valueOf(3)).toString();
                            break;
                        case 2://1year
                            periodLength = new BigDecimal(2592000).multiply(BigDecimal.valueOf(12)).toString();
                            break;
                        case 3://Never expire
                            // Stored as "0", which is non-empty, so this choice still enables
                            // submission.
                            periodLength = new BigDecimal(0).toString();
                            break;
                        case 4://20min
                            periodLength = new BigDecimal(1200).toString();
                            break;
                        case 5://25h
                            periodLength = new BigDecimal(90000).toString();
                            break;
                    }
                    updateState();
                    return false;
                })
                .show();
    }

    @Override
    public void propChangeParamSuccess(PropChangeParamResp data) {
        CustomToast.showReward(data.getDailyTaskResp());
        // DacProposalActivity subscribes to this event and auto-refreshes its list.
        EventBusManager.postEvent(new RefreshProposalListEvent());
        finish();
    }


    @OnClick(R2.id.rl_expiration)
    public void onExpirationClick(View view) {
        // The dialog is created on first use and reused afterwards, registering this activity as
        // its confirm listener only once.
        if (expirationDialog == null) {
            expirationDialog = new ExpirationDialog(this, true);
            expirationDialog.setOnConfirmClickListener(this);
        }
        expirationDialog.show();
    }

    @Override
    public void onConfirmClick(String utcTime, String localTime) {
        tvExpiration.setText(localTime);
        // The UTC string is what gets submitted; localTime is only shown in the label.
        expiration = utcTime;
        updateState();
    }

    @OnClick(R2.id.tv_create)
    public void onCreateClick(View view) {
        // Reached only while the button is enabled, so num holds one of the odd menu labels and
        // parses as an int.
        MvpPre.propChangeParam(Integer.parseInt(num), periodLength, dacId, title, threshold, description, expiration);
    }

    private void updateState() {
        // Every one of the six values must be non-empty before the button becomes clickable.
        if (TextUtils.isEmpty(num)
                || TextUtils.isEmpty(periodLength)
                || TextUtils.isEmpty(dacId)
                || TextUtils.isEmpty(title)
                || TextUtils.isEmpty(description)
                || TextUtils.isEmpty(expiration)
        ) {
            // Disabling also swaps the text color and background so the button looks inactive.
            tvCreat.setEnabled(false);
            tvCreat.setTextColor(ContextCompat.getColor(this, R.color.color_text));
            tvCreat.setBackground(ContextCompat.getDrawable(this, R.drawable.common_bg_bt_un_select));
        } else {
            tvCreat.setEnabled(true);
            tvCreat.setTextColor(ContextCompat.getColor(this, R.color.color_FFF7F7F7));
            tvCreat.setBackground(ContextCompat.getDrawable(this, R.drawable.common_bg_bt_select));
        }
    }


}
