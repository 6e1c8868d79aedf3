package com.syvivio.libcommon.model.event;

/**
 * 开启EOS钱包功能之后，通知钱包界面刷新
 */
public class RefreshWalletEvent {
}
