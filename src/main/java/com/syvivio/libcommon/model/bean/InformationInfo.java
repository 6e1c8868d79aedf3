/*
 * Lombok generates this mutable holder's accessors, equals/hashCode, toString, builder and both
 * constructors from the fields below.
 */
package com.syvivio.libcommon.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class InformationInfo {
    private String title;
    private String content;
    private String images;
    private String brief;
    private String tag;
    /**
     * Typed as Object, so readers must cast or inspect whatever value was stored.
     */
    private Object addressInfo;
    private String name;
    private String createAt;
    private String updatedAt;
    private String postId;
    /**
     * Int fields left unset default to 0, so 0 cannot be told apart from "not given".
     */
    private int views;
    private int likes;
    private int comments;
    private int collects;
    private String nickName;
    private String avatar;
    private String mode;
    private String type;
    private Object authority;
    private String dacId;
    private int id;
    private int top;
    private String now;
    private int isDelete;
    private int isPrivate;
}
