/*
 * Search result that splits matches into groups and contacts, both as ForwarInfo lists. Lombok
 * supplies accessors, a builder and no-arg and all-args constructors.
 */
package com.syvivio.libcommon.model.resp;

import com.syvivio.libcommon.model.bean.ForwarInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class GroupContactSearchResp {
	private List<ForwarInfo> groups;
	private List<ForwarInfo> contacts;
}
