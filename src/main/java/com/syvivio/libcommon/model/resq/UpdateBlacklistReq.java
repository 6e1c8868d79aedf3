/*
 * Request holder for changing a user's blacklist of a given type. Lombok generates its accessors,
 * builder and constructors.
 */
package com.syvivio.libcommon.model.resq;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @className UpdateBlacklistReq
 */

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class UpdateBlacklistReq {

    private String userId;

    private String type;

    private List<String> blacklist;

}
