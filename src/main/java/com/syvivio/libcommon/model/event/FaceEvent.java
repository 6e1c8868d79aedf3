/*
 * Event carrying a base64 string and an int type, with Lombok accessors and builder.
 */
package com.syvivio.libcommon.model.event;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FaceEvent {
    private String base64;
    private int type;  //0表示更换背景表情
}
