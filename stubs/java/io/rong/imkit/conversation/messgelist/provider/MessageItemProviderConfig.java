// Stand-in for the RongCloud IM SDK (message row settings), which can't be had (native code, no server):
// how a provider's rows are laid out around their content.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    /** No read receipts travel in the in-process IM, so rows never show a read state. */
    public boolean showReadState = false;
    public boolean showPortrait = true;
    public boolean centerInHorizontal = false;
    /** A "!" beside a message whose send failed. */
    public boolean showWarning = true;
    /** A "…" beside a message still being sent. */
    public boolean showProgress = true;
    public boolean showContentBubble = true;
    /** In group conversation lists, the summary starts with the sender's name. */
    public boolean showSummaryWithName = true;
}
