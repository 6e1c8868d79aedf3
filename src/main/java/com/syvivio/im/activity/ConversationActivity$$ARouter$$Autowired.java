/*
 * When ARouter injects the conversation activity, this copies the targetId, title and
 * ConversationType intent extras into its public fields.
 */
package com.syvivio.im.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConversationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConversationActivity substitute = (ConversationActivity)target;
    // A field keeps its current value when the intent has no extras bundle or the key is absent,
    // and Bundle.getString's default also covers a key mapped to null. For example, extras holding
    // only title leave targetId and ConversationType as they were.
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targetId", substitute.targetId);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.ConversationType = substitute.getIntent().getExtras() == null ? substitute.ConversationType : substitute.getIntent().getExtras().getString("ConversationType", substitute.ConversationType);
  }
}
