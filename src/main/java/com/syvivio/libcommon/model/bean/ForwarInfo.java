/*
 * Serializable Lombok bean holding a target id, nickname, avatar, selection flag, conversation
 * type and index tag, with generated accessors and builder.
 */
package com.syvivio.libcommon.model.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ForwarInfo implements Serializable {

    private String targetId;
    private String nickName;
    private String avatar;
    /**
     * Lombok names this boolean's accessors isSelect() and setSelect(), not getIsSelect().
     */
    private boolean isSelect;
    private int conversationType;
    private String baseIndexTag;

}
