/*
 * Lombok request bean with five string fields naming a stream, its type and its DAC. Callers can
 * build it fluently with the builder or fill it through the no-args constructor and setters.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
@Builder
public class DacStreamReq {
    /**
     * streamId
     */
    private String streamId;
    /**
     * streamType
     */
    private String streamType;
    /**
     * dacId
     */
    private String dacId;
    /**
     * streamName
     */
    private String streamName;
    /**
     * 名字
     */
    private String name;
}
