/*
 * Lombok-built holder for QR code content; the int fields type and version default to 0 when
 * unset.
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
public class QRCodeInfo{

    private int type;
    private String data;
    private int version;
    private String name;
}
