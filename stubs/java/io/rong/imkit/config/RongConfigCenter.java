// Stand-in for the RongCloud IM SDK (kit settings), which can't be had (native code, no server):
// the chat list's click listener and message providers, the conversation list's providers, and
// the image engine that loads portraits.
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.InformationNotificationMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.ProviderManager;

public class RongConfigCenter {
    private static final ConversationConfig CONVERSATION = new ConversationConfig();
    private static final ConversationListConfig CONVERSATION_LIST = new ConversationListConfig();
    private static final FeatureConfig FEATURE = new FeatureConfig();

    public static ConversationConfig conversationConfig() {
        return CONVERSATION;
    }

    public static ConversationListConfig conversationListConfig() {
        return CONVERSATION_LIST;
    }

    public static FeatureConfig featureConfig() {
        return FEATURE;
    }

    public static class ConversationConfig {
        private ConversationClickListener mConversationClickListener;
        private final ProviderManager<UiMessage> mMessageProviders = new ProviderManager<>();

        /**
         * The stub's chat list starts with only the text, image and information-notice message
         * providers, while IMKit's own conversation settings register more message kinds by
         * default, such as voice and file messages.
         */
        ConversationConfig() {
            mMessageProviders.addProvider(new TextMessageItemProvider());
            mMessageProviders.addProvider(new ImageMessageItemProvider());
            mMessageProviders.addProvider(new InformationNotificationMessageItemProvider());
        }

        public void setConversationClickListener(ConversationClickListener listener) {
            mConversationClickListener = listener;
        }

        public ConversationClickListener getConversationClickListener() {
            return mConversationClickListener;
        }

        public ProviderManager<UiMessage> getMessageListProvider() {
            return mMessageProviders;
        }
    }

    public static class ConversationListConfig {
        private final ProviderManager<BaseUiConversation> mProviderManager = new ProviderManager<>();

        ConversationListConfig() {
            mProviderManager.addProvider(new PrivateConversationProvider());
            mProviderManager.addProvider(new BaseConversationProvider());
        }

        public ProviderManager<BaseUiConversation> getProviderManager() {
            return mProviderManager;
        }
    }

    public static class FeatureConfig {
        private GlideKitImageEngine mKitImageEngine = new GlideKitImageEngine();

        public void setKitImageEngine(GlideKitImageEngine engine) {
            mKitImageEngine = engine;
        }

        public GlideKitImageEngine getKitImageEngine() {
            return mKitImageEngine;
        }
    }
}
