/*
 * Wraps a list of post publishing results; Lombok generates its accessors.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.Data;

@Data
public class MultiPublishPostResp {

    private List<PublishPostResp> results;

}
