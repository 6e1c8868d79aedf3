/*
 * Lombok data holder pairing a title with two int values, offering accessors, equality, a builder
 * and both constructors.
 */
package com.syvivio.libcommon.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class ShareInfo {

    private int res;

    private String title;

    private int type;

}
