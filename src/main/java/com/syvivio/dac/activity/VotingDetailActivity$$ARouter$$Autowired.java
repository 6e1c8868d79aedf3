/*
 * Fills a VotingDetailActivity's adopt and count from String extras, keeping the current values
 * when there is no extras bundle or key. The custodian list mData arrives as a serialized string
 * in the mData extra. It is parsed into a List of ProposalDetailsResp.CustodiansBean through the
 * SerializationService found via ARouter; the anonymous TypeWrapper subclass carries the generic
 * element type to the parser.
 */
package com.syvivio.dac.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.libcommon.model.resp.ProposalDetailsResp;

import java.util.List;

public class VotingDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VotingDetailActivity substitute = (VotingDetailActivity)target;
    substitute.adopt = substitute.getIntent().getExtras() == null ? substitute.adopt : substitute.getIntent().getExtras().getString("adopt", substitute.adopt);
    substitute.count = substitute.getIntent().getExtras() == null ? substitute.count : substitute.getIntent().getExtras().getString("count", substitute.count);
    if (null != serializationService) {
      substitute.mData = serializationService.parseObject(substitute.getIntent().getStringExtra("mData"), new TypeWrapper<List<ProposalDetailsResp.CustodiansBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mData' in class 'VotingDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
