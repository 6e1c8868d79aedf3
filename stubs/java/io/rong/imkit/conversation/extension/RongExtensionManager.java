// Stand-in for the RongCloud IM SDK (extension manager), which can't be had (native code, no server):
// holds the extension settings the chat input uses.
package io.rong.imkit.conversation.extension;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private DefaultExtensionConfig mExtensionConfig = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public void setExtensionConfig(DefaultExtensionConfig extensionConfig) {
        mExtensionConfig = extensionConfig;
    }

    public DefaultExtensionConfig getExtensionConfig() {
        return mExtensionConfig;
    }
}
