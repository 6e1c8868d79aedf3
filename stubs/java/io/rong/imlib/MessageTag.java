// Stand-in for the RongCloud IM SDK (message type tag), which can't be had (native code, no server):
// names a message type on the wire and says whether the store keeps it and counts it as unread.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Delivered to listeners only; neither stored nor counted. */
    int NONE = 0;
    /** Stored in the conversation's history. */
    int ISPERSISTED = 1;
    /** Counted as unread by the receiver. */
    int ISCOUNTED = 2;

    String value();

    int flag() default ISPERSISTED;
}
