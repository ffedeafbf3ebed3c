/*
 * Declares calls that update purchase order change status after save or delete, create PurXOrder
 * records and activate purchase orders, each returning a string map.
 */
package kd.scm.pur.service;

import java.util.List;
import java.util.Map;

public interface IPurXOrderOmService {

    Map<String, String> updatePurOrderChangeStatusAfterSave(List<String> purOrderIdList);
    Map<String, String> updatePurOrderChangeStatusAfterDelete(List<String> purXOrderIdList);

    Map<String, String> createPurXOrder(Map<Long,List<Map<String, Object>>> paramList);

    Map<String, String> activePurOrder(List<String> purOrderIdList);
}
