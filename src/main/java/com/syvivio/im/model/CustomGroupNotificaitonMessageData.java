/*
 * Holds the data of a custom group notification message. The type field names the event, and the
 * other fields describe it: the member who acted, the group's id and new name, a user who joined,
 * the removed users and a partner name.
 */
package com.syvivio.im.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class CustomGroupNotificaitonMessageData {

    private String type; // 通知类型
    private Member member; // 谁修改的群名称
    private Dac dac; // 新群名
    private Member user; // 加入的用户
    /**
     * Starts as an empty list, so readers need no null check unless a setter passes null.
     */
    private List<Member> users = new ArrayList<>(); // 被踢的用户
    private String comName; // 合作伙伴名称


    @Data
    @NoArgsConstructor
    public static class Member {
        private String id; // 用户id
        private String name; // 用户名称

        @Builder
        public Member(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    @Data
    @NoArgsConstructor
    public static class Dac {
        private String id; // 群id
        private String name; // 群名称

        @Builder
        public Dac(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
