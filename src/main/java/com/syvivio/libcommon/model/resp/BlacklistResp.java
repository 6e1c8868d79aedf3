/*
 * Wraps the blacklist as a list of strings, which stays null unless the builder or setter supplies
 * it.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * {
 * "ret":1,
 * "errmsg":"success",
 * "data":{
 * "list":[拉黑列表]
 * }
 * }
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class BlacklistResp {
    private List<String> list;
}
