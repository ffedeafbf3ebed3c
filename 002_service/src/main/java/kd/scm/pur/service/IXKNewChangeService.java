/*
 * Declares one write-back operation; implementers receive confirmation IDs and return nothing.
 */
package kd.scm.pur.service;

import java.util.List;

public interface IXKNewChangeService {
    //XK确认变更单反写状态到变更单
    //入参XK确认变更单IdList
    void writeBackStatus(List<String> confirmationIds);
}
