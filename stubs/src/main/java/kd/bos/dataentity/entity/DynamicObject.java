// Stand-in for the kd.bos platform: a bill or entry row of a given type, fields by name.
package kd.bos.dataentity.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityType;

public class DynamicObject {

    private final IDataEntityType dataEntityType;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public DynamicObject(IDataEntityType dataEntityType) {
        this.dataEntityType = dataEntityType;
    }

    public IDataEntityType getDataEntityType() {
        return dataEntityType;
    }

    public Object get(String name) {
        return fields.get(name);
    }

    public void set(String name, Object value) {
        fields.put(name, value);
    }

    /**
     * The primary key is the field "id".
     */
    public Object getPkValue() {
        return fields.get("id");
    }

    @Override
    public String toString() {
        return dataEntityType.getName() + fields;
    }
}
