/*
 * A Lombok data holder for one invitation list row: a title and a type, where type 0 shows no
 * icon.
 */
package com.syvivio.me.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 邀请列表的一行：标题，type 0 不显示图标
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class InvitationInfo {
    private String title;
    private int type;
}
