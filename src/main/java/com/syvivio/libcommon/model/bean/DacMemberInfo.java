/*
 * Holds a user id, nickname and avatar as strings; implementing Serializable allows Java object
 * serialization, while Lombok supplies accessors and a builder.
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
public class DacMemberInfo implements Serializable {
    private String userId;
    private String nickName;
    private String avatar;
}
