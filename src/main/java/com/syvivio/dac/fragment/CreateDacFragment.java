/*
 * Lets the user choose among three ways of creating a DAC and passes the same four values (name,
 * description, icon and group id) on to whichever route is chosen. newInstance stores the values
 * in the arguments Bundle, initData copies them back into fields, and each of the three click
 * handlers sends all four fields to its own ARouter path. The click handlers read the fields, so
 * they depend on initData having run first.
 */
package com.syvivio.dac.fragment;

import android.os.Bundle;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.libcommon.base.BaseMvpFragment;
import com.syvivio.libcommon.base.IPresenter;

public class CreateDacFragment extends BaseMvpFragment {

    private String dacName;
    private String dacDesc;
    private String dacIcon;
    private String grouId;

    /**
     * The Bundle keys here must match the keys read in initData; the extras sent by the click
     * handlers reuse the same names.
     */
    public static CreateDacFragment newInstance(String dacName, String dacDesc, String dacIcon, String grouId) {

        CreateDacFragment fragment = new CreateDacFragment();
        Bundle args = new Bundle();
        args.putString("dacName", dacName);
        args.putString("dacDesc", dacDesc);
        args.putString("dacIcon", dacIcon);
        args.putString("grouId", grouId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // This depends on the fragment having been built through newInstance; otherwise
        // getArguments() has nothing to read and the fields are not filled. A key that was never
        // put reads back as null.
        dacName = getArguments().getString("dacName");
        dacDesc = getArguments().getString("dacDesc");
        dacIcon = getArguments().getString("dacIcon");
        grouId = getArguments().getString("grouId");
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used, since this screen only reads its arguments and routes onward.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_fragment_create_dac;
    }

    @Override
    protected void initView() {

    }


    /**
     * Tapping the private option opens the private-DAC screen with all four values as string
     * extras.
     */
    @OnClick({R2.id.iv_private})
    public void onPrivateClick() {
        ARouter.getInstance().build("/moduleDac/PrivateDacActivity")
                .withString("dacName", dacName)
                .withString("dacDesc", dacDesc)
                .withString("dacIcon", dacIcon)
                .withString("grouId", grouId)
                .navigation();
    }

    /**
     * The public option sends the same four extras, but to the public-DAC route.
     */
    @OnClick({R2.id.iv_public})
    public void onPublicClick() {
        ARouter.getInstance().build("/moduleDac/PublicDacActivity")
                .withString("dacName", dacName)
                .withString("dacDesc", dacDesc)
                .withString("dacIcon", dacIcon)
                .withString("grouId", grouId)
                .navigation();
    }

    /**
     * The custom option sends the same four extras to the customise route.
     */
    @OnClick({R2.id.iv_cust})
    public void onCustClick() {
        ARouter.getInstance().build("/moduleDac/CustomiseDacActivity")
                .withString("dacName", dacName)
                .withString("dacDesc", dacDesc)
                .withString("dacIcon", dacIcon)
                .withString("grouId", grouId)
                .navigation();
    }
}
