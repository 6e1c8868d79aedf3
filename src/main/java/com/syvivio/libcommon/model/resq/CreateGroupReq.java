/*
 * Lombok data holder with a builder and both constructors, carrying comName, createrId and lists
 * of member entries and icons.
 */
package com.syvivio.libcommon.model.resq;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CreateGroupReq {

    private String comName;
    private String createrId;
    private List<String> memberArr;
    private List<String> icon;
}
