// Stand-in for the RongCloud IM SDK (IM client), which can't be had (native code, no server):
// an in-process IM. Each user id (the token given to connect) has a store of conversations and
// messages held in memory. A sent message is stored for the sender and, encoded and decoded again
// as on the wire, for the receiver (the private peer, or every member that the app's server lists
// for the group when it is sent); a receiver that is not connected gets it through the receive
// listeners when it next connects. Callbacks and change notices run on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.syvivio.libcommon.api.RetrofitClient;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    public enum ErrorCode {
        NOT_CONNECTED(30001, "not connected"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0);

        private final int code;

        DatabaseOpenStatus(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages of the same batch follow this one. */
        boolean onReceived(Message message, int left);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    /** One user's conversations and messages; messages are kept in the order they were stored. */
    private static class Account {
        final String userId;
        final Map<String, Conversation> conversations = new HashMap<>();
        final List<Message> messages = new ArrayList<>();
        final Map<String, Conversation.ConversationNotificationStatus> notification = new HashMap<>();
        final List<Message> undelivered = new ArrayList<>();

        Account(String userId) {
            this.userId = userId;
        }
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();

    static {
        registerMessageType(Arrays.<Class<? extends MessageContent>>asList(
                TextMessage.class, ImageMessage.class, InformationNotificationMessage.class));
    }

    private final Map<String, Account> mAccounts = new HashMap<>();
    private Account mCurrent;
    private int mLastMessageId;
    private ConnectionStatusListener mStatusListener;
    private final List<OnReceiveMessageListener> mReceiveListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> mChangeListeners = new CopyOnWriteArrayList<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Registers content classes by their MessageTag name, so that a received copy decodes to them. */
    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            TYPES.put(objectNameOf(type), type);
        }
    }

    /** Longest short video the store accepts, in seconds. */
    public int getVideoLimitTime() {
        return 120;
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        mStatusListener = listener;
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        mReceiveListeners.add(listener);
    }

    /** The kit's screens listen here to reload when any conversation or message changes. */
    public void addOnChangeListener(Runnable listener) {
        mChangeListeners.add(listener);
    }

    public void removeOnChangeListener(Runnable listener) {
        mChangeListeners.remove(listener);
    }

    /** The token names the user: it becomes the user id of the connection. */
    public void connect(final String token, final ConnectCallback callback) {
        // Any non-empty token connects at once, with no network call; the SDK instead sends the
        // token to RongCloud's servers and learns the user id from them, and can fail in ways that
        // this stub cannot.
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            }
            return;
        }
        final List<Message> arrived;
        synchronized (this) {
            mCurrent = account(token);
            arrived = new ArrayList<>(mCurrent.undelivered);
            mCurrent.undelivered.clear();
        }
        post(() -> {
            // This stub only ever reports CONNECTED, and it has no disconnect. The SDK also
            // reports KICKED_OFFLINE_BY_OTHER_CLIENT when the same user signs in on another
            // device.
            if (mStatusListener != null) {
                mStatusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            }
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(token);
            }
            for (int i = 0; i < arrived.size(); i++) {
                for (OnReceiveMessageListener listener : mReceiveListeners) {
                    listener.onReceived(arrived.get(i), arrived.size() - 1 - i);
                }
            }
        });
        changed();
    }

    public synchronized String getCurrentUserId() {
        return mCurrent == null ? null : mCurrent.userId;
    }

    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are never read here. The SDK uses them for the push
        // notification shown to a receiver who is offline.
        if (message == null || message.getContent() == null || TextUtils.isEmpty(message.getTargetId())) {
            if (callback != null) {
                post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        synchronized (this) {
            if (mCurrent == null) {
                message.setSentStatus(Message.SentStatus.FAILED);
                if (callback != null) {
                    post(() -> callback.onError(message, ErrorCode.NOT_CONNECTED));
                }
                return;
            }
            long now = System.currentTimeMillis();
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(mCurrent.userId);
            message.setObjectName(objectNameOf(message.getContent().getClass()));
            message.setSentTime(now);
            message.setReceivedTime(now);
            message.setSentStatus(Message.SentStatus.SENT);
            store(mCurrent, message, false);
            deliver(mCurrent, message);
        }
        if (callback != null) {
            post(() -> {
                callback.onAttached(message);
                // Progress jumps straight to 100 because nothing is uploaded, whereas the SDK
                // reports upload progress as it goes.
                if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                    ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(message, 100);
                }
                callback.onSuccess(message);
            });
        }
        changed();
    }

    /** Media stays where it is on this device, so sending it is sending its local uri. */
    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        // No upload takes place, so onCanceled is never called, unlike the SDK, where an upload
        // can be cancelled.
        sendMessage(message, pushContent, pushData, callback);
    }

    /** Stores a message as received from senderUserId, without sending anything. */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      final ResultCallback<Message> callback) {
        final Message message = Message.obtain(targetId, type, content);
        synchronized (this) {
            if (mCurrent == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSenderUserId(senderUserId);
            message.setObjectName(objectNameOf(content.getClass()));
            message.setSentTime(sentTime);
            message.setReceivedTime(System.currentTimeMillis());
            store(mCurrent, message, receivedStatus == null || !receivedStatus.isRead());
        }
        succeed(callback, message);
        changed();
    }

    /** Up to count messages older than oldestMessageId (all when it is -1), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            if (mCurrent == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            String key = key(type, targetId);
            for (int i = mCurrent.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                Message message = mCurrent.messages.get(i);
                if (key.equals(key(message)) && (oldestMessageId <= 0 || message.getMessageId() < oldestMessageId)) {
                    result.add(message);
                }
            }
        }
        succeed(callback, result);
    }

    /** Deletes the messages sent up to recordTime; the users' stores are the only history there is. */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                     boolean cleanRemote, OperationCallback callback) {
        synchronized (this) {
            if (mCurrent == null) {
                if (callback != null) {
                    post(() -> callback.onError(ErrorCode.NOT_CONNECTED));
                }
                return;
            }
            // cleanRemote is ignored, and only the current user's store loses messages, so every
            // peer keeps its received copies. The SDK also clears the server-side history when
            // cleanRemote is true.
            deleteMessages(type, targetId, recordTime);
        }
        if (callback != null) {
            post(callback::onSuccess);
        }
        changed();
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            if (mCurrent == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            deleteMessages(type, targetId, Long.MAX_VALUE);
        }
        succeed(callback, true);
        changed();
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation conversation;
        synchronized (this) {
            if (mCurrent == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            conversation = mCurrent.conversations.get(key(type, targetId));
        }
        succeed(callback, conversation);
    }

    /** The conversations of the given types, top ones first, then the most recent first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            if (mCurrent == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            for (Conversation conversation : mCurrent.conversations.values()) {
                if (wanted.contains(conversation.getConversationType())) {
                    result.add(conversation);
                }
            }
        }
        Collections.sort(result, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
                : Long.compare(b.getReceivedTime(), a.getReceivedTime()));
        succeed(callback, result);
    }

    /** Drops the conversation from the list; its messages stay and a new one brings it back. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            if (mCurrent == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            removed = mCurrent.conversations.remove(key(type, targetId)) != null;
        }
        succeed(callback, removed);
        changed();
    }

    /** Answers false when the conversation does not exist and needCreate is false. */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     ResultCallback<Boolean> callback) {
        Conversation conversation;
        synchronized (this) {
            if (mCurrent == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            conversation = conversation(mCurrent, type, targetId, needCreate);
            if (conversation != null) {
                conversation.setTop(isTop);
            }
        }
        succeed(callback, conversation != null);
        changed();
    }

    /** Kept for the conversation even before it exists. */
    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (this) {
            if (mCurrent == null) {
                fail(callback, ErrorCode.NOT_CONNECTED);
                return;
            }
            mCurrent.notification.put(key(type, targetId), status);
            Conversation conversation = conversation(mCurrent, type, targetId, false);
            if (conversation != null) {
                conversation.setNotificationStatus(status);
            }
        }
        succeed(callback, status);
        changed();
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean cleared = false;
        synchronized (this) {
            Conversation conversation = mCurrent == null ? null : conversation(mCurrent, type, targetId, false);
            if (conversation != null && conversation.getUnreadMessageCount() > 0) {
                conversation.setUnreadMessageCount(0);
                cleared = true;
            }
        }
        succeed(callback, cleared);
        if (cleared) {
            changed();
        }
    }

    private Account account(String userId) {
        Account account = mAccounts.get(userId);
        if (account == null) {
            account = new Account(userId);
            mAccounts.put(userId, account);
        }
        return account;
    }

    private Conversation conversation(Account account, Conversation.ConversationType type, String targetId, boolean create) {
        String key = key(type, targetId);
        Conversation conversation = account.conversations.get(key);
        if (conversation == null && create) {
            conversation = new Conversation(type, targetId);
            Conversation.ConversationNotificationStatus status = account.notification.get(key);
            if (status != null) {
                conversation.setNotificationStatus(status);
            }
            account.conversations.put(key, conversation);
        }
        return conversation;
    }

    /** Stores a persisted message and makes it the latest of its conversation. */
    private void store(Account account, Message message, boolean countUnread) {
        message.setMessageId(++mLastMessageId);
        int flag = flagOf(message.getContent());
        if ((flag & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        account.messages.add(message);
        Conversation conversation = conversation(account, message.getConversationType(), message.getTargetId(), true);
        conversation.setLatestMessage(message);
        conversation.setReceivedTime(message.getSentTime());
        if (countUnread && (flag & MessageTag.ISCOUNTED) != 0) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
    }

    /** Hands a received copy to the private peer, or to every other member of the group. */
    private void deliver(Account from, Message sent) {
        boolean group = sent.getConversationType() == Conversation.ConversationType.GROUP;
        List<String> peers = group ? members(sent.getTargetId()) : Collections.singletonList(sent.getTargetId());
        for (String peerId : peers) {
            Account peer = account(peerId);
            if (peer == from) {
                continue;
            }
            Message copy = Message.obtain(group ? sent.getTargetId() : from.userId, sent.getConversationType(), decode(sent.getContent()));
            copy.setMessageDirection(Message.MessageDirection.RECEIVE);
            copy.setSenderUserId(from.userId);
            copy.setObjectName(sent.getObjectName());
            copy.setSentTime(sent.getSentTime());
            copy.setReceivedTime(System.currentTimeMillis());
            copy.setSentStatus(Message.SentStatus.SENT);
            store(peer, copy, true);
            peer.undelivered.add(copy);
        }
    }

    /** The group's members as the app's server lists them now (GET v1/community/members); none when it can't say. */
    private static List<String> members(String groupId) {
        List<String> members = new ArrayList<>();
        try (Reader in = new InputStreamReader(new URL(RetrofitClient.getBaseUrl() + "v1/community/members?comId="
                + URLEncoder.encode(groupId, "UTF-8")).openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement member : JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("members")) {
                members.add(member.getAsJsonObject().get("userId").getAsString());
            }
        } catch (IOException | RuntimeException e) {
            RLog.e("RongIMClient", "group members of " + groupId + " unknown: " + e);
        }
        return members;
    }

    private void deleteMessages(Conversation.ConversationType type, String targetId, long upToTime) {
        String key = key(type, targetId);
        Message latest = null;
        for (Iterator<Message> it = mCurrent.messages.iterator(); it.hasNext(); ) {
            Message message = it.next();
            if (key.equals(key(message))) {
                if (message.getSentTime() <= upToTime) {
                    it.remove();
                } else {
                    latest = message;
                }
            }
        }
        Conversation conversation = conversation(mCurrent, type, targetId, false);
        if (conversation != null) {
            conversation.setLatestMessage(latest);
            if (latest == null) {
                conversation.setUnreadMessageCount(0);
            }
        }
    }

    /** The wire: the content is encoded and decoded by its registered class. */
    private static MessageContent decode(MessageContent content) {
        Class<? extends MessageContent> type = TYPES.get(objectNameOf(content.getClass()));
        if (type == null) {
            return content;
        }
        try {
            Constructor<? extends MessageContent> constructor = type.getDeclaredConstructor(byte[].class);
            constructor.setAccessible(true);
            return constructor.newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            return content;
        }
    }

    private static String objectNameOf(Class<?> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? type.getName() : tag.value();
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISPERSISTED | MessageTag.ISCOUNTED : tag.flag();
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    private static String key(Message message) {
        return key(message.getConversationType(), message.getTargetId());
    }

    private void changed() {
        for (Runnable listener : mChangeListeners) {
            post(listener);
        }
    }

    private static <T> void succeed(final ResultCallback<T> callback, final T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    private static void fail(final ResultCallback<?> callback, final ErrorCode errorCode) {
        if (callback != null) {
            post(() -> callback.onError(errorCode));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
