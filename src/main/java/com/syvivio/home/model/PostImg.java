/*
 * Lombok data holder for one image slot: its url and an isAdd flag.
 */
package com.syvivio.home.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class PostImg{
    private String url;
    /**
     * Lombok drops the is prefix, so the accessors are isAdd() and setAdd().
     */
    private boolean isAdd;
}
