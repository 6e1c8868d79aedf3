/*
 * Event carrying a like flag and a postion value; Lombok generates accessors and builder.
 */
package com.syvivio.libcommon.model.event;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ActiveEvent {
    private boolean likeFlag;
    private int postion;
}
