/*
 * Pairs one PublishPostReq payload with a list of dacIds; the builder and setter store the list
 * reference as given.
 */
package com.syvivio.libcommon.model.resq;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MultiPublishPostReq {
    private List<String> dacIds;
    private PublishPostReq data;
}
