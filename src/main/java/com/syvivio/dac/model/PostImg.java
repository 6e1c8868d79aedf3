/*
 * Lombok data holder for one image slot.
 */
package com.syvivio.dac.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PostImg {

    private String url;

    /**
     * For a boolean field named isAdd, Lombok generates the accessors isAdd() and setAdd(), not
     * getIsAdd().
     */
    private boolean isAdd;
}
