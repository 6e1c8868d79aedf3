/*
 * Copies the activity's three routed values from the launching intent into the matching fields
 * when ARouter injects it.
 */
package com.syvivio.dac.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostDetailsActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		PostDetailsActivity substitute = (PostDetailsActivity)target;
		// When the extras bundle or the key is missing, the field keeps its current value; postion
		// is read with getIntExtra, which handles a missing bundle itself.
		substitute.dacId = substitute.getIntent().getExtras() == null ? substitute.dacId : substitute.getIntent().getExtras().getString("dacId", substitute.dacId);
		substitute.postion = substitute.getIntent().getIntExtra("postion", substitute.postion);
		substitute.postId = substitute.getIntent().getExtras() == null ? substitute.postId : substitute.getIntent().getExtras().getString("postId", substitute.postId);

	}
}
