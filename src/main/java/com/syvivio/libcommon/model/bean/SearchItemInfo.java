/*
 * Lombok data bean pairing a target id with a nickname and an array of avatar strings.
 */
package com.syvivio.libcommon.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SearchItemInfo {
    private String targetId;
    private String nickName;
    private String[] avatar;
}
