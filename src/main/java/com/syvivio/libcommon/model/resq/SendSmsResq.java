/*
 * Pairs a mobile string with a type string in a Lombok data object, usable through its builder.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SendSmsResq {
    private String mobile;
    private String type;
}
