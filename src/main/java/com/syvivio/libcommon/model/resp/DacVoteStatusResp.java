/*
 * Serializable response carrying voting period settings and counts, with Lombok-generated
 * accessors.
 */
package com.syvivio.libcommon.model.resp;

import java.io.Serializable;

import lombok.Data;

@Data

public class DacVoteStatusResp implements Serializable {
    private String lastperiodtime;//上一次周期
    private Integer periodlength;//周期长度
    private Integer maxvotes;//最大票数
    private Integer numelected;//已经选中的节点数

    /**
     * Total is held as a String, unlike the Integer counts above.
     */
    private String totoalVote;//总共投票数
}
