package com.syvivio.libcommon.model.resq;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PropUnFreezeAccountReq {

    /**
     * proposer
     */
    private String proposer;
    /**
     * dacId
     */
    private String dacId;
    /**
     * title of the proposal
     */
    private String title;

    /**
     * Null when unset; unboxing it throws.
     */
    private Integer threshold;
    /**
     * describe for the proposal
     */
    private String description;
    /**
     * expiration of the proposal
     */
    private String expiration;
    /**
     * users id
     */
    private List<String> usersId;

}
