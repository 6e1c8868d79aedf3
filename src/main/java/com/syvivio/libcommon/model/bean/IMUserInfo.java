/*
 * Holds a user's id, name and portrait URI; the fields are public, so callers can read them
 * directly as well as through the Lombok accessors.
 */
package com.syvivio.libcommon.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class IMUserInfo {
    public String id;
    public String name;
    public String portraitUri;
}
