/*
 * Event carrying a single avatar string; Lombok generates accessors, constructors and a builder.
 */
package com.syvivio.libcommon.model.event;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UpdateUserProfileEvent {
    private String avatar;
}
