// Stand-in for the kd.bos platform: reads bills; holds those saved in this process.
package kd.bos.servicehelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;

public class BusinessDataServiceHelper {

    private static final Map<String, DynamicObject> savedBills = new ConcurrentHashMap<>();

    /**
     * The stand-in's bills have no reference fields, so there is nothing to fill.
     */
    public static void loadRefence(Object[] dataEntitys, IDataEntityType type) {
    }

    /**
     * The saved bill of that entity with that primary key, or null.
     */
    public static DynamicObject loadSingle(Object pk, String entityNumber) {
        DynamicObject bill = savedBills.get(String.valueOf(pk));
        return bill != null && bill.getDataEntityType().getName().equals(entityNumber) ? bill : null;
    }

    /**
     * Keeps a saved bill for loadSingle; called by the save operation.
     */
    public static void keep(DynamicObject bill) {
        savedBills.put(String.valueOf(bill.getPkValue()), bill);
    }
}
