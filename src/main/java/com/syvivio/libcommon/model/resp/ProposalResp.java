/*
 * Holds a count and a list of proposal entries. Each entry carries display text, custodians, a
 * threshold, its DAC's id, name and icon, and an expiration. Lombok builds both classes, but the
 * hand-written getters take the place of the generated ones. @Data still adds the setters, equals,
 * hashCode and toString.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ProposalResp {
    /**
     * Set apart from the list, so nothing here ties it to proposals.size(). Either value stays
     * null after the no-argument constructor.
     */
    private Integer count;
    private List<ProposalsBean> proposals;

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class ProposalsBean {

        private String icon;

        private String title;

        private String nickName;

        /**
         * Boxed, so it is null unless set or built, and it is the only numeric field in the entry.
         */
        private Long expiration;

        private String provided;

        private String custodians;

        private String proposalId;

        private String proposalName;
        private String dacId;


        private String threshold;
        private String dacName;
        private String dacIcon;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getNickName() {
            return nickName;
        }

        public Long getExpiration() {
            return expiration;
        }

        public String getProvided() {
            return provided;
        }

        public String getCustodians() {
            return custodians;
        }

        public String getProposalId() {
            return proposalId;
        }

        public String getProposalName() {
            return proposalName;
        }

        public String getDacId() {
            return dacId;
        }

        public String getThreshold() {
            return threshold;
        }

        public String getDacName() {
            return dacName;
        }

        public String getDacIcon() {
            return dacIcon;
        }
    }
}
