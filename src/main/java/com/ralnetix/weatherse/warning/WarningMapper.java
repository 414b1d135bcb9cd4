/*
 * Turns warning API entities into Warning and WarningSummary values by copying fields.
 */
package com.ralnetix.weatherse.warning;

import com.ralnetix.weatherse.data.warning.WarningAlertEntity;
import com.ralnetix.weatherse.data.warning.WarningsMessageEntity;

public class WarningMapper {

    public static Warning toWarningAlert(WarningAlertEntity.Alert alert) {
        // Reads eventCode at index 3, so the array must hold at least four entries or an
        // ArrayIndexOutOfBoundsException is thrown.
        return new Warning(alert.info.headline, alert.info.description, alert.info.eventCode[3].value);
    }

    public static WarningSummary toWarningMessage(WarningsMessageEntity entity) {
        return new WarningSummary(entity.message.version,
                entity.message.id,
                entity.message.affiliation_id,
                entity.message.text,
                entity.message.time_stamp,
                entity.message.onset,
                entity.message.expires);
    }
}
